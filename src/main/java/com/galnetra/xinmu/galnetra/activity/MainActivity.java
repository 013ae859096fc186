package com.galnetra.xinmu.galnetra.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.galnetra.xinmu.galnetra.R;
import com.galnetra.xinmu.galnetra.SPUtils;
import com.galnetra.xinmu.galnetra.base.BaseActivity;

/**
 * The launcher. Without a stored login it sends the user to the login-type choice; otherwise it
 * holds the tabs in fl_content.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
            startActivity(new Intent(activity, LoginTypeActivity.class));
            finish();
        }
    }

    @Override
    public void findSuccess(String ss, int id) {

    }
}
