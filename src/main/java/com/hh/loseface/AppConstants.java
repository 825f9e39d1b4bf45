/*
 * Holds process-wide static state that the application fills at start-up: version, channel, device
 * identifiers and screen size. It also hands out shared helpers: a bitmap loader, a database
 * handle and a two-thread executor. BaseApplication writes most fields in its onCreate, so
 * anything read earlier still has its default of null, zero or false. getBitmapUtils and
 * getDbutils build their object on the first call and return that instance afterwards, so the
 * context passed on later calls is not used.
 */
package com.hh.loseface;

import android.content.Context;

import app.model.ImageMessage;
import app.model.ResourceItem;
import app.model.UserAccountInfo;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.DbUtils;

import com.lidroid.xutils.bitmap.BitmapCommonUtils;

import com.rongc.dmx.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppConstants {

	public static boolean Debug = false;

	/**
	 * Passed to the database config in getDbutils, so it only takes effect when the handle is
	 * first created.
	 */
	public final static int DBVERSION = 4;

	/** 操作系统平台 */
	public static String OS = "1";
	public static String VERSION_NAME;
	/** APP渠道ID */
	public static String CHANNEL_ID;

	/** 应用版本号 */
	public static int OSVERSION_CODE;

	public static final int LAST_OSVERSION_CODE = 31;

	public static int SDK_INT;
	// 设备信息
	public static String MAC_STRING;
	public static String PHONE_IMEI;
	public static String PHONE_IMSI;
	public static String PHONE_MANUFACTURER;
	public static String PHONE_MODEL;
	public static String PHONE_SYS_RELEASE;
	public static String SERIAL_NUMBER;
	public static String ANDROID_ID;
	public static String UUID_STRING;

	public static int mScreenWidth;
	public static int mScreenHeight;
	
	public static boolean islowerScreen  ;

	public static BitmapUtils bitmapUtils;
	

	public static ExecutorService poolExecutor = Executors.newFixedThreadPool(2);

	private static DbUtils db;

	public static BaseApplication getApplication() {
		return BaseApplication.getInstance();
	}

	public static BitmapUtils getBitmapUtils(Context ctx) {

		if (bitmapUtils == null) {
			bitmapUtils = new BitmapUtils(ctx);
			bitmapUtils.configDefaultBitmapMaxSize(BitmapCommonUtils.getScreenSize(ctx));
			bitmapUtils.configDefaultLoadingImage(R.drawable.normal_image_loading);
			bitmapUtils.configDefaultLoadFailedImage(R.drawable.normal_image_error);
		}

		return bitmapUtils;

	}

	public static DbUtils getDbutils(Context context) {

		if (db == null) {
			DbUtils.DaoConfig config = new DbUtils.DaoConfig(context);
			config.setDbVersion(DBVERSION);
			db = DbUtils.create(config);
			db.configAllowTransaction(true);
			// Debug is read once here; changing it after the first call does not change the
			// existing handle.
			db.configDebug(Debug);

		}

		return db;

	}

	public static int dip2px(float dpValue) {

		int res = 0;
		try {
			float scale = BaseApplication.getInstance().getResources().getDisplayMetrics().density;
			// Rounds to the nearest pixel: at density 2.0, 10.3 dp gives 20.6 + 0.5 = 21.1, cast
			// to 21. If the application instance is not yet set, the exception is swallowed and 0
			// is returned.
			res = (int) (dpValue * scale + 0.5f);
		} catch (Exception e) {
		}
		return res;
	}

	public static int px2dip(float pxValue) {
		int res = 0;
		try {
			float scale = BaseApplication.getInstance().getResources().getDisplayMetrics().density;
			// At density 1.5, 25 px gives 16.67 + 0.5 = 17.17, returned as 17; any failure returns
			// 0.
			res = (int) (pxValue / scale + 0.5f);
		} catch (Exception e) {
		}
		return res;

	}
	
	/**
	 * Shared mutable account record; AccountSetActivity holds this same object, so its edits
	 * appear here.
	 */
	public static UserAccountInfo userMsgEntity = new UserAccountInfo();
	public static ImageMessage imageMsgEntity = new ImageMessage();

	public static List<ResourceItem> resourceEntities = new ArrayList<ResourceItem>();

}
