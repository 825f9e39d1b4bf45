/*
 * Runs when the process starts: it records itself as the static instance and fills AppConstants
 * with screen size, package version, channel and device identifiers. It then creates the app
 * directories and sets up image loading, push, the SDK manager and font support. The order in
 * onCreate matters: mApplication is assigned first, so getInstance() and the AppConstants helpers
 * that depend on it work in every later step. Push notifications arrive through handleNotify,
 * since this class registers itself as the push callback, and are forwarded to NotificationHelper.
 */
package com.hh.loseface;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import sdk.SdkManager;

import app.util.AppManager;
import app.util.AppSettings;
import app.util.DipUtil;
import app.util.ImageLoaderHelper;
import app.util.NotificationHelper;
import app.util.StorageUtils;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushNotifactionCallback;
import com.torberio.fontsdk.FontCenter;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.UUID;

public class BaseApplication extends Application implements XGPushNotifactionCallback{

	public static AppManager activityManager = null;
	private static BaseApplication mApplication = null;
	@Override
	public void onCreate() {
		super.onCreate();
		
		
		mApplication = this;
		getDisplayMetrics();

		initAppSoftInfo();
		initDeviceInfo();
		StorageUtils.initAppDir();

		activityManager = AppManager.getActivityManager();
		initImageLoader(this);
		ImageLoaderHelper.initImageLoader(mApplication);
		
		
		//信鸽推送
		XGPushConfig.enableDebug(this, AppConstants.Debug);
		// Registers for push only while the stored client id is zero or negative; the notification
		// callback is set on every start either way.
		if (AppSettings.getClientId() <= 0)
			XGPushManager.registerPush(mApplication);
		XGPushManager.setNotifactionCallback(this);
		
		SdkManager.getInstance().init(this);
		
		//化字体
		FontCenter.initFontCenter("YOUR_FONTCENTER_APP_KEY", this);
	}

	
	/**
	 * Configures the shared ImageLoader singleton. Disk cache names come from
	 * Md5FileNameGenerator, and the most recently queued task loads first (LIFO).
	 */
	public static void initImageLoader(Context context) {

		// Thread priority is NORM_PRIORITY - 2, that is 5 - 2 = 3, below normal threads, and the
		// memory cache keeps only one decoded size per image.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();
		ImageLoader.getInstance().init(config);

	}

	public static BaseApplication getInstance() {
		return mApplication;
	}

	
	@Override
	public void handleNotify(XGNotifaction notifaction) {
		NotificationHelper.getInstance().notify(getApplicationContext(), notifaction);
	}
	
	private void initAppSoftInfo() {
		try {

			AppConstants.SDK_INT = android.os.Build.VERSION.SDK_INT;
			// A NameNotFoundException leaves OSVERSION_CODE, VERSION_NAME and CHANNEL_ID at their
			// defaults of 0 and null; SDK_INT is set before the lookup, so it is always filled.
			AppConstants.OSVERSION_CODE = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;

			AppConstants.VERSION_NAME = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

			ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
			if (appInfo.metaData != null) {
				// String.valueOf turns a missing key into the text "null"; if the manifest has no
				// meta-data at all, CHANNEL_ID stays null.
				AppConstants.CHANNEL_ID = String.valueOf(appInfo.metaData.getString("UMENG_CHANNEL"));
			}

		} catch (PackageManager.NameNotFoundException e) {

		}
	}

	private void initDeviceInfo() {
		// 获取设备信息
		WifiManager wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();

		AppConstants.MAC_STRING = String.valueOf(info.getMacAddress());

		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// Each identifier is wrapped in String.valueOf, so an unavailable value is stored as the
		// text "null", not null, which keeps the hashCode calls below from failing.
		AppConstants.PHONE_IMEI = String.valueOf(telephonyManager.getDeviceId());
		AppConstants.PHONE_MANUFACTURER = String.valueOf(Build.MANUFACTURER);
		AppConstants.PHONE_MODEL = String.valueOf(Build.MODEL);
		AppConstants.PHONE_SYS_RELEASE = String.valueOf(Build.VERSION.RELEASE);
		AppConstants.PHONE_IMSI = String.valueOf(telephonyManager.getSubscriberId());
		AppConstants.SERIAL_NUMBER = String.valueOf(telephonyManager.getSimSerialNumber());
		AppConstants.ANDROID_ID = String.valueOf(Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID));
		// The UUID's high 64 bits come from the ANDROID_ID hash. The low 64 bits put the IMEI hash
		// in the upper 32 bits and OR in the serial hash, so the same three strings always give
		// the same UUID.
		UUID deviceUuid = new UUID(AppConstants.ANDROID_ID.hashCode(), ((long)AppConstants.PHONE_IMEI.hashCode() << 32) | AppConstants.SERIAL_NUMBER.hashCode());
		AppConstants.UUID_STRING = deviceUuid.toString();


	}

	private void getDisplayMetrics() {

		// Passes mApplication, so it must run after mApplication is assigned in onCreate.
		AppConstants.mScreenWidth = DipUtil.getScreenWidth(mApplication);
		AppConstants.mScreenHeight = DipUtil.getScreenHeight(mApplication);

	}
	
}
