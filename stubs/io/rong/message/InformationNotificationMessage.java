// Stand-in for Rong Cloud IMLib's InformationNotificationMessage (not served here): a grey notice in a conversation.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class InformationNotificationMessage extends MessageContent {

    private final String message;

    public InformationNotificationMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String getDisplayText() {
        return "[" + message + "]";
    }
}
