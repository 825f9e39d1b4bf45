/*
 * Keeps the app's login state in one lazily created instance and drives silent re-login, the login
 * screen and the QQ, WeChat and Sina OAuth flows. Server requests go out through ServerApi with
 * the LoginHandler, and their replies end in setLogin. setLogin is the only place that updates the
 * flag, the profile saved in AppSettings, push registration and the chat session. The stored login
 * type drives everything: 0 means phone and password, a positive value means a saved third-party
 * key, and the -1 written on failure makes silent login and hasLogin treat the user as logged out.
 */
package app.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import app.chat.ChatUtils;
import app.model.LoginInfo;
import app.model.UserAccountInfo;
import app.net.callback.ServerApi;
import app.share.AppKeys;

import com.hh.loseface.activity.LoginActivity;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;

public class LoginManager {

    public interface LoginListener {
        void onLogin(boolean hasLogin);
    }

    /**
     * Umeng social service, created together with the singleton in getinstance and used by every
     * OAuth method and by QqAuthListener.
     */
    static UMSocialService mController;

    private static LoginManager loginUtils;
    /**
     * Created together with the manager, so with the default Handler constructor its messages run
     * on the looper of the thread that first called getinstance.
     */
    Handler handler = new LoginHandler(this);
    BroadcastReceiver broadcastReceiver;
    /**
     * Makes push registration happen once per logged-in session; logout resets it.
     */
    boolean hasRegistXg;
    private LoginListener loginListener;
    private boolean isLogin = false;

    /**
     * The first call creates both the instance and mController; later calls return the same
     * instance.
     */
    static public final LoginManager getinstance() {
        if (loginUtils == null) {
            loginUtils = new LoginManager();
            mController = UMServiceFactory.getUMSocialService("com.umeng.share");
        }
        return loginUtils;
    }

    private LoginManager() {
    }

    /**
     * Logs in silently from saved settings when not already logged in. Type 0 sends phone and
     * password, but only if both are non-empty; a positive type sends the saved third-party key.
     * Results arrive through handler and end in setLogin.
     */
    public void loginSelf() {

        if (AppSettings.getloginType() >= 0 && !isLogin) {
            if (AppSettings.getloginType() == 0) {
                if (!StringUtils.isEmpty((AppSettings.getPhoneNum())) && !StringUtils.isEmpty
                        ((AppSettings.getPassword())))
                    ServerApi.requestLogin(handler, AppSettings.getPhoneNum(),
                            AppSettings.getPassword());
            } else {
                LoginInfo entity = new LoginInfo();
                entity.type = String.valueOf(AppSettings.getloginType());
                entity.key = (AppSettings.getThirdKey());
                ServerApi.requestThirdLogin(handler, entity);
            }

        }

    }

    /**
     * Works like loginSelf but first stores listener, which stays set and is called on every later
     * successful setLogin; failures never call it.
     */
    public void loginSelf(LoginListener listener) {
        this.loginListener = listener;
        if (AppSettings.getloginType() >= 0 && !isLogin) {
            if (AppSettings.getloginType() == 0) {
                if (!StringUtils.isEmpty((AppSettings.getPhoneNum())) && !StringUtils.isEmpty
                        ((AppSettings.getPassword())))
                    ServerApi.requestLogin(handler, AppSettings.getPhoneNum(),
                            AppSettings.getPassword());
            } else {
                LoginInfo entity = new LoginInfo();
                entity.type = String.valueOf(AppSettings.getloginType());
                entity.key = (AppSettings.getThirdKey());
                ServerApi.requestThirdLogin(handler, entity);
            }

        }
    }

