/*
 * Shows one person's name and avatar with a single button that either sends a friend request or
 * opens a private RongIM chat with them. open packs the ids, avatar URL, name and friend flag into
 * the Intent, and initView reads them back. initView also hides the button when the person is the
 * signed-in IM user, and otherwise requests the friend list so onRequestDataSuccess can switch the
 * flag to true. The button's handler reads that flag at click time, so the list reply can change
 * the action after the screen opens. EventBus registration in initView is paired with
 * unregistration in onDestroy.
 */
package com.dalsator.cn.ui.activity.im;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsator.baseutils.MyToast;
import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.CommonBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.ui.activity.im.bean.ClosePageEvent;
import com.dalsator.cn.ui.activity.im.bean.CommonEvent;
import com.dalsator.cn.ui.activity.im.bean.FriendMineBean;
import com.dalsator.cn.util.UserManager;
import com.dalsator.cn.widget.HeadView;
import com.dalsator.myokhttp.PublicBean;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FriendDisplayActivity extends BaseActivity {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_avatar)
    HeadView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private MyPresenter presenter;
    private String friendId;
    private String headUrl;
    private String name;
    private String numberId;
    /**
     * Starts from the Intent extra and is only ever set to true afterwards, by the 87004 reply
     * when numberId appears in the list; the button handler reads it on each click.
     */
    private boolean isFriend=false;
    private List<FriendMineBean.DataBean> dataBeans = new ArrayList<>();
    /**
     * A Handler built with no arguments binds to the creating thread's looper, here the main
     * thread, so the delayed chat launch runs on the UI thread.
     */
    private Handler handler= new Handler();

    /**
     * The extras use the keys initView reads. friendId is used only for the self check, while
     * numberId drives the self check, the friend match, the add request and the chat target.
     */
    public static void open(Context context,String friendId,String headUrl,String name,String numberId,boolean isFriend) {
        Intent intent = new Intent(context, FriendDisplayActivity.class);
        intent.putExtra("friendId",friendId);
        intent.putExtra("headUrl",headUrl);
        intent.putExtra("name",name);
        intent.putExtra("numberId",numberId);
        intent.putExtra("isFriend",isFriend);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        friendId = getIntent().getStringExtra("friendId");
        headUrl = getIntent().getStringExtra("headUrl");
        name = getIntent().getStringExtra("name");
        numberId = getIntent().getStringExtra("numberId");
        Log.e("imdebug","numberID is"+numberId);
        Log.e("imdebug","friendId is"+friendId);
        Log.e("imdebug","userid is"+UserManager.getSpImUserid());
        if(!TextUtils.isEmpty(friendId)){
            // The IM user id is the id with a "user" prefix, so friendId "42" is compared with
            // "user42". A match means the signed-in user is viewing themself, so the button is
            // hidden.
            if(UserManager.getSpImUserid().equals("user"+friendId)){
                tvSure.setVisibility(View.GONE);
            }else {
                tvSure.setVisibility(View.VISIBLE);
            }
        }
        // This label is provisional: a 200 reply to the 87004 list request may switch it to the
        // send-message caption.
        isFriend = getIntent().getBooleanExtra("isFriend",false);
        if(isFriend){
            tvSure.setText("发消息");
        }else {
            tvSure.setText("添加好友");
        }

        if(!TextUtils.isEmpty(name)){
            tvName.setText(name);
            ivAvatar.setName(name);
        }

        presenter= new MyPresenter(this);
        // When numberId is the signed-in user, the button is hidden and no list request is sent;
        // otherwise the friend list (status 20, no keyword) is requested under code 87004.
        if(!UserManager.getSpImUserid().equals("user"+numberId)){
            presenter.imFriendList(20,null, FriendMineBean.class,87004);
        }else{
            tvSure.setVisibility(View.GONE);
        }
        // Listeners are attached last; they read presenter, isFriend and numberId when clicked,
        // not when attached.
        setListener();
    }

    private void setListener() {
        tvSure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Not yet a friend: request adding numberId; the 87001 reply toasts the server
                // message and closes the screen.
                if(!isFriend){
                    presenter.imAddFriend(numberId, CommonBean.class,87001);
                }else {
                    // With no member id the click does nothing; otherwise the chat target is the
                    // id prefixed with "user".
                    if(!TextUtils.isEmpty(numberId)){
                        Conversation.ConversationType conversationType= Conversation.ConversationType.PRIVATE;
                        String targetId="user"+numberId;
                        // onResult ignores allGranted and both lists, so the chat opens whether or
                        // not storage access was granted.
                        PermissionX.init(FriendDisplayActivity.this)
                                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .request(new RequestCallback() {
                                    @Override
                                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                        // 获取用户信息
                                        UserInfo userInfo=RongUserInfoManager.getInstance().getUserInfo(targetId);
                                        // 如果用户信息不为空，则显示用户名称，否则显示默认值
                                        String title = null!=userInfo ? userInfo.getName() : "哈哈";
                                        // These are posted before the chat starts.
                                        // FriendMineActivity finishes on ClosePageEvent, and the
                                        // CommonEvent string reaches any subscriber that handles
                                        // it.
                                        EventBus.getDefault().post(new ClosePageEvent());
                                        EventBus.getDefault().post(new CommonEvent<>("finishConverSationPage"));
                                        // The chat opens 200 ms after the close events are posted,
                                        // and this screen finishes right after starting it.
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                RongIM.getInstance().startConversation(
                                                        FriendDisplayActivity.this, conversationType,targetId,title,null);
                                                finish();
                                            }
                                        },200);

                                    }
                                });
                    }

                }
            }
        });

        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onNetOk(int requestCode) {
        // Every completed request, whatever its code, shows the base activity's success state.
        super.onNetOk(requestCode);
        showSuccessful();
    }

    @Override
    public void onRequestDataSuccess(int requestCode, PublicBean publicBean) throws Exception {
        super.onRequestDataSuccess(requestCode, publicBean);
        switch (requestCode){
            case 87004 :
                // 检查对方是否已是好友
                if("200".equals(publicBean.code)){
                    dataBeans.clear();
                    dataBeans= ((FriendMineBean) publicBean.bean).getData();
                    // Linear search by member id: numberId "42" against memberIds "7" and "42"
                    // sets isFriend at index 1 and stops. No match leaves the flag unchanged, so a
                    // true extra stays true.
                    for (int i = 0; i < dataBeans.size(); i++) {
                        FriendMineBean.DataBean dataBean=dataBeans.get(i);
                        if(numberId.equals(dataBean.getMemberId())){
                            isFriend=true;
                            break;
                        }
                    }
                    if(isFriend){
                        tvSure.setText("发消息");
                    }else {
                        tvSure.setText("添加好友");
                    }
                }
                break;
            case 87001 :
                // The server message is shown and the screen closes whatever the reply code.
                MyToast.show(publicBean.message);
                finish();
                break;
        }
    }


    /**
     * Sends a fixed text into the private conversation with chatRoomId, and only once the send
     * succeeds opens that conversation and finishes; an empty id returns before anything is sent.
     */
    private void sendFirstGroupMessage(String chatRoomId) {
        if (TextUtils.isEmpty(chatRoomId)) {
            return;
        }

        Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;//会话类型

        String targeId=chatRoomId;

        TextMessage mMessage = TextMessage.obtain("成为了好友");
        final Message sendMessage = Message.obtain(targeId,type,mMessage);//targerId:会话对方的id

        RongIM.getInstance().sendMessage(sendMessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                RongIM.getInstance().startConversation(
                        FriendDisplayActivity.this, type,targeId,"群组哈哈哈");
                finish();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                // On error only a log line is written and the screen stays open.
                Log.e("imdebug","message is "+message+"---------errorCode is "+errorCode);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        // FriendDisplayActivity_ViewBinding looks up iv_bg, iv_back, iv_avatar, tv_name and
        // tv_sure in this layout.
        return R.layout.activity_friend_display2;
    }
}
