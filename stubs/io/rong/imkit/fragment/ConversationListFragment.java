// Stand-in for Rong Cloud IMKit's ConversationListFragment (not served here): lists the user's conversations, opens one on tap.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class ConversationListFragment extends Fragment {

    private final Set<Conversation.ConversationType> types = EnumSet.noneOf(Conversation.ConversationType.class);
    private final List<Conversation> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private final Runnable refresh = this::onRestoreUI;

    /** rong://<package>/conversationlist?private=..&group=..: the types named in the query are listed. */
    public void setUri(Uri uri) {
        types.clear();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            // Only the parameter's presence counts. Real IMKit reads its value as whether that
            // type is folded into one aggregated entry, so here no type is ever aggregated.
            if (uri.getQueryParameter(type.getName()) != null) {
                types.add(type);
            }
        }
    }

    /** Reloads the list. */
    public void onRestoreUI() {
        if (adapter == null) {
            return;
        }
        shown.clear();
        List<String> rows = new ArrayList<>();
        for (Conversation c : RongIM.getInstance().getConversationList()) {
            if (!types.isEmpty() && !types.contains(c.getConversationType())) {
                continue;
            }
            shown.add(c);
            List<Message> messages = c.getMessages();
            String last = messages.isEmpty() ? "" : messages.get(messages.size() - 1).getContent().getDisplayText();
            int unread = c.getUnreadMessageCount();
            rows.add(title(c) + (unread > 0 ? "  (" + unread + ")" : "") + "\n" + last);
        }
        adapter.clear();
        adapter.addAll(rows);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        ListView list = new ListView(context);
        TextView empty = new TextView(context);
        empty.setText("暂无会话");
        empty.setGravity(Gravity.CENTER);
        root.addView(list);
        root.addView(empty);
        list.setEmptyView(empty);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Conversation c = shown.get(position);
            RongIM.getInstance().startConversation(parent.getContext(), c.getConversationType(), c.getTargetId(), title(c));
        });
        RongIM.getInstance().addChangeListener(refresh);
        onRestoreUI();
        return root;
    }

    @Override
    public void onDestroyView() {
        RongIM.getInstance().removeChangeListener(refresh);
        adapter = null;
        super.onDestroyView();
    }

    private String title(Conversation c) {
        String name = null;
        if (c.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(c.getTargetId());
            name = group == null ? null : group.getName();
        } else {
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(c.getTargetId());
            name = user == null ? null : user.getName();
        }
        return name != null ? name : c.getTargetId();
    }
}
