// Stand-in for Rong Cloud IMLib's MessageContent (not served here): base of message bodies.
package io.rong.imlib.model;

public abstract class MessageContent {

    /** The text a conversation screen shows for this body. */
    public abstract String getDisplayText();
}
