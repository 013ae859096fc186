/*
 * Builds the account screen: a title bar, a banner image in a list header, and six menu rows whose
 * icons and labels sit in parallel arrays indexed by click position. On creation it binds views,
 * builds the list, then sends two requests whose request codes (1 for the service phone number, 2
 * for the banner) pick the branch in findSuccess. Row clicks open screens or show confirm dialogs.
 * Dialog buttons post messages to the handler, which places the call, reports a cleared cache,
 * restarts after logout, or clears the row highlight.
 */
package com.galnetra.xinmu.galnetra.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.galnetra.xinmu.galnetra.R;
import com.galnetra.xinmu.galnetra.SPUtils;
import com.galnetra.xinmu.galnetra.activity.CommonProblemActivity;
import com.galnetra.xinmu.galnetra.activity.MainActivity;
import com.galnetra.xinmu.galnetra.activity.ModifyPwdActivity;
import com.galnetra.xinmu.galnetra.activity.SuggestionActivity;
import com.galnetra.xinmu.galnetra.adapter.MineModuleAdapter;
import com.galnetra.xinmu.galnetra.base.fragment.FragmentLazy;
import com.galnetra.xinmu.galnetra.bean.BannerData;
import com.galnetra.xinmu.galnetra.utils.ActivityCollector;
import com.galnetra.xinmu.galnetra.utils.DialogUtils;
import com.galnetra.xinmu.galnetra.utils.RxFileTool;
import com.galnetra.xinmu.galnetra.utils.RxToast;
import com.galnetra.xinmu.galnetra.utils.Utils;
import com.galnetra.xinmu.galnetra.utils.gson.GsonUtil;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends FragmentLazy {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.viewLine)
    public ImageView viewLine;
    /**
     * Banner image inside the list header. It is created in initRecyclerView and filled by Glide
     * when the banner reply arrives, so it must exist before that reply.
     */
    public ImageView iv_img;
    /**
     * Icon resources in the same order as moduleList, so index i gives row i its icon; the click
     * switch relies on the same order.
     */
    private Integer[] ids;
    private Unbinder bind;
    private List<String> moduleList;
    private MineModuleAdapter mineModuleAdapter;
    /**
     * Service phone number. It is null until the request-code-1 reply stores it, and both the call
     * dialog text and the tel: URI read it at click time.
     */
    private String tel;
    // 1001: restart after logout, 1003: cache cleared, 1004: place call, 1005: reset selection
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                // Closes every tracked activity first so MainActivity starts alone, with the extra
                // position set to 0.
                ActivityCollector.finishAll();
                startActivity(new Intent(mContext, MainActivity.class).putExtra("position", 0));
            } else if (msg.what == 1003) {
                // Reached 3 seconds after the confirm button cleaned the cache directory, so the
                // toast follows the cleanup rather than the tap.
                mineModuleAdapter.setCache();
                RxToast.showToast("清除成功");
                mineModuleAdapter.setmPosition(-1);
                mineModuleAdapter.notifyDataSetChanged();
            } else if (msg.what == 1004) {
                // ACTION_CALL dials the number directly instead of only opening the dialer, so it
                // depends on the call-phone permission.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
                startActivity(intent);
                mineModuleAdapter.setmPosition(-1);
                mineModuleAdapter.notifyDataSetChanged();
            } else if (msg.what == 1005) {
                // Posted by the cancel buttons of the call and cache dialogs so the tapped row
                // loses its highlight; -1 is the same reset value onResume uses.
                mineModuleAdapter.setmPosition(-1);
                mineModuleAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before tv_title and viewLine are touched. The list, with iv_img, is
        // built before the two requests so their replies find the views in place.
        View layoutView = inflater.inflate(R.layout.fragment_mine, null);
        bind = ButterKnife.bind(this, layoutView);
        tv_title.setText("我的");
        viewLine.setVisibility(View.GONE);
        initRecyclerView();
        initBannerDatas();
        initTel();
        return layoutView;
    }

    private void initTel() {
        Map<String, String> map = new HashMap<>();
        // Company accounts (userType "1") are looked up by companyId, others by userId; e.g.
        // userType "2" with userId 42 sends id=42 and type=2 plus the stored token.
        if ("1".equals(SPUtils.getInstance().getString("userType"))){
            map.put("id", String.valueOf(SPUtils.getInstance().getInt("companyId")));
        }else {
            map.put("id", String.valueOf(SPUtils.getInstance().getInt("userId")));
        }
        map.put("token",  SPUtils.getInstance().getString("token"));
        map.put("type", SPUtils.getInstance().getString("userType"));
        // Request code 1 routes the reply to the tel branch of findSuccess.
        mController.baseNoDialog(map, "https://portal.example/api/User/gettel", 1);
    }

    private void initBannerDatas() {
        Map<String, String> map = new HashMap<>();
        map.put("iden", "APP_ucenter");
        // Request code 2 routes the reply to the banner branch of findSuccess.
        mController.baseNoDialog(map, "http://portal.example/api/Publics/getBanner", 2);
    }

    private void initRecyclerView() {
        // The header holds the banner; its layout params come from Utils.getBannerImgHeight so the
        // image follows the shared banner sizing.
        View headerView = getLayoutInflater().inflate(R.layout.header2, null);
        iv_img = headerView.findViewById(R.id.iv_img);
        LinearLayout.LayoutParams bannerImgHeight = Utils.getBannerImgHeight(mContext);
        iv_img.setLayoutParams(bannerImgHeight);
        moduleList = new ArrayList<>();
        ids = new Integer[]{R.mipmap.ic_modify_pwd, R.mipmap.ic_issue,
                R.mipmap.ic_module_service_reply,
                R.mipmap.ic_service_phone,
                R.mipmap.ic_cache,
                R.mipmap.ic_logout};

        // Labels line up with ids and the cases below: 0 password change, 1 common questions, 2
        // suggestions, 3 service phone, 4 clear cache, 5 logout.
        moduleList.add("密码修改");
        moduleList.add("常见问题");
        moduleList.add("意见建议");
        moduleList.add("服务电话");
        moduleList.add("清除缓存");
        moduleList.add("退出登录");

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.colorLine)));
        mineModuleAdapter = new MineModuleAdapter(R.layout.list_common_item, moduleList);
        mineModuleAdapter.setIcons(ids);
        mineModuleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlights the tapped row at once; the highlight is reset to -1 by messages
                // 1003, 1004 and 1005, or by onResume.
                mineModuleAdapter.setmPosition(position);
                mineModuleAdapter.notifyDataSetChanged();
                switch (position) {
                    case 0:
                        startActivity(new Intent(mContext, ModifyPwdActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(mContext, CommonProblemActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(mContext, SuggestionActivity.class));
                        break;
                    case 3:
                        // The dialog shows the number as its message; the right button posts 1004
                        // to place the call and the left posts 1005 to drop the highlight.
                        final NormalDialog callDialog = DialogUtils.getNormalDialogNoTittle(mContext, tel, "取消", "呼叫");
                        callDialog.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                handler.sendEmptyMessage(1005);
                                callDialog.dismiss();
                            }
                        }, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                handler.sendEmptyMessage(1004);
                                callDialog.dismiss();
                            }
                        });
                        callDialog.show();

                        break;
                    case 4:
                        // The prompt embeds the current size of the cache directory as reported by
                        // RxFileTool.getFileSize.
                        final NormalDialog cacheDialog = DialogUtils.getNormalDialogNoTittle(mContext, "是否清理" + RxFileTool.getFileSize(mContext.getCacheDir()) + "的缓存", "取消", "确定");
                        cacheDialog.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                handler.sendEmptyMessage(1005);
                                cacheDialog.dismiss();
                            }
                        }, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                // Cleans the cache directory at once but defers the success
                                // message by 3000 ms through code 1003.
                                RxFileTool.cleanCustomCache(mContext.getCacheDir());
                                handler.sendEmptyMessageDelayed(1003, 3000);
                                cacheDialog.dismiss();
                            }
                        });
                        cacheDialog.show();

                        break;
                    case 5:
                        final NormalDialog dialog = DialogUtils.getNormalDialogNoTittle(mContext, "确定要退出吗？", "取消", "确定");
                        dialog.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                            }
                        }, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                // Clears every stored preference, including the token and ids,
                                // then restarts through code 1001 after 1000 ms.
                                SPUtils.getInstance().clear();
                                handler.sendEmptyMessageDelayed(1001, 1000);
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                        break;
                    default:
                        break;
                }
            }
        });
        // The header is added before the adapter is attached, so the banner row sits above the six
        // menu rows.
        mineModuleAdapter.addHeaderView(headerView);
        recyclerView.setAdapter(mineModuleAdapter);
    }

    @Override
    protected void initData() {
        // Only the banner is requested again here. The phone number is fetched once, in initViews.
        initBannerDatas();
    }

    @Override
    public void onResume() {
        // Clears the row highlight when returning from a screen opened by a row click. The null
        // check covers a resume before initViews has built the adapter.
        super.onResume();
        if (mineModuleAdapter != null) {
            mineModuleAdapter.setmPosition(-1);
            mineModuleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            // Unbinding nulls the three bound views, so nothing may touch them afterwards.
            bind.unbind();
        }
    }

    @Override
    public void findSuccess(String response, int requestCode) {
        // Both branches require state 200. Other states, or malformed JSON caught below, leave
        // iv_img and tel unchanged.
        if (requestCode == 2) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (200 == jsonObject.getInt("state")) {
                    List<BannerData> list = GsonUtil.jsonToList(jsonObject.getJSONArray("data").toString(), BannerData.class);
                    if (list != null && list.size() > 0) {
                        // Only the first banner is shown; its img_url is a path appended to the
                        // server host, and the placeholder also serves as the error image.
                        Glide.with(mContext).load("http://portal.example" + list.get(0).img_url).apply(new RequestOptions().error(R.mipmap.ic_placeholder_big)
                                .placeholder(R.mipmap.ic_placeholder_big)).into(iv_img);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (requestCode == 1){
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (200 == jsonObject.getInt("state")) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (data!=null){
                        tel = data.getString("tel");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void finishRequest() {

    }
}
