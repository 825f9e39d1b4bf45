/*
 * Turns the QQ profile fetched after OAuth into a LoginInfo for the server's third-party login and
 * posts it to the handler as HANDLER_THIRDAUTH_SUCCESS, or posts HANDLER_THIRDAUTH_FAIL when the
 * fetch does not succeed.
 */
package app.util;

import android.os.Handler;

import app.model.LoginInfo;
import app.net.callback.HandlerCodes;

import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;

class QqUserInfoListener implements SocializeListeners.UMDataListener {
    final QqAuthListener qqAuthListener;
    private final Handler handler;

    QqUserInfoListener(QqAuthListener qqAuthListener, Handler handler) {
        this.qqAuthListener = qqAuthListener;
        this.handler = handler;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(int status, Map<String, Object> info) {

        // Only status 200 together with a profile map counts as success.
        if (status == 200 && info != null) {
            String id = (String) info.get("uid");
            // Gender text that contains 男 becomes 1; any other value becomes 0.
            String sex = ((String) info.get("gender")).contains("男") ? "1" : "0";
            String nickName = (String) info.get("screen_name");
            String logo = (String) info.get("profile_image_url");
            LoginInfo loginInfo = new LoginInfo();
            // The type is always 1 for logins that come through this listener.
            loginInfo.type = String.valueOf(1);
            loginInfo.key = id;
            loginInfo.sex = sex;
            loginInfo.nickName = nickName;
            loginInfo.headImageUrl = logo;
            loginInfo.clientId = String.valueOf(AppSettings.getClientId());
            loginInfo.osVersion = String.valueOf((com.hh.loseface.AppConstants.OSVERSION_CODE));
            loginInfo.channel = (com.hh.loseface.AppConstants.CHANNEL_ID);
            // The uid is saved as the third-party key, which loginSelf later sends for a silent
            // third-party login.
            AppSettings.setThirdKey(id);
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_THIRDAUTH_SUCCESS, loginInfo);
        } else {
            MessageSender.sendMessage(handler, HandlerCodes.HANDLER_THIRDAUTH_FAIL);

        }

    }

}
