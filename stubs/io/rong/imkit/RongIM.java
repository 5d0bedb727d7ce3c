// Stand-in for Rong Cloud IMKit's RongIM (not served here): in-memory conversations, unread counts, info caches, chat launch.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    private static final RongIM INSTANCE = new RongIM();
    /** Each signed-in user's conversations, most recent first. */
    private final Map<String, List<Conversation>> store = new HashMap<>();
    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> unreadObservers = new HashMap<>();
    private final List<Runnable> changeListeners = new ArrayList<>();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Starts the IM service for a (new) app process: nothing is held in memory yet. */
    public static void init(Context context, String appKey) {
        // Conversations live only in this in-memory map, so each init and each new process starts
        // with none, whereas the real IMKit keeps them in a local database across restarts.
        INSTANCE.store.clear();
        INSTANCE.unreadObservers.clear();
        INSTANCE.changeListeners.clear();
        RongIMClient.init(appKey);
    }

    public static void connect(String token, final RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                if (callback != null) callback.onSuccess(userId);
                INSTANCE.notifyChanged();
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                if (callback != null) callback.onError(errorCode);
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus status) {
                if (callback != null) callback.onDatabaseOpened(status);
            }
        });
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongUserInfoManager.getInstance().setUserInfoProvider(provider, isCacheUserInfo);
    }

    public void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        RongUserInfoManager.getInstance().setGroupInfoProvider(provider, isCacheGroupInfo);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
        notifyChanged();
    }

    public void refreshGroupInfoCache(Group group) {
        RongUserInfoManager.getInstance().setGroupInfo(group);
        notifyChanged();
    }

    public void refreshGroupUserInfoCache(GroupUserInfo groupUserInfo) {
        RongUserInfoManager.getInstance().setGroupUserInfo(groupUserInfo);
        notifyChanged();
    }

    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer, Conversation.ConversationType... types) {
        unreadObservers.put(observer, types);
        observer.onCountChanged(getUnreadCount(types));
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        unreadObservers.remove(observer);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        startConversation(context, type, targetId, title, null);
    }

    /** Opens the app's conversation screen through rong://<package>/conversation/<type>?targetId=..&title=.. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title, Bundle extras) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (extras != null) intent.putExtras(extras);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void startGroupChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, targetId, title, null);
    }

    /** Stores the message as sent by the signed-in user; a private one is also delivered, unread, to the other user. */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        List<Conversation> list = conversations();
        if (list == null || message == null || TextUtils.isEmpty(message.getTargetId()) || message.getContent() == null) {
            if (callback != null) callback.onError(message, list == null
                    ? RongIMClient.ErrorCode.NOT_CONNECTED : RongIMClient.ErrorCode.PARAMETER_ERROR);
            return;
        }
        message.setSenderUserId(RongIMClient.getInstance().getCurrentUserId());
        conversation(list, message.getConversationType(), message.getTargetId(), true).getMessages().add(message);
        if (message.getConversationType() == Conversation.ConversationType.PRIVATE && !message.getTargetId().equals(message.getSenderUserId())) {
            deliver(message.getTargetId(), Message.obtain(message.getSenderUserId(), Conversation.ConversationType.PRIVATE, message.getContent()));
        }
        if (callback != null) callback.onAttached(message);
        notifyChanged();
        if (callback != null) callback.onSuccess(message);
    }

    /** Adds a message as received from senderUserId: it counts as unread until the conversation is shown. */
    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content,
                                      RongIMClient.ResultCallback<Message> callback) {
        // receivedStatus is ignored: the message always adds one to the unread count. The real SDK
        // stores the message with the status it is given.
        List<Conversation> list = conversations();
        if (list == null || TextUtils.isEmpty(targetId) || content == null) {
            if (callback != null) callback.onError(list == null
                    ? RongIMClient.ErrorCode.NOT_CONNECTED : RongIMClient.ErrorCode.PARAMETER_ERROR);
            return;
        }
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(senderUserId);
        Conversation conversation = conversation(list, type, targetId, true);
        conversation.getMessages().add(message);
        conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
        notifyChanged();
        if (callback != null) callback.onSuccess(message);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        List<Conversation> list = conversations();
        Conversation conversation = list == null ? null : conversation(list, type, targetId, false);
        if (conversation != null) {
            list.remove(conversation);
            notifyChanged();
        }
        if (callback != null) callback.onSuccess(conversation != null);
    }

    public void logout() {
        RongIMClient.getInstance().logout();
        notifyChanged();
    }

    /** The signed-in user's conversations, most recent first (empty when not connected). */
    public List<Conversation> getConversationList() {
        List<Conversation> list = conversations();
        return list == null ? new ArrayList<Conversation>() : new ArrayList<>(list);
    }

    /** The messages of a conversation, oldest first. */
    public List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        List<Conversation> list = conversations();
        Conversation conversation = list == null ? null : conversation(list, type, targetId, false);
        return conversation == null ? new ArrayList<Message>() : new ArrayList<>(conversation.getMessages());
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        List<Conversation> list = conversations();
        Conversation conversation = list == null ? null : conversation(list, type, targetId, false);
        if (conversation != null && conversation.getUnreadMessageCount() > 0) {
            conversation.setUnreadMessageCount(0);
            notifyChanged();
        }
    }

    /** Called on every change of conversations, messages, unread counts or cached names. */
    public void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    private void deliver(String userId, Message message) {
        List<Conversation> list = store.get(userId);
        if (list == null) {
            store.put(userId, list = new ArrayList<>());
        }
        message.setSenderUserId(message.getTargetId());
        Conversation conversation = conversation(list, Conversation.ConversationType.PRIVATE, message.getTargetId(), true);
        conversation.getMessages().add(message);
        conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
    }

    private List<Conversation> conversations() {
        String userId = RongIMClient.getInstance().getCurrentUserId();
        if (userId == null) return null;
        List<Conversation> list = store.get(userId);
        if (list == null) {
            list = new ArrayList<>();
            store.put(userId, list);
        }
        return list;
    }

    private Conversation conversation(List<Conversation> list, Conversation.ConversationType type, String targetId, boolean create) {
        // create: make the conversation if absent and move it to the front (it has a new message)
        for (Conversation c : list) {
            if (c.getConversationType() == type && c.getTargetId().equals(targetId)) {
                if (create) {
                    list.remove(c);
                    list.add(0, c);
                }
                return c;
            }
        }
        if (!create) return null;
        Conversation c = new Conversation(type, targetId);
        list.add(0, c);
        return c;
    }

    private int getUnreadCount(Conversation.ConversationType[] types) {
        int count = 0;
        for (Conversation c : getConversationList()) {
            for (Conversation.ConversationType type : types) {
                if (c.getConversationType() == type) count += c.getUnreadMessageCount();
            }
        }
        return count;
    }

    private void notifyChanged() {
        for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> e : new HashMap<>(unreadObservers).entrySet()) {
            e.getKey().onCountChanged(getUnreadCount(e.getValue()));
        }
        for (Runnable listener : new ArrayList<>(changeListeners)) {
            listener.run();
        }
    }
}
