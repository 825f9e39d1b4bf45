/*
 * Stores the plain font list returned by the font SDK on the activity and hands the same list to
 * the font list adapter. Errors are ignored, which leaves the previous list in place.
 */
package com.hh.loseface.activity;

import com.torberio.fontsdk.bean.Font;
import com.torberio.fontsdk.callback.IHttpCallBack;

import java.util.List;

class FontListCallBack implements IHttpCallBack {
    final EditPhotoActivity activity;

    FontListCallBack(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.list = (List<Font>) obj;
        activity.fontListAdapter.setFont(activity.list);
    }

    @Override
    public void onErr(String msg) {

    }
}
