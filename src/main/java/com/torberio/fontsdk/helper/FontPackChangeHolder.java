/*
 * Holds one process-wide FontPackChangeFontCallBack behind a lazily created singleton. Setting a
 * callback replaces the previous one, and getFontPackChangeFontCallBack returns null until one is
 * set.
 */
package com.torberio.fontsdk.helper;

import com.torberio.fontsdk.callback.FontPackChangeFontCallBack;

public class FontPackChangeHolder {
    private static FontPackChangeHolder instance;
    private FontPackChangeFontCallBack callBack;

    private FontPackChangeHolder() {
    }

    public static FontPackChangeHolder getInstance() {
        if (instance == null) {
            instance = new FontPackChangeHolder();
        }
        return instance;
    }

    public FontPackChangeFontCallBack getFontPackChangeFontCallBack() {
        return this.callBack;
    }

    public void setFontPackChangeFontCallBack(FontPackChangeFontCallBack callBack) {
        this.callBack = callBack;
    }
}
