package com.hh.loseface.activity;

import android.os.Handler;

import app.net.callback.ServerApi;
import app.util.LoginManager;
import com.hh.loseface.widget.CenterProgressDialog;

/**
 * Resumes a share-preview upload after a successful login. It puts a new CenterProgressDialog on
 * the activity, which SharePreviewHandler later dismisses, and starts uploadPsImage with the given
 * handler. A failed login does nothing.
 */
class UploadLoginCallback implements LoginManager.LoginListener {
	final SharePreviewActivity activity;
	private final Handler handler;
	
	UploadLoginCallback(SharePreviewActivity sharePreviewActivity, Handler shareHandler) {
		this.activity=sharePreviewActivity;
		this.handler=shareHandler;
	}

	@Override
	public void onLogin(boolean result) {
		if (result) {// 登录成功,则自动上传
			// The dialog is stored on the activity so the handler's upload success and failure
			// branches can find it.
			activity.progressDialog = new CenterProgressDialog(activity, true);
			// Results go to the handler passed in the constructor, not to a field read from the
			// activity.
			ServerApi.uploadPsImage(handler,activity.imageMsgEntity);
		}

	} 
}
