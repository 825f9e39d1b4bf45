/*
 * Settings menu: findView binds each row's click to onClick, which mostly opens another activity.
 * initData decides whether the account red dot shows and starts a background size calculation over
 * two image caches; cacheSize is what the clear-cache dialog displays. Update checks go through
 * ServerApi, with replies handled by SettingHandler. The rating row opens the device's app market
 * and falls back to a toast.
 */
package com.hh.loseface.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.loseface.AppConstants;
import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.widget.ClearCacheDialog;
import com.rongc.dmx.R;

import app.net.callback.ServerApi;
import app.util.ActivityUtils;
import app.util.AppSettings;
import app.util.LoginManager;
import app.util.StringUtils;
import app.util.ToastUtils;
import com.lidroid.xutils.bitmap.BitmapGlobalConfig;

import java.io.File;

/**
 *系统设置
 *
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_share;
    private TextView tv_feedback;
    private TextView tv_give_mark;
    private TextView tv_about_us;
    private TextView tv_app_recommend;
    private View clear_cache_layout;
    private View upgrade_layout;
    private TextView tv_versioncode;
    TextView tv_cache_size;

    /**
     * Shown in the clear-cache dialog; keeps "0KB" until something else updates it.
     */
    String cacheSize = "0KB";
    private View account_set_layout;
    private TextView tv_account_set;
    private TextView tv_common;
    private ImageView account_set_red_point;
    private TextView tv_my_address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initTitleBar(R.string.setting, R.drawable.back_btn, 0, 0, 0);
        findView();
        initData();

    }

	public void findView() {
        tv_share = (TextView)findViewById(R.id.tv_share);
        tv_feedback = (TextView)findViewById(R.id.tv_feedback);
        tv_give_mark = (TextView) findViewById(R.id.tv_give_mark);
        clear_cache_layout = findViewById(R.id.clear_cache_layout);
        upgrade_layout = findViewById(R.id.upgrade_layout);
        tv_about_us = (TextView)findViewById(R.id.tv_about_us);
        tv_app_recommend = (TextView) findViewById(R.id.tv_app_recommend);
        tv_versioncode = (TextView)findViewById(R.id.tv_versioncode);
        tv_cache_size = (TextView)findViewById(R.id.tv_cache_size);
        tv_my_address = (TextView)findViewById(R.id.tv_my_address);
        tv_common = (TextView)findViewById(R.id.tv_common);
         account_set_layout = findViewById(R.id.account_set_layout);
         tv_account_set = (TextView) findViewById(R.id.tv_account_set);
         account_set_red_point = (ImageView) findViewById(R.id.account_set_red_point);
        tv_share.setOnClickListener(this);
        tv_feedback.setOnClickListener(this);
        tv_give_mark.setOnClickListener(this);
        tv_about_us.setOnClickListener(this);
        tv_app_recommend.setOnClickListener(this);
        upgrade_layout.setOnClickListener(this);
        clear_cache_layout.setOnClickListener(this);
        tv_common.setOnClickListener(this);
        tv_my_address.setOnClickListener(this);
        account_set_layout.setOnClickListener(this);
    }

    private void initData() {
        // The red dot stays until an account has been set; tapping account_set_layout while logged
        // in clears it.
        if (AppSettings.hasSetAccount()) {
            account_set_red_point.setVisibility(View.GONE);
        } else {
            account_set_red_point.setVisibility(View.VISIBLE);
        }
        //缓存
        String diskCachePath = BitmapGlobalConfig.getInstance(SettingActivity.this, null).getDiskCachePath();
        File diskCacheDir = new File(diskCachePath);
        File imageLoaderCacheDir = imageLoader.getDiskCache().getDirectory();
        if (!StringUtils.isEmpty(diskCachePath)) {
            if (diskCacheDir.exists()) {
                AppConstants.poolExecutor.execute(new CalcCacheSizeTask(SettingActivity.this, diskCacheDir, imageLoaderCacheDir));
            }
        }
        // Version label: "V " followed by AppConstants.VERSION_NAME.
        tv_versioncode.setText("V " + AppConstants.VERSION_NAME);
    }

    private Handler handler = new SettingHandler(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_about_us:
                ActivityUtils.start(SettingActivity.this, AboutUsActivity.class);
                break;
            case R.id.clear_cache_layout:
                // The dialog opens with whatever cacheSize holds at click time, so a click before
                // the size task finishes shows "0KB".
                ClearCacheDialog clearCacheDialog = new ClearCacheDialog(this, cacheSize);
                   clearCacheDialog.setOnCheckedListener(new ClearCacheListener(this, clearCacheDialog));
                break;
            case R.id.upgrade_layout:
                ServerApi.requestAppUpdate(handler);
                break;
            case R.id.tv_share:
                ActivityUtils.start(SettingActivity.this, ShareAppActivity.class);
                break;
            case R.id.account_set_layout:
                // Logged-out users are sent to login without marking the setting seen. Logged-in
                // users get the flag stored and the dot hidden before the account screen opens.
                if (!LoginManager.getinstance().hasLogin()) {
                    ActivityUtils.start(this, LoginActivity.class);
                } else {
                    AppSettings.setAccountState(true);
                    account_set_red_point.setVisibility(View.GONE);
                    ActivityUtils.start(this, AccountSetActivity.class);
                }
                break;
            case R.id.tv_my_address:
                ActivityUtils.start(this, AddressActivity.class);
                break;
            case R.id.tv_feedback:
                ActivityUtils.start(SettingActivity.this, FeedbackActivity.class);
                break;
            case R.id.tv_give_mark:
                try {
                    Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
                    Intent jump2Market = new Intent(Intent.ACTION_VIEW, uri);
                    jump2Market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(jump2Market);
                }
                catch (ActivityNotFoundException e){
                    ToastUtils.showShort(R.string.warn_no_app_market);
                }
                break;
            case R.id.tv_app_recommend:
                ActivityUtils.start(SettingActivity.this, RecommendAppActivity.class);
                break;
            case R.id.tv_common:
                ActivityUtils.start(SettingActivity.this, CommonSetActivity.class);
                break;
        }
    }


}
