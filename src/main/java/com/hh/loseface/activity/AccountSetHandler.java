/*
 * Takes user-account results posted to this handler and passes them to the owning
 * AccountSetActivity. Both handled codes store msg.obj as the activity's static UserAccountInfo
 * and call initData with it; all other codes are ignored.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import app.model.UserAccountInfo;
import app.net.callback.HandlerCodes;
import com.hh.loseface.AppConstants;

class AccountSetHandler extends Handler {

	final AccountSetActivity activity;

	AccountSetHandler(AccountSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case HandlerCodes.HANDLER_UPDATEUSER_SUCCESS:
			// On an update success, the previous static entity is assigned to
			// AppConstants.userMsgEntity before the new one replaces it.
			AppConstants.userMsgEntity = AccountSetActivity.userAccountEntity;

			AccountSetActivity.userAccountEntity = (UserAccountInfo) msg.obj;
			activity.initData(AccountSetActivity.userAccountEntity);
			break;
		case HandlerCodes.HANDLER_USERMSG_SUCCESS:
			AccountSetActivity.userAccountEntity = (UserAccountInfo) msg.obj;
			activity.initData(AccountSetActivity.userAccountEntity);
			break;
		}
	}
}
