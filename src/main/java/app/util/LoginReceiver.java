/*
 * Delivers the login screen's result to the waiting caller. On the login.receiver.action broadcast
 * it reads the login_state extra, which is false when absent, passes it to the listener, and
 * unregisters the receiver that LoginManager last stored from the activity.
 */
package app.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LoginReceiver extends BroadcastReceiver {
    final LoginManager loginManager;
    private final LoginManager.LoginListener loginListener;
    private final Activity activity;

    LoginReceiver(LoginManager loginManager, LoginManager.LoginListener loginListener, Activity
            activity) {
        this.loginManager = loginManager;
        this.loginListener = loginListener;
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("login.receiver.action")) {
            boolean b = intent.getBooleanExtra("login_state", false);
            if (loginListener != null) {
                loginListener.onLogin(b);
            }
            // Unregistering a receiver that is not registered throws IllegalArgumentException, so
            // any exception here is ignored.
            try {
                activity.unregisterReceiver(loginManager.broadcastReceiver);
            } catch (Exception e) {

            }
        }

    }
}
