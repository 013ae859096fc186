/*
 * Runs a service-supervision form. The user picks a company by typing its name, may mark the visit
 * as accompanied and choose officers, writes a description, adds up to three photos and submits.
 * Each server call carries a request code, and findSuccess handles the reply by that code: 1 loads
 * the company list, 2 loads the chosen company's officers, 3 returns one uploaded photo's address,
 * and 4 returns the submission result. The text watcher, click handlers and upload replies change
 * companyId, is_accompany, hasChooseServicerList, selectImgs and imgs, and onViewClick checks all
 * of them before commitInfo sends them.
 */
package com.galnetra.xinmu.galnetra.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.galnetra.xinmu.galnetra.R;
import com.galnetra.xinmu.galnetra.SPUtils;
import com.galnetra.xinmu.galnetra.adapter.FullyGridLayoutManager;
import com.galnetra.xinmu.galnetra.adapter.GridImageAdapter;
import com.galnetra.xinmu.galnetra.adapter.ServicerListAdapter;
import com.galnetra.xinmu.galnetra.base.BaseActivity;
import com.galnetra.xinmu.galnetra.bean.ServiceOfficer;
import com.galnetra.xinmu.galnetra.bean.ServiceSupervisionCompany;
import com.galnetra.xinmu.galnetra.utils.DialogUtils;
import com.galnetra.xinmu.galnetra.utils.NetUtils;
import com.galnetra.xinmu.galnetra.utils.PictureUtils;
import com.galnetra.xinmu.galnetra.utils.RxToast;
import com.galnetra.xinmu.galnetra.utils.Utils;
import com.galnetra.xinmu.galnetra.utils.gson.GsonUtil;
import com.galnetra.xinmu.galnetra.view.MyListView;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：服务监督
 */
public class ServiceSuperVisionActivity extends BaseActivity {

