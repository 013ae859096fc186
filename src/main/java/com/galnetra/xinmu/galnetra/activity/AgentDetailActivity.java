/*
 * Shows one business-registration agency task loaded from the server. When the launching intent
 * passes status 1, the user can fill in two contacts, three milestone times and up to three
 * photos, then submit them. initView reads the status extra, requests the detail under request
 * code 1, and sets up either the editable photo grid with a time picker or a read-only image grid.
 * Every network reply comes back through findSuccess and is told apart by request code: 1 fills
 * the form, 2 appends one uploaded image path to imgs, and 3 reports the submit result. The shared
 * picker writes into whichever time view timeType names, and commitInfo joins the paths in imgs
 * into the thumb parameter.
 */
package com.galnetra.xinmu.galnetra.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnetra.xinmu.galnetra.R;
import com.galnetra.xinmu.galnetra.SPUtils;
import com.galnetra.xinmu.galnetra.adapter.FullyGridLayoutManager;
import com.galnetra.xinmu.galnetra.adapter.GridImageAdapter;
import com.galnetra.xinmu.galnetra.adapter.MyImgAdapter;
import com.galnetra.xinmu.galnetra.base.BaseActivity;
import com.galnetra.xinmu.galnetra.bean.GSAgentDetail;
import com.galnetra.xinmu.galnetra.utils.DialogUtils;
import com.galnetra.xinmu.galnetra.utils.PictureUtils;
import com.galnetra.xinmu.galnetra.utils.RxToast;
import com.galnetra.xinmu.galnetra.utils.Utils;
import com.galnetra.xinmu.galnetra.utils.gson.GsonUtil;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The time TextViews hold either a formatted time or the placeholder 请选择时间. The submit checks and
 * commitInfo compare against that exact text to tell a chosen time from an unchosen one, so the
 * placeholder must stay the same everywhere it appears.
 */
