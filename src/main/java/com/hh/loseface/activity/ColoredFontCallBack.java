/*
 * Receives the coloured font list from the font SDK, stores it on the activity, gives it to the
 * colour grid adapter and preselects the first font. Errors are only logged.
 */
package com.hh.loseface.activity;

import com.torberio.fontsdk.bean.ColoredFont;
import com.torberio.fontsdk.callback.IHttpCallBack;

import app.util.DebugLog;

import java.util.ArrayList;

class ColoredFontCallBack implements IHttpCallBack {
    final EditPhotoActivity activity;

    ColoredFontCallBack(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        // The untyped result is cast to ArrayList<ColoredFont> without a check, so any other type
        // throws ClassCastException here.
        activity.coloredFonts = (ArrayList<ColoredFont>) obj;
        activity.colorAdapter.setFonts(activity.coloredFonts);
        // With an empty list, currentColoredFont keeps its previous value because there is no
        // first entry to pick.
        if (activity.colorAdapter.getCount() > 0) {
            activity.currentColoredFont = activity.coloredFonts.get(0);
        }
        DebugLog.e("AAAA", "onSuccess,coloredFonts.size=" + activity.coloredFonts.size());
    }

    @Override
    public void onErr(String msg) {
        DebugLog.e("AAAA", "onErr,msg=" + msg);
    }
}
