/*
 * Opens customer-service chat through KFAPIs. Users who are not logged in go to LoginActivity
 * instead. Logged-in users are first signed in to KFAPIs with an id made of user name, underscore
 * and user id, and then the chat starts.
 */
package app.util;

import android.content.Context;

import com.appkefu.lib.interfaces.KFAPIs;
import com.hh.loseface.activity.LoginActivity;

/**
 * kefu工具类
 *
 */
public class KefuHelper {

    public static void starChatWithKeFu(Context context) {


        if (!LoginManager.getinstance().hasLogin()) {
            ActivityUtils.start(context, LoginActivity.class);
        } else {

            KFAPIs.loginWithUserID(AppSettings.getUserName() + "_" + AppSettings.getUserId(),
                    context);

            KFAPIs.startChat(context, "YOUR_KEFU_WORKGROUP_NAME", "小秀秀", null, true, 5, System.getProperty("dmx.kefu_host", "http://203.0.113.1:8091") + "/diys/rs/otherImg/kf1.jpg", AppSettings.getUserUrl(), false, false, null);
        }
    }


}