    /**
     * Registers a receiver on the activity before starting LoginActivity, so the result broadcast
     * with action login.receiver.action reaches listener; LoginReceiver unregisters it when the
     * broadcast arrives.
     */
    public void loginWithUi(Activity activity, LoginListener listener) {
        Intent intent = new Intent(activity, LoginActivity.class);
        //  自定义一个广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("login.receiver.action");
        broadcastReceiver = new LoginReceiver(this, listener, activity);
        activity.registerReceiver(broadcastReceiver, intentFilter);
        activity.startActivity(intent);
    }

    /**
     * @desc:是否已经登录
     */
    public boolean hasLogin() {
        // True when already logged in or when a login type of 0 or more is stored, so a saved
        // login counts before the server confirms it.
        return !isLogin && AppSettings.getloginType() >= 0 ? true : isLogin;
    }

    /**
     * @desc:设置是否已经登录
     */
    public void setLogin(boolean b, UserAccountInfo msg, int type) {

        if (msg != null) {
            com.hh.loseface.AppConstants.userMsgEntity = msg;
        }
        // The one-time steps run only on the move from logged out to logged in; the profile fields
        // and the listener call run on every success.
        if (b) {
            if (!isLogin) {
                isLogin = b;
                if (!hasRegistXg) {
                    hasRegistXg = true;
                    XGPushManager.registerPush(com.hh.loseface.AppConstants.getApplication(),
                            msg.userId);
                }

                // The chat login and profile update run only when StringUtils.isEmail rejects the
                // user id text.
                if (msg != null && !StringUtils.isEmail(String.valueOf(msg.userId))) {
                    ChatUtils.getinstance().login(com.hh.loseface.AppConstants.getApplication(),
                            msg.userId);
                    ChatUtils.getinstance().updateUserInfo(msg);
                }
            }
            AppSettings.setUserId(String.valueOf(msg.userId));
            AppSettings.setUserName(msg.nickName);
            AppSettings.setUserAvatar(msg.headImageUrl);
            AppSettings.setTokenId(msg.tokenId);
            if (loginListener != null) {
                loginListener.onLogin(true);
            }
        } else {
            // Logout clears the saved profile and token and resets hasRegistXg, so the next
            // successful login registers push again.
            isLogin = b;
            hasRegistXg = false;
            AppSettings.setUserId("");
            AppSettings.setUserName("");
            AppSettings.setTokenId("");
            AppSettings.setUserAvatar("");
            ChatUtils.getinstance().logout();

        }
        // Runs after both success and failure; the type stored here, -1 on failure, is what
        // loginSelf and hasLogin read next.
        ServerApi.requestGameurl();
        AppSettings.setLoginType(type);

    }

    /**
     * Adds the QQ SSO handler to the Umeng SDK before authorizing. On success, QqAuthListener
     * fetches the profile and QqUserInfoListener posts it to handler; passing this manager's
     * handler lets LoginHandler forward it to the server login.
     */
    public void qqLogin(Activity activity, Handler handler) {
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(activity, AppKeys.qqAppId, AppKeys
                .qqAppKey);

        qqSsoHandler.addToSocialSDK();

        mController.doOauthVerify(activity, SHARE_MEDIA.QQ, new QqAuthListener(this, activity,
                handler));
    }

    /**
     * The same flow for WeChat, using the WeChat id and secret and WeixinAuthListener.
     */
    public void wxLogin(Activity activity, Handler handler) {
        UMWXHandler wxHandler = new UMWXHandler(activity, AppKeys.wxAppId, AppKeys.wxAppSecret);

        wxHandler.addToSocialSDK();

        mController.doOauthVerify(activity, SHARE_MEDIA.WEIXIN, new WeixinAuthListener(this,
                activity, handler));
    }

    /**
     * The same flow for Sina Weibo, except that the SSO handler is set on the controller's config
     * instead of being added to the SDK.
     */
    public void xlwbLogin(Activity activity, Handler handler) {
        mController.getConfig().setSsoHandler(new SinaSsoHandler());

        mController.doOauthVerify(activity, SHARE_MEDIA.SINA, new SinaAuthListener(this, activity,
                handler));
    }


}
