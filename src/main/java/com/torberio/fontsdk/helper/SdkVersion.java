/*
 * Reports a fixed SDK version code and a fixed version name.
 */
package com.torberio.fontsdk.helper;

public class SdkVersion {
    public static int getSdkVersionCode() {
        return 10;
    }

    public static String getSdkVersion() {
        return "2.1.4";
    }
}
