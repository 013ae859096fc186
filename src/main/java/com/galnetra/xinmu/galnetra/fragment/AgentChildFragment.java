/*
 * Shows one tab of a paged agent list, chosen by the title passed to getInstance, and opens the
 * detail screen for a tapped row. initViews binds the views and wires pull-to-refresh, load-more
 * and row taps around one shared list, datas, which the adapter displays. initData, a refresh, or
 * an OK result from the detail screen each set page back to 1, clear the list and call
 * initAgentData. That method sends the stored userId, token, a status taken from the title and the
 * page number, and findSuccess appends each returned row, so pages pile up until the next reset.
 */
package com.galnetra.xinmu.galnetra.fragment;

import android.app.Activity;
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
import com.galnetra.xinmu.galnetra.activity.AgentDetailActivity;
import com.galnetra.xinmu.galnetra.adapter.AgentChildAdapter;
import com.galnetra.xinmu.galnetra.base.fragment.FragmentLazy;
import com.galnetra.xinmu.galnetra.bean.GSAgentData;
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

public class AgentChildFragment extends FragmentLazy {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    private String mTitle;
    private List<GSAgentData> datas;
    private AgentChildAdapter agentChildAdapter;
    private int page = 1;
    private View emptyView;
    private int status = 0;
    private Unbinder bind;

    /**
     * Puts the title both in the field and in the arguments bundle; initViews reads it back from
     * the arguments, which the framework keeps when it recreates the fragment, whereas the field
     * set here would be lost.
     */
    public static AgentChildFragment getInstance(String title) {
        AgentChildFragment agentChildFragment = new AgentChildFragment();
        agentChildFragment.mTitle = title;
        Bundle args = new Bundle();
        args.putString("title", title);
        agentChildFragment.setArguments(args);
        return agentChildFragment;
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agent_child, null);
        mTitle = getArguments().getString("title");
        bind = ButterKnife.bind(this, view);
        datas = new ArrayList<>();
        initRecyclerView();
        return view;
    }

    private void initRecyclerView() {
        // The adapter built below is given this list, so datas and the adapter's data are one
        // list; the refresh, reset and response code change datas and then call
        // notifyDataSetChanged to show it.
        datas = new ArrayList<>();
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; initAgentData steps it back if the
                // device is offline.
                page++;
                initAgentData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts over: page 1 and an emptied list, so the response fills it from
                // scratch instead of appending to old rows.
                page = 1;
                if (datas != null && datas.size() > 0) {
                    datas.clear();
                    agentChildAdapter.notifyDataSetChanged();
                }
                initAgentData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.colorLine)));
        agentChildAdapter = new AgentChildAdapter(R.layout.list_agent_item, datas);
        emptyView = View.inflate(mContext, R.layout.layout_empty, null);
        agentChildAdapter.setEmptyView(emptyView);
        agentChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records the tapped position in the adapter before opening the detail screen;
                // onResume sets it back to -1. Request code 1 is the value onActivityResult
                // checks.
                agentChildAdapter.setmPosition(position);
                agentChildAdapter.notifyDataSetChanged();
                startActivityForResult(new Intent(mContext, AgentDetailActivity.class)
                        .putExtra("id", datas.get(position).id)
                        .putExtra("status", datas.get(position).status), 1);
            }
        });
        recyclerView.setAdapter(agentChildAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers a resume before initViews has built the adapter.
        if (agentChildAdapter != null) {
            agentChildAdapter.setmPosition(-1);
            agentChildAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {
        page = 1;
        if (datas != null && datas.size() > 0) {
            datas.clear();
            agentChildAdapter.notifyDataSetChanged();
        }
        initAgentData();
    }

    private void initAgentData() {
        if (NetUtils.isConnected(mContext)) {
            Map<String, String> map = new HashMap<>();
            map.put("admin_id", String.valueOf(SPUtils.getInstance().getInt("userId")));
            map.put("token", SPUtils.getInstance().getString("token"));
            // The tab title picks the filter: "进行中" gives 1 and "已完成" gives 2. Any other title
            // leaves status at its initial 0, and the key is then left out of the request. The
            // field is never reset, so it keeps the last value chosen for this instance.
            if ("进行中".equals(mTitle)) {
                status = 1;
            } else if ("已完成".equals(mTitle)) {
                status = 2;
            }
            if (status != 0) {
                map.put("status", String.valueOf(status));
            }
            map.put("page", String.valueOf(page));
            // Hands the parameters, the endpoint, request code 1 and the refresh layout to the
            // shared controller; request code 1 is the case findSuccess handles.
            mController.baseWithRefresh(map,
                    "https://backend.example/api/User/agentList",
                    1, refreshLayout);
        } else {
            // Offline path: no request is sent, so this branch closes the refresh and load-more
            // indicators itself, and an empty list brings back the empty view.
            if (datas.size() == 0) {
                agentChildAdapter.getData().clear();
                agentChildAdapter.setEmptyView(emptyView);
            }
            agentChildAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Undoes the increment from onLoadMore so the next attempt asks for the same page; for
            // example page 3 after a load-more while offline falls back to 2. The guard keeps page
            // at 1 or above.
            if (page > 1) {
                page--;
            }
        }
    }

    @Override
    public void finishRequest() {

    }

    @Override
    public void findSuccess(String response, int requestCode) {
        switch (requestCode) {
            case 1:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Rows are added only when state is 200; otherwise, or when parsing throws,
                    // datas keeps its earlier rows and only the adapter update below runs.
                    if (jsonObject.getInt("state") == 200) {
                        // getJSONArray throws JSONException when data is missing or not an array,
                        // which ends in the catch with nothing added.
                        JSONArray array = jsonObject.getJSONArray("data");
                        if (array != null) {
                            List<GSAgentData> newDatas = GsonUtil.jsonToList(array.toString(), GSAgentData.class);
                            if (newDatas != null && newDatas.size() > 0) {
                                for (int i = 0; i < newDatas.size(); i++) {
                                    // Appends rather than replaces, which is how successive pages
                                    // build up; only the reset paths clear the list.
                                    datas.add(newDatas.get(i));
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs whatever the parse outcome, so an empty first page, a non-200 state or a
                // parse failure with no earlier rows all show the empty view.
                if (datas.size() == 0) {
                    agentChildAdapter.getData().clear();
                    agentChildAdapter.setEmptyView(emptyView);
                }
                agentChildAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result under request code 1, the code used when opening the detail screen,
        // reloads the list from page 1; any other result reaches only the superclass.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 1) {
                page = 1;
                if (datas != null && datas.size() > 0) {
                    datas.clear();
                    agentChildAdapter.notifyDataSetChanged();
                }
                initAgentData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in initViews; the null check covers a destroy
        // before the views were bound.
        if (bind != null) {
            bind.unbind();
        }
    }
}
