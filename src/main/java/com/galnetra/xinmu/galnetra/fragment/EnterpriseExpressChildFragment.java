/*
 * Shows one tab of a paged list of service records, filtered by the title passed to getInstance,
 * and opens the info screen for a tapped record. initViews binds the views and wires
 * pull-to-refresh, load-more and row taps around the shared list serviceRecords, which the adapter
 * displays. initData and a refresh set page back to 1, clear the list and call
 * initServiceRecordData, which sends the stored userId, token, an optional status, a sort value
 * and the page. findSuccess appends the records from the nested data array of the response;
 * returning from the info screen does not reload.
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
import com.galnetra.xinmu.galnetra.activity.EnterpriseExpressInfoActivity;
import com.galnetra.xinmu.galnetra.adapter.EnterpriseExpressAdapter;
import com.galnetra.xinmu.galnetra.base.fragment.FragmentLazy;
import com.galnetra.xinmu.galnetra.bean.ServiceRecord;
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

public class EnterpriseExpressChildFragment extends FragmentLazy {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    private int page = 1;
    private List<ServiceRecord> serviceRecords;
    private String mTitle;
    private int serviceStatus = 0;
    private EnterpriseExpressAdapter enterpriseExpressAdapter;
    private View emptyView;
    private Unbinder bind;
    private int sort = 1;

    /**
     * Puts the title both in the field and in the arguments bundle; initViews reads it from the
     * arguments, which the framework keeps when it recreates the fragment.
     */
    public static EnterpriseExpressChildFragment getInstance(String title) {
        EnterpriseExpressChildFragment fragment = new EnterpriseExpressChildFragment();
        fragment.mTitle = title;
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_child, null);
        mTitle = getArguments().getString("title");
        bind = ButterKnife.bind(this, view);
        // Created before initRecyclerView so the adapter is built over this list; later code
        // changes serviceRecords directly and then notifies the adapter.
        serviceRecords = new ArrayList<>();
        initRecyclerView();
        return view;
    }

    private void initRecyclerView() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; the offline branch of initServiceRecordData steps
                // it back.
                page++;
                initServiceRecordData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 with an emptied list so the response does not
                // append to stale rows.
                page = 1;
                if (serviceRecords != null && serviceRecords.size() > 0) {
                    serviceRecords.clear();
                    enterpriseExpressAdapter.notifyDataSetChanged();
                }
                initServiceRecordData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.colorLine)));
        enterpriseExpressAdapter = new EnterpriseExpressAdapter(R.layout.list_enterprise_express_item, serviceRecords);
        emptyView = View.inflate(mContext, R.layout.layout_empty, null);
        enterpriseExpressAdapter.setEmptyView(emptyView);
        enterpriseExpressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records the tapped position in the adapter, which onResume resets to -1, then
                // opens the info screen with only the record id, under request code 1.
                enterpriseExpressAdapter.setmPosition(position);
                enterpriseExpressAdapter.notifyDataSetChanged();
                startActivityForResult(new Intent(mContext, EnterpriseExpressInfoActivity.class)
                                .putExtra("id", serviceRecords.get(position).id),
                        1);
            }
        });
        recyclerView.setAdapter(enterpriseExpressAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers a resume before initViews has built the adapter.
        if (enterpriseExpressAdapter != null) {
            enterpriseExpressAdapter.setmPosition(-1);
            enterpriseExpressAdapter.notifyDataSetChanged();
        }
    }

    private void initServiceRecordData() {
        if (NetUtils.isConnected(mContext)) {
            Map<String, String> map = new HashMap<>();
            map.put("admin_id", String.valueOf(SPUtils.getInstance().getInt("userId")));
            map.put("token", SPUtils.getInstance().getString("token"));
            // Title to filter: "进行中" gives status 1 and sort 1, "已反馈" status 2 and sort 2. Any
            // other title keeps the initial values 0 and 1.
            if ("进行中".equals(mTitle)) {
                serviceStatus = 1;
                sort = 1;
            } else if ("已反馈".equals(mTitle)) {
                serviceStatus = 2;
                sort = 2;
            }
            // A status of 0 is left out of the request entirely, so a tab with an unrecognised
            // title asks with sort 1 and no status key.
            if (serviceStatus != 0) {
                map.put("status", String.valueOf(serviceStatus));
            }
            map.put("sort", "" + sort);
            map.put("page", String.valueOf(page));
            // Request code 1 is the case findSuccess handles; the refresh layout goes to the
            // shared controller with the parameters.
            mController.baseWithRefresh(map,
                    "https://backend.example/api/User/marryList",
                    1, refreshLayout);

        } else {
            // Offline path: no request is sent, so this branch closes both indicators itself, and
            // an empty list brings back the empty view.
            if (serviceRecords.size() == 0) {
                enterpriseExpressAdapter.getData().clear();
                enterpriseExpressAdapter.setEmptyView(emptyView);
            }
            enterpriseExpressAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Undoes the load-more increment so the next attempt asks for the same page; for
            // example page 4 while offline falls back to 3. The guard keeps page at 1 or above.
            if (page > 1) {
                page--;
            }
        }
    }

    @Override
    protected void initData() {
        page = 1;
        if (serviceRecords != null && serviceRecords.size() > 0) {
            serviceRecords.clear();
            enterpriseExpressAdapter.notifyDataSetChanged();
        }
        initServiceRecordData();
    }

    @Override
    public void finishRequest() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in initViews; the null check covers a destroy
        // before binding.
        if (bind != null) {
            bind.unbind();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the superclass handling runs, so the list is not reloaded when the info screen
        // returns.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void findSuccess(String response, int requestCode) {
        switch (requestCode) {
            case 1:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Records are read from data.data: the outer data must be an object holding a
                    // data array. Any other shape makes getJSONObject or getJSONArray throw, which
                    // lands in the catch with nothing added.
                    if (jsonObject.getInt("state") == 200) {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        JSONArray dataArray = dataObject.getJSONArray("data");
                        if (dataArray != null) {
                            List<ServiceRecord> newServiceRecords = GsonUtil.jsonToList(dataArray.toString(), ServiceRecord.class);
                            if (newServiceRecords != null && newServiceRecords.size() > 0) {
                                // Appends, so pages build up in order; only the reset paths clear
                                // the list.
                                serviceRecords.addAll(newServiceRecords);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs after any parse outcome, so an empty first page, a non-200 state or a parse
                // failure with no earlier rows all show the empty view.
                if (serviceRecords.size() == 0) {
                    enterpriseExpressAdapter.getData().clear();
                    enterpriseExpressAdapter.setEmptyView(emptyView);
                }
                enterpriseExpressAdapter.notifyDataSetChanged();
                break;
        }
    }
}
