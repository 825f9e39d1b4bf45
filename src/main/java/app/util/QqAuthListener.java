/*
 * Handles the result of the QQ OAuth step that LoginManager.qqLogin starts. On success it asks the
 * shared Umeng controller for the QQ profile and passes the caller's handler on to
 * QqUserInfoListener. On error or cancel it only shows a toast, so the handler receives no
 * message.
 */
package app.util;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

class QqAuthListener implements SocializeListeners.UMAuthListener {
    final LoginManager loginManager;
    private final Activity activity;
    private final Handler handler;

    QqAuthListener(LoginManager loginManager, Activity activity, Handler handler) {
        this.loginManager = loginManager;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onComplete(Bundle value, SHARE_MEDIA platform) {
        // The returned Bundle is not read; the only follow-up is the profile fetch.
        LoginManager.mController.getPlatformInfo(activity, SHARE_MEDIA.QQ, new QqUserInfoListener(this,
                handler));
    }

    @Override
    public void onError(SocializeException e, SHARE_MEDIA platform) {
        Toast.makeText(activity, "授权错误",
                Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(activity, "授权取消",
                Toast.LENGTH_SHORT).show();
    }
}
