/*
 * Runs on a thread started by LoginCallback.onError: it registers the prefixed username and
 * derived password on the chat server, then calls ChatUtils.login again with the raw userId.
 */
package app.chat;

import android.content.Context;

import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;

class CreateAccountTask implements Runnable {
    final LoginCallback loginCallback;
    private final String currentUsername;
    private final String currentPassword;
    private final Context context;
    private final String userId;

    CreateAccountTask(LoginCallback loginCallback, String currentUsername, String currentPassword, Context context, String userId) {
        this.loginCallback = loginCallback;
        this.currentUsername = currentUsername;
        this.currentPassword = currentPassword;
        this.context = context;
        this.userId = userId;
    }

    @Override
    public void run() {
        try {
            EMChatManager.getInstance().createAccountOnServer(currentUsername, currentPassword);
            // This is reached only if registration did not throw; a registration EaseMobException
            // skips the retry.
            loginCallback.chatUtils.login(context, userId);
        } catch (EaseMobException e) {
        }
    }
}
