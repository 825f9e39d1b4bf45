/*
 * Receives login results on LoginManager's handler and turns them into LoginManager.setLogin
 * calls. A success passes the returned user and the stored login type; a failure passes an empty
 * user and type -1, which marks the app as logged out. A third-party profile is forwarded to the
 * server's third-party login with the manager's own handler, so that reply comes back here as
 * THIRDLOGIN_SUCCESS or THIRDLOGIN_FAIL. Codes not listed, such as HANDLER_THIRDAUTH_FAIL, are
 * ignored.
 */
package app.util;

import android.os.Handler;
import android.os.Message;

import app.model.LoginInfo;
import app.model.UserAccountInfo;
import app.net.callback.ServerApi;
import app.net.callback.HandlerCodes;

class LoginHandler extends Handler {
    final LoginManager loginManager;
    private UserAccountInfo userEntity;

    LoginHandler(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerCodes.HANDLER_LOGIN_SUCCESS:
                userEntity = (UserAccountInfo) msg.obj;
                loginManager.setLogin(true, userEntity, AppSettings.getloginType());
                break;
            case HandlerCodes.HANDLER_LOGIN_FAIL:
                loginManager.setLogin(false, new UserAccountInfo(), -1);
                break;
            case HandlerCodes.HANDLER_THIRDAUTH_SUCCESS:
                // third-party profile received, log in to the server with it
                LoginInfo loginInfo = (LoginInfo) msg.obj;
                ServerApi.requestThirdLogin(loginManager.handler, loginInfo);
                break;
            case HandlerCodes.HANDLER_THIRDLOGIN_SUCCESS:
                userEntity = (UserAccountInfo) msg.obj;
                loginManager.setLogin(true, userEntity, AppSettings.getloginType());
                break;
            case HandlerCodes.HANDLER_THIRDLOGIN_FAIL:
                loginManager.setLogin(false, new UserAccountInfo(), -1);
                break;
        }
    }
}
