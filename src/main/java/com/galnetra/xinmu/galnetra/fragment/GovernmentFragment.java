/*
 * Builds a dashboard screen whose banner, status counters and module list depend on the user type
 * and department id stored in SPUtils. initViews and initData read those values, build the list in
 * initRecycler and send requests through mController. Each reply comes back to findSuccess, where
 * the request code picks whether to fill the counters, load the banner or update a badge count.
 * Counts are kept in fields that MyModuleAdapter reads while binding rows, so each reply ends with
 * notifyDataSetChanged. A broadcast receiver re-requests the counters, and onDestroy unregisters
 * it and releases the ButterKnife bindings.
 */
package com.galnetra.xinmu.galnetra.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnetra.xinmu.galnetra.R;
import com.galnetra.xinmu.galnetra.SPUtils;
import com.galnetra.xinmu.galnetra.activity.AgentActivity;
import com.galnetra.xinmu.galnetra.activity.CompanyInfoActivity;
import com.galnetra.xinmu.galnetra.activity.CorporateRecordActivity;
import com.galnetra.xinmu.galnetra.activity.EnterpriseExpress2Activity;
import com.galnetra.xinmu.galnetra.activity.EnterpriseExpressActivity;
import com.galnetra.xinmu.galnetra.activity.MyBusinessActivity;
import com.galnetra.xinmu.galnetra.activity.MyCorporationActivity;
import com.galnetra.xinmu.galnetra.activity.MyEvaulateActivity;
import com.galnetra.xinmu.galnetra.activity.MySeiviceOfficerActivity;
import com.galnetra.xinmu.galnetra.activity.MyStandingBookActivity;
import com.galnetra.xinmu.galnetra.activity.PersonInfoActivity;
import com.galnetra.xinmu.galnetra.activity.ServiceApplyActivity;
import com.galnetra.xinmu.galnetra.activity.ServiceRecordActivity;
import com.galnetra.xinmu.galnetra.activity.ServiceSuperVisionActivity;
import com.galnetra.xinmu.galnetra.activity.ServiceSuperVisionListActivity;
import com.galnetra.xinmu.galnetra.base.fragment.FragmentLazy;
import com.galnetra.xinmu.galnetra.bean.BannerData;
import com.galnetra.xinmu.galnetra.bean.MineModuleBean;
import com.galnetra.xinmu.galnetra.bean.ZQTData;
import com.galnetra.xinmu.galnetra.utils.Utils;
import com.galnetra.xinmu.galnetra.utils.gson.GsonUtil;
import com.luck.picture.lib.decoration.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * mContext and mController are inherited from FragmentLazy rather than declared here, and the
 * overridden hooks initViews, initData, findSuccess and finishRequest are declared there as well.
 */
