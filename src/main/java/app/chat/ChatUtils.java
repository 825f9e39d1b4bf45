/*
 * Maps the app's own user IDs onto chat SDK accounts: each app userId becomes a chat username by
 * putting CHAT_IDPR in front of it, and the password is derived from that username. login starts
 * the SDK login with a LoginCallback. On success the callback calls processContactsAndGroups to
 * build and persist the contact list; on failure it registers the account and calls login again.
 * sendMsgTo opens a private chat, and updateUserInfo caches a peer's nickname and avatar under the
 * prefixed name. The single instance shares its progressShow flag with LoginCallback.
 */
package app.chat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.DemoApplication;

import app.model.UserAccountInfo;

import app.util.ActivityUtils;
import app.util.LoginManager;
import app.util.Md5Util;
import app.util.StringUtils;
import app.util.ToastUtils;

import com.easemob.chatuidemo.db.UserDao;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chatuidemo.domain.User;
import com.easemob.chatuidemo.utils.CommonUtils;
import com.easemob.chatuidemo.utils.UserUtils;
import com.easemob.chatxshow.activity.ChatActivity;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.EMLog;
import com.easemob.util.HanziToPinyin;
import com.rongc.dmx.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatUtils {
    /**
     * Prefix added to every app userId to form the chat username in login, sendMsgTo and
     * updateUserInfo, so a chat opened for a userId finds the profile saved for it.
     */
    public static final String CHAT_IDPR = "heh";
    private static ChatUtils hxChatUtils;
    /**
     * Set true in login just before the SDK login; LoginCallback.onSuccess does its setup only
     * while this is true.
     */
    boolean progressShow;

    private ChatUtils() {
    }

    public static final ChatUtils getinstance() {
        if (hxChatUtils == null) {
            hxChatUtils = new ChatUtils();
        }
        return hxChatUtils;
    }

    public void login(final Context context, final String userId) {
        final String currentUsername = CHAT_IDPR + userId;
        // The password depends only on the username, so CreateAccountTask and any later login can
        // rebuild it from the userId alone; it is the lowercased result of Md5Util.getMD5_32Str on
        // the prefixed name.
        final String currentPassword = Md5Util.getMD5_32Str(currentUsername).toLowerCase();
        // If the SDK already holds a session, only the stored credentials are refreshed; no new
        // login and no contact sync happen.
        if (HXSDKHelper.getInstance().isLogined()) {
            DemoApplication.getInstance().setUserName(currentUsername);
            DemoApplication.getInstance().setPassword(currentPassword);
            return;
        }
        // Without a network only a toast is shown and no callback is registered.
        if (!CommonUtils.isNetWorkConnected(context)) {
            ToastUtils.showShort(R.string.network_isnot_available);
        } else if (!TextUtils.isEmpty(currentUsername) && !TextUtils.isEmpty(currentPassword)) {
            progressShow = true;
            EMChatManager.getInstance().login(currentUsername, currentPassword, new LoginCallback(this, currentUsername, currentPassword, context, userId));
        }
    }

    public void logout() {
        EMChatManager.getInstance().logout();
    }

    final void processContactsAndGroups(Context context) throws EaseMobException {
        List<String> usernames = EMContactManager.getInstance().getContactUserNames();
        EMLog.d("roster", "contacts size: " + usernames.size());
        Map<String, User> userlist = new HashMap<String, User>();
        for (String username : usernames) {
            User user = new User();
            user.setUsername(username);
            setUserHearder(username, user);
            userlist.put(username, user);
        }
        User newFriends = new User();
        newFriends.setUsername("item_new_friends");
        String strChat = context.getResources().getString(R.string.Application_and_notify);
        newFriends.setNick(strChat);
        // The fixed entries are put after the contacts, so a contact whose username matches one of
        // these keys is replaced by the fixed entry.
        userlist.put("item_new_friends", newFriends);
        // 添加"群聊"
        User groupUser = new User();
        String strGroup = context.getResources().getString(R.string.group_chat);
        groupUser.setUsername("item_groups");
        groupUser.setNick(strGroup);
        groupUser.setHeader("");
        userlist.put("item_groups", groupUser);

        // 添加"聊天室"
        User chatRoomItem = new User();
        String strChatRoom=context.getResources().getString(R.string.chat_room);
        chatRoomItem.setUsername("item_chatroom");
        chatRoomItem.setNick(strChatRoom);
        chatRoomItem.setHeader("");
        userlist.put("item_chatroom", chatRoomItem);
        // The in-memory list is set before the database save, so it exists even if the save, the
        // blacklist fetch or the group fetch throws; those exceptions reach
        // LoginCallback.onSuccess.
        DemoApplication.getInstance().setContactList(userlist);
        System.out.println("----------------" + userlist.values().toString());
        UserDao dao = new UserDao(context);
        List<User> users = new ArrayList<User>(userlist.values());
        dao.saveContactList(users);
        List<String> blackList = EMContactManager.getInstance().getBlackListUsernamesFromServer();
        EMContactManager.getInstance().saveBlackList(blackList);
        EMChatManager.getInstance().fetchJoinedGroupsFromServer();
    }

    /**
     * Computes the index header used to group contacts, from the first character of the nick if
     * one is set, otherwise of the username. The new-friends entry gets an empty header and a
     * leading digit gives "#", so nick "7up" yields "#". Any other character goes through
     * HanziToPinyin, and the first letter of the result is uppercased, falling back to "#" when it
     * is not A to Z. An empty name makes charAt throw.
     */
    private void setUserHearder(String username, User user) {
        String headerName = null;
        if (!StringUtils.isEmpty(user.getNick())) {
            headerName = user.getNick();
        } else {
            headerName = user.getUsername();
        }
        if (username.equals("item_new_friends")) {
            user.setHeader("");
        } else if (Character.isDigit(headerName.charAt(0))) {
            user.setHeader("#");
        } else {
            user.setHeader(HanziToPinyin.getInstance().get(headerName.substring(0, 1)).get(0).target.substring(0, 1).toUpperCase());
            char header = user.getHeader().toLowerCase().charAt(0);
            if (header < 'a' || header > 'z') {
                user.setHeader("#");
            }
        }
    }

    public void sendMsgTo(final Context context, final UserAccountInfo account) {
        // 聊天
        if (LoginManager.getinstance().hasLogin()) {
            if (HXSDKHelper.getInstance().isLogined()) {
                updateUserInfo(account);
                // The extra carries the prefixed chat username, the same key updateUserInfo stored
                // the profile under.
                String user_id = CHAT_IDPR + account.userId;
                Intent intent = new Intent(context, ChatActivity.class);
                intent.putExtra("userId", user_id);
                ActivityUtils.start(context, intent);
            } else {
                // This branch opens no chat; it only starts the chat login, so sendMsgTo must be
                // triggered again once the login finishes.
                login(context, account.userId);
            }
        } else {
            ToastUtils.showShort("您还未登陆，不能发起私信哦");
        }
        //---------------聊天结束
    }

    public void updateUserInfo(final UserAccountInfo account) {
        try {
            User mUserInfo = new User();
            mUserInfo.setUsername(ChatUtils.CHAT_IDPR + account.userId);
            mUserInfo.setNick(account.nickName);
            mUserInfo.setAvatar(account.headImageUrl);
            updateUserInfo(mUserInfo);
        } catch (Exception e) {
            Log.e("mlgb", "恕我直言，vivo跟oppo的手机，都是辣鸡");
        }
    }

    private void updateUserInfo(User mUserInfo) {
        setUserHearder(mUserInfo.getUsername(), mUserInfo);
        UserUtils.saveUserInfo(mUserInfo);
    }
}
