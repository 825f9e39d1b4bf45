/*
 * Opens an app's Play Store page by building a market URL with a referrer and sending it
 * explicitly to the Play Store activity, falling back to any handler of a plain view intent.
 * openMarket supplies this SDK's app key as the referrer.
 */
package com.torberio.fontsdk.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.torberio.fontsdk.FontCenter;

public class MarketUtils {
    /**
     * Opens an app's page in the market, appending a referrer.
     * 
     * @param context
     * @param appPackage to open app market id, defaults to the font manager app
     * @param source referrer value; when empty a default referrer is built
     */
    public static void openAppInMarket(Context context, String appPackage, String source) {
        if (TextUtils.isEmpty(appPackage)) {
            appPackage = "com.torberio.font";
        }
        if (!appPackage.startsWith("market://details?id=")) {
            appPackage = "market://details?id=" + appPackage;
        }
        String url = appPackage;
        // A source starting with "&" is ignored like an empty one; otherwise "abc" gives
        // "...&referrer=abc".
        if (!TextUtils.isEmpty(source) && !source.startsWith("&")) {
            url += "&referrer=" + source;
        } else {
            // The default referrer is percent-encoded, with %3D for "=" and %26 for "&", so it
            // survives as one query value.
            url += "&referrer=utm_source%3D" + context.getPackageName()
                    + "%26utm_medium%3DfontPack";
        }
        // launch google play
        try {
            Uri uri = Uri.parse(url);
            Intent goToMarket = null;
            ComponentName componentName = null;
            goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            componentName = new ComponentName("com.android.vending",
                    "com.android.vending.AssetBrowserActivity");
            goToMarket.setComponent(componentName);
            context.startActivity(goToMarket);

        } catch (Exception e) {
            // Runs when the explicit Play Store intent cannot start, for example when that
            // component is absent.
            openUrl(context,url);
        }

    }

    public static void openMarket(Context context, String packageName) {
        openAppInMarket(context, packageName, FontCenter.getInstance().getAppKey());
    }
    
    /**
     * Failures are only logged, so a device with no handler opens nothing.
     */
    private static void openUrl(Context context, String url) {
        Uri uri = null;
        try {
            uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
