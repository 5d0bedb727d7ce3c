// Stand-in for Rong Cloud IMKit's ConversationFragment (not served here): shows one conversation's messages and sends text.
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.RongIM;
import io.rong.imkit.mention.MemberMentioned2Activity;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment {

    private Conversation.ConversationType type;
    private String targetId;
    private ArrayAdapter<String> adapter;
    private EditText input;
    private final Runnable refresh = this::refresh;

    /** rong://<package>/conversation/<type>?targetId=.. */
    public void setUri(Uri uri) {
        List<String> path = uri.getPathSegments();
        type = Conversation.ConversationType.valueOf(path.get(path.size() - 1).toUpperCase(Locale.US));
        targetId = uri.getQueryParameter("targetId");
        refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(context);
        list.setStackFromBottom(true);
        list.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(context);
        input = new EditText(context);
        input.setHint("请输入消息");
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // "@" typed in a group chat: choose the member to mention
                if (type == Conversation.ConversationType.GROUP && count == 1 && s.charAt(start) == '@') {
                    startActivity(new Intent(context, MemberMentioned2Activity.class).putExtra("targetId", targetId));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> send());
        bar.addView(send);
        root.addView(bar);

        RongMentionManager.getInstance().setInput(input);
        RongIM.getInstance().addChangeListener(refresh);
        refresh();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        RongIM.getInstance().removeChangeListener(refresh);
        adapter = null;
        super.onDestroyView();
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (text.isEmpty() || type == null) {
            return;
        }
        // Only plain text is sent from this bar. The real fragment's input area also offers voice,
        // emoji and plugins.
        Message message = Message.obtain(targetId, type, TextMessage.obtain(text));
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                input.setText("");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Toast.makeText(input.getContext(), "发送失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void refresh() {
        if (adapter == null || type == null) {
            return;
        }
        if (isResumed()) {
            RongIM.getInstance().clearMessagesUnreadStatus(type, targetId);
        }
        List<String> rows = new ArrayList<>();
        for (Message m : RongIM.getInstance().getHistoryMessages(type, targetId)) {
            String text = m.getContent().getDisplayText();
            rows.add(m.getContent() instanceof InformationNotificationMessage ? text : senderName(m.getSenderUserId()) + "：" + text);
        }
        adapter.clear();
        adapter.addAll(rows);
    }

    private String senderName(String userId) {
        if (userId == null || userId.equals(RongIMClient.getInstance().getCurrentUserId())) {
            return "我";
        }
        if (type == Conversation.ConversationType.GROUP) {
            GroupUserInfo member = RongUserInfoManager.getInstance().getGroupUserInfo(targetId, userId);
            if (member != null && member.getNickname() != null) {
                return member.getNickname();
            }
        }
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(userId);
        return user != null && user.getName() != null ? user.getName() : userId;
    }
}
