/*
 * Shows one service record's details and lets the user act on it: accept it, open the sign-in
 * screen, or open the feedback screen. Each onResume empties the image lists and calls
 * initDetailData. Its response arrives in findSuccess under request code 1, which fills the text
 * views, appends to the three image lists behind the grid adapters, and shows or hides panels by
 * the record's status, sign status and feedback flag. The fields range, lat, lng, address and
 * serviceId are copied from that response and later sent to other screens or to the accept
 * request, so they hold defaults until a response is parsed. Accepting posts under request code 2,
 * and a success triggers a fresh detail fetch.
 */
package com.galnetra.xinmu.galnetra.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnetra.xinmu.galnetra.R;
import com.galnetra.xinmu.galnetra.SPUtils;
import com.galnetra.xinmu.galnetra.adapter.MyImgAdapter;
import com.galnetra.xinmu.galnetra.base.BaseActivity;
import com.galnetra.xinmu.galnetra.bean.ServiceRecordDetail;
import com.galnetra.xinmu.galnetra.utils.RxToast;
import com.galnetra.xinmu.galnetra.utils.Utils;
import com.galnetra.xinmu.galnetra.utils.gson.GsonUtil;
import com.galnetra.xinmu.galnetra.view.RatingBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nothing fetched is kept between visits except the fields below, because onResume starts a new
 * detail request each time the screen returns to the foreground.
 */
