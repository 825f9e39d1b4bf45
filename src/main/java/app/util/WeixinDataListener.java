/*
 * Builds a LoginInfo of type 2 from the WeChat profile map returned by the Umeng SDK. It stores
 * the unionid as the third-party key in AppSettings and posts HANDLER_THIRDAUTH_SUCCESS to the
 * Handler. A status other than 200, or a null map, posts HANDLER_THIRDAUTH_FAIL.
 */
package app.util;

import android.os.Handler;

import com.hh.loseface.AppConstants;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;

import app.model.LoginInfo;
import app.net.callback.HandlerCodes;

// 获取用户信息的委托类
class WeixinDataListener implements SocializeListeners.UMDataListener {
	private final Handler handler;

	WeixinDataListener(
			WeixinAuthListener authListener,
			Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onComplete(int status, Map<String, Object> info) {
		if (status == 200 && info != null) {
			// unionid is cast directly, so a missing entry gives a null key, which is also saved
			// in AppSettings.
			String key = (String) info.get("unionid");// thirdkey
			String sex = String.valueOf(info.get("sex"));// 性别
			// Sex is kept as given when its text contains 1 and otherwise becomes 0; for example,
			// 2 or a missing value (the text null) becomes 0.
			if (!sex.contains("1")) {
				sex = "0";
			}
			String nickName = (String) info.get("nickname");
			String headImageUrl = (String) info.get("headimgurl");
			LoginInfo loginInfo = new LoginInfo();
			// 2: 微信登录
			loginInfo.type = String
					.valueOf(2);
			loginInfo.key = key;
			loginInfo.sex = sex;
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
