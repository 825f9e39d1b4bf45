package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import app.model.UpdateInfo;
import app.util.ToastUtils;
import app.net.callback.HandlerCodes;
import app.net.callback.ServerApi;
import com.hh.loseface.widget.UpdateDialog;

/**
 * Handles the update-check reply for the settings screen. On an update, it hands the UpdateInfo to
 * a new UpdateDialog. On failure, it tells the user only when the server reported no newer
 * version.
 */
class SettingHandler extends Handler {
	final SettingActivity activity;
	SettingHandler(SettingActivity settingActivity) {
		this.activity=settingActivity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {

		case HandlerCodes.HANDLER_UPDATE_SUCCESS:// update available
			 
			UpdateInfo info = (UpdateInfo) msg.obj;
			// The dialog is not kept in a field.
			new UpdateDialog(activity, info);
			break;
		case HandlerCodes.HANDLER_UPDATE_FAIL:// update check failed
			int code = msg.arg1;
			// Only codeNoData produces the "already latest" toast. Other failure codes are
			// ignored.
			if (ServerApi.ResultCode.codeNoData == code) {
				ToastUtils.showShort("当前为最新版本，无需更新");
			}
			break;
		 
		}
	}
}