    @BindView(R.id.ll_left)
    public LinearLayout ll_left;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.et_corporation_name)
    public EditText et_corporation_name;//输入企业名称
    @BindView(R.id.listview)
    public MyListView listview;//服务官列表
    @BindView(R.id.ll_not_accompanied)
    public LinearLayout ll_not_accompanied;
    @BindView(R.id.ll_accompanied)
    public LinearLayout ll_accompanied;
    @BindView(R.id.iv_not_accompanied)
    public ImageView iv_not_accompanied;
    @BindView(R.id.iv_accompanied)
    public ImageView iv_accompanied;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.sb_commit)
    public SuperButton sb_commit;
    @BindView(R.id.ll_servicer)
    public LinearLayout ll_servicer;
    @BindView(R.id.et_service_desc)
    public EditText et_service_desc;
    @BindView(R.id.ll_other)
    public LinearLayout ll_other;
    @BindView(R.id.lstv_all)
    public ListView lstv_all;

    /**
     * Zero means no company is chosen. The text watcher resets it on every edit, and only a tap on
     * a search result sets it again.
     */
    private int companyId;//已选中的公司id

    private List<LocalMedia> selectImgs = new ArrayList<>();//已选中的图片
    private List<ServiceSupervisionCompany> companyList = new ArrayList<>();//公司列表
    /**
     * The text watcher rebuilds this list and the search list's adapter holds it, so a row
     * position in lstv_all indexes straight into it.
     */
    private List<ServiceSupervisionCompany> companySerchList = new ArrayList<>();//公司名称的搜索结果
    private List<ServiceOfficer> servicerBeanList;//服务官列表
    /**
     * Holds the officers toggled on in the list. It is cleared whenever the accompany choice
     * changes or a search finds no company.
     */
    private List<ServiceOfficer> hasChooseServicerList;//已选中的服务官数据集合
    /**
     * Gets one address for each upload whose reply has state 200. Submit refuses unless its size
     * equals selectImgs, so a failed upload blocks the form until that picture is removed.
     */
    private List<String> imgs = new ArrayList<>();//服务的图片地址
    private GridImageAdapter adapter;//图片
    private ServicerListAdapter servicerListAdapter;
    private int themeId;
    private int is_accompany = 2;//是否随访，1为是，2为否
    /**
     * The handler returns false, so the EditText still handles the touch itself. From press
     * through move it only asks the parent to stop intercepting, so a drag scrolls the description
     * text instead of the page, and on release the parent may intercept again.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            //解决EditText在scrollview中不能滑动问题
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        }
    };

    @Override
    protected void initView() {
        super.initView();
        tv_title.setText("服务监督");
        ll_left.setVisibility(View.VISIBLE);
        themeId = R.style.picture_default_style;
        et_service_desc.setFilters(Utils.getInputFilters());
        et_corporation_name.addTextChangedListener(new MyTextWatcher());
        et_service_desc.setOnTouchListener(touchListener);

        // Both lists are created before the adapter at 155 takes servicerBeanList. They then stay
        // the same objects, because the adapter and findSuccess share them.
        servicerBeanList = new ArrayList<>();
        hasChooseServicerList = new ArrayList<>();
        lstv_all.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                if (companySerchList != null && companySerchList.size() > 0) {
                    // The item is read before setText, because setText runs the watcher, which
                    // clears and refills this same list.
                    ServiceSupervisionCompany serviceSupervisionCompany = companySerchList.get(position);
                    String name = serviceSupervisionCompany.company;
                    // The watcher sets companyId to 0 and shows lstv_all again with the matches
                    // for the full name. That is why companyId is assigned after this call, and
                    // why the two visibility calls that follow hide the list and bring the form
                    // back.
                    et_corporation_name.setText(name);
                    et_corporation_name.setSelection(name.length());
                    companyId = serviceSupervisionCompany.id;//名称要回显出来
                    // Request code 2. It fetches the officers of the company just chosen.
                    initServicerData();
                    ll_other.setVisibility(View.VISIBLE);
                    lstv_all.setVisibility(View.GONE);


                }

            }
        });
        // Request code 1. Its reply replaces companyList, which the watcher searches, so anything
        // typed before the reply arrives finds no match.
        initCompanyData();

        servicerListAdapter = new ServicerListAdapter(activity, servicerBeanList);

        listview.setAdapter(servicerListAdapter);
        listview.setItemsCanFocus(false);
        listview.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listview.setOnItemClickListener(new ItemOnClick());
        initRecyclerView();

        // When the permission is granted, the picture library's cache directory is emptied. When
        // it is refused, only a toast is shown and the form stays usable.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            // 全部权限获取成功
                            PictureFileUtils.deleteCacheDirFile(activity);
                        } else {
                            // 失败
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
    }

    /**
     * Each tap flips the row's isCheck flag and moves its officer in or out of
     * hasChooseServicerList, then notifies the adapter so the rows redraw. Both branches on
     * currentPosition run the same steps, so two taps on row 0 first add and then remove that
     * officer, just as taps on different rows would.
     */
    class ItemOnClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ImageView iv_img = view.findViewById(R.id.iv_img);

            //这是点击两次的一样的位置
            if (currentPosition == position) {
                if (servicerBeanList.get(position).isCheck) {
                    iv_img.setImageResource(R.mipmap.choosed);
                } else {
                    iv_img.setImageResource(R.mipmap.unchoosed);
                }
                if (!hasChooseServicerList.contains(servicerBeanList.get(position))) {
                    hasChooseServicerList.add(servicerBeanList.get(position));
                } else {
                    hasChooseServicerList.remove(servicerBeanList.get(position));
                }
                servicerBeanList.get(position).isCheck = !servicerBeanList.get(position).isCheck;//点击前是否被选择 取反
                //这是点击了不一样的位置
            } else if (currentPosition != position) {
                if (servicerBeanList.get(position).isCheck) {
                    iv_img.setImageResource(R.mipmap.choosed);
                } else {
                    iv_img.setImageResource(R.mipmap.unchoosed);
                }
                if (!hasChooseServicerList.contains(servicerBeanList.get(position))) {
                    hasChooseServicerList.add(servicerBeanList.get(position));
                } else {
                    hasChooseServicerList.remove(servicerBeanList.get(position));
                }
                servicerBeanList.get(position).isCheck = !servicerBeanList.get(position).isCheck;//点击前是否被选择 取反
            }
            servicerListAdapter.notifyDataSetChanged();

            currentPosition = position;//这是和上一次的item点击的位置

        }

    }


    /**
     * Request code 3. A reply with state 200 appends the returned address to imgs.
     */
    private void uploadFile(File file) {
        HashMap<String, String> params = new HashMap<>();
        mController.baseFile(params, "http://api.example/api/Publics/uploadImage", file, "file", 3);
    }

    private void initCompanyData() {
        Map<String, String> params = new HashMap<>();
        mController.baseNoDialog(params, "https://api.example/api/Serve/getCompany", 1);
    }

    private void initRecyclerView() {
        // The grid has three columns. setSelectMax(3) caps it at three pictures, and nested
        // scrolling is off so the grid moves with the page.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new GridImageAdapter(activity, onAddPicClickListener);
        adapter.setList(selectImgs);
        adapter.setSelectMax(3);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

                // The guard stops an index into an empty selectImgs. The media type code then
                // chooses between the image, video and audio previewers.
                if (selectImgs.size() > 0) {
                    LocalMedia media = selectImgs.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(activity).themeStyle(themeId).openExternalPreview(position, selectImgs);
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
                // Removes the address at the same index, so imgs keeps its order alongside the
                // grid. A picture whose upload failed has no address, and the size check stops
                // that removal from going out of range.
                if (imgs != null && imgs.size() > position) {
                    imgs.remove(position);
                }
            }
        });
    }


    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The camera result comes back to onActivityResult under PictureConfig.CHOOSE_REQUEST.
            PictureUtils.getInstance().openCamera(activity);
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Only the first returned item is used, so each return adds one picture.
                List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                LocalMedia localMedia = mediaList.get(0);
                String path;
                // A cut image that is not compressed uses its cut path. Any compressed image, cut
                // or not, uses its compressed path, and anything else uses the original path. For
                // example, isCut true with isCompressed true skips this branch and takes the
                // compressed path.
                if (localMedia.isCut() && !localMedia.isCompressed()) {
                    // 裁剪过
                    path = localMedia.getCutPath();
                } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = localMedia.getCompressPath();
                } else {
                    // 原图
                    path = localMedia.getPath();
                }
                // The picture is shown before its upload reply arrives. imgs grows only when the
                // upload succeeds, and the submit check compares the two sizes.
                selectImgs.add(localMedia);
                File file = new File(path);
                uploadFile(file);
                adapter.setList(selectImgs);
                adapter.notifyDataSetChanged();
            }
        }

    }


    /**
     * Position of the last tapped officer row. It is -1 before any tap.
     */
    private int currentPosition = -1;// 记录上次选中位置

    /**
     * Every reply is JSON with an integer "state", where 200 means success. Any other state shows
     * "message" as a toast, and a parse failure is only printed.
     */
    @Override
    public void findSuccess(String response, int requestCode) {
        JSONObject object;
        switch (requestCode) {
            case 1:
                try {
                    object = new JSONObject(response);
                    if (object.getInt("state") == 200) {
                        JSONArray companyJson = object.getJSONArray("data");
                        if (companyJson != null) {
                            // Replaces the whole list, so a second load discards the first.
                            companyList = GsonUtil.jsonToList(companyJson.toString(), ServiceSupervisionCompany.class);
                        }
                    } else {
                        RxToast.showToast(object.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    object = new JSONObject(response);
                    if (object.getInt("state") == 200) {
                        JSONArray serviceJson = object.getJSONArray("data");
                        if (serviceJson != null) {
                            List<ServiceOfficer> listData = GsonUtil.jsonToList(serviceJson.toString(), ServiceOfficer.class);
                            if (listData != null) {
                                // The reply is appended, which relies on initServicerData having
                                // cleared the list before the request. The adapter is notified
                                // even on failure, so a cleared list shows empty.
                                servicerBeanList.addAll(listData);
                            }
                        }
                    } else {
                        RxToast.showToast(object.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                servicerListAdapter.notifyDataSetChanged();
                break;
            case 3:
                try {
                    object = new JSONObject(response);
                    if (200 == object.getInt("state")) {
                        // Addresses are appended in the order replies arrive, one per successful
                        // upload.
                        imgs.add(object.getString("data"));
                    } else {
                        RxToast.showToast("图片上传失败，请删除已选择图片重新上传");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try {
                    object = new JSONObject(response);
                    if (200 == object.getInt("state")) {
                        // On success the "data" text is shown as a toast and the screen closes.
                        RxToast.showToast(object.getString("data"));
                        finish();
                    } else {
                        RxToast.showToast(object.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    @Override
    public void finishRequest() {
        super.finishRequest();
        // Re-enables the submit button that onViewClick disabled before commitInfo, so a failed or
        // refused submit can be retried.
        sb_commit.setEnabled(true);
        sb_commit.setClickable(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_super_vision;
    }

    /**
     * description 获取服务官
     */
    private void initServicerData() {
        // Cleared before the request so the code-2 reply, which appends, never mixes officers from
        // two companies.
        if (servicerBeanList != null && servicerBeanList.size() > 0) {
            servicerBeanList.clear();
        }
        Map<String, String> params = new HashMap<>();
        // The user id, token and user type come from SPUtils. company_id is the value set by the
        // search pick.
        params.put("id", String.valueOf(SPUtils.getInstance().getInt("userId")));
        params.put("company_id", String.valueOf(companyId));
        params.put("token", SPUtils.getInstance().getString("token"));
        params.put("type", SPUtils.getInstance().getString("userType"));
        mController.baseNoDialog(params, "https://api.example/api/Serve/getServer", 2);

    }

    @OnClick({R.id.ll_left, R.id.ll_not_accompanied, R.id.ll_accompanied, R.id.sb_commit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_not_accompanied:
                // Not accompanied drops any chosen officers and hides the officer section, so
                // commitInfo sends no officer ids.
                is_accompany = 2;
                if (hasChooseServicerList != null) {
                    hasChooseServicerList.clear();
                }
                iv_not_accompanied.setImageResource(R.mipmap.choosed);
                iv_accompanied.setImageResource(R.mipmap.unchoosed);
                ll_servicer.setVisibility(View.GONE);
                break;
            case R.id.ll_accompanied:
                // Accompanied needs a chosen company. It starts a fresh selection by clearing the
                // chosen list and every isCheck flag, and it shows the officer section only if the
                // code-2 reply returned officers.
                if (companyId != 0) {
                    is_accompany = 1;
                    if (hasChooseServicerList != null) {
                        hasChooseServicerList.clear();
                    }
                    for (ServiceOfficer officer : servicerBeanList) {
                        officer.isCheck = false;
                    }
                    servicerListAdapter.notifyDataSetChanged();
                    iv_not_accompanied.setImageResource(R.mipmap.unchoosed);
                    iv_accompanied.setImageResource(R.mipmap.choosed);
                    if (servicerBeanList != null && servicerBeanList.size() > 0) {
                        ll_servicer.setVisibility(View.VISIBLE);
                    } else {
                        ll_servicer.setVisibility(View.GONE);
                    }
                } else {
                    RxToast.showToast("请先输入企业名称");
                }

                break;
            case R.id.sb_commit:
                // An empty field, or one holding the hint text, counts as no company even if one
                // was picked.
                if (Utils.isEmpty(et_corporation_name.getText().toString()) || "请输入企业名称".equals(et_corporation_name.getText().toString())) {
                    companyId = 0;
                }
                // The checks run in order and stop at the first failure: company, officers when
                // accompanied, description, at least one picture, then one uploaded address per
                // picture. For example, three pictures with only two successful uploads stop at
                // the last check.
                if (companyId == 0) {
                    RxToast.showToast("请选择要服务的企业");
                } else if (is_accompany == 1 && hasChooseServicerList.size() == 0) {
                    RxToast.showToast("请选择服务官或重新进入页面");
                } else if (TextUtils.isEmpty(et_service_desc.getText().toString())) {
                    RxToast.showToast("请输入服务描述");
                } else if (selectImgs.size() == 0) {
                    RxToast.showToast("请上传图片");

                } else if (imgs.size() != selectImgs.size()) {
                    RxToast.showToast("图片上传失败，请删除已选择图片重新上传");

                } else {
                    // The button is disabled before sending so repeated taps cannot send twice.
                    // finishRequest enables it again.
                    if (NetUtils.isConnected(activity)) {
                        sb_commit.setEnabled(false);
                        sb_commit.setClickable(false);
                        commitInfo();
                    } else {
                        RxToast.showToast(getResources().getString(R.string.net_work_error));
                    }
                }
                break;

        }
    }

    /**
     * description 最后提交
     */
    private void commitInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("admin_id", String.valueOf(SPUtils.getInstance().getInt("userId")));
        params.put("token", SPUtils.getInstance().getString("token"));
        params.put("company_id", String.valueOf(companyId));
        params.put("content", et_service_desc.getText().toString());
        params.put("is_accompany", String.valueOf(is_accompany));
        // Officers of type 0 go into serve_id and an officer of type 1 becomes chief. For example,
        // chosen ids 5 (type 0), 7 (type 1) and 9 (type 0) give serve_id "5,9" and chief "7".
        // Other types go into neither. If several type-1 officers are chosen, the last one in the
        // list wins.
        if (is_accompany == 1) {
            StringBuilder serveIds = new StringBuilder();
            int chiefId = 0;
            for (int k = 0; k < hasChooseServicerList.size(); k++) {
                int id = hasChooseServicerList.get(k).id;
                if (hasChooseServicerList.get(k).type == 1) {//服务带队
//          记录一下 因为我们要 serve_id=1,2,3 chief 单独的
                    chiefId = id;
                }

                if (hasChooseServicerList.get(k).type == 0) {

                    // A comma before every officer but the first, so none trails when the leader comes last.
                    if (serveIds.length() > 0) {
                        serveIds.append(",");
                    }
                    serveIds.append(id);
                }
            }
            params.put("serve_id", serveIds.toString());
            // chief is left out when no type-1 officer is chosen, so chief is never sent as 0.
            if (chiefId != 0) {
                params.put("chief", String.valueOf(chiefId));
            }

        }

        // The addresses are joined with commas, so ["a","b","c"] becomes "a,b,c". One address has
        // no comma, and an empty imgs gives an empty string.
        StringBuilder photo = new StringBuilder();
        if (imgs.size() > 0) {
            for (int i = 0; i < imgs.size(); i++) {
                if (i < imgs.size() - 1) {
                    photo.append(imgs.get(i) + ",");
                } else {
                    photo.append(imgs.get(i));
                }
            }
        }
        params.put("thumb", photo.toString());
        // base reports finishRequest, which enables the button again after a refusal.
        mController.base(params, "https://api.example/api/Serve/subSuper", 4);
    }


    /**
     * Searches companyList for names that contain the typed text and shows the matches in lstv_all
     * in place of the form. When nothing matches, it resets the visit to not accompanied, clears
     * the chosen officers and shows a dialog. When the field is empty, it restores the form and
     * empties the list.
     */
    private class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A changed name is no longer the chosen company until one is chosen again.
            companyId = 0;
            final String name = et_corporation_name.getText().toString();
            if (companySerchList != null && companySerchList.size() > 0) {
                // The list is cleared in place rather than replaced, because the current
                // MyCompanyAdapter holds this same object.
                companySerchList.clear();
            }

            if (!Utils.isEmpty(name)) {
//           companyList 循环
                for (ServiceSupervisionCompany item : companyList) {
                    // This is a plain substring test, so typing part of a name matches every
                    // company whose name contains that text.
                    if (item.company.contains(name)) {
                        companySerchList.add(item);
                    }
                }

                if (companySerchList != null && companySerchList.size() > 0) {
                    ll_other.setVisibility(View.GONE);
                    lstv_all.setVisibility(View.VISIBLE);
                    // A new adapter is set on every change that has matches, and positions restart
                    // from the top of the results.
                    lstv_all.setAdapter(new MyCompanyAdapter(companySerchList));
                } else {
                    is_accompany = 2;
                    if (hasChooseServicerList != null) {
                        hasChooseServicerList.clear();
                    }
                    iv_not_accompanied.setImageResource(R.mipmap.choosed);
                    iv_accompanied.setImageResource(R.mipmap.unchoosed);
                    ll_servicer.setVisibility(View.GONE);
                    // The dialog's single button dismisses it. The text stays in the field so the
                    // user can edit it.
                    final NormalDialog normalDialogOneBtn = DialogUtils.getNormalDialogOneBtn(activity, "提示", "没有找到您输入的企业");
                    normalDialogOneBtn.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            normalDialogOneBtn.dismiss();

                        }
                    });
                    normalDialogOneBtn.show();
                }
            } else {
                //直接一些初始化数据
                ll_other.setVisibility(View.VISIBLE);
                lstv_all.setVisibility(View.GONE);
                lstv_all.setAdapter(null);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    //企业选择 适配器
    private class MyCompanyAdapter extends BaseAdapter {
        /**
         * Holds the same list object as companySerchList, so it sees the watcher's later clears
         * and refills.
         */
        private List<ServiceSupervisionCompany> datas;

        public MyCompanyAdapter(List<ServiceSupervisionCompany> datas) {
            this.datas = datas;
        }

        @Override
        public int getCount() {
            // A null list shows zero rows instead of throwing.
            return datas == null ? 0 : datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row view is reused, and only its text is set again for the new position.
            if (convertView == null) {
                convertView = View.inflate(activity, R.layout.list_common_item2, null);
            }
            TextView tv_text = convertView.findViewById(R.id.tv_text);
            tv_text.setText(datas.get(position).company);
            return convertView;
        }
    }

}
