/*
 * Static helpers over Android's ConnectivityManager: a check for any connected network, a Wi-Fi
 * check, and a classification of the active network into NetType values. There is also a helper
 * that derives a download file name from a URL. The public isWiFiUnContect flag can be set by
 * other code to make isNetworkAvailable report no network without querying the system.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;

import java.util.UUID;

import app.model.NetType;

public class NetworkUtil {

	// 为 true 时视为无网络连接
	public static boolean isWiFiUnContect = false;

	/**
	 * 检测网络是否连接
	 */
	public static boolean isNetworkAvailable(Context context) {

		boolean networkIsAvailable = false;
		if (!isWiFiUnContect) {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (cm != null) {
				NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
				if (networkInfo != null) {
					// Returns true at the first network of any type that reports CONNECTED. A null
					// or empty list yields false.
					for (int i = 0; i < networkInfo.length; i++) {
						State state = networkInfo[i].getState();
						if (state == NetworkInfo.State.CONNECTED) {
							networkIsAvailable = true;
							return networkIsAvailable;
						}
					}
				}
			}
		}
		return networkIsAvailable;
	}

	// 判断wifi可用
	public static boolean checkWifiConnection(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Looks only at the Wi-Fi network's state, so a connection over mobile data returns false.
		return connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
	}

	/**
	 * 通过网络地址获取文件名(.apk)
	 * 
	 * @return 获取到的文件名
	 */
	public static String getFileNameFromUrl(String apkURL) {
		// 探测路径
		String fileName = null;
		// 主要获取最后的文件名 ,用于存放下载的文件的名称,例如 test.apk
		int last = apkURL.lastIndexOf('?');
		if (last > 1) {
			fileName = apkURL.substring(apkURL.lastIndexOf('/', last) + 1, last);
		} else {
			fileName = apkURL.substring(apkURL.lastIndexOf('/') + 1);
		}
		// 给没有文件名的文件命名(.apk)
		if (null == fileName || "".equals(fileName.trim())) {
			// 没有文件名,使用UUID随机产生一个
			UUID uuid = UUID.randomUUID();
			fileName = uuid + ".apk";
		}
		return fileName;
	}

	/**
	 * 检查网络是属于wap还是net
	 */
	public static NetType getAPNType(Context context) {
		// Intermediate code: 1 means Wi-Fi, 2 means mobile without cmnet, 3 means mobile whose
		// extra info is cmnet, and 0 means anything else. The switch below maps it to NetType.
		int netType = 0;
		ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		if (networkInfo == null) {
			return NetType.NET_NONE;
		}
		int nType = networkInfo.getType();
		if (nType == ConnectivityManager.TYPE_MOBILE) {
			// Calling equalsIgnoreCase on the literal handles null extra info, which falls to code
			// 2 and so to NET_CMWAP.
			if ("cmnet".equalsIgnoreCase(networkInfo.getExtraInfo())) {
				netType = 3;
			} else {
				netType = 2;
			}
		} else if (nType == ConnectivityManager.TYPE_WIFI) {
			netType = 1;
		}
		NetType apnType = NetType.NET_NONE;
		switch (netType) {
		case 2:
			apnType = NetType.NET_CMWAP;
			break;
		case 3:
			apnType = NetType.NET_CMNET;
			break;
		case 1:
			apnType = NetType.NET_WIFI;
			break;
		// Other connected types, such as ethernet, keep NET_NONE.
		default:
			break;
		}
		return apnType;
	}

}
