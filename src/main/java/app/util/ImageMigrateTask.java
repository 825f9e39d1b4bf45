/*
 * Moves every image found in the old "丢脸" folder under SDCARD_ROOT into StorageUtils.SAVE_DIR on a
 * worker thread, then deletes the old folder. Each file is copied, announced to the media scanner
 * at its new path, deleted, and announced again at its old path so the scanner re-examines the
 * now-missing file. Any exception stops the loop at that file without a report, and files already
 * moved stay moved.
 */
package app.util;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.List;

import app.model.ResourceItem;
import com.hh.loseface.AppConstants;

class ImageMigrateTask implements Runnable {
	@Override
	public void run() {
		/**
		 * 从目录取图像地址列表
		 * 将图像拷贝到新目录，并刷新媒体库
		 * 删除源图像，并刷新媒体库
		 * 完成后还需要删除源目录，并刷新媒体库
		 */
		String SAVE_DIR_OLD = StorageUtils.SDCARD_ROOT + "丢脸";
		try {
			List<ResourceItem> imageUrlsList = PhotoUtils.getImagesUrlsFromPath(SAVE_DIR_OLD);
			for (int i = 0; i < imageUrlsList.size(); i++) {
				ResourceItem rs = imageUrlsList.get(i);
				String newUri = StorageUtils.SAVE_DIR + "/" + StorageUtils.getFileNameFromUrl(rs.imagePath);
				// 复制图像
				ZipUtils.copyFile(rs.imagePath, newUri);
				// 通知刷新
				AppConstants.getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + newUri)));
				// 删除文件
				StorageUtils.delete(new File(rs.imagePath));
				AppConstants.getApplication()
						.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + rs.imagePath)));
			}
			// 移除旧目录
			StorageUtils.delete(new File(SAVE_DIR_OLD));
			AppConstants.getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + SAVE_DIR_OLD)));
		} catch (Exception e) {
		}
	}
}
