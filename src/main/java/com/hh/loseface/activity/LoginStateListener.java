/*
 * When the login state changes to logged in, requests red-packet and sign-in information with the
 * home activity's handler as the reply target. Logging out triggers nothing.
 */
package com.hh.loseface.activity;

import app.util.LoginManager.LoginListener;
import app.net.callback.ServerApi;

//用户登录成功后查看红包
class LoginStateListener implements LoginListener {
    final MainHomeActivity activity;

  LoginStateListener(MainHomeActivity activity){
    this.activity=activity;
    
  }
  
  @Override
  public void onLogin(boolean isLogin) {
      if(isLogin){
          //获取红包/签到信息
          ServerApi.requestGetRedorSign(activity.handler);
          
      }

  }

}
