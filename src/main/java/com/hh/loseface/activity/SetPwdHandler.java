/*
 * Handles the set-password server reply. On success, it saves the phone number and new password to
 * AppSettings. It then closes this screen along with any open RegistActivity and LoginActivity,
 * and the user is not returned to them. On failure, it only shows a toast.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import app.util.AppManager;
import app.util.AppSettings;
import app.util.ToastUtils;
import app.net.callback.HandlerCodes;

class SetPwdHandler extends Handler {
	final SetPwdActivity activity;
	SetPwdHandler(SetPwdActivity setPwdActivity) {
		this.activity=setPwdActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case HandlerCodes.HANDLER_SETPWD_SUCCESS: {// password set
			ToastUtils.showShort("设置密码成功");
			// Phone and password are taken from the activity, so they must still hold the values
			// that were submitted.
			AppSettings.setPhoneNum(activity.phone);
			AppSettings.setPassword(activity.newPwd);

			activity.finish();
			// Login and registration screens are closed through AppManager's activity tracking,
			// because they are separate activities further down the back stack.
			AppManager.getActivityManager().finishActivity(RegistActivity.class);
			AppManager.getActivityManager().finishActivity(LoginActivity.class);
		}
			break;
		case HandlerCodes.HANDLER_SETPWD_FAIL: {// setting password failed
			ToastUtils.showShort("设置密码失败");
		}
			break;
		}

	}
}
