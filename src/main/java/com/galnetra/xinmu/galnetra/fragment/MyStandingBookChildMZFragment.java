/*
 * Shows a paged list of ledger entries, filtered by a time range chosen from the fragment's title,
 * and opens a detail screen for the tapped entry. initViews wires the list and the refresh layout.
 * initData and pull-to-refresh reset page to 1, and load-more advances it; each then calls
 * initStandingBookData, which sends request code 1. findSuccess appends each returned page to
 * datas, the same list the adapter was built on, so a reload must clear datas before the first
 * page arrives. When there is no network, no request is sent and a load-more step is undone.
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
import com.galnetra.xinmu.galnetra.activity.MyStandingBookServicerDetailActivity;
import com.galnetra.xinmu.galnetra.adapter.MyStandingBookAdapter2;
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

public class MyStandingBookChildMZFragment extends FragmentLazy {
    private Unbinder bind;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    private View emptyView;
    private String mTitle;
    private List<StandingBook> datas;
    private MyStandingBookAdapter2 myStandingBookAdapter;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Page numbers start at 1 and are sent to the server. Load-more raises page before it
     * requests, and refresh and initData set it back to 1.
     */
    private int page = 1;
    /**
     * Worked out again from mTitle before every request and sent as "tim".
     */
    private int time = 0;//0全部，1本日，2本周，3本月

    /**
     * The title is kept in the arguments as well, so it survives recreation. It must be one of the four strings checked
     * in initStandingBookData, or time keeps its previous value (0 at first).
     */
    public static MyStandingBookChildMZFragment getInstance(String title) {
        MyStandingBookChildMZFragment sf = new MyStandingBookChildMZFragment();
        sf.mTitle = title;
        Bundle args = new Bundle();
        args.putString("title", title);
        sf.setArguments(args);
        return sf;
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_standing_book, null);
        // mTitle is overwritten from the arguments here, so requests use the copy held in the
        // arguments.
        mTitle = getArguments().getString("title");
        bind = ButterKnife.bind(this, view);
        datas = new ArrayList<>();
        initRecyclerView();
        return view;
    }

    private void initRecyclerView() {
        // datas is replaced before the adapter is built, so the adapter, the listeners and
        // findSuccess all share this one instance.
        datas = new ArrayList<>();

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                initStandingBookData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Clearing before the request keeps the new first page from being appended after
                // the old rows. The notify keeps the adapter from drawing positions that no longer
                // exist.
                if (null != datas && datas.size() > 0) {
                    datas.clear();
                    myStandingBookAdapter.notifyDataSetChanged();
                }
                initStandingBookData();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.colorLine)));
        myStandingBookAdapter = new MyStandingBookAdapter2(R.layout.list_my_standing_book_item, datas);
        emptyView = View.inflate(mContext, R.layout.layout_empty, null);//加载空界面
        myStandingBookAdapter.setEmptyView(emptyView);
        myStandingBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped row as selected. onResume clears the mark with -1 when the user
                // comes back.
                myStandingBookAdapter.setmPosition(position);
                myStandingBookAdapter.notifyDataSetChanged();

                int adminCateId = SPUtils.getInstance().getInt("adminCateId");
                // A stored adminCateId of 32 or 33 opens the servicer detail screen and passes
                // that id along. For example, 32 opens MyStandingBookServicerDetailActivity with
                // the entry id and adminCateId 32, while 5 opens MyStandingBookDetailActivity with
                // the entry id only.
                if (32 == adminCateId || 33 == adminCateId) {
                    startActivity(new Intent(mContext, MyStandingBookServicerDetailActivity.class).putExtra("id", datas.get(position).id).putExtra("adminCateId", adminCateId));
                } else {
                    startActivity(new Intent(mContext, MyStandingBookDetailActivity.class).putExtra("id", datas.get(position).id));
                }
            }
        });
        recyclerView.setAdapter(myStandingBookAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is null until initViews has run, hence the check.
        if (null != myStandingBookAdapter) {
            myStandingBookAdapter.setmPosition(-1);
            myStandingBookAdapter.notifyDataSetChanged();
        }
    }

    private void initStandingBookData() {
        if (NetUtils.isConnected(mContext)) {
            Map<String, String> map = new HashMap<>();
            map.put("admin_id", String.valueOf(SPUtils.getInstance().getInt("userId")));
            map.put("token", SPUtils.getInstance().getString("token"));
            // Only these four titles set time, and any other title leaves time as it was. For
            // example, "本周" sets time to 2, which is sent as tim=2 together with the current page.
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
            // Request code 1 is the one findSuccess handles for this list.
            mController.baseWithRefresh(map, "https://api.example/api/User/ledger", 1, refreshLayout);
        } else {
            // When there are no rows at all, the adapter's list is emptied and the empty view is
            // set again, so the placeholder layout shows instead of a blank list.
            if (datas.size() == 0) {
                myStandingBookAdapter.getData().clear();
                myStandingBookAdapter.setEmptyView(emptyView);
            }
            myStandingBookAdapter.notifyDataSetChanged();
            // Both finish calls run because either gesture may have started this request. Without
            // them, the refresh header or footer would keep spinning.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Undoes the increment from onLoadMore, so the next attempt asks for the same page;
            // for example, page 3 falls back to 2. Page 1 is never lowered to 0.
            if (page > 1) {
                page--;
            }
        }
    }

    @Override
    protected void initData() {
        page = 1;
        // Same reset as pull-to-refresh, so a lazy load starts from page 1 without duplicating
        // rows.
        if (null != this.datas && this.datas.size() > 0) {
            this.datas.clear();
            myStandingBookAdapter.notifyDataSetChanged();
        }
        initStandingBookData();
    }

    @Override
    public void findSuccess(String response, int requestCode) {
        if (requestCode == 1) {
            try {
                JSONObject json = new JSONObject(response);
                // Rows are added only for state 200. Any other state, or a JSONException, leaves
                // datas unchanged and goes on to the empty-view check.
                if (json.getInt("state") == 200) {
                    JSONArray data = json.getJSONArray("data");
                    if (null != data) {
                        List<StandingBook> objects = GsonUtil.jsonToList(data.toString(), StandingBook.class);
                        // An empty page leaves datas as it is, so loading past the last page adds
                        // nothing.
                        if (null != objects && objects.size() > 0) {
                            datas.addAll(objects);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (datas.size() == 0) {
                myStandingBookAdapter.getData().clear();
                myStandingBookAdapter.setEmptyView(emptyView);
            }
            myStandingBookAdapter.notifyDataSetChanged();
        }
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
    public void finishRequest() {

    }
}
