/*
 * Handles server replies for the home screen. The startup config is stored on the activity and its
 * client id is saved to settings. Update checks, whether they succeed or fail, first delete .apk
 * files from the download folder, and a success then builds an update dialog. The unread-message
 * reply sets one red-dot state on the main icon and on every tab view that exists. The
 * red-packet/sign reply picks at most one dialog to show.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.rongc.dmx.R;
import com.hh.loseface.widget.RedPacketDialog;
import com.hh.loseface.widget.SignInDialog;
import com.hh.loseface.widget.UpdateDialog;

import app.model.AppConfig;
import app.model.FansPage;
import app.model.UpdateInfo;
import app.model.UserAccount;
import app.util.AppSettings;
import app.util.StorageUtils;
import app.util.StringUtils;
import app.net.callback.HandlerCodes;

import java.io.File;

class MainHomeHandler extends Handler {
    final MainHomeActivity activity;

  MainHomeHandler(MainHomeActivity activity){
    this.activity=activity;
  }
  
  public void handleMessage(Message msg) {
      // This overrides Handler.handleMessage by signature even without the annotation.
      switch (msg.what) {
      case HandlerCodes.HANDLER_START_SUCCESS:
          activity.startEntity = (AppConfig) msg.obj;
          AppSettings.setClientId(activity.startEntity.clientId);
          break;
      case HandlerCodes.HANDLER_UPDATE_SUCCESS:

          // Both update outcomes clear .apk files in the download folder, so the cleanup does not
          // depend on whether a new version was found.
          StorageUtils.deleteDownLoadApk(new File(StorageUtils.DIR_DOWNLOAD), ".apk");
          UpdateInfo info = (UpdateInfo) msg.obj;
          new UpdateDialog(activity, info);
          break;
      case HandlerCodes.HANDLER_UPDATE_FAIL:
          StorageUtils.deleteDownLoadApk(new File(StorageUtils.DIR_DOWNLOAD), ".apk");
          break;
      case HandlerCodes.HANDLER_USER_OTHERINFO_SUCCESS:
          FansPage unReadMsgList = (FansPage) msg.obj;
          // One test drives all four dots: VISIBLE when there are new messages, otherwise
          // INVISIBLE, which keeps their layout space unlike GONE.
          if (unReadMsgList.userDetail.hasNewMsg()) {
              activity.iv_red_point.setVisibility(View.VISIBLE);
              
              // Tab views that have not been created are skipped by these null checks and are not
              // updated later from here.
              if(activity.xShowListViewPager != null){
                  activity.xShowListViewPager.findViewById(R.id.tv_red_point).setVisibility(View.VISIBLE);
              }
              
              if(activity.xPlayView != null){
                  activity.xPlayView.findViewById(R.id.tv_red_point).setVisibility(View.VISIBLE);
              }
              
              if(activity.userhomeViewNew!= null){
                  activity.userhomeViewNew.findViewById(R.id.tv_red_point).setVisibility(View.VISIBLE);
              }
          } else {
              activity.iv_red_point.setVisibility(View.INVISIBLE);
              
              if(activity.xShowListViewPager != null){
                  activity.xShowListViewPager.findViewById(R.id.tv_red_point).setVisibility(View.INVISIBLE);
              }
              
              if(activity.xPlayView != null){
                  activity.xPlayView.findViewById(R.id.tv_red_point).setVisibility(View.INVISIBLE);
              }
              
              if(activity.userhomeViewNew!= null){
                  activity.userhomeViewNew.findViewById(R.id.tv_red_point).setVisibility(View.INVISIBLE);
              }
          }
          break;
      
          
      case HandlerCodes.HANDLER_REDORSIGN_SUCCESS:// 获取红包/签到
          UserAccount user = (UserAccount) msg.obj;
          
          // The red packet takes priority: a non-empty redpacket shows only that dialog. The
          // sign-in dialog appears only when redpacket is empty and sign data is non-null;
          // otherwise nothing is shown.
          if (!StringUtils.isEmpty(user.getRedpacket())) {
              
              // 如果有红包信息
              RedPacketDialog redPacketDialog = new RedPacketDialog(activity, user);
              redPacketDialog.show();

          } else {
              
              // 无红包信息
              if (user.getCmUserSign() != null) {
                  
                  SignInDialog signInDialog = new SignInDialog(activity, user.getCmUserSign());
                  signInDialog.show();
              }
          }

          break;
      default:
          break;
      }
  }
}
