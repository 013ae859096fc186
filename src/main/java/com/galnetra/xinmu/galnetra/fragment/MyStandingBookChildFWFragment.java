/*
 * Shows a paged list of the user's ledger entries, filtered by the period title the fragment was
 * created with. getInstance stores the title in the arguments, and initViews reads it back and
 * builds the list with pull-to-refresh and load-more. initData and pull-to-refresh reset page to 1
 * and clear the list, while load-more advances page. Each path calls initStandingBookData, whose
 * request-code-1 reply findSuccess appends to datas. When offline, no request is sent and the page
 * counter is rolled back.
 */
package com.galnetra.xinmu.galnetra.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.galnetra.xinmu.galnetra.SPUtils;
import com.galnetra.xinmu.galnetra.activity.MyStandingBookDetailActivity;
import com.galnetra.xinmu.galnetra.adapter.MyStandingBookAdapter;
import com.galnetra.xinmu.galnetra.base.fragment.FragmentLazy;
import com.galnetra.xinmu.galnetra.bean.StandingBook;
import com.galnetra.xinmu.galnetra.utils.NetUtils;
import com.galnetra.xinmu.galnetra.utils.gson.GsonUtil;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe -> 我的台账碎片
 */

public class MyStandingBookChildFWFragment extends FragmentLazy {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    private View emptyView;
    private String mTitle;
    private MyStandingBookAdapter myStandingBookAdapter;
    private List<StandingBook> datas;
    private Unbinder bind;
    /**
     * 1-based page number sent with each request. Only load-more raises it, and the offline path
     * lowers it again.
     */
    private int page = 1;
    /**
     * Period code sent as tim, derived from mTitle on every request.
     */
    private int time = 0;

    public static MyStandingBookChildFWFragment getInstance(String title) {
        MyStandingBookChildFWFragment sf = new MyStandingBookChildFWFragment();
        // The title is also kept in the arguments so it is still available if the system recreates
        // the fragment and mTitle is lost.
        sf.mTitle = title;
        Bundle args = new Bundle();
        args.putString("title", title);
        sf.setArguments(args);
        return sf;
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_my_standing_book, null);
        // Reads the title from the arguments, which works both right after getInstance and after
        // recreation.
        mTitle = getArguments().getString("title");
        bind = ButterKnife.bind(this, layoutView);
        datas = new ArrayList<>();
        initRecyclerView();
        return layoutView;
    }

    private void initRecyclerView() {
        // This list, not the one created in initViews, is handed to the adapter below and filled
        // by findSuccess.
        datas = new ArrayList<>();
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advanced before the request. If offline, initStandingBookData steps it back so
                // the same page is retried next time: page 3 goes to 4, then back to 3.
                page++;
                initStandingBookData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clears the shown rows before the request so page-1 results are not appended
                // after the old ones.
                page = 1;
                if (datas != null && datas.size() > 0) {
                    datas.clear();
                    myStandingBookAdapter.notifyDataSetChanged();
                }
                initStandingBookData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 2,
                getResources().getColor(R.color.colorLine)));
        myStandingBookAdapter = new MyStandingBookAdapter(R.layout.list_my_standing_book_item2, datas);
        // The adapter shows this view while there are no rows, either after an empty reply or when
        // offline with nothing loaded.
        emptyView = View.inflate(mContext, R.layout.layout_empty, null);
        myStandingBookAdapter.setEmptyView(emptyView);
        myStandingBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                myStandingBookAdapter.setmPosition(position);
                myStandingBookAdapter.notifyDataSetChanged();
                // position indexes datas, the list the adapter was built with, so the detail
                // screen gets that entry's id.
                startActivity(new Intent(mContext, MyStandingBookDetailActivity.class)
                        .putExtra("id", datas.get(position).id));
            }
        });
        recyclerView.setAdapter(myStandingBookAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (myStandingBookAdapter != null) {
            // Clears the highlight set by the last click when coming back from the detail screen.
            myStandingBookAdapter.setmPosition(-1);
            myStandingBookAdapter.notifyDataSetChanged();
        }
    }

    private void initStandingBookData() {
        if (NetUtils.isConnected(mContext)) {
            Map<String, String> map = new HashMap<>();
            map.put("admin_id", String.valueOf(SPUtils.getInstance().getInt("userId")));
            map.put("token", SPUtils.getInstance().getString("token"));
            // The four period titles map to 0-3; any other title leaves time at its previous
            // value, which is 0 at first.
            if ("全部".equals(mTitle)) {
                time = 0;
            } else if ("本日".equals(mTitle)) {
                time = 1;
            } else if ("本周".equals(mTitle)) {
                time = 2;
            } else if ("本月".equals(mTitle)) {
                time = 3;
            }
            map.put("tim", String.valueOf(time));
            map.put("page", String.valueOf(page));
            // Request code 1 routes the reply to findSuccess; the refresh layout is passed along
            // with the request.
            mController.baseWithRefresh(map, "https://portal.example/api/User/ledger", 1, refreshLayout);
        } else {
            // Offline with nothing loaded shows the empty view. Refresh and load-more are stopped
            // here because no request was sent, so no reply will arrive to end them.
            if (datas.size() == 0) {
                myStandingBookAdapter.getData().clear();
                myStandingBookAdapter.setEmptyView(emptyView);
            }
            myStandingBookAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (page > 1) {
                page--;
            }
        }
    }

    @Override
    protected void initData() {
        // Starts over from page 1 each time the base class asks for data, dropping previously
        // loaded rows.
        page = 1;
        if (datas != null && datas.size() > 0) {
            datas.clear();
            myStandingBookAdapter.notifyDataSetChanged();
        }
        initStandingBookData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }

    @Override
    public void findSuccess(String response, int requestCode) {
        if (requestCode == 1) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Only state 200 adds rows. Each page is appended, so later pages follow earlier
                // ones.
                if (jsonObject.getInt("state") == 200) {
                    JSONArray data = jsonObject.getJSONArray("data");
                    if (data!=null){
                        List<StandingBook> list = GsonUtil.jsonToList(data.toString(), StandingBook.class);
                        if (list!=null && list.size()>0){
                            datas.addAll(list);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs even after a JSON error, so an empty or failed first page still shows the empty
            // view.
            if (datas.size() == 0) {
                myStandingBookAdapter.getData().clear();
                myStandingBookAdapter.setEmptyView(emptyView);
            }
            myStandingBookAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void finishRequest() {

    }

}
