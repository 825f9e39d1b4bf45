// Stands in for the font helper's download library (downloadtask.DownloadListenerList): the listener of a font download; unpacks the font and tells the FontDownloadCallBacks added to it.
package downloadtask;

import android.content.Context;

import com.torberio.fontsdk.bean.Font;
import com.torberio.fontsdk.callback.FontDownloadCallBack;
import com.torberio.fontsdk.helper.FontConfig;
import com.torberio.fontsdk.util.FontJsonUtils;
import com.torberio.fontsdk.util.Md5Utils;

import downloader.DownloadTaskManager;
import downloaderror.ErrorCode;
import downloadkit.DownloadInfo;
import downloadkit.DownloadListener;
import downloadkit.DownloadRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DownloadListenerList implements DownloadListener {

	final Font font;
	final List<FontDownloadCallBack> callBacks = new CopyOnWriteArrayList<FontDownloadCallBack>();
	private final Context context;
	private final CallBackHandler handler = new CallBackHandler(this);

	DownloadListenerList(Context context, Font font) {
		this.context = context;
		this.font = font;
	}

	public void addCallBack(FontDownloadCallBack callBack) {
		callBacks.add(callBack);
	}

	public void removeCallBack(FontDownloadCallBack callBack) {
		callBacks.remove(callBack);
	}

	@Override
	public void onPreLoad(DownloadInfo info) {
		handler.sendEmptyMessage(CallBackHandler.WAITED);
	}

	@Override
	public void onConnecting(DownloadRequest request, DownloadInfo info) {
	}

	@Override
	public void onConnected(DownloadInfo info) {
	}

	@Override
	public void onLoading(DownloadInfo info) {
		handler.obtainMessage(CallBackHandler.UPGRADE, new long[] { info.getCurrentBytes(), info.getTotalBytes() }).sendToTarget();
	}

	/**
	 * The archive's .ttf entries become the font's local files (a name ending in "-en.ttf" the
	 * English one, any other the Chinese one), and the font's JSON is saved as
	 * rootDir/md5(download url).meta, where FontManager finds downloaded fonts.
	 */
	@Override
	public void onSuccess(DownloadRequest request, DownloadInfo info) {
		DownloadTaskManager.getInstance(context).removeTask(request);
		try {
			unpack(info.getPath());
		} catch (IOException e) {
			handler.obtainMessage(CallBackHandler.FAILED, ErrorCode.IO_ERROR, 0, e.getMessage()).sendToTarget();
			return;
		}
		if (!new File(font.getZhLocalPath()).exists() && !new File(font.getEnLocalPath()).exists()) {
			handler.obtainMessage(CallBackHandler.FAILED, ErrorCode.FILE_ERROR, 0, ErrorCode.valueOf(ErrorCode.FILE_ERROR)).sendToTarget();
			return;
		}
		FontJsonUtils.saveFontToFile(font, FontConfig.rootDir + Md5Utils.md5(font.getDownloadUr()) + ".meta");
		handler.obtainMessage(CallBackHandler.SUCCESSED, info.getPath()).sendToTarget();
	}

	@Override
	public void onFailure(DownloadRequest request, DownloadInfo info, int errorCode) {
		DownloadTaskManager.getInstance(context).removeTask(request);
		handler.obtainMessage(CallBackHandler.FAILED, errorCode, 0, ErrorCode.valueOf(errorCode)).sendToTarget();
	}

	@Override
	public void onCanceled(DownloadRequest request, DownloadInfo info) {
		if (request.isPaused()) {
			handler.sendEmptyMessage(CallBackHandler.PAUSED);
		} else {
			DownloadTaskManager.getInstance(context).removeTask(request);
			handler.sendEmptyMessage(CallBackHandler.CANCELED);
		}
	}

	private void unpack(String archive) throws IOException {
		ZipInputStream in = new ZipInputStream(new FileInputStream(archive));
		try {
			byte[] buffer = new byte[8192];
			ZipEntry entry;
			while ((entry = in.getNextEntry()) != null) {
				if (entry.getName().endsWith(".ttf")) {
					String target = entry.getName().endsWith("-en.ttf") ? font.getEnLocalPath() : font.getZhLocalPath();
					OutputStream out = new FileOutputStream(target);
					try {
						int read;
						while ((read = in.read(buffer)) != -1) {
							out.write(buffer, 0, read);
						}
					} finally {
						out.close();
					}
				}
			}
		} finally {
			in.close();
		}
	}
}
