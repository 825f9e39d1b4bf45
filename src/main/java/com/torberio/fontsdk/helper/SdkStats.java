package com.torberio.fontsdk.helper;

import android.content.Context;

import com.torberio.fontsdk.util.LogUtil;

public class SdkStats {
    private static Context context;

    public static void reportInstall() {
        recordEvent("i");
        LogUtil.log("");
    }

    public static void reportRead() {
        recordEvent("rd");
        LogUtil.log("");
    }

    public static void reportReadStop() {
        recordEvent("rds");
        LogUtil.log("");
    }

    public static void reportUseCache() {
        recordEvent("ucd");
        LogUtil.log("");
    }

    public static void reportFontChange() {
        recordEvent("fc");
        LogUtil.log("");
    }

    public static void reportKeyCheck() {
        recordEvent("kc");
        LogUtil.log("");
    }

    public static void init(Context context) {
        SdkStats.context = context;
        new SdkInitializer().init();
    }

    private static void recordValueEvent(String str, String str2) {
    }

    private static void recordEvent(String str) {
    }

    public static void reportDownloadFont(String str) {
        recordValueEvent("df", str);
        LogUtil.log("");
    }

    public static void reportDownloadFontSuccess(String str) {
        recordValueEvent("dfs", str);
        LogUtil.log("");
    }

    public static void reportReadCache(String str) {
        recordValueEvent("rc", str);
        LogUtil.log("");
    }

    public static void reportReadCacheSuccess(String str) {
        recordValueEvent("rcs", str);
        LogUtil.log("");
    }

    public static void reportUseCacheFont(String str) {
        recordValueEvent("ucf", str);
        LogUtil.log("");
    }
}
