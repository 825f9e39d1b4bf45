package app.util;

import android.os.Handler;
import android.os.Message;

import app.model.LoginInfo;
import app.model.UserAccountInfo;
import app.net.callback.ServerApi;

class LoginHandler extends Handler {
    final LoginManager loginManager;
    private UserAccountInfo userEntity;

    LoginHandler(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1031:
                userEntity = (UserAccountInfo) msg.obj;
                loginManager.setLogin(true, userEntity, AppSettings.getloginType());
                break;
            case 1032:
                loginManager.setLogin(false, new UserAccountInfo(), -1);
                break;
            case 1035:
                // third-party profile received, log in to the server with it
                LoginInfo loginInfo = (LoginInfo) msg.obj;
                ServerApi.requestThirdLogin(loginManager.handler, loginInfo);
                break;
            case 1037:
                userEntity = (UserAccountInfo) msg.obj;
                loginManager.setLogin(true, userEntity, AppSettings.getloginType());
                break;
            case 1038:
                loginManager.setLogin(false, new UserAccountInfo(), -1);
                break;
        }
    }
}
