/*
 * Computes and creates the app's storage directories and offers file, free-space, install and
 * Uri-to-path helpers. initAppDir must run before anything reads the static path fields, since
 * they stay null until it assigns them. It picks external storage when mounted and the data
 * directory otherwise, builds the hidden ".loseface" tree, handles the rename of the public save
 * folder, and clears ".jpg" entries from the resource folder. getPath resolves document, content
 * and file Uris and hands content lookups to getDataColumn. ImageMigrateTask and installAPK depend
 * on SAVE_DIR and DIR_DOWNLOAD set here.
 */
package app.util;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.text.DecimalFormat;
import java.util.UUID;

import com.hh.loseface.AppConstants;

public class StorageUtils {
	/**
	 * 应用程序在SD卡中创建的目录
	 */
	public static String APP_FLAG = ".loseface";
	/**
	 * Ends with "/", so later paths are formed by plain concatenation.
	 */
	public static String SDCARD_ROOT;
	public static String APP_DIR_ROOT;
	public static String DIR_DOWNLOAD;
	public static String DIR_DOWNLOAD_FONT;
	public static String DIR_RESOURCE;
	public static String DIR_LOG;
	public static String DIR_SEARCH;
	public static String DIR_DIYIMAGE;
	public static String DIR_DIYIMAGE_EMOJI;
	public static String DIR_DIYIMAGE_CHARTLET;
	public static String DIR_DIYIMAGE_EMOTICONS;
	public static String DIR_DIYIMAGE_SENDIMAGE;
	/**
	 * Unlike the other directory fields it has no trailing slash, so callers add "/" themselves.
	 */
	public static String SAVE_DIR;
	/**
	 * 手机可用容量小于此值时视为存储容量不足
	 */
	public static final long LOW_STORAGE_THRESHOLD = 10 * 1024 * 1024;

