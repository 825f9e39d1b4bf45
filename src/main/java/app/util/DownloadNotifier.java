/*
 * Receives xUtils download callbacks for ApkDownloader and drives its progress notification.
 * onStart creates the NotificationManager, RemoteViews and Notification and stores them in
 * ApkDownloader's fields. showNotify and finishNotify then use those fields, so onStart must run
 * before the loading and success callbacks.
 */
package app.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.lidroid.xutils.exception.HttpException;
import com.rongc.dmx.R;

import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class DownloadNotifier extends RequestCallBack<File> {

    private final Context context;
    final ApkDownloader apkDownloader;

    DownloadNotifier(final ApkDownloader apkDownloader, final Context context) {
        this.apkDownloader = apkDownloader;
        this.context = context;
    }

    @Override
    public void onStart() {
        apkDownloader.notifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        apkDownloader.views = new RemoteViews(context.getPackageName(), R.layout.notify_download_showitem);
        apkDownloader.notifi = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.icon_loseface)
                .setTicker("新消息")
                .setWhen(System.currentTimeMillis())
                .setContent(apkDownloader.views)
                .build();
        // Plain assignment replaces any flags the builder set with FLAG_AUTO_CANCEL alone.
        apkDownloader.notifi.flags = Notification.FLAG_AUTO_CANCEL;
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        // Argument order flips here: showNotify receives current first and then total.
        apkDownloader.showNotify(current, total);
    }

    @Override
    public void onSuccess(ResponseInfo<File> res) {
        apkDownloader.finishNotify();
    }

    @Override
    public void onFailure(HttpException error, String msg) {

    }
}
