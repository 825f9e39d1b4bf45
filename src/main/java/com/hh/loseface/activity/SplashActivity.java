/*
 * Shows a launch screen for about three seconds and then opens either the welcome pages or the
 * home screen. Its look comes from a banner JSON stored earlier in AppSettings: the banner type
 * picks whether a picture is loaded, whether it is clickable, or whether to go on at once, and a
 * missing or unreadable banner falls back to the plain three-second wait. A fresh "start" banner
 * is requested from the server on each launch. The delayed startAction and the banner click
 * listeners lead to next(), whose hasFinished flag makes the switch happen once.
 */
package com.hh.loseface.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.hh.loseface.base.BaseActivity;
import com.rongc.dmx.R;
import com.torberio.fontsdk.FontCenter;

import app.net.callback.ServerApi;
import bean.BannerData;
import app.model.BannerEntity;
import app.util.ActivityUtils;
import app.util.AppSettings;
import app.util.StringUtils;
import com.hh.loseface.AppConstants;

public class SplashActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Set by next() so a later call from the timer or a click does nothing.
	 */
	private boolean hasFinished = false;// 是否已经结束
	Runnable startAction = new SplashNextRunnable(this);

	private ViewGroup container;
	BannerEntity bannerListFirst;
	private com.nostra13.universalimageloader.core.DisplayImageOptions splashOptions;
	private ImageView iv_splash;
	private Handler handler = new SplashHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		container = (ViewGroup) findViewById(R.id.container);

		iv_splash = (ImageView) findViewById(R.id.iv_splash);

		if (!StringUtils.isEmpty(AppSettings.getSplashBanner())) {

			try {
				// Any failure here, such as bad JSON, a null response or banner, or a null type,
				// lands in the catch and simply waits three seconds.
				BannerData data = new Gson().fromJson(AppSettings.getSplashBanner(), BannerData.class);
				bannerListFirst = data.response.getBannerListFirst();

				if (bannerListFirst.getType().equals("start_banner1")) {
					// "start_banner1" shows the downloaded picture with the bottom view hidden,
					// falling back to R.drawable.spla while loading, for an empty URL and on
					// failure.
					findViewById(R.id.iv_bottom).setVisibility(View.GONE);

					splashOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
							.showImageOnLoading(R.drawable.spla)
							.showImageForEmptyUri(R.drawable.spla)
							.showImageOnFail(R.drawable.spla) // 设置图片Uri错误或下载失败图片
							.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
							.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)  
							.build(); // 创建显示配置对象
					if (!StringUtils.isEmpty(bannerListFirst.getPicUrl())) {
						imageLoader.displayImage(bannerListFirst.getPicUrl(), iv_splash, splashOptions);
					}
					iv_splash.postDelayed(startAction, 3000);
				} else if (bannerListFirst.getType().equals("start_banner2")) {
					// "start_banner2" skips the wait and leaves at once, finishing the activity
					// from inside onCreate.
					next();
				} else if (bannerListFirst.getType().equals("start_banner3")) {

					splashOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
							.showImageOnLoading(R.drawable.spla)
							.showImageForEmptyUri(R.drawable.spla)
							.showImageOnFail(R.drawable.spla) // 设置图片Uri错误或下载失败图片
							.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
							.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)  
							.build(); // 创建显示配置对象
					if (!StringUtils.isEmpty(bannerListFirst.getPicUrl())) {
						imageLoader.displayImage(bannerListFirst.getPicUrl(), iv_splash, splashOptions);
					}
					iv_splash.postDelayed(startAction, 3000);

					// "start_banner3" and "start_banner4" show the same picture but keep the
					// bottom view and attach different click listeners.
					iv_splash.setOnClickListener(new SplashBannerClickListener(this));
				} else if (bannerListFirst.getType().equals("start_banner4")) {

					splashOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
							.showImageOnLoading(R.drawable.spla)
							.showImageForEmptyUri(R.drawable.spla)
							.showImageOnFail(R.drawable.spla) // 设置图片Uri错误或下载失败图片
							.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
							.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)  
							.build(); // 创建显示配置对象
					if (!StringUtils.isEmpty(bannerListFirst.getPicUrl())) {
						imageLoader.displayImage(bannerListFirst.getPicUrl(), iv_splash, splashOptions);
					}
					iv_splash.postDelayed(startAction, 3000);
					iv_splash.setOnClickListener(new SplashPsBannerClickListener(this));
				} else
				{
					iv_splash.postDelayed(startAction, 3000);
				}
			} catch (Exception e) {
				iv_splash.postDelayed(startAction, 3000);
			}
		} else {
			iv_splash.postDelayed(startAction, 3000);
		}

		// Sent on every launch, whichever branch ran above.
		ServerApi.requestBannerIndex(handler, 
				"start", "");

		// 字体初始化
		FontCenter.getInstance().init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}
	}

	/**
	 * Left empty so Back cannot leave the launch screen.
	 */
	@Override
	public void onBackPressed() {

	}

	final void next() {

		boolean isFirst = false;
		if (!hasFinished) {
			// Version code 0 is checked first because 0 also satisfies <= 31. Codes up to 31 also
			// reset the feedback state. A first run opens the welcome pages, which store the version code.
			if (AppSettings.getVersionCode() == 0) { // 程序首次安装。
				isFirst = true;
			} else if (AppSettings.getVersionCode() <= 31) { // 程序已安装，而且版本小于等于第31版
				AppSettings.setFeedBackState(false);
				isFirst = true;
			} else if (AppSettings.getVersionCode() == AppConstants.OSVERSION_CODE) { // 程序已经安装，并且已经启动过。

			}

			// The branch for the current version code is empty, so any code above 31 opens the
			// home screen, e.g. 32 leads to MainHomeActivity whatever OSVERSION_CODE is.
			if (isFirst) {
				ActivityUtils.start(SplashActivity.this,WelComeActivity.class);
			} else {
				ActivityUtils.start(SplashActivity.this,MainHomeActivity.class);
			}
			hasFinished = true;
			try {
				// Drops the pending timer in case next() came from a click or from banner2, and
				// frees cached images; errors here are ignored so finish() still runs.
				iv_splash.removeCallbacks(startAction);
				imageLoader.clearMemoryCache();
			} catch (Exception e) {
			}

			finish();
		}
	}

}
