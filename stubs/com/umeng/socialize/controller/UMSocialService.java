// Stands in for Umeng social 4.x (com.umeng.socialize.controller.UMSocialService): no platform is reached.
// A share is taken by the platform at once (code 200); authorisation completes with an identity made from the
// platform and the device (ANDROID_ID), and the profile request answers with that identity.
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMediaObject;

import java.util.HashMap;
import java.util.Map;

public class UMSocialService {
	private final SocializeEntity entity;

	UMSocialService(String descriptor) {
		entity = new SocializeEntity(descriptor);
	}

	public void setShareContent(String content) {
		entity.shareContent = content;
	}

	public void setShareMedia(UMediaObject media) {
		entity.shareMedia = media;
	}

	public SocializeConfig getConfig() {
		return SocializeConfig.getSocializeConfig();
	}

	public void postShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
		listener.onStart();
		Log.d("UMSocialService", "postShare " + platform + " " + entity.shareContent + " " + entity.shareMedia);
		// Success is reported at once, on the calling thread and before postShare returns, while
		// Umeng reports it only after the platform answers.
		listener.onComplete(platform, 200, entity);
	}

	public void doOauthVerify(Context context, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener) {
		listener.onStart(platform);
		Bundle value = new Bundle();
		value.putString("uid", identity(context, platform));
		// onError and onCancel are never called, so a listener's failure and cancel paths are not
		// reached with this stub.
		listener.onComplete(value, platform);
	}

	public void getPlatformInfo(Context context, SHARE_MEDIA platform, SocializeListeners.UMDataListener listener) {
		listener.onStart();
		String id = identity(context, platform);
		Map<String, Object> info = new HashMap<String, Object>();
		info.put("uid", id);
		info.put("unionid", id);
		info.put("screen_name", id);
		info.put("nickname", id);
		// The same profile values are given for every platform and account: this gender, sex 1 and
		// empty image URLs.
		info.put("gender", "男");
		info.put("sex", 1);
		info.put("profile_image_url", "");
		info.put("headimgurl", "");
		listener.onComplete(200, info);
	}

	private static String identity(Context context, SHARE_MEDIA platform) {
		return platform.name().toLowerCase() + "_"
				+ Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
