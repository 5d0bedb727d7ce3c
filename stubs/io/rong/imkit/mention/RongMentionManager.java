// Stand-in for Rong Cloud IMKit's RongMentionManager (not served here): puts a chosen "@member" into the open chat's input.
package io.rong.imkit.mention;

import android.widget.EditText;

import java.lang.ref.WeakReference;

import io.rong.imlib.model.UserInfo;

public class RongMentionManager {

    private static final RongMentionManager INSTANCE = new RongMentionManager();
    private WeakReference<EditText> input = new WeakReference<>(null);

    public static RongMentionManager getInstance() {
        return INSTANCE;
    }

    /** The input box of the conversation screen that is showing (set by ConversationFragment). */
    public void setInput(EditText editText) {
        input = new WeakReference<>(editText);
    }

    /** Completes the "@" just typed with the member's name. */
    public void mentionMember(UserInfo userInfo) {
        EditText editText = input.get();
        if (editText == null || userInfo == null) {
            return;
        }
        int at = Math.max(editText.getSelectionStart(), 0);
        editText.getText().insert(at, userInfo.getName() + " ");
    }
}
