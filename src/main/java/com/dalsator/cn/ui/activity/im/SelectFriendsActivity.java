/*
 * Lets the user pick friends to add to a group, with friends already in that group shown but not
 * selectable. initView starts a chain of requests tagged 87001, 87002 and 87003, and
 * onRequestDataSuccess handles each reply by its tag. The group-detail reply fills groupMemberIds,
 * and the friend list is requested only after that, so each friend row can be flagged when its
 * member id is in the set. Taps keep addList in step with each row's selected flag, and the
 * confirm button sends addList. On a successful add, an "update" CommonEvent is posted on EventBus
 * and the screen closes.
 */
package com.dalsator.cn.ui.activity.im;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsator.baseutils.MyToast;
import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.CommonBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.ui.activity.im.adapter.FriendSelectedAdapter;
import com.dalsator.cn.ui.activity.im.bean.CommonEvent;
import com.dalsator.cn.ui.activity.im.bean.FriendMineBean;
import com.dalsator.cn.ui.activity.im.bean.GroupInfoBean;
import com.dalsator.myokhttp.PublicBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 从好友中选择成员加入群聊，已在群里的好友不可选
 */
public class SelectFriendsActivity extends BaseActivity {
    /**
     * Passed as the first argument of imFriendList when the friend list is requested after the
     * group-detail reply.
     */
    private static final int STATUS = 20;//已是好友

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private MyPresenter presenter;
    private FriendSelectedAdapter adapter;
    private String groupId;
    /**
     * Member ids of the current group, filled from the 87001 reply. It is complete before friends
     * are flagged, because the 87002 request is only sent from the 87001 handler.
     */
    private final Set<String> groupMemberIds = new HashSet<>();
    /**
     * Member ids picked to add, in the order they were ticked. It mirrors the rows' selected
     * flags, so its size is the count shown on the confirm button.
     */
    private final List<String> addList = new ArrayList<>();

    /**
     * Starts this screen with the group id in the "groupId" extra, which initView reads back.
     */
    public static void open(Context context, String groupId) {
        Intent intent = new Intent(context, SelectFriendsActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_friends;
    }

    @Override
    protected void initView() {
        groupId = getIntent().getStringExtra("groupId");
        presenter = new MyPresenter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FriendSelectedAdapter();
        rv.setAdapter(adapter);
        //先取群成员，再取好友列表
        presenter.imGroupDetail(groupId, GroupInfoBean.class, 87001);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cc_select:
                    case R.id.iv_select:
                        // Rows whose friend flag is set, meaning their member id was found in
                        // groupMemberIds, ignore taps, so they never reach addList.
                        FriendMineBean.DataBean item = (FriendMineBean.DataBean) adapter.getItem(position);
                        if (item.isFriend()) {
                            return;
                        }
                        // Toggling and then adding or removing keeps addList free of duplicates:
                        // an id is added only on the tap that selects it and removed on the tap
                        // that clears it.
                        item.setSelected(!item.isSelected());
                        if (item.isSelected()) {
                            addList.add(item.getMemberId());
                        } else {
                            addList.remove(item.getMemberId());
                        }
                        adapter.notifyItemChanged(position);
                        // The label counts the picks; for example, after ticking two friends it
                        // reads "确定(2)".
                        tvSure.setText("确定(" + addList.size() + ")");
                        break;
                }
            }
        });
        tvSure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // An empty selection is refused with a toast, and no request is sent.
                if (addList.size() < 1) {
                    MyToast.show("至少选择一个好友");
                } else {
                    presenter.imAddUserToGroup(groupId, addList, CommonBean.class, 87003);
                }
            }
        });
        tvBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onRequestDataSuccess(int requestCode, PublicBean publicBean) throws Exception {
        super.onRequestDataSuccess(requestCode, publicBean);
        // Each case matches the request code passed when that call was made, either in initView or
        // in the 87001 case.
        switch (requestCode) {
            case 87001:
                // Only a "200" reply fills the member set. The friend list is still requested
                // below on any other code, in which case the set stays empty and every friend can
                // be picked.
                if ("200".equals(publicBean.code)) {
                    for (GroupInfoBean.DataBean.ListBean member : ((GroupInfoBean) publicBean.bean).getData().getList()) {
                        groupMemberIds.add(member.getMemberId());
                    }
                }
                // Requested from here rather than from initView, so the membership set is already
                // filled when the friend rows are flagged.
                presenter.imFriendList(STATUS, null, FriendMineBean.class, 87002);
                break;
            case 87002:
                if ("200".equals(publicBean.code)) {
                    List<FriendMineBean.DataBean> friends = ((FriendMineBean) publicBean.bean).getData();
                    if (friends != null) {
                        for (FriendMineBean.DataBean friend : friends) {
                            // The local friend flag becomes true exactly when the friend's member
                            // id is in the group, which is the flag the tap handler checks.
                            friend.setFriend(groupMemberIds.contains(friend.getMemberId()));
                        }
                    }
                    // Replaces the rows with the freshly parsed beans, none of them selected yet.
                    adapter.setNewData(friends);
                }
                break;
            case 87003:
                // The server message is shown on success and on failure alike; on failure the
                // screen stays open with the picks intact, so the add can be retried.
                MyToast.show(publicBean.message);
                if ("200".equals(publicBean.code)) {
                    // Posts the same "update" type that UpdateGroupNameActivity posts after a
                    // rename.
                    EventBus.getDefault().post(new CommonEvent<>("update"));
                    finish();
                }
                break;
        }
    }
}
