/*
 * Shows one tab of the user's message list, filtered to all, service or system messages by its
 * title, and lets a message be opened or deleted. The list reloads from page 1 on every onResume,
 * on pull-to-refresh and after a successful delete, while load-more advances page. initNewsData
 * sends request code 1. findSuccess filters that reply by cate and appends the results to
 * newsData, the list the adapter holds. A long press leads through a confirmation dialog to
 * deleteNews (request code 2), and its success triggers the reload and a broadcast.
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
import com.galnetra.xinmu.galnetra.adapter.NewsChildAdapter;
import com.galnetra.xinmu.galnetra.base.BaseWebViewActivity;
import com.galnetra.xinmu.galnetra.base.fragment.FragmentLazy;
import com.galnetra.xinmu.galnetra.bean.News;
import com.galnetra.xinmu.galnetra.utils.DialogUtils;
import com.galnetra.xinmu.galnetra.utils.NetUtils;
import com.galnetra.xinmu.galnetra.utils.RxToast;
import com.galnetra.xinmu.galnetra.utils.gson.GsonUtil;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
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

public class NewsChildFragment extends FragmentLazy {
    private Unbinder bind;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    private NewsChildAdapter newsChildAdapter;
    private String mTitle;
    private List<News> newsData;
    /**
     * Starts at 1. Load-more raises it; refresh, onResume and a successful delete set it back to
     * 1.
     */
    private int page = 1;
    private View emptyView;

    public static NewsChildFragment getInstance(String title) {
        NewsChildFragment sf = new NewsChildFragment();
        sf.mTitle = title;
        Bundle args = new Bundle();
        args.putString("title", title);
        sf.setArguments(args);
        return sf;
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_child, null);
        // mTitle is overwritten from the arguments here, so both the request filter and the reply
        // filter use the copy held in the arguments.
        mTitle = getArguments().getString("title");
        bind = ButterKnife.bind(this, view);
        newsData = new ArrayList<>();
        initRecyclerView();
        return view;
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.colorLine)));
        newsChildAdapter = new NewsChildAdapter(R.layout.list_news_child_item, newsData);
        emptyView = View.inflate(mContext, R.layout.layout_empty, null);//加载空界面
        newsChildAdapter.setEmptyView(emptyView);
        newsChildAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press asks for confirmation. Only the delete button calls deleteNews,
                // whose reply arrives as request code 2.
                final NormalDialog normalDialog = DialogUtils.getNormalDialogNoTittle(mContext, "确定要删除吗？", "取消", "删除");
                normalDialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        normalDialog.dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // Deletes by the id of the row at the position captured when the long
                        // press happened.
                        deleteNews(newsData.get(position).id);
                        normalDialog.dismiss();
                    }
                });
                normalDialog.show();
                // The press is consumed, so it does not also open the message.
                return true;
            }
        });
        newsChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlights the opened row. onResume resets the mark to -1.
                newsChildAdapter.setmPosition(position);
                newsChildAdapter.notifyDataSetChanged();
                startActivity(new Intent(mContext, BaseWebViewActivity.class).putExtra("ser_id", newsData.get(position).id).putExtra("title", "消息详情"));
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                initNewsData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                if (null != newsData && newsData.size() > 0) {
                    newsData.clear();
                    newsChildAdapter.notifyDataSetChanged();
                }
                initNewsData();
            }
        });
        recyclerView.setAdapter(newsChildAdapter);
    }

    private void initNewsData() {
        if (NetUtils.isConnected(mContext)) {
            Map<String, String> map = new HashMap<>();
            // A userType of "1" sends companyId as id, and any other type sends userId. For
            // example, userType "1" with companyId 7 sends id=7 and type=1.
            if ("1".equals(SPUtils.getInstance().getString("userType"))) {
                map.put("id", String.valueOf(SPUtils.getInstance().getInt("companyId")));
            } else {
                map.put("id", String.valueOf(SPUtils.getInstance().getInt("userId")));
            }
            map.put("token", SPUtils.getInstance().getString("token"));
            map.put("type", SPUtils.getInstance().getString("userType"));
            // The titles map to cate 0 for all, 2 for service and 1 for system. Any other title
            // sends no cate at all.
            if ("全部".equals(mTitle)) {
                map.put("cate", "0");
            } else if ("服务".equals(mTitle)) {
                map.put("cate", "2");
            } else if ("系统".equals(mTitle)) {
                map.put("cate", "1");
            }
            map.put("page", String.valueOf(page));
            mController.baseWithRefresh(map, "https://api.example/api/User/getMessage", 1, refreshLayout);
        } else {
            // When there are no rows, the adapter's list is emptied and the empty view is shown
            // again.
            if (newsData.size() == 0) {
                newsChildAdapter.getData().clear();
                newsChildAdapter.setEmptyView(emptyView);
            }
            newsChildAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Undoes the increment from onLoadMore so the same page is asked for next time. Page 1
            // is never lowered.
            if (page > 1) {
                page--;
            }
        }
    }

    /**
     * Loading is driven from onResume instead, so nothing happens here.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, it drops the loaded pages and fetches page 1 again, so
        // the list matches the server whenever it is shown.
        page = 1;
        if (null != newsData && newsData.size() > 0) {
            newsData.clear();
            newsChildAdapter.notifyDataSetChanged();
        }
        initNewsData();
        // Clears the row highlight set by the item click.
        if (null != newsChildAdapter) {
            newsChildAdapter.setmPosition(-1);
            newsChildAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void findSuccess(String response, int requestCode) {
        if (requestCode == 1) {
            try {
                JSONObject json = new JSONObject(response);
                // A state other than 200, or a JSONException, adds nothing and goes on to the
                // empty-view check.
                if (json.getInt("state") == 200) {
                    JSONArray data = json.getJSONArray("data");
                    if (null != data) {
                        List<News> objects = GsonUtil.jsonToList(data.toString(), News.class);
                        if (null != objects && objects.size() > 0) {
                            // Each item is checked against the tab again. On the "服务" tab, an item
                            // with cate 2 is kept and one with cate 1 is dropped; the "全部" tab
                            // keeps every item whatever its cate.
                            for (int i = 0; i < objects.size(); i++) {
                                int cate = objects.get(i).cate;
                                if ("全部".equals(mTitle)) {
                                    newsData.add(objects.get(i));
                                } else if ("服务".equals(mTitle) && cate == 2) {
                                    newsData.add(objects.get(i));
                                } else if ("系统".equals(mTitle) && cate == 1) {
                                    newsData.add(objects.get(i));
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (newsData.size() == 0) {
                newsChildAdapter.getData().clear();
                newsChildAdapter.setEmptyView(emptyView);
            }
            newsChildAdapter.notifyDataSetChanged();
        } else if (requestCode == 2) {
            try {
                JSONObject json = new JSONObject(response);
                if (json.getInt("state") == 200) {
                    // Shows the server's data text as the toast.
                    RxToast.showToast(json.getString("data"));
                    // Resets and reloads from page 1, so the deleted message disappears and paging
                    // starts over.
                    page = 1;
                    if (null != newsData && newsData.size() > 0) {
                        newsData.clear();
                        newsChildAdapter.notifyDataSetChanged();
                    }
                    initNewsData();
                    // Sends a broadcast with action "hinmuNews" so that receivers elsewhere in the
                    // app can react to the deletion. Nothing in this file receives it.
                    Intent intent = new Intent();
                    intent.setAction("hinmuNews");
                    getActivity().sendBroadcast(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The list reloads only once findSuccess sees state 200 for this request code 2 request.
     */
    void deleteNews(int id) {
        Map<String, String> map = new HashMap<>();
        // Sends the message id as a string, together with the stored token.
        map.put("id", id + "");
        map.put("token", SPUtils.getInstance().getString("token"));
        mController.base(map, "https://api.example/api/User/my_message_del", 2);
    }

    @Override
    public void finishRequest() {

    }
}
