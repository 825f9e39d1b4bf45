/*
 * Continues publishing after a login that the share flow requested. On a successful login, it
 * switches the screen to the publishing state and uploads the photo file with the entity's
 * resource id, label and description. The upload results arrive at the activity's handler,
 * ShareContinueHandler, which then requests the release. A failed login does nothing here.
 */
package com.hh.loseface.activity;

import java.io.File;

import app.net.callback.ServerApi;
import app.util.LoginManager;

class ShareLoginCallback implements LoginManager.LoginListener {
	final ShareLoginListener shareLoginListener;
	
	ShareLoginCallback(ShareLoginListener shareLoginListener) {
		this.shareLoginListener=shareLoginListener;
	}

	@Override
	public void onLogin(boolean result) {
		if (result) {// 登录成功,则自动上传
			shareLoginListener.activity.showPublicState(false, true, "发布中", 0);
			// photofile must still name the file on disk, because a new File is built from that
			// path at this point.
			ServerApi.uploadImage(shareLoginListener.activity.handler, shareLoginListener.activity.imageMsgEntity.resourceId,
					shareLoginListener.activity.imageMsgEntity.label,shareLoginListener.activity.imageMsgEntity.description, new File(shareLoginListener.activity.photofile));
		}

	}
}