public class OfficerServiceDetailActivity extends BaseActivity {
    @BindView(R.id.ll_left)
    public LinearLayout ll_left;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.ll_right)
    public LinearLayout ll_right;
    @BindView(R.id.tv_right)
    public TextView tv_right;
    @BindView(R.id.ll_part1)
    public LinearLayout ll_part1;
    @BindView(R.id.tv_corporation_name)
    public TextView tv_corporation_name;
    @BindView(R.id.ll_btn)
    public LinearLayout ll_btn;
    @BindView(R.id.tv_btn1)
    public TextView tv_btn1;
    @BindView(R.id.tv_btn2)
    public TextView tv_btn2;
    @BindView(R.id.tv_tel)
    public TextView tv_tel;
    @BindView(R.id.tv_address)
    public TextView tv_address;
    @BindView(R.id.tv_map)
    public TextView tv_map;
    @BindView(R.id.tv_apply_time)
    public TextView tv_apply_time;
    @BindView(R.id.recycl_sign_img)
    public RecyclerView recycl_sign_img;
    @BindView(R.id.recycl_apply_img)
    public RecyclerView recycl_apply_img;
    @BindView(R.id.tv_desc)
    public TextView tv_desc;
    @BindView(R.id.ll_part3)
    public RelativeLayout ll_part3;
    @BindView(R.id.ll_servicer)
    public RelativeLayout ll_servicer;
    @BindView(R.id.tv_service_officer)
    public TextView tv_service_officer;
    @BindView(R.id.tv_evaulate_time)
    public TextView tv_evaulate_time;
    @BindView(R.id.tv_evaulate_content)
    public TextView tv_evaulate_content;
    @BindView(R.id.ratingbar)
    public RatingBar ratingbar;
    @BindView(R.id.tv_servicer_sign_status)
    public TextView tv_servicer_sign_status;
    @BindView(R.id.tv_servicer_evaulate_time)
    public TextView tv_servicer_evaulate_time;
    @BindView(R.id.tv_feedback_time)
    public TextView tv_feedback_time;
    @BindView(R.id.recycl_feedback_img)
    public RecyclerView recycl_feedback_img;
    @BindView(R.id.tv_feedback_content)
    public TextView tv_feedback_content;
    @BindView(R.id.ll_part2)
    public RelativeLayout ll_part2;
    /**
     * Relative image paths split from the record's thumb field. initRecyclerView passes this same
     * instance to myApplyImgAdapter, and it is only changed in place, followed by
     * notifyDataSetChanged.
     */
    private ArrayList<String> imgApplyDatas;
    private MyImgAdapter myApplyImgAdapter;
    private MyImgAdapter mySignImgAdapter;
    /**
     * Set from the parsed record's id, not from the intent extra. It stays 0 until the first
     * detail response and is what acceptService, the sign-in screen and the feedback screen
     * receive.
     */
    private int serviceId;
    @BindView(R.id.tv_service_status)
    public TextView tv_service_status;
    /**
     * range, lat, lng and address are copied from the record and passed unchanged to
     * PluginServiceActivity. Before the first response they are 0 or null.
     */
    private int range;
    private String lat;
    private String lng;
    private String address;
    /**
     * Feedback image paths from remark_image, bound to myFeedbackImgAdapter in the same in-place
     * way as imgApplyDatas.
     */
    private ArrayList<String> imgFeedBackDatas;
    private MyImgAdapter myFeedbackImgAdapter;
    /**
     * Holds the single sign_thumb path, so each parsed response adds at most one entry.
     */
    private ArrayList<String> imgSignDatas;
    /**
     * Shared scratch list for the full-screen preview. Each of the three click handlers clears it
     * and rebuilds it from its own image list, in the same order as that list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_officer_service_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_title.setText("服务详情");
        ll_left.setVisibility(View.VISIBLE);
        // The sign-in action starts visible. findSuccess later hides ll_right for status 1, for
        // status 3, and for status 2 when the record is already signed in.
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("签到");
        // The lists must exist before initRecyclerView, which hands these exact instances to the
        // adapters.
        imgApplyDatas = new ArrayList<>();
        imgFeedBackDatas = new ArrayList<>();
        imgSignDatas = new ArrayList<>();
        // The rating bar only displays the stored star value and cannot be changed by the user.
        ratingbar.setmClickable(false);
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // findSuccess only ever appends to the image lists, so they are emptied before each
        // refetch. Without this, returning from the feedback or sign-in screen would show every
        // image twice. Lists that are already empty skip the notify.
        if (imgApplyDatas != null && imgApplyDatas.size() > 0) {
            imgApplyDatas.clear();
            myApplyImgAdapter.notifyDataSetChanged();
        }
        if (imgFeedBackDatas != null && imgFeedBackDatas.size() > 0) {
            imgFeedBackDatas.clear();
            myFeedbackImgAdapter.notifyDataSetChanged();
        }
        if (imgSignDatas != null && imgSignDatas.size() > 0) {
            imgSignDatas.clear();
            mySignImgAdapter.notifyDataSetChanged();
        }
        initDetailData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled like the title bar's left button, so the caller gets RESULT_OK however
        // the user leaves.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initDetailData() {
        Map<String,String> map=new HashMap<>();
        // Session values come from SPUtils. serve_id is the intent extra "id" and defaults to 0
        // when the extra is absent.
        map.put("id",String.valueOf(SPUtils.getInstance().getInt("userId")));
        map.put("token",SPUtils.getInstance().getString("token"));
        map.put("type",SPUtils.getInstance().getString("userType"));
        map.put("serve_id",String.valueOf(getIntent().getIntExtra("id",0)));
        // Request code 1 selects the detail-parsing branch in findSuccess.
        mController.base(map,"https://portal.example/api/Serve/serviceDetail",1);

    }

    private void initRecyclerView() {
        // Each of the three image grids shows three columns and uses the same item layout.
        recycl_apply_img.setLayoutManager(new GridLayoutManager(activity, 3));
        myApplyImgAdapter = new MyImgAdapter(R.layout.list_img_item, imgApplyDatas);
        myApplyImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (selectList != null && selectList.size() > 0) {
                    selectList.clear();
                }
                if (imgApplyDatas != null && imgApplyDatas.size() > 0) {
                    // Server paths are relative, so each one is prefixed with the host address.
                    // For example, "/img/a.jpg" is previewed at that prefix followed by
                    // "/img/a.jpg".
                    for (String path : imgApplyDatas) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath("http://portal.example"+path);
                        selectList.add(localMedia);
                    }
                    // The preview opens at the tapped position. This works because selectList was
                    // just rebuilt in the adapter's own order, so index 2 in the grid is index 2
                    // in the preview.
                    PictureSelector.create(activity)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(position, selectList);
                }
            }
        });
        recycl_apply_img.setAdapter(myApplyImgAdapter);
        //反馈
        recycl_feedback_img.setLayoutManager(new GridLayoutManager(activity, 3));
        myFeedbackImgAdapter = new MyImgAdapter(R.layout.list_img_item, imgFeedBackDatas);
        myFeedbackImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (selectList != null && selectList.size() > 0) {
                    selectList.clear();
                }
                // Same preview flow as the apply grid, built from the feedback paths.
                if (imgFeedBackDatas != null && imgFeedBackDatas.size() > 0) {
                    for (String path : imgFeedBackDatas) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath("http://portal.example"+path);
                        selectList.add(localMedia);
                    }
                    PictureSelector.create(activity)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(position, selectList);
                }

            }
        });
        recycl_feedback_img.setAdapter(myFeedbackImgAdapter);
        //签到
        recycl_sign_img.setLayoutManager(new GridLayoutManager(activity, 3));
        mySignImgAdapter = new MyImgAdapter(R.layout.list_img_item, imgSignDatas);
        mySignImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (selectList != null && selectList.size() > 0) {
                    selectList.clear();
                }
                // Same preview flow, built from the sign-in image, which is normally a single
                // entry at position 0.
                if (imgSignDatas != null && imgSignDatas.size() > 0) {
                    for (String path : imgSignDatas) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath("http://portal.example"+path);
                        selectList.add(localMedia);
                    }
                    PictureSelector.create(activity)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(position, selectList);
                }
            }
        });
        recycl_sign_img.setAdapter(mySignImgAdapter);

    }

    @OnClick({R.id.ll_left, R.id.ll_right,R.id.tv_btn1,R.id.tv_btn2})
    public void onViewClick(View view) {
        // Each bound view has its own case; any id without a case does nothing.
        switch (view.getId()) {
            case R.id.ll_left:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.ll_right:
                //签到

                startActivity(new Intent(activity,PluginServiceActivity.class)
                        .putExtra("lat",lat)
                        .putExtra("lng",lng)
                        .putExtra("range",range)
                        .putExtra("address",address)
                        .putExtra("serviceId",serviceId));

                break;
            case R.id.tv_btn1:
                //接受或者反馈
                if("接受".equals(tv_btn1.getText().toString())){
                    acceptService();
                }else if ("提交反馈".equals(tv_btn1.getText().toString())){
                    //跳转到提交反馈界面
                    startActivity(new Intent(activity,FeedBackActivity.class)
                            .putExtra("id",serviceId));
                }
                break;

        }

    }

    /**
     * 接受服务
     */
    private void acceptService() {
        Map<String,String> map=new HashMap<>();
        // Unlike the detail request, the user id is sent here as admin_id, and the record id comes
        // from the serviceId field rather than the intent.
        map.put("admin_id",String.valueOf(SPUtils.getInstance().getInt("userId")));
        map.put("token",SPUtils.getInstance().getString("token"));
        map.put("serve_id",String.valueOf(serviceId));
        // Request code 2 routes the reply to the accept-result branch in findSuccess.
        mController.base(map,"https://portal.example/api/Serve/getComServe",2);
    }

    @Override
    public void findSuccess(String response, int requestCode) {
        switch (requestCode){
            case 1:
                try {
                    JSONObject jsonObjectRoot=new JSONObject(response);
                    // Only state 200 is rendered. Any other state, or a JSONException from
                    // malformed text or a missing key, leaves the text views as they were and the
                    // image lists as onResume emptied them.
                    if(200==jsonObjectRoot.getInt("state")){
                        JSONObject jsonObjectData=jsonObjectRoot.getJSONObject("data");
                        if(jsonObjectData!=null){
                            // The "data" object is re-serialised and mapped onto
                            // ServiceRecordDetail. A null result skips all rendering.
                            ServiceRecordDetail serviceRecordDetail=GsonUtil.GsonToBean(jsonObjectData.toString(),ServiceRecordDetail.class);
                            if(serviceRecordDetail!=null){
                                // These values are stored before any view is touched, so the click
                                // handlers use the latest record even if rendering stops partway.
                                range=serviceRecordDetail.range;
                                serviceId=serviceRecordDetail.id;
                                lat=serviceRecordDetail.lat;
                                lng=serviceRecordDetail.lng;
                                address=serviceRecordDetail.address;
                                tv_tel.setText("联系电话:"+serviceRecordDetail.phone);
                                tv_corporation_name.setText(serviceRecordDetail.company);
                                tv_address.setText("地址:"+serviceRecordDetail.address);
                                tv_apply_time.setText(serviceRecordDetail.create_time);
                                String sign_thumb=serviceRecordDetail.sign_thumb;
                                //签到展示
                                if(!Utils.isEmpty(sign_thumb)) {
                                    recycl_sign_img.setVisibility(View.VISIBLE);
                                        imgSignDatas.add(sign_thumb);
                                    mySignImgAdapter.notifyDataSetChanged();
                                }else {
                                    recycl_sign_img.setVisibility(View.GONE);
                                }
                                String thumb=serviceRecordDetail.thumb;
                                if(!Utils.isEmpty(thumb)) {
                                    // thumb holds comma-separated paths. For example,
                                    // "a.jpg,b.jpg" adds two entries. "a.jpg,b.jpg," also adds
                                    // two, because String.split drops trailing empty strings. A
                                    // value without a comma is added as one entry.
                                    if(thumb.contains(",")){
                                        String [] imgs=thumb.split(",");
                                        for (int i = 0; i < imgs.length; i++) {
                                            imgApplyDatas.add(imgs[i]);
                                        }
                                    }else {
                                        imgApplyDatas.add(thumb);
                                    }

                                }
                                // Visibility depends on the list after appending, so an empty or
                                // missing thumb hides the grid.
                                if(imgApplyDatas.size()>0){
                                    recycl_apply_img.setVisibility(View.VISIBLE);
                                    myApplyImgAdapter.notifyDataSetChanged();
                                }else {
                                    recycl_apply_img.setVisibility(View.GONE);
                                }
                                tv_desc.setText(serviceRecordDetail.description);

                                // Read once and used twice: in status 2 to decide whether sign-in
                                // is still offered, and below for the sign-in badge.
                                int signStatus=serviceRecordDetail.sign_status;
                                // Status 1 means not accepted, 2 in progress and 3 completed. No
                                // other value has a branch, so the buttons and panels keep
                                // whatever visibility they had before.
                                switch (serviceRecordDetail.status){
                                    case 1:
                                        //未接受
                                        ll_right.setVisibility(View.GONE);
                                        tv_service_status.setText("未接受");
                                        tv_service_status.setTextColor(getResources().getColor(R.color.colorWhite));
                                        tv_service_status.setBackgroundResource(R.drawable.shape_rec_deep_gray_bg);
                                        ll_btn.setVisibility(View.VISIBLE);
                                        tv_btn1.setText("接受");
                                        ll_part2.setVisibility(View.GONE);
                                        ll_part3.setVisibility(View.GONE);
                                        break;
                                    case 2:
                                        tv_service_status.setText("进行中");
                                        tv_service_status.setTextColor(getResources().getColor(R.color.colorWhite));
                                        tv_service_status.setBackgroundResource(R.drawable.shape_rec_with_blueline_bg);
                                        // The label is set even when the button row is hidden, so
                                        // the click handler always matches the current status.
                                        tv_btn1.setText("提交反馈");
                                        // An is_remark of 1 means feedback already exists: the
                                        // button row is hidden and the feedback panel (ll_part2)
                                        // is shown instead.
                                        if(1==serviceRecordDetail.is_remark){
                                            ll_btn.setVisibility(View.GONE);
                                            ll_part2.setVisibility(View.VISIBLE);
                                        }else {
                                            ll_part2.setVisibility(View.GONE);
                                            ll_btn.setVisibility(View.VISIBLE);
                                        }
                                        ll_part3.setVisibility(View.GONE);
                                        // Sign-in is offered only while in progress and not yet
                                        // signed in (sign status 2). Sign status 1 hides it, and
                                        // other values leave ll_right unchanged.
                                        switch (signStatus){
                                            case 1:
                                                //已签到
                                                ll_right.setVisibility(View.GONE);
                                                break;
                                            case 2:
                                                //未签到
                                                ll_right.setVisibility(View.VISIBLE);
                                                break;
                                        }
                                        break;
                                    case 3:
                                        //完成
                                        tv_service_status.setText("已完成");
                                        tv_service_status.setTextColor(getResources().getColor(R.color.colorGray));
                                        tv_service_status.setBackgroundResource(R.drawable.shape_rec_with_grayline_bg);
                                        // ll_part2 is made visible here, but the is_remark check
                                        // below sets it again, so is_remark decides its final
                                        // state.
                                        ll_part2.setVisibility(View.VISIBLE);
                                        ll_btn.setVisibility(View.GONE);
                                        ll_right.setVisibility(View.GONE);
                                        // The panels shown depend on the stored adminCateId. 32
                                        // shows the evaluation panel with time, remark, stars and
                                        // officer name, and hides ll_servicer. 33 shows only
                                        // ll_servicer with the evaluation time. Any other id
                                        // changes neither panel.
                                        if(SPUtils.getInstance().getInt("adminCateId")==32){
                                            ll_part3.setVisibility(View.VISIBLE);
                                            ll_servicer.setVisibility(View.GONE);
                                            tv_evaulate_time.setText(serviceRecordDetail.appraise_time);
                                            tv_evaulate_content.setText(serviceRecordDetail.serve_remark);
                                            ratingbar.setStar(serviceRecordDetail.serve_star);
                                            tv_service_officer.setText(serviceRecordDetail.serve_name);

                                        }else if (SPUtils.getInstance().getInt("adminCateId")==33){
                                            ll_part3.setVisibility(View.GONE);
                                            ll_servicer.setVisibility(View.VISIBLE);
                                            tv_servicer_evaulate_time.setText(serviceRecordDetail.appraise_time);

                                        }
                                        if(1==serviceRecordDetail.is_remark){
                                            ll_part2.setVisibility(View.VISIBLE);
                                        }else {
                                            ll_part2.setVisibility(View.GONE);
                                        }
                                        break;
                                }
                                //签到
                                switch (signStatus){
                                    case 1:
                                        //已签到
                                        tv_servicer_sign_status.setText("已签到");
                                        tv_servicer_sign_status.setTextColor(getResources().getColor(R.color.colorGray));
                                        tv_servicer_sign_status.setBackgroundResource(R.drawable.shape_rec_with_grayline_bg);
                                        break;
                                    case 2:
                                        //未签到
                                        tv_servicer_sign_status.setText("未签到");
                                        tv_servicer_sign_status.setTextColor(getResources().getColor(R.color.colorWhite));
                                        tv_servicer_sign_status.setBackgroundResource(R.drawable.shape_rec_not_sign_bg);
                                        break;
                                }
                                // Feedback fields are filled even when ll_part2 is hidden, so they
                                // are ready if is_remark later becomes 1.
                                tv_feedback_time.setText(serviceRecordDetail.remark_time);

                                String remarkImage=serviceRecordDetail.remark_image;
                                // Same comma-splitting rule as thumb. For example, "x.png,y.png"
                                // gives two feedback images.
                                if(!Utils.isEmpty(remarkImage)) {
                                    if(remarkImage.contains(",")){
                                        String [] imgs=remarkImage.split(",");
                                        for (int i = 0; i < imgs.length; i++) {
                                            imgFeedBackDatas.add(imgs[i]);
                                        }
                                    }else {
                                        imgFeedBackDatas.add(remarkImage);
                                    }

                                }
                                if(imgFeedBackDatas.size()>0){
                                    recycl_feedback_img.setVisibility(View.VISIBLE);
                                    myFeedbackImgAdapter.notifyDataSetChanged();
                                }else {
                                    recycl_feedback_img.setVisibility(View.GONE);
                                }
                                tv_feedback_content.setText(serviceRecordDetail.remark);
                            }

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    // The server's message is shown before the state is checked, so failures are
                    // also reported to the user. If the message key is missing, the JSONException
                    // skips everything below it.
                    RxToast.showToast(jsonObject.getString("message"));
                    if(200==jsonObject.getInt("state")){
                        // The feedback and apply lists are emptied before the refetch because the
                        // detail parser only appends to them.
                        if(imgFeedBackDatas!=null&&imgFeedBackDatas.size()>0){
                            imgFeedBackDatas.clear();
                            myFeedbackImgAdapter.notifyDataSetChanged();
                        }
                        if(imgApplyDatas!=null&&imgApplyDatas.size()>0){
                            imgApplyDatas.clear();
                            myApplyImgAdapter.notifyDataSetChanged();
                        }
                        // Reloading the detail re-renders the record under its new status, which
                        // switches the button from accept to submit feedback.
                        initDetailData();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
