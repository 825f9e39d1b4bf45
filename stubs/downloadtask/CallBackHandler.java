// Stands in for the font helper's download library (downloadtask): hands a font download's events to its FontDownloadCallBacks on the main thread.
package downloadtask;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.torberio.fontsdk.callback.FontDownloadCallBack;

class CallBackHandler extends Handler {

	static final int WAITED = 1;
	static final int UPGRADE = 2;
	static final int SUCCESSED = 3;
	static final int FAILED = 4;
	static final int CANCELED = 5;
	static final int PAUSED = 6;

	private final DownloadListenerList list;

	CallBackHandler(DownloadListenerList list) {
		super(Looper.getMainLooper());
		this.list = list;
	}

	@Override
	public void handleMessage(Message msg) {
		String key = list.font.getFontKey();
		for (FontDownloadCallBack callBack : list.callBacks) {
			switch (msg.what) {
				case WAITED:
					callBack.waited(key);
					break;
				case UPGRADE:
					long[] progress = (long[]) msg.obj;
					callBack.onUpgrade(key, progress[0], progress[1]);
					break;
				case SUCCESSED:
					callBack.onSuccessed(key, (String) msg.obj);
					break;
				case FAILED:
					callBack.onFailed(key, msg.arg1, (String) msg.obj);
					break;
				case CANCELED:
					callBack.canceled(key);
					break;
				case PAUSED:
					callBack.paused(key);
					break;
				default:
					break;
			}
		}
	}
}
