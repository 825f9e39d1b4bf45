/*
 * Lets the user crop a picture into an avatar. The path extra is decoded into a bitmap bounded by
 * 1080 by 1440 and shown in the clip layout. The title bar's right button clips it, writes it to
 * the avatar storage path under the name avatar and finishes with result code 100. The result
 * intent carries, under the isClipAvatarSuccess key, whether the write succeeded.
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.util.ActivityUtils;
import app.util.BitmapUtils;
import app.util.Constants;
import app.util.ImageUtils;

import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.view.clipimage.ClipImageLayout;
import com.rongc.dmx.R;

import java.io.ByteArrayOutputStream;

public class ClipImageActivity extends BaseActivity {
    public String picPathStr;
    private Bitmap mBitmap;
    private ClipImageLayout mClipImageLayout;// 裁剪View
    public static final String PIC_PATH = "picturePath";
    public static final String isNeedToSticker = "isNeedToSticker";
    public static final String isClipAvatarSuccess = "isClipAvatarSuccess";
    private boolean isNeedSticker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_image);
        initTitleBar(R.string.clip_image, R.drawable.back_btn, 0, 0, R.string.complete);
        // With no path, mBitmap stays null and is still handed to the clip layout.
        if (getIntent() != null) {
            picPathStr = getIntent().getStringExtra(PIC_PATH);
            isNeedSticker = getIntent().getBooleanExtra(isNeedToSticker, false);
        }

        if (!TextUtils.isEmpty(picPathStr)) {
            mBitmap = BitmapUtils.getSmallBitmap(picPathStr, 1080, 1440);
        }


        mClipImageLayout = (ClipImageLayout) findViewById(R.id.id_clipImageLayout);
        mClipImageLayout.setClipImage(mBitmap);
    }

    @Override
    public void topRightClick(View v) {
        super.topRightClick(v);
        saveImage();
    }

    private void saveImage() {
        Bitmap bitmap = mClipImageLayout.clip();

        // The clip layout is hidden before the null check, so if clip returns null it stays hidden
        // and the activity does not finish.
        mClipImageLayout.setVisibility(View.GONE);
        if (bitmap != null) {
            boolean isSaveOK = getCompress(bitmap);
            Intent intent = new Intent();
            intent.putExtra(isClipAvatarSuccess, isSaveOK);
            setResult(100, intent);
            ActivityUtils.finish(this);
        }
    }

    private boolean getCompress(Bitmap bt) {
        boolean isSuccess = false;
        if (bt != null) {
            // The bitmap is compressed into memory first; the boolean from writeImage2File becomes
            // the result flag.
            ByteArrayOutputStream os = ImageUtils.getOutStreamFromBitmap(bt, 200);
            isSuccess = ImageUtils.writeImage2File(os, Constants.StoragePaths.ABS_AVATAR_PATH, "avatar");
        }
        return isSuccess;
    }
}
