/*
 * Shows a list of news items and opens a fixed web page in BaseWebViewActivity when any item is
 * tapped. initViews builds the list on newsData, and initData fills that same list with five
 * generated entries and refreshes the adapter. No request is sent, and findSuccess ignores
 * replies.
 */
package com.galnetra.xinmu.galnetra.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnetra.xinmu.galnetra.R;
import com.galnetra.xinmu.galnetra.adapter.NewsInforAdapter;
import com.galnetra.xinmu.galnetra.base.BaseWebViewActivity;
import com.galnetra.xinmu.galnetra.base.fragment.FragmentLazy;
import com.galnetra.xinmu.galnetra.bean.NewsInfor;

import java.util.ArrayList;
import java.util.List;

public class NewsInformationFragment extends FragmentLazy {
    private Unbinder bind;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    private NewsInforAdapter newsInforAdapter;
    private String mTitle;
    private List<NewsInfor> newsData;

    public static NewsInformationFragment getInstance(String title) {
        NewsInformationFragment sf = new NewsInformationFragment();
        // Only the field is set; no arguments bundle is created.
        sf.mTitle = title;
        return sf;
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_child, null);
        bind = ButterKnife.bind(this, view);
        newsData = new ArrayList<>();
        initRecyclerView();
        return view;
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Draws a vertical-orientation divider between rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        newsInforAdapter = new NewsInforAdapter(R.layout.list_news_infor_item, newsData);
        newsInforAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row opens the same page with the same title; position is not used.
                startActivity(new Intent(mContext, BaseWebViewActivity.class).putExtra("url", "https://prototype.example/#g=1&p=%E6%96%B0%E9%97%BB%E8%AF%A6%E6%83%85").putExtra("title", "新闻资讯"));
            }
        });
        recyclerView.setAdapter(newsInforAdapter);
    }

    @Override
    protected void initData() {
        // placeholder entries shown until real news data is available
        for (int i = 0; i < 5; i++) {
            NewsInfor newsInfor = new NewsInfor();
            newsInfor.title = "政企通第一批邀约名单公示..." + i;
            newsInfor.time = "2019-08-15";
            newsInfor.name = "示例单位" + i;
            newsInfor.label = "高新区新闻" + i;
            newsData.add(newsInfor);
        }
        // One notify after the loop redraws all five rows at once.
        newsInforAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // bind is null if initViews never ran.
        if (bind != null) {
            bind.unbind();
        }
    }

    @Override
    public void findSuccess(String response, int requestCode) {

    }

    @Override
    public void finishRequest() {

    }
}
