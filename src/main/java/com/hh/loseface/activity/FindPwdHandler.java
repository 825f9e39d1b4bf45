/*
 * Handles server replies for the password-recovery screen. The code-request results only show
 * toasts. A successful recovery logs the user in with the returned UserAccountInfo, closes this
 * screen and the login screen, and opens SetPwdActivity carrying the phone and code. A failed
 * recovery marks the user as logged out.
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import app.model.UserAccountInfo;
import app.util.ActivityUtils;
import app.util.AppManager;
import app.util.LoginManager;
import app.util.ToastUtils;
import app.net.callback.HandlerCodes;

 class FindPwdHandler extends Handler {
     final FindPwdActivity activity;
    
  FindPwdHandler(FindPwdActivity activity){
      this.activity=activity;
  }
    
  @Override
  public void handleMessage(Message msg) {
     
      switch (msg.what) {
      case HandlerCodes.HANDLER_GETCODE_SUCCESS:
          ToastUtils.showShort("获取验证码成功");
          break;
      case HandlerCodes.HANDLER_GETCODE_FAIL: 
          ToastUtils.showShortError("获取验证码失败", msg);
          break;
      case HandlerCodes.HANDLER_GETPWD_SUCCESS://忘记密码并重设密码完成操作
          // canSpecialClick is set again on both the success and the failure outcome, so the
          // guarded action becomes available whichever result arrives.
          activity.canSpecialClick=true;
          ToastUtils.showShort("找回密码成功");
          
          UserAccountInfo userAccount = (UserAccountInfo) msg.obj;
          
          LoginManager.getinstance().setLogin(true, userAccount,0);
          // finish() only schedules the close, so the activity can still serve as the context for
          // the Intent started below.
          activity.finish();
          AppManager.getActivityManager().finishActivity(LoginActivity.class);
          Intent intent = new Intent(activity, SetPwdActivity.class);
          intent.putExtra("userPhone", activity.phone);
          intent.putExtra("codeMsg", activity.code);
          ActivityUtils.start(activity, intent);
          break;
      case HandlerCodes.HANDLER_GETPWD_FAIL:
          activity.canSpecialClick=true;
          ToastUtils.showShort("找回密码失败");
          // Failure resets LoginManager to logged-out with an empty account and type -1.
          LoginManager.getinstance().setLogin(false,  new UserAccountInfo(),-1);
          break;
      default:
          break;
      }
  }
}
