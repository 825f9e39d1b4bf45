package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.rongc.dmx.R;

/**
 * This app's page in the installed app store (as SettingActivity's "give mark" does).
 */
public class MarketUtils {

	public static void openAppMarket(Context context) {
		try {
			Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// Needed when context is not an Activity, such as the application context.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			ToastUtils.showShort(R.string.warn_no_app_market);
		}
	}
}
