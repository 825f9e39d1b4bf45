/*
 * Receives the result of loading a cloud font for one sticker. On failure the SDK's error message
 * is shown in a toast. On success the typeface is set on the activity's edit view and that sticker
 * is refreshed.
 */
package com.hh.loseface.activity;

import android.graphics.Typeface;
import android.widget.Toast;

import com.hh.loseface.stickerView.StickerView;
import com.torberio.fontsdk.bean.FailureInfo;
import com.torberio.fontsdk.callback.CloudFontCallBack;

/**
 * Description : 云字体加载完成回调
 */
class CloudFontLoadCallBack implements CloudFontCallBack {
    final EditPhotoActivity activity;
    private final StickerView stickerView;

    /**
     * The sticker is fixed here, so the result always lands on the sticker passed in when the load
     * started, even if another one is selected by then.
     */
    CloudFontLoadCallBack(EditPhotoActivity activity, StickerView stickerView) {
        this.activity = activity;
        this.stickerView = stickerView;
    }

    @Override
    public void onFailure(FailureInfo failureInfo) {
        Toast.makeText(activity, "字体获取失败，" + failureInfo.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String msg, Typeface font) {
        activity.edit2ImgView.setTypeface(font);
        activity.reFreshEditView(stickerView);
    }
}