	public static void initAppDir() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			SDCARD_ROOT = Environment.getExternalStorageDirectory() + "/";
		} else {
			SDCARD_ROOT = Environment.getDataDirectory() + "/";
		}
		// APP_DIR_ROOT has to be set before the init helpers below, which all build their paths on
		// it.
		APP_DIR_ROOT = SDCARD_ROOT + APP_FLAG;
		initDownloadDir();
		initResourseDir();
		initDiyDir();
		initLogDir();
		initSaveDir();
		// Runs after initResourseDir so that DIR_RESOURCE is assigned. Any entry whose path
		// contains ".jpg" anywhere, such as "a.jpg.tmp", is removed.
		deleteDownLoadApk(new File(DIR_RESOURCE), ".jpg");
	}

	private static void initDownloadDir() {
		DIR_DOWNLOAD = APP_DIR_ROOT + "/download/";
		File fileByName = new File(DIR_DOWNLOAD);
		if (!fileByName.exists()) {
			fileByName.mkdirs();
		}
		DIR_DOWNLOAD_FONT = DIR_DOWNLOAD + "yiziyun/";
		File emoji = new File(DIR_DOWNLOAD_FONT);
		if (!emoji.exists()) {
			emoji.mkdirs();
		}
	}

	private static void initResourseDir() {
		DIR_RESOURCE = APP_DIR_ROOT + "/resource/";
		DIR_SEARCH = DIR_RESOURCE + "search/";
		File fileByName = new File(DIR_RESOURCE);
		if (!fileByName.exists()) {
			fileByName.mkdirs();
		}
		File file = new File(DIR_SEARCH);
		if (!file.exists()) {
			file.mkdirs();
		}
	}

	private static void initLogDir() {
		// The leading dot makes this a hidden folder.
		DIR_LOG = APP_DIR_ROOT + "/.log/";
		File fileByName = new File(DIR_LOG);
		if (!fileByName.exists()) {
			fileByName.mkdirs();
		}
	}

	private static void initDiyDir() {
		DIR_DIYIMAGE = APP_DIR_ROOT + "/diyImage/";
		DIR_DIYIMAGE_EMOJI = DIR_DIYIMAGE + "emoji/";
		DIR_DIYIMAGE_CHARTLET = DIR_DIYIMAGE + "chartlet/";
		DIR_DIYIMAGE_EMOTICONS = DIR_DIYIMAGE + "emoticons/";
		DIR_DIYIMAGE_SENDIMAGE = DIR_DIYIMAGE + "sendimage/";
		File fileByName = new File(DIR_DIYIMAGE);
		if (!fileByName.exists()) {
			fileByName.mkdirs();
		}
		File emojiDiyDir = new File(DIR_DIYIMAGE_EMOJI);
		if (!emojiDiyDir.exists()) {
			emojiDiyDir.mkdirs();
		}
		File chartletDiyDir = new File(DIR_DIYIMAGE_CHARTLET);
		if (!chartletDiyDir.exists()) {
			chartletDiyDir.mkdirs();
		}
		File emoticonsDiyDir = new File(DIR_DIYIMAGE_EMOTICONS);
		if (!emoticonsDiyDir.exists()) {
			emoticonsDiyDir.mkdirs();
		}
		File sendImageDir = new File(DIR_DIYIMAGE_SENDIMAGE);
		if (!sendImageDir.exists()) {
			sendImageDir.mkdirs();
		}
	}

	private static final String oldSaveDirName = "丢脸";
	private static final String newSaveDirName = "X秀";

	/**
	 * Three cases. If only the old folder exists, it is renamed to the new name. If both exist,
	 * ImageMigrateTask moves the images in the background. If the old one is absent, the new
	 * folder is created when missing.
	 */
	private static void initSaveDir() {
		SAVE_DIR = SDCARD_ROOT + newSaveDirName;
		File saveDir = new File(SAVE_DIR);
		if (needRename()) {
			if (!saveDir.exists()) {
				String oldPath = SDCARD_ROOT + oldSaveDirName;
				File oldSaveDir = new File(oldPath);
				oldSaveDir.renameTo(saveDir);
				return;
			} else {
				AppConstants.poolExecutor.execute(new ImageMigrateTask());
				return;
			}
		} else if (!saveDir.exists()) {
			saveDir.mkdirs();
			return;
		}
	}

	/**
	 * True whenever the old folder still exists, whether or not it holds any files.
	 */
	private static boolean needRename() {
		String oldPath = SDCARD_ROOT + oldSaveDirName;
		File oldSaveDir = new File(oldPath);
		if (oldSaveDir.exists()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 判断sdcard是否可读写
	 */
	public static boolean isSdCardWrittenable() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 获取sdcard剩余空间
	 */
	public static long getAvailableStorage() {
		// Always measures external storage, even when SDCARD_ROOT fell back to the data directory.
		// A RuntimeException from StatFs yields 0. Example: 2,000,000 free blocks of 4096 bytes
		// give 8,192,000,000 bytes; the product is computed in long because availableBlocks is
		// long.
		String sDcString = Environment.getExternalStorageDirectory().toString();
		StatFs statFs = null;
		long blockSize = 0;
		long availableBlocks = 0;
		long availableSpare = 0;
		try {
			statFs = new StatFs(sDcString);
			blockSize = statFs.getBlockSize();
			availableBlocks = statFs.getAvailableBlocks();
			availableSpare = availableBlocks * blockSize;
		} catch (RuntimeException ex) {
			availableSpare = 0;
		}
		return availableSpare;
	}

	/**
	 * 判断sdcard剩余空间是否足够
	 */
	public static boolean checkAvailableStorage() {
		// Example: with 8 MB free, the value is below 10,485,760 bytes, so this returns false.
		return getAvailableStorage() >= LOW_STORAGE_THRESHOLD;
	}

	/**
	 * 加载本地图片
	 */
	public static Bitmap getLoacalBitmap(String url) {
		// The argument is a local file path. Returns null when the file cannot be opened.
		Bitmap bitmap = null;
		try {
			bitmap = BitmapFactory.decodeStream(new FileInputStream(url));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	

	/**
	 * Integer division picks the unit. 500 gives "500B", and 1536 gives "1KB" because the KB
	 * branch truncates. 1,572,864 gives "1.5MB", since "#.##" keeps up to two decimals and drops
	 * trailing zeros; exactly 2 MB prints "2MB".
	 */
	public static String size(long size) {
		if (size / (1024 * 1024) > 0) {
			float sizeInMb = (float) size / (1024f * 1024);
			DecimalFormat df = new DecimalFormat("#.##");
			return df.format(sizeInMb) + "MB";
		} else if (size / 1024 > 0) {
			return (size / (1024)) + "KB";
		} else
			return size + "B";
	}

	/**
	 * Only the last path segment of fileName is kept, so a full download URL and a bare name
	 * resolve to the same file in DIR_DOWNLOAD. The intent names the system package installer
	 * activity by explicit class.
	 */
	public static void installAPK(Context context, String fileName) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		fileName = DIR_DOWNLOAD + getFileNameFromUrl(fileName);
		intent.setDataAndType(Uri.fromFile(new File(fileName)), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.setClassName("com.android.packageinstaller", "com.android.packageinstaller.PackageInstallerActivity");
		context.startActivity(intent);

	}

	/**
	 * Deletes recursively, children first, because a directory can only be removed once it is
	 * empty. result is the AND of every delete, so one failure makes the whole call return false.
	 * A missing file is logged and returns false.
	 */
	public static boolean delete(File file) {
		boolean result = true;
		if (file.exists()) {
			if (file.isDirectory()) {
				for (File child : file.listFiles()) {
					result &= delete(child);
				}
				result &= file.delete(); // Delete empty directory.
			}
			// A directory removed above no longer exists, so this branch only applies to plain
			// files.
			if (file.isFile()) {
				result &= file.delete();
			}
			if (!result) {
				Log.e(null, "Delete failed;");
			}
			return result;
		} else {
			Log.e(null, "File does not exist.");
			return false;
		}
	}

	/**
	 * Looks only at direct children, not subfolders, and ignores delete failures.
	 */
	public static void deleteDownLoadApk(File path, String suffix) {
		if (!path.exists()) {
			return;
		}
		if (path.isDirectory()) {
			File[] files = path.listFiles();
			for (File f : files) {
				if (f.getAbsolutePath().contains(suffix)) {
					f.delete();
				}
			}
		}
	}

	/**
	 * 从下载连接中解析出文件名
	 */
	public static String getFileNameFromUrl(String url) {

		// 从路径中获取
		String fileName = null;
		int index = url.lastIndexOf('?');
		if (index > 1) {
			fileName = url.substring(url.lastIndexOf('/') + 1, index);
		} else {
			fileName = url.substring(url.lastIndexOf('/') + 1);
		}
		// A URL ending in "/" leaves a blank name, so a random UUID followed by ".apk" is used
		// instead.
		if (fileName == null || "".equals(fileName.trim())) {// 如果获取不到文件名称
			fileName = UUID.randomUUID() + ".apk";
		}
		return fileName;
	}
	
	

	/**
	 * 获取本地路径
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public static String getPath(Context ctx, Uri uri) {
		Uri ChartUri = null;
		final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
		if (isKitKat && DocumentsContract.isDocumentUri(ctx, uri)) {
			if (isExternalStorageDocument(uri)) {
				// ExternalStorageProvider
				final String docId = DocumentsContract.getDocumentId(uri);
				final String[] split = docId.split(":");
				final String type = split[0];

				if ("primary".equalsIgnoreCase(type)) {
					return Environment.getExternalStorageDirectory() + "/" + split[1];
				}

			} else if (isDownloadsDocument(uri)) {
				final String id = DocumentsContract.getDocumentId(uri);
				final Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
				return getDataColumn(ctx, contentUri, null, null);
			} else if (isMediaDocument(uri)) {
				final String docId = DocumentsContract.getDocumentId(uri);
				final String[] split = docId.split(":");
				final String type = split[0];
				if ("image".equals(type)) {
					ChartUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				} else if ("video".equals(type)) {
					ChartUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else if ("audio".equals(type)) {
					ChartUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}
				final String selection = "_id=?";
				final String[] selectionArgs = new String[] { split[1] };
				return getDataColumn(ctx, ChartUri, selection, selectionArgs);
			}
		} else if ("content".equalsIgnoreCase(uri.getScheme())) {
			return getDataColumn(ctx, uri, null, null);
		} else if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		return null;
	}

	/**
	 * Reads only the "_data" column of the first matching row. Returns null when the query yields
	 * no cursor or no rows. The finally block closes the cursor even after the early return.
	 */
	public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
		Cursor cursor = null;
		final String column = MediaStore.Images.Media.DATA;
		final String[] projection = { column };
		try {
			cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				final int index = cursor.getColumnIndexOrThrow(column);
				return cursor.getString(index);
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return null;
	}

	/**
	 * This and the next two checks compare the Uri authority with the fixed provider authorities
	 * that getPath dispatches on.
	 */
	public static boolean isExternalStorageDocument(Uri uri) {
		return "com.android.externalstorage.documents".equals(uri.getAuthority());
	}

	/**
	 * @param uri
	 *            The Uri to check.
	 * @return Whether the Uri authority is DownloadsProvider.
	 */
	public static boolean isDownloadsDocument(Uri uri) {
		return "com.android.providers.downloads.documents".equals(uri.getAuthority());
	}

	public static boolean isMediaDocument(Uri uri) {
		return "com.android.providers.media.documents".equals(uri.getAuthority());
	}
}