public class AgentDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.ll_left)
    public LinearLayout ll_left;
    @BindView(R.id.tv_duij_time)
    public TextView tv_duij_time;
    @BindView(R.id.tv_hem_time)
    public TextView tv_hem_time;
    @BindView(R.id.tv_commit_time)
    public TextView tv_commit_time;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.sb_commit)
    public SuperButton sb_commit;
    @BindView(R.id.ll_duij)
    public LinearLayout ll_duij;
    @BindView(R.id.ll_hem_time)
    public LinearLayout ll_hem_time;
    @BindView(R.id.ll_commit_time)
    public LinearLayout ll_commit_time;
    @BindView(R.id.ll_complete_time)
    public LinearLayout ll_complete_time;
    @BindView(R.id.tv_company_name)
    public TextView tv_company_name;
    @BindView(R.id.tv_contact)
    public EditText tv_contact;
    @BindView(R.id.tv_belong)
    public TextView tv_belong;
    @BindView(R.id.tv_ju_contact)
    public EditText tv_ju_contact;
    @BindView(R.id.tv_accept_time)
    public TextView tv_accept_time;
    @BindView(R.id.tv_complete_time)
    public TextView tv_complete_time;
    @BindView(R.id.tv_progress)
    public TextView tv_progress;
    /**
     * Picture-selector style resource, set in initView and reused by the add-picture and
     * image-preview calls.
     */
    private int themeId;
    private GridImageAdapter adapter;
    /**
     * Media picked in the gallery for the editable grid. onActivityResult replaces it wholesale,
     * and submit compares its size with imgs to confirm that every picked picture was uploaded.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Local files resolved from selectList, rebuilt on each pick and read by uploadFile to post
     * one upload per file.
     */
    private List<File> files = new ArrayList<>();
    /**
     * Intent extra that chooses the screen mode: 1 is the editable in-progress form, 2 is the
     * read-only completed view, and any other value leaves the layout defaults in place.
     */
    private int status;
    /**
     * These three flags are set only when the user confirms a time in pvTime. The submit path
     * without images uses them to decide whether anything was filled in.
     */
    private boolean isJoinTimeChoosed;
    private boolean isCheckNameTimeChoosed;
    private boolean isSubmitTimeChoosed;
    /**
     * Contact names as received in the detail response; they seed the two contact EditTexts.
     */
    private String depart_name;
    private String company_name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        themeId = R.style.picture_default_style;
        tv_title.setText("工商代办详情");
        ll_left.setVisibility(View.VISIBLE);
        // Defaults to 0 when the extra is missing, which matches neither configured branch. In
        // that case pvTime and both image adapters are never built.
        status = getIntent().getIntExtra("status", 0);
        // The detail request is sent before the mode-specific setup below. Its reply is handled in
        // findSuccess, which expects myImgAdapter to exist for completed tasks.
        initDetailData();
        switch (status) {
            case 0:
                break;
            case 1:
                // In-progress mode hides the completion time, shows the submit button, and makes
                // the contacts and time views editable.
                ll_complete_time.setVisibility(View.GONE);
                sb_commit.setVisibility(View.VISIBLE);
                tv_duij_time.setClickable(true);
                tv_hem_time.setClickable(true);
                tv_commit_time.setClickable(true);
                tv_contact.setClickable(true);
                tv_contact.setFocusable(true);
                tv_ju_contact.setFocusable(true);
                tv_ju_contact.setClickable(true);
                tv_contact.setEnabled(true);
                tv_ju_contact.setEnabled(true);
                initRecyclerView();
                RxPermissions rxPermissions = new RxPermissions(this);
                // Storage permission is requested because picking, cropping and compressing images
                // writes to external storage.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean granted) {
                                if (granted) {
                                    // On grant, the picture library's cache directory is cleared.
                                    // On denial, only a toast is shown and picking may fail later.
                                    PictureFileUtils.deleteCacheDirFile(activity);
                                } else {
                                    RxToast.showToast(getString(R.string.picture_jurisdiction));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                // pvTime is built only in this branch, so the time views can open the picker only
                // in in-progress mode.
                initTimePicker();
                break;
            case 2:
                // Completed mode shows the submit time, hides the submit button, and disables
                // every input so the fetched values stay read-only.
                ll_commit_time.setVisibility(View.VISIBLE);
                sb_commit.setVisibility(View.GONE);
                tv_duij_time.setClickable(false);
                tv_hem_time.setClickable(false);
                tv_commit_time.setClickable(false);
                tv_contact.setClickable(false);
                tv_contact.setFocusable(false);
                tv_ju_contact.setFocusable(false);
                tv_ju_contact.setClickable(false);
                tv_contact.setEnabled(false);
                tv_ju_contact.setEnabled(false);
                // Uses the read-only grid backed by imgs, which findSuccess fills from the
                // comma-separated thumb field.
                initCompletedRecyclerView();
                break;
            default:
                break;
        }
    }

    @OnClick({ R.id.ll_left, R.id.tv_commit_time, R.id.tv_duij_time, R.id.tv_hem_time, R.id.sb_commit,R.id.tv_contact,R.id.tv_ju_contact})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_duij_time:
                // timeType tells the shared picker which view to write: 0 for the join time, 1 for
                // the name-check time, 2 for the submit time.
                timeType = 0;
                pvTime.show();
                break;
            case R.id.tv_hem_time:
                timeType = 1;
                pvTime.show();
                break;
            case R.id.tv_commit_time:
                timeType = 2;
                pvTime.show();
                break;
            case R.id.sb_commit:
                // These texts are either a picked time, a time loaded from the server, the
                // placeholder, or empty.
                String join_time = tv_duij_time.getText().toString();
                String check_name_time = tv_hem_time.getText().toString();
                String submit_time = tv_commit_time.getText().toString();
                // With images present, imgs must match selectList in size, which means every
                // upload reply has arrived. After that, all five fields are mandatory. For
                // example, three picked photos but only two replies give the re-upload toast.
                if (imgs.size() > 0) {
                    if (imgs.size() == selectList.size()) {
                        if (TextUtils.isEmpty(tv_contact.getText().toString())) {
                            RxToast.showToast("请填写企业联系人");
                        } else if (TextUtils.isEmpty(tv_ju_contact.getText().toString())) {
                            RxToast.showToast("请填写局联系人");
                        } else if (join_time.equals("请选择时间")) {
                            RxToast.showToast("请选择对接时间");
                        } else if (check_name_time.equals("请选择时间")) {
                            RxToast.showToast("请选择核名完成时间");
                        } else if (submit_time.equals("请选择时间")) {
                            RxToast.showToast("请选择资料齐全并提交时间");
                        } else {
                            commitInfo(join_time, check_name_time, submit_time);
                        }
                    } else {
                        RxToast.showToast("图片上传失败，请删除已选择图片重新上传");
                    }
                } else {
                    // With no images, a partial submission is allowed if at least one time was
                    // picked or either contact field has text. Otherwise a one-button dialog
                    // blocks the submit.
                    if (isJoinTimeChoosed || isCheckNameTimeChoosed || isSubmitTimeChoosed || !TextUtils.isEmpty(tv_contact.getText().toString()) || !TextUtils.isEmpty(tv_ju_contact.getText().toString())) {
                        commitInfo(join_time, check_name_time, submit_time);
                    } else {
                        final NormalDialog normalDialog = DialogUtils.getNormalDialogOneBtn(activity, "提示", "没有填写数据，不能提交");
                        normalDialog.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                normalDialog.dismiss();
                            }
                        });
                        normalDialog.show();
                    }
                }
                break;
            case R.id.tv_contact:
                // Shows the caret once the contact field is tapped.
                tv_contact.setCursorVisible(true);
                break;
            case R.id.tv_ju_contact:
                tv_ju_contact.setCursorVisible(true);
                break;
        }
    }

    /**
     * 提交代办信息
     */
    private void commitInfo(String join_time, String check_name_time, String submit_time) {
        // Builds the submit request from stored login data, the task id from the intent, the three
        // times, the image paths and both contact names.
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getInstance().getString("token"));
        params.put("admin_id", String.valueOf(SPUtils.getInstance().getInt("userId")));
        // A missing id extra falls back to 0 and is sent as "0".
        params.put("id", String.valueOf(getIntent().getIntExtra("id", 0)));

        // 未选择的时间以空串提交
        join_time = Utils.isEmpty(join_time) || "请选择时间".equals(join_time)?"":join_time;
        check_name_time = Utils.isEmpty(check_name_time) || "请选择时间".equals(check_name_time)?"":check_name_time;
        submit_time = Utils.isEmpty(submit_time) || "请选择时间".equals(submit_time)?"":submit_time;

        params.put("join_time", join_time);
        params.put("check_name_time", check_name_time);
        params.put("submit_time", submit_time);
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the paths with commas and no trailing separator. For example, ["a.jpg","b.jpg"]
        // gives "a.jpg,b.jpg", and an empty imgs gives "".
        if (imgs.size() > 0) {
            for (int i = 0; i < imgs.size(); i++) {
                if (i < imgs.size() - 1) {
                    stringBuilder.append(imgs.get(i) + ",");
                } else {
                    stringBuilder.append(imgs.get(i));
                }
            }
        }
        params.put("thumb", stringBuilder.toString());
        // The company_name key carries the enterprise contact field and depart_name carries the
        // bureau contact field, matching how findSuccess fills those fields from the same keys.
        params.put("company_name", tv_contact.getText().toString());
        params.put("depart_name", tv_ju_contact.getText().toString());
        // Request code 3 routes the reply to the submit branch of findSuccess.
        mController.base(params, "https://backend.example/api/User/subAgent", 3);
    }

    /**
     * Requests the task detail. Request code 1 routes the reply to the form-filling branch of
     * findSuccess.
     */
    private void initDetailData() {
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getInstance().getString("token"));
        params.put("admin_id", String.valueOf(SPUtils.getInstance().getInt("userId")));
        params.put("id", String.valueOf(getIntent().getIntExtra("id", 0)));

        mController.base(params, "https://backend.example/api/User/agentDetail", 1);
    }

    /**
     * Read-only image adapter, created only in completed mode.
     */
    private MyImgAdapter myImgAdapter;

    /**
     * Sets up a three-column, non-scrolling grid showing the server image paths in imgs. Tapping
     * an image opens a full preview.
     */
    private void initCompletedRecyclerView() {
        // This local list shadows the selectList field, so previewing completed images never
        // touches the editable selection.
        final List<LocalMedia> selectList = new ArrayList<>();
        FullyGridLayoutManager manager = new FullyGridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter shares the imgs list itself, so paths that findSuccess appends appear once
        // it calls notifyDataSetChanged.
        myImgAdapter = new MyImgAdapter(R.layout.list_img_item, imgs);
        myImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The preview list is rebuilt on every tap, so it always reflects the current
                // imgs.
                if (selectList != null && selectList.size() > 0) {
                    selectList.clear();
                }
                if (imgs != null && imgs.size() > 0) {
                    for (String url : imgs) {
                        LocalMedia localMedia = new LocalMedia();
                        // Stored thumbs are relative paths, so each one is prefixed with the
                        // server host to give the previewer a loadable URL.
                        localMedia.setPath("http://backend.example" + url);
                        selectList.add(localMedia);
                    }
                    // The tapped grid position indexes the same order in the preview list, because
                    // both follow imgs.
                    PictureSelector.create(activity).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                }
            }
        });
        recyclerView.setAdapter(myImgAdapter);
    }


    /**
     * 初始化展示图片的Recycle
     */
    private void initRecyclerView() {
        // Sets up the editable three-column grid backed by selectList, with an add tile that opens
        // the gallery.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new GridImageAdapter(activity, onAddPicClickListener);
        adapter.setList(selectList);
        // Allows at most three pictures in the grid.
        adapter.setSelectMax(3);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // pictureToVideo maps the stored mime type to 1 for image, 2 for video and 3 for
                // audio, and each kind opens its own previewer.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(activity).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(activity).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(activity).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }

            @Override
            public void onItemDelete(int position) {
                // Drops the uploaded path at the deleted position, keeping imgs in step with the
                // submit check that compares its size with selectList.
                if (imgs != null && imgs.size() > position) {
                    imgs.remove(position);
                }
            }
        });
    }

    /**
     * 点击添加图片跳转
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener
            = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the gallery with the current selection. The picked result is handled in
            // onActivityResult under PictureConfig.CHOOSE_REQUEST.
            PictureUtils.getInstance().chooseImgs(activity, themeId, selectList);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the picture chooser is handled. A cancelled pick leaves
        // selectList, imgs and the grid unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);

            // files is rebuilt from scratch on each pick, so uploadFile sends the whole new
            // selection.
            if (files != null && files.size() > 0) {
                files.clear();
            }
                for (LocalMedia media : selectList) {
                    Log.i("图片-----》", media.getPath());
                    String path = "";
                    // Picks the file that will be uploaded. The second condition reduces to
                    // isCompressed, so a compressed path wins even after cropping, a cropped-only
                    // image uses its cut path, and anything else uses the original path.
                    if (media.isCut() && !media.isCompressed()) {
                        // 裁剪过
                        path = media.getCutPath();
                    } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                        // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        path = media.getCompressPath();
                    } else {
                        // 原图
                        path = media.getPath();
                    }
                    files.add(new File(path));
                }
            // Uploads are started before the grid is refreshed. The returned paths reach imgs
            // later through findSuccess with request code 2.
            uploadFile();

            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears imgs, then posts each file separately under request code 2. imgs is refilled only as
     * upload replies with state 200 arrive, so its order follows reply order.
     */
    private void uploadFile() {
        if (imgs != null && imgs.size() > 0) {
            imgs.clear();
        }
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);

            /** 参数 */
            HashMap<String, String> params = new HashMap<>();
            // The upload sends no extra parameters; the file goes under the form field name
            // "file".
            mController.baseFile(params, "http://backend.example/api/Publics/uploadImage", file, "file", 2);
        }
    }

    /**
     * Shared between onViewClick and the picker callbacks; it must be set before pvTime.show() so
     * the picked time lands in the right view.
     */
    private int timeType;

    //获得时间
    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Formats a picked date as year-month-day hour:minute, dropping seconds, which is the form
        // written into the time views and submitted.
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }


    // 时间选择器
    private TimePickerView pvTime;

    /**
     * Builds the bottom-sheet time picker used by all three time views, with year to minute
     * columns and no seconds column.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Both the current time and the picked date are formatted and re-parsed at second
                // precision, so milliseconds are ignored when comparing them.
                SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date now = simple.parse(simple.format(new Date()));
                    Date selected = simple.parse(simple.format(date));
                    boolean selectedAfter = selected.after(now);
                    // A time later than now is rejected with a toast, so only the current moment
                    // or a past time can be recorded.
                    if (selectedAfter) {
                        RxToast.showToast("请选择合理的日期");
                    } else {

                        // 这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null
                        switch (timeType) {
                            case 0:
                                tv_duij_time.setText(getTime(date));
                                // The chosen flags let a submit without images count a picked time
                                // as entered data.
                                isJoinTimeChoosed = true;
                                break;
                            case 1:
                                tv_hem_time.setText(getTime(date));
                                isCheckNameTimeChoosed = true;
                                break;
                            case 2:
                                tv_commit_time.setText(getTime(date));
                                isSubmitTimeChoosed = true;
                                break;
                            default:
                                break;
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})// 不显示秒
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件。
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .build();

        // The dialog exists only because isDialog(true) was set. Its container is stretched full
        // width and anchored to the bottom.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();

            if (dialogWindow != null) {
                // Slide animation, bottom gravity and a light 0.1 dim make the picker appear as a
                // sheet over the form.
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }


    // 时间选择器 ，自定义布局
    private TimePickerView pvCustomLunar;

    /**
     * 弹出农历时间选择器
     */
    private void initLunarPicker() {

        // Builds a custom-layout date picker with year, month and day only, a bounded date range
        // and a solar/lunar toggle.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month arguments here are one less than the
        // calendar month number.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);

        pvCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Uses the same rule as pvTime, rejecting future dates, but it does not set the
                // chosen flags.
                SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date now = simple.parse(simple.format(new Date()));
                    Date selected = simple.parse(simple.format(date));
                    boolean selectedAfter = selected.after(now);
                    if (selectedAfter) {
                        RxToast.showToast("请选择合理的日期");
                    } else {
                        switch (timeType) {
                            case 0:
                                tv_duij_time.setText(getTime(date));
                                break;
                            case 1:
                                tv_hem_time.setText(getTime(date));
                                break;
                            case 2:
                                tv_commit_time.setText(getTime(date));
                                break;
                            default:
                                break;
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        })

                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
                    @Override
                    public void customLayout(final View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData reports the current wheel values to onTimeSelect
                                // before the dialog closes.
                                pvCustomLunar.returnData();
                                pvCustomLunar.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomLunar.dismiss();
                            }
                        });

                        CheckBox cb_lunar = (CheckBox) v.findViewById(R.id.cb_lunar);
                        cb_lunar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Flips the picker between solar and lunar display. The checkbox
                                // state then sets the column widths.
                                pvCustomLunar.setLunarCalendar(!pvCustomLunar.isLunarCalendar()); //切换公历农历
                                // Lunar labels are longer, so when the box is checked the year
                                // column gets weight 0.8 and the others 1.0. Unchecked restores
                                // 1.0 and 1.1.
                                setTimePickerChildWeight(v, isChecked ? 0.8f : 1.0f, isChecked ? 1.0f : 1.1f);
                            }
                        });


                    }


                    // The first child of the timepicker container is the year column, and every
                    // later child gets the month weight. The cast assumes the children sit in a
                    // LinearLayout.
                    private void setTimePickerChildWeight(View v, float yearWeight, float monthWeight) {//更改农历和公历的宽度
                        ViewGroup timePickerView = (ViewGroup) v.findViewById(R.id.timepicker);

                        View year = timePickerView.getChildAt(0);
                        LinearLayout.LayoutParams yearParams = (LinearLayout.LayoutParams) year.getLayoutParams();
                        yearParams.weight = yearWeight;
                        year.setLayoutParams(yearParams);

                        for (int i = 1; i < timePickerView.getChildCount(); i++) {
                            View picker = timePickerView.getChildAt(i);
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) picker.getLayoutParams();
                            params.weight = monthWeight;
                            picker.setLayoutParams(params);
                        }

                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})//隐藏时分秒
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();
    }

    /**
     * Server paths of images. In edit mode it is filled by upload replies; in completed mode it
     * comes from the detail thumb field. It feeds both the read-only grid and the submit thumb
     * parameter.
     */
    private List<String> imgs = new ArrayList<>();

    @Override
    public void findSuccess(String response, int requestCode) {
        // Request code 1 is the detail reply. A state other than 200, or malformed JSON, leaves
        // the form unchanged apart from a printed stack trace.
        if (requestCode == 1) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                int state = jsonObject.getInt("state");
                if (200 == state) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (data != null) {
                        // Parses the data object into GSAgentDetail with Gson; a null result skips
                        // all form filling.
                        GSAgentDetail detail = GsonUtil.GsonToBean(data.toString(), GSAgentDetail.class);
                        if (detail != null) {
                            tv_company_name.setText(detail.company);

                            company_name = detail.company_name;
                            tv_contact.setText(company_name);
                            tv_belong.setText(detail.depart);
                            depart_name = detail.depart_name;
                            tv_ju_contact.setText(depart_name);

                            // Moves the cursor to the end of the loaded contact name so typing
                            // continues after it.
                            if (!TextUtils.isEmpty(company_name)) {
                                tv_contact.setSelection(company_name.length());
                            }

                            if (!TextUtils.isEmpty(depart_name)) {
                                tv_ju_contact.setSelection(depart_name.length());
                            }


                            tv_accept_time.setText(detail.accept_time);
                            tv_complete_time.setText(detail.end_time);
                            // Status 1 shows the in-progress label. Status 2 shows the completed
                            // label and loads the images.
                            switch (detail.status) {
                                case 1:
                                    tv_progress.setText("进行中");
                                    break;
                                case 2:
                                    tv_progress.setText("已完成");
                                    String thumb = detail.thumb;
                                    if (!Utils.isEmpty(thumb)) {
                                        // A thumb such as "a.jpg,b.jpg" splits into two entries,
                                        // while a single path is added as is. An empty thumb adds
                                        // nothing.
                                        if (thumb.contains(",")) {
                                            String[] split = thumb.split(",");
                                            for (int i = 0; i < split.length; i++) {
                                                imgs.add(split[i]);
                                            }
                                        } else {
                                            imgs.add(thumb);
                                        }
                                    }
                                    // This relies on myImgAdapter having been created, which
                                    // initView does only when the intent status is 2.
                                    myImgAdapter.notifyDataSetChanged();
                                    break;
                                default:
                                    break;
                            }
                            // An empty value or "0" counts as unset: in-progress tasks show the
                            // placeholder so the time can be picked, and others show blank. A time
                            // already on the server locks its view against change.
                            if (Utils.isEmpty(detail.join_time) || "0".equals(detail.join_time)) {
                                if (1 == detail.status) {
                                    tv_duij_time.setText("请选择时间");
                                }else {
                                tv_duij_time.setText("");
                                }
                            } else {
                                tv_duij_time.setClickable(false);
                                tv_duij_time.setEnabled(false);
                                tv_duij_time.setText(detail.join_time);
                            }
                            if (Utils.isEmpty(detail.check_name_time) || "0".equals(detail.check_name_time)) {
                                if (1 == detail.status) {
                                    tv_hem_time.setText("请选择时间");
                                }else{
                                    tv_hem_time.setText("");
                                }
                            } else {
                                tv_hem_time.setClickable(false);
                                tv_hem_time.setEnabled(false);
                                tv_hem_time.setText(detail.check_name_time);
                            }
                            if (Utils.isEmpty(detail.submit_time) || "0".equals(detail.submit_time)) {
                                if (1 == detail.status) {
                                    tv_commit_time.setText("请选择时间");
                                }else {
                                    tv_commit_time.setText("");
                                }
                            } else {
                                tv_commit_time.setClickable(false);
                                tv_commit_time.setEnabled(false);
                                tv_commit_time.setText(detail.submit_time);
                            }

                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 2) {
            // Request code 2 is one image upload reply. Its data string is the stored server path,
            // added to imgs for the submit check and the thumb list.
            try {
                JSONObject jsonObject = new JSONObject(response);
                int state = jsonObject.getInt("state");
                if (200 == state) {
                    String url = jsonObject.getString("data");
                    imgs.add(url);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 3) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                int state = jsonObject.getInt("state");
                // Request code 3 is the submit reply. On state 200 the server's data text is
                // shown, RESULT_OK is returned to the caller and the screen closes. Otherwise the
                // server's message is shown and the form stays open.
                if (200 == state) {
                    RxToast.showToast(jsonObject.getString("data"));
                    setResult(RESULT_OK);
                    finish();
                } else {
                    RxToast.showToast(jsonObject.getString("message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
