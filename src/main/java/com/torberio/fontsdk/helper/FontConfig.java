/*
 * Holds SDK-wide settings: 30000 ms connect and read timeouts, an 8 KiB buffer, and storage paths
 * built once when the class loads.
 */
package com.torberio.fontsdk.helper;

import com.torberio.fontsdk.util.StorageUtil;

public class FontConfig {

    public static int fontStatusNone = -1;
    public static int connectTimeout = 30 * 1000;
    public static int readTimeout = 30 * 1000;
    public static int bufferSize = 8 * 1024;

    /**
     * The fields are public and not final, so a change made at runtime is seen by every reader.
     */
    public static String rootDir = StorageUtil.getStoragePath() + "/yiziyun/";
    public static String fontDir = StorageUtil.getStoragePath() + "/font/";
    public static String cacheDir = rootDir + "cache/";
    /**
     * rootDir already ends with a slash, so appDir, cloudDir and fontImageDir contain a double
     * slash, which file APIs resolve as one.
     */
    public static String appDir = rootDir + "/app/";
    public static String cloudDir = rootDir + "/cloud/";
    public static String legacyFontDir = StorageUtil.getStoragePath() + "/font/";
    public static String cloudCacheName = "cloud_cache";
    public static String deviceIdKey = "deviceid";
    
    /**
     * 彩字图片映射
     */
    public static final String fontImageDir = rootDir + "/fontImage/";
}
