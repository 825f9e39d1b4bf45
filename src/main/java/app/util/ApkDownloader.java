/*
 * Downloads an APK into the app's download directory and reports progress through one status-bar
 * notification. downApk records the context and derives the target path from the URL through
 * getApkPath and StorageUtils.DIR_DOWNLOAD. It then starts an HttpUtils download whose callback
 * object receives this instance and the context. showNotify updates the notification's text and
 * progress bar. finishNotify makes tapping the notification open the downloaded file in the
 * package installer, and it also starts that installer at once; it reads the context and APK_PATH
 * set by downApk, so downApk must run first.
 */
package app.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import com.rongc.dmx.R;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import com.lidroid.xutils.HttpUtils;

public class ApkDownloader {
	/**
	 * Created on the first getInstance call and returned by every later call.
	 */
	private static ApkDownloader instance = null;
	private String APK_PATH;
	/**
	 * Both notification methods post under this id, so each update replaces the previous
	 * notification instead of adding a new one.
	 */
	private final static int notifyId = 22;
	NotificationManager notifyMgr;
	Notification notifi;
	RemoteViews views;
	private Context context;
	private String notifyStr = null;

	private ApkDownloader() {
	}

	public static ApkDownloader getInstance() {
		if (instance == null) {
			instance = new ApkDownloader();
		}
		return instance;
	}

	public void downApk(String download_url, Context context) throws IOException {
		this.context = context;
		APK_PATH = getApkPath(download_url);
		new HttpUtils().download(download_url, APK_PATH, false, false, new DownloadNotifier(this, context));
	}

	final void showNotify(long max, long percent) {

		notifyStr = "已下载：" + (percent != 0 ? max * 100 / percent : 0) + "%";
		views.setTextColor(R.id.tv_show, Color.GREEN);
		if (notifyStr != null) {
			views.setTextViewText(R.id.tv_show, notifyStr);
		}

		if (max != 0) {
			// Both values are cast to int and then divided by 1000. The bar is only touched once
			// max is non-zero.
			views.setProgressBar(R.id.bar_show, (int) percent / 1000, (int) max / 1000, false);
		}
		notifyMgr.notify(notifyId, notifi);
	}

	public void finishNotify() {
		Intent it = new Intent(Intent.ACTION_VIEW);
		// The same intent serves as the notification's tap action and, a few lines below, as the
		// install screen that is started immediately.
		it.setDataAndType(Uri.parse("file://" + APK_PATH), "application/vnd.android.package-archive");
		PendingIntent intent = PendingIntent.getActivity(context, 0, it, 0);
		notifi.contentIntent = intent;
		views.setTextViewText(R.id.tv_show, "点击更新");
		views.setViewVisibility(R.id.bar_show, View.GONE);
		notifyMgr.notify(notifyId, notifi);
		// 直接自动跳到安装页面
		context.startActivity(it);
	}

	private String getApkPath(String apk_url) throws IOException {
		String apkPath = "";
		try {
			URL url = new URL(apk_url);
			String fileName = url.getFile();
			apkPath = StorageUtils.DIR_DOWNLOAD + fileName.substring(fileName.lastIndexOf("/"));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		return apkPath;
	}
}
