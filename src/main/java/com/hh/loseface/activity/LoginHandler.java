/*
 * Handles login replies for the login screen. A phone login success records the account and
 * loginType with LoginManager, saves the phone and password in settings, closes the screen and
 * keyboard, and broadcasts success. A third-party auth success is turned into a third-party login
 * request; its success records the account and broadcasts without saving credentials. Every
 * failure shows a toast, and the login failures also mark the user logged out and broadcast
 * failure.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import app.model.LoginInfo;
import app.model.UserAccountInfo;
import app.net.callback.ServerApi;
import app.util.AppSettings;
import app.util.LoginManager;
import app.util.ToastUtils;
import app.net.callback.HandlerCodes;

class LoginHandler extends Handler {
    final LoginActivity activity;

  LoginHandler(LoginActivity activity){
      this.activity=activity;
  }
  
  @Override
  public void handleMessage(Message msg) {
      
      switch (msg.what) {
      case HandlerCodes.HANDLER_LOGIN_SUCCESS:// 登陆成功
          activity.userEntity = (UserAccountInfo) msg.obj;
          
          ToastUtils.showShort("登陆成功");
          LoginManager.getinstance().setLogin(true, activity.userEntity, activity.loginType);
          AppSettings.setPhoneNum(activity.userPhone);
          AppSettings.setPassword(activity.userPwd); 
          activity.finish();
          // finish() only schedules the close, so edit_pwd still exists when it is used here to
          // hide the keyboard.
          activity.closeKeyboard(activity.edit_pwd);
          //登录成功的广播发送
          activity.sendLoginBroadCase(true);
          break;
      case HandlerCodes.HANDLER_LOGIN_FAIL:
          ToastUtils.showShort("登陆失败," + msg.obj);
          // Logged-out state means an empty UserAccountInfo with login type -1, the same as in the
          // third-party failure below.
          LoginManager.getinstance().setLogin(false, new UserAccountInfo(), -1);
          //登录失败的广播发送
          activity.sendLoginBroadCase(false);
          break;
          // ========================================第三方登录接口==================================================
      case HandlerCodes.HANDLER_THIRDAUTH_SUCCESS:
          LoginInfo loginInfo = (LoginInfo) msg.obj;
          // The reply goes to activity.handler; when that is this handler, it arrives as one of
          // the THIRDLOGIN codes below.
          ServerApi.requestThirdLogin(activity.handler, loginInfo);
          break;
      case HandlerCodes.HANDLER_THIRDAUTH_FAIL:
          ToastUtils.showShort("第三方认证失败" + msg.obj);
          break;
      case HandlerCodes.HANDLER_THIRDLOGIN_SUCCESS:
          activity.userEntity = (UserAccountInfo) msg.obj;
          ToastUtils.showShort("登陆成功");
          // Unlike phone login, the phone and password are not saved, and the broadcast is sent
          // before finishing.
          LoginManager.getinstance().setLogin(true, activity.userEntity, activity.loginType);
          activity.sendLoginBroadCase(true);
          activity.finish();
          
          break;
      case HandlerCodes.HANDLER_THIRDLOGIN_FAIL:
          ToastUtils.showShort("登陆失败," + msg.obj);
          LoginManager.getinstance().setLogin(false, new UserAccountInfo(), -1);
          activity.sendLoginBroadCase(false);
          break;

      default:
          break;
      }
  }
}
