/*
 * Lists the signed-in user's friends with search, pull-to-refresh, an index bar, swipe-to-delete
 * and a badge counting pending entries, all driven by one presenter and request codes. Codes 87001
 * (full load) and 87004 (search) both replace the list, push it to the adapter, decoration and
 * index bar, then write it into RongIM's user-info cache. Code 87003 sets the badge, and 87002
 * removes a deleted friend's conversation and row. Deletion takes two steps: the row's delete
 * button stores deletePos and deleteId and opens a BookingDialog, whose confirm sends the request.
 * A ClosePageEvent from FriendDisplayActivity finishes this screen.
 */
package com.dalsator.cn.ui.activity.im;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dalsator.baseutils.MyToast;
import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.CommonBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.ui.activity.im.adapter.FriendsMineAdapter;
import com.dalsator.cn.ui.activity.im.bean.ClosePageEvent;
import com.dalsator.cn.ui.activity.im.bean.FriendMineBean;
import com.dalsator.cn.util.UserManager;
import com.dalsator.cn.widget.BookingDialog;
import com.dalsator.myokhttp.PublicBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import io.rong.imkit.RongIM;
import io.rong.imkit.utils.RongGenerate;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FriendMineActivity extends BaseActivity {


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search_cancel)
    TextView tvSearchCancel;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_new_number)
    TextView tvNewNumber;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.container_new)
    ConstraintLayout containerNew;
    @BindView(R.id.tvSideBarHint)
    TextView mTvSideBarHint;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    private MyPresenter presenter;
    /**
     * One list shared by the adapter, the SuspensionDecoration and the IndexBar. Each list reply
     * replaces it and hands the new list to all three, and deletePos indexes into it.
     */
    private List<FriendMineBean.DataBean> dataBeans = new ArrayList<>();
    private SwipeDelMenuAdapter mAdapter;
    private LinearLayoutManager mManager;
    private SuspensionDecoration mDecoration;
    private BookingDialog bookingDialog;
    /**
     * Friendship id of the row whose delete button was tapped last; the dialog's confirm sends it.
     */
    private String deleteId="";
    /**
     * Status passed to imFriendList for the badge count under 87003, while friendStatus (20) is
     * used for the list, search and refresh.
     */
    private static final int STATUS_PENDING=11;
    /**
     * Row index captured together with deleteId; the 87002 reply uses it to find the member id and
     * the row to remove.
     */
    private int deletePos;
    private int friendStatus=20;

    public static void open(Context context) {
        Intent intent = new Intent(context, FriendMineActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mManager=new LinearLayoutManager(this);
        rv.setLayoutManager(mManager);
        mAdapter = new SwipeDelMenuAdapter(this, dataBeans);
        rv.addItemDecoration(mDecoration = new SuspensionDecoration(this, dataBeans));
        rv.setAdapter(mAdapter);
        bookingDialog= new BookingDialog(this);
        presenter=new MyPresenter(this);
        // Must follow the adapter and dialog creation above, since it attaches listeners to both.
        setListener();

        // Pull-to-refresh reloads under 87001; the reply handler turns the spinner off.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                presenter.imFriendList(friendStatus,null, FriendMineBean.class, 87001);
            }
        });
        // Initial full list with no keyword.
        presenter.imFriendList(friendStatus,null, FriendMineBean.class,87001);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example when coming back from
        // FriendsNewActivity, so the pending badge is refreshed each time.
        presenter.imFriendList(STATUS_PENDING,null, FriendMineBean.class,87003);
    }

    private void setListener() {
        bookingDialog.setOnButtonClickListener(new BookingDialog.OnButtonClickListener() {
            @Override
            public void onConfirmClick() {
                // Confirm deletes by the friendship id stored when the row's delete button was
                // tapped; the 87002 reply finishes the removal.
                showLoading();
                //删除好友
                presenter.imDeleteFriend(deleteId, CommonBean.class,87002);
            }

            @Override
            public void onCancelClick() {
                bookingDialog.dismiss();
            }
        });

        containerNew.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                FriendsNewActivity.open(FriendMineActivity.this);
            }
        });

        // Row taps open the detail screen with isFriend true, passing the friendship id as
        // friendId and the member id as numberId.
        mAdapter.setOnItemClickListener(new FriendsMineAdapter.onItemClick() {
            @Override
            public void FriendDetail(int position) {
                String name = dataBeans.get(position).getName();
                String headUrl=dataBeans.get(position).getHeadPic();
                String friendId=dataBeans.get(position).getFriendshipId();
                String numberId=dataBeans.get(position).getMemberId();
                FriendDisplayActivity.open(FriendMineActivity.this,friendId,headUrl,name,numberId,true);
            }

        });

        tvBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searches on the IME search action or an actionId equal to KEYCODE_ENTER. A blank
                // query sends nothing, and returning false leaves the event to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == KeyEvent.KEYCODE_ENTER) {
                    String content = etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(content)) {
                        presenter.imFriendList(friendStatus,content, FriendMineBean.class,87004);
                    }
                }
                return false;
            }
        });
        tvSearchCancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Cancel clears the query, restores the hint, reloads the full list under 87001
                // and hides the keyboard.
                etSearch.setText("");
                etSearch.setHint("搜索");
                presenter.imFriendList(friendStatus,null, FriendMineBean.class,87001);
                hideSoftKeyboard(FriendMineActivity.this);
            }
        });
    }

    @Override
    public void onRequestDataSuccess(int requestCode, PublicBean publicBean) throws Exception {
        super.onRequestDataSuccess(requestCode, publicBean);
        switch (requestCode){
            // Full loads and searches share one branch. The spinner stops before the code check,
            // so a non-200 reply also ends refreshing.
            case 87001:
            case 87004:
                refreshLayout.setRefreshing(false);
                if("200".equals(publicBean.code)){
                    // The reply list replaces dataBeans, and the adapter, decoration and index bar
                    // each get the new reference so all three follow the same rows.
                    dataBeans= ((FriendMineBean) publicBean.bean).getData();

                    mAdapter.setData(dataBeans);
                    mDecoration.setmDatas(dataBeans);
                    mAdapter.notifyDataSetChanged();
                    indexBar.setmPressedShowTextView(mTvSideBarHint)
                            .setmLayoutManager(mManager)
                            .setmSourceDatas(dataBeans)
                            .invalidate();
                    // Each loaded or searched list is also written to RongIM's user-info cache.
                    saveInfo(dataBeans);

                }
                break;

            case 87002:
                if("200".equals(publicBean.code)){
                    // The conversation id is "user" plus the member id of the row at deletePos.
                    // The row leaves dataBeans only in RongIM's onSuccess; onError does nothing,
                    // so the row stays.
                    RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE,
                            "user"+dataBeans.get(deletePos).getMemberId(),new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            dataBeans.remove(deletePos);
                            mAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                }else {
                    // Non-200 delete replies only toast the server message.
                    MyToast.show(publicBean.message);
                }
                break;
            case 87003:
                if("200".equals(publicBean.code)){
                    FriendMineBean friendMineBean= (FriendMineBean) publicBean.bean;
                    // The badge shows the number of pending entries, so 3 entries shows "3"; an
                    // empty list hides it.
                    int friendSize = friendMineBean.getData().size();
                    if(friendSize>0){
                        tvNewNumber.setVisibility(View.VISIBLE);
                        tvNewNumber.setText(""+friendMineBean.getData().size());
                    }else {
                        tvNewNumber.setVisibility(View.GONE);
                    }

                }
                break;
        }
    }

    /**
     * Caches the signed-in user and then every listed friend with RongGenerate default avatars so
     * RongIM can show their names. A member id without "user" anywhere in it gets the prefix, so
     * "42" becomes "user42" while "user42" is kept.
     */
    private void saveInfo(List<FriendMineBean.DataBean> list) {
        String myIcon=RongGenerate.generateDefaultAvatar(this, UserManager.getSpImUserid(), UserManager.getSpImName());
        UserInfo userInfos=new UserInfo(UserManager.getSpImUserid(),UserManager.getSpImName(),Uri.parse(myIcon));
        RongIM.getInstance().refreshUserInfoCache(userInfos);//将自己的信息也存入
        //将好友的信息也存入
        for (int i = 0; i < list.size(); i++) {
            FriendMineBean.DataBean dataBean = list.get(i);
            String userID=dataBean.getMemberId();
            if(!userID.contains("user")){
                userID="user"+userID;
            }
            String image=RongGenerate.generateDefaultAvatar(this, userID, dataBean.getName());
            UserInfo userInfo=new UserInfo(userID,dataBean.getName(),Uri.parse(image));
            RongIM.getInstance().refreshUserInfoCache(userInfo);//将好友的信息也存入
        }
    }

    @Override
    public void onNetOk(int requestCode) {
        super.onNetOk(requestCode);
        showSuccessful();
    }

    /**
     * FriendDisplayActivity posts ClosePageEvent before opening a chat, so this list closes too.
     */
    @Subscribe
    public void closePageEvent(ClosePageEvent event) {
        finish();
    }

    /**
     * Uses the swipe-menu row layout and adds a delete-button handler on top of
     * FriendsMineAdapter's binding.
     */
    private class SwipeDelMenuAdapter extends FriendsMineAdapter {

        public SwipeDelMenuAdapter(Context context, List<FriendMineBean.DataBean> data) {
            super(context, data);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(mInflater.inflate(R.layout.item_friends_mine_swip, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            super.onBindViewHolder(holder, position);
            // Reattached on every bind and capturing that bind's position. A tap records deletePos
            // and deleteId, redraws the index bar from mDatas, closes the swipe menu and opens the
            // confirm dialog.
            holder.itemView.findViewById(R.id.btnDel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deletePos=position;
                    indexBar.setmPressedShowTextView(mTvSideBarHint)
                            .setmLayoutManager(mManager)
                            .setmSourceDatas(mDatas)
                            .invalidate();
                    deleteId=dataBeans.get(position).getFriendshipId();
                    ((SwipeMenuLayout) holder.itemView).quickClose();//先关闭
                    bookingDialog.setTitle("确定删除该好友吗");
                    bookingDialog.show();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        // FriendMineActivity_ViewBinding looks up its eleven bound views in this layout.
        return R.layout.activity_friend_mine;
    }
}
