/*
 * Converts the Sina profile map from the Umeng SDK into a LoginInfo of type 3. It saves the uid as
 * the third-party key in AppSettings and posts HANDLER_THIRDAUTH_SUCCESS with the LoginInfo to the
 * Handler. A status other than 200, or a null map, posts HANDLER_THIRDAUTH_FAIL instead.
 */
package app.util;

import android.os.Handler;

import com.hh.loseface.AppConstants;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;

import app.model.LoginInfo;
import app.net.callback.HandlerCodes;

// 获取用户信息的委托类
class SinaDataListener implements SocializeListeners.UMDataListener {
	private final Handler handler;

	SinaDataListener(SinaAuthListener authListener,
			Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onComplete(int status, Map<String, Object> info) {
		if (status == 200 && info != null) {
			// String.valueOf turns a missing uid into the text null rather than a null reference.
			String key = String.valueOf(info.get("uid"));// thirdkey
			String sex = String.valueOf(info.get("gender"));// 性别
			// Gender is reduced to 1 or 0: any value other than exactly 1, including a missing
			// one, becomes 0.
			if (!"1".equals(sex)) {
				sex = "0";
			}
			// These casts expect string values, and a missing entry gives null.
			String nickName = (String) info.get("screen_name");
			String headImageUrl = (String) info.get("profile_image_url");
			LoginInfo loginInfo = new LoginInfo();
			// 3: 新浪登录
			loginInfo.type = String
					.valueOf(3);
			loginInfo.key = key;
			loginInfo.sex = String.valueOf(sex);
			loginInfo.nickName = nickName;
			loginInfo.headImageUrl = headImageUrl;
			loginInfo.clientId = String
					.valueOf(AppSettings.getClientId());
			loginInfo.osVersion = String
					.valueOf(AppConstants.OSVERSION_CODE);
			loginInfo.channel = AppConstants.CHANNEL_ID;
			AppSettings.setThirdKey(key);
			MessageSender.sendMessage(handler,
					HandlerCodes.HANDLER_THIRDAUTH_SUCCESS,
					loginInfo);
		} else {
			MessageSender.sendMessage(handler,
					HandlerCodes.HANDLER_THIRDAUTH_FAIL);
		}
	}

	@Override
	public void onStart() {
	}
}
