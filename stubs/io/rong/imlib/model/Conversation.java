// Stand-in for Rong Cloud IMLib's Conversation (not served here): one in-memory conversation and its messages.
package io.rong.imlib.model;

import java.util.ArrayList;
import java.util.List;

public class Conversation {

    /**
     * Only five types here; IMLib's enum also has DISCUSSION, CHATROOM and more.
     */
    public enum ConversationType {
        PRIVATE("private"), GROUP("group"), PUBLIC_SERVICE("public_service"),
        APP_PUBLIC_SERVICE("app_public_service"), SYSTEM("system");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private final ConversationType conversationType;
    private final String targetId;
    private final List<Message> messages = new ArrayList<>();
    private int unreadMessageCount;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /**
     * A live mutable list; IMLib's Conversation keeps no messages.
     */
    public List<Message> getMessages() {
        return messages;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }
}
