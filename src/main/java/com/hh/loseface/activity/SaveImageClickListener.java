package com.hh.loseface.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import app.net.callback.ServerApi;
import app.util.FileNames;
import app.util.StorageUtils;
import app.util.ToastUtils;
import app.util.ZipUtils;

import java.io.File;

/**
 * Saves the current source image to the device, but only when psSrcEntity is set and its image is
 * already in the image loader's disk cache; otherwise the click only closes the popup.
 */
class SaveImageClickListener implements View.OnClickListener {
    final PsProductActivity activity;
    private final PopupWindow popupWindow;

    SaveImageClickListener(PsProductActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        if (activity.psSrcEntity != null) {
            File file = activity.imageLoader.getDiskCache().get(activity.psSrcEntity.url);
            if (file.exists()) {
                String fileName = FileNames.getFileName();
                File saveFile = new File(StorageUtils.SAVE_DIR, fileName);
                // The copy lands in StorageUtils.SAVE_DIR under a fresh name from
                // FileNames.getFileName.
                ZipUtils.copyFile(file.getAbsolutePath(), saveFile.getAbsolutePath());
                //保存图片后发送广播通知更新数据库
                Uri uri = Uri.parse("file://" + saveFile);
                // The media-scanner broadcast lets the system gallery index the new file.
                Intent uriIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                activity.sendBroadcast(uriIntent);
                ToastUtils.showShort("已经成功保存在/X秀/" + fileName);

                // The download count rises locally at once while requestDownProduct reports it,
                // with the reply going to activity.handler.
                activity.psSrcEntity.downloadCount += 1;
                ServerApi.requestDownProduct(activity.handler, activity.psSrcEntity.productId);
            }
        }
    }
}