public class GovernmentFragment extends FragmentLazy {
    @BindView(R.id.iv_img)
    public ImageView iv_img;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.ll_status)
    public LinearLayout ll_status;
    @BindView(R.id.tv_not_accepted)
    public TextView tv_not_accepted;
    @BindView(R.id.tv_ongoing)
    public TextView tv_ongoing;
    @BindView(R.id.tv_finished)
    public TextView tv_finished;
    @BindView(R.id.tv_not_evaulated)
    public TextView tv_not_evaulated;
    @BindView(R.id.tv_company)
    public TextView tv_company;
    @BindView(R.id.tv_servicer)
    public TextView tv_servicer;
    @BindView(R.id.ll_company)
    public LinearLayout ll_company;
    @BindView(R.id.ll_servicer)
    public LinearLayout ll_servicer;
    @BindView(R.id.ll_minz_communicate)
    public LinearLayout ll_minz_communicate;
    @BindView(R.id.ll_minz_not_accepted)
    public LinearLayout ll_minz_not_accepted;
    @BindView(R.id.ll_minz_finished)
    public LinearLayout ll_minz_finished;
    @BindView(R.id.tv_minz_communicate)
    public TextView tv_minz_communicate;
    @BindView(R.id.tv_minz_not_accepted)
    public TextView tv_minz_not_accepted;
    @BindView(R.id.tv_minz_finished)
    public TextView tv_minz_finished;
    @BindView(R.id.ll_minz_status)
    public LinearLayout ll_minz_status;
    @BindView(R.id.ll_gongz_status)
    public LinearLayout ll_gongz_status;
    @BindView(R.id.ll_gongz_ongoing)
    public LinearLayout ll_gongz_ongoing;
    @BindView(R.id.ll_gongz_finished)
    public LinearLayout ll_gongz_finished;
    @BindView(R.id.tv_gongz_ongoing)
    public TextView tv_gongz_ongoing;
    @BindView(R.id.tv_gongz_finished)
    public TextView tv_gongz_finished;
    @BindView(R.id.viewLine)
    public ImageView viewLine;
    //用户类型
    private String userType = "1";
    /**
     * Each branch of initRecycler creates one of these list and adapter pairs, and the others stay
     * null; onResume checks the adapter fields for null to find one it can reset.
     */
    private MyModuleAdapter zsAdapter;
    public List<MineModuleBean> zsModules;
    public List<MineModuleBean> gsModules;//工商分局
    private MyModuleAdapter gsAdapter;
    public List<MineModuleBean> fwModules;
    private MyModuleAdapter fwAdapter;
    public List<MineModuleBean> mzModules;
    private MyModuleAdapter mzAdapter;
    private MyModuleAdapter moduleServicerAdapter;
    public List<MineModuleBean> servicerModules;
    //企业
    private MyModuleAdapter moduleCorporationAdapter;
    public List<MineModuleBean> corporationModules;
    public List<MineModuleBean> sxServicerModules;
    private MyModuleAdapter sxModuleServicerAdapter;
    private Unbinder bind;
    private View view;
    /**
     * Stored in SPUtils as an int. It picks the module list in initRecycler, decides whether the
     * counter request is sent, and decides which reply field sets expressCount. The default 0
     * matches none of the switch cases.
     */
    private int adminCateId = 0;//三级部门id
    /**
     * Kept as a field so onDestroy can unregister the same instance that initViews registered.
     */
    public MyBroadcastReceiver myBroadcastReceiver;
    /**
     * Reads userType and adminCateId before calling initRecycler, because that method reads both
     * fields. It then loads the banner, requests the counters and builds the list before
     * registering the refresh receiver on mContext.
     */
    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_government, null);
        // The Unbinder is kept in bind so onDestroy can release the bound views.
        bind = ButterKnife.bind(this, view);

        tv_title.setText("示例区政企通");
        viewLine.setVisibility(View.GONE);
        // Replaces the "1" default with the stored value. If the stored string is neither "1" nor
        // "2", initRecycler leaves recyclerView without an adapter.
        userType = SPUtils.getInstance().getString("userType");
        adminCateId = SPUtils.getInstance().getInt("adminCateId");
        // Applies the layout params from Utils.getBannerImgHeight to the banner ImageView before
        // any image is loaded into it.
        LinearLayout.LayoutParams bannerImgHeight = Utils.getBannerImgHeight(mContext);
        iv_img.setLayoutParams(bannerImgHeight);
        initBannerDatas();//轮播图
        initZQTCorporationData();//政企通信息
        initRecycler();
        // The receiver listens only for the REFRESHUI action, so other code can trigger a counter
        // refresh by sending that broadcast.
        myBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.galnetra.xinmu.galnetra.REFRESHUI");
        mContext.registerReceiver(myBroadcastReceiver, intentFilter);
        return view;
    }

    /**
     * Runs on each REFRESHUI broadcast and re-sends only the counter request (request code 1); the
     * module list and banner are left as they are.
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //更新UI,只更新企业信息
            initZQTCorporationData();
        }
    }

    /**
     * Chooses which status panels are visible and which module list backs recyclerView, based on
     * userType and adminCateId. Each branch builds a list of MineModuleBean entries and an adapter
     * whose click switch maps list positions to screens. Reordering or inserting an entry
     * therefore means renumbering the matching switch cases as well.
     */
    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds a divider in the colorLine color between rows, built with the RecycleViewDivider
        // class from the picture library.
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 2,
                getResources().getColor(R.color.colorLine)));
        // For a corporate user this hides the company, servicer, gongz and minz panels and leaves
        // ll_status visible.
        if ("1".equals(userType)) {//企业用户
            ll_company.setVisibility(View.GONE);
            ll_servicer.setVisibility(View.GONE);
            ll_gongz_status.setVisibility(View.GONE);
            ll_minz_status.setVisibility(View.GONE);
            corporationModules = new ArrayList<>();
            corporationModules.add(new MineModuleBean("服务申请", R.mipmap.ic_module_service_reply));
            corporationModules.add(new MineModuleBean("服务记录", R.mipmap.ic_module_service_record));
            corporationModules.add(new MineModuleBean("我的评价", R.mipmap.ic_evaulate));
            corporationModules.add(new MineModuleBean("个人信息", R.mipmap.ic_module_company));
            // Every list uses the same row layout, list_government_module_item, which supplies the
            // tv_sum, tv_module_name and iv_img views that convert fills.
            moduleCorporationAdapter = new MyModuleAdapter(R.layout.list_government_module_item, corporationModules);
            // Each click listener first stores the tapped position so that convert paints that row
            // with colorLine, then opens the screen for that position. onResume later resets the
            // highlight to -1.
            moduleCorporationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    moduleCorporationAdapter.setmPosition(position);
                    moduleCorporationAdapter.notifyDataSetChanged();
                    switch (position) {
                        case 0:
                            startActivity(new Intent(mContext, ServiceApplyActivity.class));
                            break;
                        case 1:
                            startActivity(new Intent(mContext, ServiceRecordActivity.class));
                            break;
                        case 2:
                            // The "pagefrom" extra is "企业" here, while the adminCateId 32 list
                            // opens the same activity with "首席服务官".
                            startActivity(new Intent(mContext, MyEvaulateActivity.class).putExtra("pagefrom", "企业"));
                            break;
                        case 3:
                            startActivity(new Intent(mContext, CompanyInfoActivity.class));
                            break;
                        case 4:
                            startActivity(new Intent(mContext, MySeiviceOfficerActivity.class));
                            break;
                    }
                }
            });
            recyclerView.setAdapter(moduleCorporationAdapter);
        } else if ("2".equals(userType)) {
            // For government users, adminCateId selects one of six lists (32, 33, 37, 38, 39 or
            // 40). Any other id leaves recyclerView without an adapter and the panels as inflated.
            switch (adminCateId) {
                // Shows both the company and servicer counters with a six-entry list. This is the
                // only list that offers both "企业评价" and "台账".
                case 32:
                    ll_company.setVisibility(View.VISIBLE);
                    ll_servicer.setVisibility(View.VISIBLE);
                    ll_gongz_status.setVisibility(View.GONE);
                    ll_minz_status.setVisibility(View.GONE);
                    sxServicerModules = new ArrayList<>();
                    sxServicerModules.add(new MineModuleBean("打卡签到", R.mipmap.ic_module_dk));
                    sxServicerModules.add(new MineModuleBean("服务记录", R.mipmap.ic_module_service_record));
                    sxServicerModules.add(new MineModuleBean("企业评价", R.mipmap.ic_evaulate));
                    sxServicerModules.add(new MineModuleBean("我的企业", R.mipmap.ic_module_company));
                    sxServicerModules.add(new MineModuleBean("台账", R.mipmap.ic_look_tz));
                    sxServicerModules.add(new MineModuleBean("个人信息", R.mipmap.ic_module_person));
                    sxModuleServicerAdapter = new MyModuleAdapter(R.layout.list_government_module_item, sxServicerModules);
                    sxModuleServicerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            sxModuleServicerAdapter.setmPosition(position);
                            sxModuleServicerAdapter.notifyDataSetChanged();
                            switch (position) {
                                case 0:
                                    startActivity(new Intent(mContext, MyBusinessActivity.class));
                                    break;
                                case 1:
                                    startActivity(new Intent(mContext, ServiceRecordActivity.class));
                                    break;
                                case 2:
                                    startActivity(new Intent(mContext, MyEvaulateActivity.class).putExtra("pagefrom", "首席服务官"));
                                    break;
                                case 3:
                                    startActivity(new Intent(mContext, MyCorporationActivity.class));
                                    break;
                                case 4:
                                    // The standing-book screen receives adminCateId as an int
                                    // extra, as it does from every "台账" entry, so one activity
                                    // serves all department ids.
                                    startActivity(new Intent(mContext, MyStandingBookActivity.class).putExtra("adminCateId", adminCateId));
                                    break;
                                case 5:
                                    startActivity(new Intent(mContext, PersonInfoActivity.class));
                                    break;
                            }
                        }
                    });
                    recyclerView.setAdapter(sxModuleServicerAdapter);
                    break;
                // Like 32, but hides the servicer counter and replaces "企业评价" with "企业直通车", whose
                // badge shows expressCount.
                case 33:
                    ll_company.setVisibility(View.VISIBLE);
                    ll_servicer.setVisibility(View.GONE);
                    ll_gongz_status.setVisibility(View.GONE);
                    ll_minz_status.setVisibility(View.GONE);
                    servicerModules = new ArrayList<>();
                    servicerModules.add(new MineModuleBean("打卡签到", R.mipmap.ic_module_dk));
                    servicerModules.add(new MineModuleBean("服务记录", R.mipmap.ic_module_service_record));
                    servicerModules.add(new MineModuleBean("台账", R.mipmap.ic_look_tz));
                    servicerModules.add(new MineModuleBean("我的企业", R.mipmap.ic_module_company));
                    servicerModules.add(new MineModuleBean("企业直通车", R.mipmap.car));
                    servicerModules.add(new MineModuleBean("个人信息", R.mipmap.ic_module_person));
                    moduleServicerAdapter = new MyModuleAdapter(R.layout.list_government_module_item, servicerModules);
                    moduleServicerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            moduleServicerAdapter.setmPosition(position);
                            moduleServicerAdapter.notifyDataSetChanged();
                            switch (position) {
                                case 0:
                                    startActivity(new Intent(mContext, MyBusinessActivity.class));
                                    break;
                                case 1:
                                    startActivity(new Intent(mContext, ServiceRecordActivity.class));
                                    break;
                                case 2:
                                    startActivity(new Intent(mContext, MyStandingBookActivity.class).putExtra("adminCateId", adminCateId));
                                    break;
                                case 3:
                                    startActivity(new Intent(mContext, MyCorporationActivity.class));
                                    break;
                                case 4:
                                    startActivity(new Intent(mContext, EnterpriseExpressActivity.class));
                                    break;
                                case 5:
                                    startActivity(new Intent(mContext, PersonInfoActivity.class));
                                    break;
                            }
                        }
                    });
                    recyclerView.setAdapter(moduleServicerAdapter);
                    break;
                // Cases 37, 38, 39 and 40 all hide ll_status and both extra status panels, so
                // these users see only the banner and the module list.
                case 37:
                    ll_status.setVisibility(View.GONE);
                    ll_gongz_status.setVisibility(View.GONE);
                    ll_minz_status.setVisibility(View.GONE);
                    zsModules = new ArrayList<>();
                    zsModules.add(new MineModuleBean("个人信息", R.mipmap.ic_module_person));
                    zsModules.add(new MineModuleBean("我的企业", R.mipmap.ic_module_company));
                    zsModules.add(new MineModuleBean("企业录入", R.mipmap.ic_company_record));
                    // Three entries: person info, the user's companies and company entry, at
                    // positions 0 to 2 in the switch below.
                    zsAdapter = new MyModuleAdapter(R.layout.list_government_module_item, zsModules);
                    zsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            zsAdapter.setmPosition(position);
                            zsAdapter.notifyDataSetChanged();
                            switch (position) {
                                case 0:
                                    startActivity(new Intent(mContext, PersonInfoActivity.class));
                                    break;
                                case 1:
                                    startActivity(new Intent(mContext, MyCorporationActivity.class));
                                    break;
                                case 2:
                                    startActivity(new Intent(mContext, CorporateRecordActivity.class));
                                    break;
                            }
                        }
                    });
                    recyclerView.setAdapter(zsAdapter);
                    break;
                // Three entries: person info, the AgentActivity screen and the standing book with
                // adminCateId.
                case 38://工商
                    ll_status.setVisibility(View.GONE);
                    ll_gongz_status.setVisibility(View.GONE);
                    ll_minz_status.setVisibility(View.GONE);
                    gsModules = new ArrayList<>();
                    gsModules.add(new MineModuleBean("个人信息", R.mipmap.ic_module_person));
                    gsModules.add(new MineModuleBean("工商代办", R.mipmap.ic_gs));
                    gsModules.add(new MineModuleBean("台账", R.mipmap.ic_look_tz));
                    gsAdapter = new MyModuleAdapter(R.layout.list_government_module_item, gsModules);
                    gsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            gsAdapter.setmPosition(position);
                            gsAdapter.notifyDataSetChanged();
                            switch (position) {
                                case 0:
                                    startActivity(new Intent(mContext, PersonInfoActivity.class));
                                    break;
                                case 1:
                                    startActivity(new Intent(mContext, AgentActivity.class));
                                    break;
                                case 2:
                                    startActivity(new Intent(mContext, MyStandingBookActivity.class).putExtra("adminCateId", adminCateId));
                                    break;
                            }
                        }
                    });
                    recyclerView.setAdapter(gsAdapter);
                    break;
                // Four entries, and the only list that opens the supervision form and its record
                // list.
                case 39://服务监督局
                    ll_status.setVisibility(View.GONE);
                    ll_gongz_status.setVisibility(View.GONE);
                    ll_minz_status.setVisibility(View.GONE);
                    fwModules = new ArrayList<>();
                    fwModules.add(new MineModuleBean("个人信息", R.mipmap.ic_module_person));
                    fwModules.add(new MineModuleBean("服务监督", R.mipmap.ic_fwjd));
                    fwModules.add(new MineModuleBean("服务监督记录", R.mipmap.ic_company_record));
                    fwModules.add(new MineModuleBean("台账", R.mipmap.ic_look_tz));
                    fwAdapter = new MyModuleAdapter(R.layout.list_government_module_item, fwModules);
                    fwAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            fwAdapter.setmPosition(position);
                            fwAdapter.notifyDataSetChanged();
                            switch (position) {
                                case 0:
                                    startActivity(new Intent(mContext, PersonInfoActivity.class));
                                    break;
                                case 1:
                                    startActivity(new Intent(mContext, ServiceSuperVisionActivity.class));
                                    break;
                                case 2:
                                    startActivity(new Intent(mContext, ServiceSuperVisionListActivity.class));
                                    break;
                                case 3:
                                    startActivity(new Intent(mContext, MyStandingBookActivity.class).putExtra("adminCateId", adminCateId));
                                    break;
                            }
                        }
                    });
                    recyclerView.setAdapter(fwAdapter);
                    break;
                // Person info and "企业直通车", which opens EnterpriseExpress2Activity rather than the
                // EnterpriseExpressActivity used by adminCateId 33.
                case 40:
                    ll_status.setVisibility(View.GONE);
                    ll_gongz_status.setVisibility(View.GONE);
                    ll_minz_status.setVisibility(View.GONE);
                    mzModules = new ArrayList<>();
                    mzModules.add(new MineModuleBean("个人信息", R.mipmap.ic_module_person));
                    mzModules.add(new MineModuleBean("企业直通车", R.mipmap.car));
                    mzAdapter = new MyModuleAdapter(R.layout.list_government_module_item, mzModules);
                    mzAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            mzAdapter.setmPosition(position);
                            mzAdapter.notifyDataSetChanged();
                            switch (position) {
                                case 0:
                                    startActivity(new Intent(mContext, PersonInfoActivity.class));
                                    break;
                                case 1:
                                    startActivity(new Intent(mContext, EnterpriseExpress2Activity.class));
                                    break;
                                case 2:
                                    startActivity(new Intent(mContext, MyStandingBookActivity.class).putExtra("adminCateId", adminCateId));
                                    break;
                            }
                        }
                    });
                    recyclerView.setAdapter(mzAdapter);
                    break;
            }
        }
    }

    /**
     * Reads userType and adminCateId again and repeats the list setup, banner request and counter
     * request. This picks up values saved to SPUtils after the view was created.
     */
    @Override
    protected void initData() {
        userType = SPUtils.getInstance().getString("userType");
        adminCateId = SPUtils.getInstance().getInt("adminCateId");
        initRecycler();//列表初始化
        initBannerDatas();//轮播图
        initZQTCorporationData();//政企通信息
    }

    /**
     * Sends the counter request with request code 1, whose reply findSuccess parses. Only
     * corporate users and adminCateId 32, 33, 38 and 40 send it; for 37 and 39, whose panels are
     * hidden, nothing is requested.
     */
    private void initZQTCorporationData() {
        if ("1".equals(userType) || adminCateId == 38 || adminCateId == 40 || adminCateId == 32 || adminCateId == 33) {
            Map<String, String> params = new HashMap<>();
            // Reads userType from SPUtils again rather than from the field. A corporate user is
            // identified by companyId and any other user by userId; for example, companyId 15
            // gives id "15" with type "1".
            if ("1".equals(SPUtils.getInstance().getString("userType"))) {//企业1
                params.put("id", String.valueOf(SPUtils.getInstance().getInt("companyId")));
            } else {
                params.put("id", String.valueOf(SPUtils.getInstance().getInt("userId")));
            }
            params.put("type", SPUtils.getInstance().getString("userType"));
            params.put("token", SPUtils.getInstance().getString("token"));
            // The last argument is the request code that findSuccess switches on: 1 here, 2 for
            // the banner and 3 for the service record count.
            mController.baseNoDialog(params, "https://portal.example/api/User/user_center", 1);//政企通用户信息
        }
    }

    /**
     * Requests page 1 of the user's service records, filtered with status 1 and sort 1, as request
     * code 3. Only the count in the reply is used, to set expressCount for adminCateId 33 or 40.
     * onResume calls this for every user type.
     */
    private void initServiceRecordData() {
        Map<String, String> params = new HashMap<>();
        params.put("admin_id", String.valueOf(SPUtils.getInstance().getInt("userId")));
        params.put("token", SPUtils.getInstance().getString("token"));
        params.put("status", String.valueOf(1));
        params.put("sort", String.valueOf(1));
        params.put("page", String.valueOf(1));

        mController.baseNoDialog(params, "https://portal.example/api/User/marryList", 3);//经办人服务记录列表
    }

    /**
     * Requests the banner entries for the "APP_zqt" key with request code 2; findSuccess uses only
     * the first entry.
     */
    private void initBannerDatas() {
        Map<String, String> params = new HashMap<>();
        params.put("iden", "APP_zqt");
        mController.baseNoDialog(params, "http://portal.example/api/Publics/getBanner", 2);
    }

    /**
     * Left empty; nothing needs doing when a request finishes.
     */
    @Override
    public void finishRequest() {

    }

    /**
     * Releases the ButterKnife bindings and unregisters the receiver from the same mContext it was
     * registered on. The null checks skip whichever of the two was never set up.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        if (myBroadcastReceiver != null) {
            mContext.unregisterReceiver(myBroadcastReceiver);
        }
    }

    /**
     * Badge value for "服务记录" rows, taken from the unaccept field of the counter reply. convert
     * hides the badge when the value is 0 or less.
     */
    public int unacceptedCount = 0;
    /**
     * Badge value for "企业直通车" rows. Only request code 3 sets it, and only for adminCateId 33 or
     * 40.
     */
    public int expressCount = 0;

    /**
     * Dispatches each reply by the request code given to baseNoDialog. Every branch requires
     * "state" to equal 200 before it reads "data". Any other state is ignored, and a
     * JSONException, such as a missing field, is only printed and leaves the screen as it was.
     */
    @Override
    public void findSuccess(String response, int requestCode) {
        switch (requestCode) {
            case 1://政企通信息
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int state = jsonObject.getInt("state");
                    if (200 == state) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // GsonUtil maps the data object onto ZQTData; if that gives null, nothing
                        // on screen changes.
                        ZQTData zqtData = GsonUtil.GsonToBean(data.toString(), ZQTData.class);
                        if (zqtData != null) {
                            unacceptedCount = zqtData.unaccept;
                            // The list has to be redrawn so that convert shows the new
                            // unacceptedCount on the "服务记录" badge; setting the field alone changes
                            // no visible row.
                            recyclerView.getAdapter().notifyDataSetChanged();

                            // Every counter view is filled whether its panel is visible or not, so
                            // one reply serves every user type. For example, unaccept 3, accepting
                            // 1 and accepted 7 show as 3, 1 and 7 in both the general and the minz
                            // panels.
                            tv_not_accepted.setText(zqtData.unaccept + "");
                            tv_ongoing.setText(zqtData.accepting + "");
                            tv_gongz_finished.setText(zqtData.accepted + "");
                            tv_not_evaulated.setText(zqtData.unremark + "");
                            tv_company.setText(zqtData.com_count + "");
                            tv_servicer.setText(zqtData.serve_count + "");
                            tv_finished.setText(zqtData.accepted + "");
                            tv_minz_not_accepted.setText(zqtData.unaccept + "");
                            tv_minz_communicate.setText(zqtData.accepting + "");
                            tv_minz_finished.setText(zqtData.accepted + "");
                            tv_gongz_finished.setText(zqtData.accepted + "");
                            tv_gongz_ongoing.setText(zqtData.accepting + "");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // A reply with no entries, or one GsonUtil cannot turn into a list, leaves the banner
            // showing whatever it had before.
            case 2://轮播图
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int state = jsonObject.getInt("state");
                    if (200 == state) {
                        JSONArray data = jsonObject.getJSONArray("data");
                        List<BannerData> bannerDatas = GsonUtil.jsonToList(data.toString(), BannerData.class);
                        if (bannerDatas != null && bannerDatas.size() > 0) {
                            // img_url is a path appended to a fixed host. The placeholder image
                            // shows while the image loads and also when loading fails.
                            Glide.with(mContext).load("http://portal.example" + bannerDatas.get(0).img_url).apply(new RequestOptions()
                                    .error(R.mipmap.ic_placeholder_big)
                                    .placeholder(R.mipmap.ic_placeholder_big))
                                    .into(iv_img);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // The reply of the service record request from initServiceRecordData.
            case 3:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int state = jsonObject.getInt("state");
                    if (200 == state) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // The count is read from "total" for adminCateId 33 and from "count" for
                        // 40. For any other id the reply is dropped, so expressCount stays 0 and
                        // no badge appears.
                        if (adminCateId == 33) {
                            expressCount = data.getInt("total");
                            recyclerView.getAdapter().notifyDataSetChanged();
                        } else if (adminCateId == 40) {
                            expressCount = data.getInt("count");
                            recyclerView.getAdapter().notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

    }


    /**
     * One adapter class serves every module list. Each row shows a name, an icon and an optional
     * count badge, and the row at mPosition gets the colorLine background. As an inner class it
     * reads unacceptedCount and expressCount straight from the fragment.
     */
    public class MyModuleAdapter extends BaseQuickAdapter<MineModuleBean, BaseViewHolder> {

        /**
         * -1 matches no adapter position, so no row is highlighted. Click listeners set this value
         * and onResume resets it.
         */
        private int mPosition = -1;

        public MyModuleAdapter(int layoutResId, @Nullable List<MineModuleBean> data) {
            super(layoutResId, data);
        }

        /**
         * The badge is chosen by comparing the label text, so renaming "服务记录" or "企业直通车" in
         * initRecycler removes its badge. Rows are rebound on each notifyDataSetChanged, which is
         * how count updates reach the screen.
         */
        @Override
        protected void convert(BaseViewHolder helper, MineModuleBean item) {
            if (item != null) {
                TextView tv_sum = helper.getView(R.id.tv_sum);
                if ("服务记录".equals(item.moduleName)) {
                    if (unacceptedCount > 0) {
                        tv_sum.setText(unacceptedCount + "");
                        tv_sum.setVisibility(View.VISIBLE);
                    } else {
                        tv_sum.setVisibility(View.GONE);
                    }
                } else if ("企业直通车".equals(item.moduleName)) {
                    if (expressCount > 0) {
                        tv_sum.setText(expressCount + "");
                        tv_sum.setVisibility(View.VISIBLE);
                    } else {
                        tv_sum.setVisibility(View.GONE);
                    }
                } else {
                    tv_sum.setVisibility(View.GONE);
                }

                helper.setText(R.id.tv_module_name, item.moduleName);
                ImageView icon = helper.getView(R.id.iv_img);
                icon.setImageResource(item.imgId);
            }

            // Both branches set a background color, so a recycled row view never keeps the
            // highlight of the row it showed before.
            if (helper.getAdapterPosition() == getmPosition()) {
                helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.colorLine));
            } else {
                helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
            }
        }

        public int getmPosition() {
            return mPosition;
        }

        /**
         * The value is only drawn after the caller runs notifyDataSetChanged, as every click
         * listener and onResume does.
         */
        public void setmPosition(int mPosition) {
            this.mPosition = mPosition;
        }
    }

    /**
     * Each time the screen resumes, this re-requests the express count and clears the click
     * highlight that was set before leaving. The else-if chain resets only the first adapter field
     * it finds non-null, checked in the order written.
     */
    @Override
    public void onResume() {
        super.onResume();
        initServiceRecordData();//服务记录个数
        if (zsAdapter != null) {
            zsAdapter.setmPosition(-1);
            zsAdapter.notifyDataSetChanged();
        } else if (fwAdapter != null) {
            fwAdapter.setmPosition(-1);
            fwAdapter.notifyDataSetChanged();
        } else if (mzAdapter != null) {
            mzAdapter.setmPosition(-1);
            mzAdapter.notifyDataSetChanged();
        } else if (gsAdapter != null) {
            gsAdapter.setmPosition(-1);
            gsAdapter.notifyDataSetChanged();
        } else if (moduleServicerAdapter != null) {
            moduleServicerAdapter.setmPosition(-1);
            moduleServicerAdapter.notifyDataSetChanged();
        } else if (moduleCorporationAdapter != null) {
            moduleCorporationAdapter.setmPosition(-1);
            moduleCorporationAdapter.notifyDataSetChanged();
        } else if (sxModuleServicerAdapter != null) {
            sxModuleServicerAdapter.setmPosition(-1);
            sxModuleServicerAdapter.notifyDataSetChanged();
        }
    }
}
