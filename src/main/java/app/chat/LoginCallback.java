/*
 * Receives the chat SDK's result for a login started in ChatUtils.login and carries the same
 * prefixed username, derived password, context and raw userId. On success it stores the
 * credentials and loads local groups, conversations and contacts. On error it passes the same
 * values to CreateAccountTask on a new thread, which registers the account and retries.
 */
package app.chat;

import android.content.Context;

import com.easemob.chatuidemo.DemoApplication;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

class LoginCallback implements EMCallBack {
    final ChatUtils chatUtils;
    private final String currentUsername;
    private final String currentPassword;
    private final Context context;
    private final String userId;

    LoginCallback(ChatUtils chatUtils, String currentUsername, String currentPassword, Context context, String userId) {
        this.chatUtils = chatUtils;
        this.currentUsername = currentUsername;
        this.currentPassword = currentPassword;
        this.context = context;
        this.userId = userId;
    }

    @Override
    public void onSuccess() {
        // progressShow is set by ChatUtils.login just before the SDK login, so this setup runs for
        // logins started there.
        if (chatUtils.progressShow) {
            DemoApplication.getInstance().setUserName(currentUsername);
            DemoApplication.getInstance().setPassword(currentPassword);
            try {
                EMChatManager.getInstance().loadAllLocalGroups();
                EMChatManager.getInstance().loadAllConversations();
                chatUtils.processContactsAndGroups(context);
            } catch (Exception e) {
                e.printStackTrace();
                // Returning here skips the nickname update when loading or contact processing has
                // failed.
                return;
            }
            EMChatManager.getInstance().updateCurrentUserNick(DemoApplication.currentUserNick.trim());
        }
    }

    @Override
    public void onProgress(int progress, String status) {

    }

    @Override
    public void onError(int code, String message) {
        // Login failed: register the account on the server, then log in again
        new Thread(new CreateAccountTask(this, currentUsername, currentPassword, context, userId)).start();
        if (!chatUtils.progressShow) {
            return;
        }
    }
}
