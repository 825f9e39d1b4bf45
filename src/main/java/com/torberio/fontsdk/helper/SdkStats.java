/*
 * Static entry points for SDK usage events. init keeps the context in a static field and runs
 * SdkInitializer. Each report method passes a fixed event key to recordEvent, or passes the key
 * with a font name to recordValueEvent, and then calls LogUtil.log.
 */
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

    /**
     * Calling init again replaces the stored context and runs another SdkInitializer.
     */
    public static void init(Context context) {
        SdkStats.context = context;
        new SdkInitializer().init();
    }

    private static void recordValueEvent(String eventKey, String value) {
    }

    private static void recordEvent(String eventKey) {
    }

    /**
     * Value events pair their fixed key with the font name the caller passes in.
     */
    public static void reportDownloadFont(String fontName) {
        recordValueEvent("df", fontName);
        LogUtil.log("");
    }

    public static void reportDownloadFontSuccess(String fontName) {
        recordValueEvent("dfs", fontName);
        LogUtil.log("");
    }

    public static void reportReadCache(String fontName) {
        recordValueEvent("rc", fontName);
        LogUtil.log("");
    }

    public static void reportReadCacheSuccess(String fontName) {
        recordValueEvent("rcs", fontName);
        LogUtil.log("");
    }

    public static void reportUseCacheFont(String fontName) {
        recordValueEvent("ucf", fontName);
        LogUtil.log("");
    }
}
