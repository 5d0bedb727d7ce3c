/*
 * Messages tab built on the IM kit's conversation list. It inflates its own layout with a header
 * and places the list view produced by the parent class inside it. The two header buttons open the
 * add-friend screen and the friend list.
 */
package com.dalsator.cn.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.ui.activity.im.AddFriendActivity;
import com.dalsator.cn.ui.activity.im.FriendMineActivity;

import io.rong.imkit.fragment.ConversationListFragment;

/**
 * 消息标签页：顶部是添加好友、我的好友入口，下面是 IM 会话列表
 */
public class MsgFragment extends ConversationListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg, container, false);
        FrameLayout flConversation = view.findViewById(R.id.fl_conversation);
        // The parent's view is created with flConversation as its container and then added to it,
        // so the list fills that frame below the header.
        flConversation.addView(super.onCreateView(inflater, flConversation, savedInstanceState));
        view.findViewById(R.id.iv_add_friend).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                AddFriendActivity.open(getActivity());
            }
        });
        view.findViewById(R.id.iv_friends).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                FriendMineActivity.open(getActivity());
            }
        });
        return view;
    }
}
