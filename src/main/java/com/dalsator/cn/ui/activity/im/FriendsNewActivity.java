/*
 * Shows pending friend requests in a list and lets the user accept or reject each one. initView
 * loads the list through the presenter with request code 87001, and onRequestDataSuccess
 * dispatches on that code, so the code passed with each request must match a switch case.
 * Accepting stores the chosen row in data before the request, so that on a "200" reply the 87002
 * branch can open a private Rong chat with that member, send a greeting and close the screen.
 * Rejecting reloads the list when the reply succeeds.
 */
package com.dalsator.cn.ui.activity.im;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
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
import com.dalsator.cn.ui.activity.im.adapter.FriendsNewAdapter;
import com.dalsator.cn.ui.activity.im.bean.FriendMineBean;
import com.dalsator.myokhttp.PublicBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.rong.imkit.RongIM;
import io.rong.imkit.utils.RongGenerate;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class FriendsNewActivity extends BaseActivity  {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Replaced by the server list on each 87001 reply and handed to the adapter, so click
     * positions index the same rows the adapter shows.
     */
    private List<FriendMineBean.DataBean> list = new ArrayList<>();
    private FriendsNewAdapter adapter;
    //动作
    private static final int STATUS = 11;
    private static final int AGREE = 20;
    private static final int REFUSE = 21;
    private MyPresenter presenter;
    /**
     * Row accepted most recently; the 87002 branch reads it to build the chat peer, so it must be
     * set before imUpdateFriendStatus is called with AGREE.
     */
    private FriendMineBean.DataBean data;
    public static void open(Context context) {
        Intent intent = new Intent(context, FriendsNewActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FriendsNewAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
              switch (view.getId()){
                  case R.id.tv_agree:
                      // Only the accept path records the row, because only its success branch
                      // reads the member's id and name.
                      data = list.get(position);
                      presenter.imUpdateFriendStatus(AGREE,list.get(position).getFriendshipId(), CommonBean.class,87002);
                      break;
                  case R.id.tv_refuse:
                      presenter.imUpdateFriendStatus(REFUSE,list.get(position).getFriendshipId(), CommonBean.class,87004);
                      break;
              }
            }
        });
        // Created before any row can be clicked, since both click branches call it; the first list
        // load is issued right away.
        presenter = new MyPresenter(this);
        presenter.imFriendList( STATUS,null, FriendMineBean.class,87001);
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
        switch (requestCode){
            case 87001:
                if("200".equals(publicBean.code)) {
                    FriendMineBean bean = (FriendMineBean) publicBean.bean;
                    // The adapter and the click handler share this list, so both see the same
                    // order.
                    list = bean.getData();
                    adapter.setNewData(list);
                }
                break;
            case 87002:
                MyToast.show(publicBean.message);
                if("200".equals(publicBean.code)) {
                    //生成头像
                    String portraitUrl = RongGenerate.generateDefaultAvatar(this, "user"+data.getMemberId(), data.getName()) ;
                    UserInfo userInfo = new UserInfo("user"+data.getMemberId(), data.getName(),Uri.parse(portraitUrl));
                    // Caches the generated name and avatar so the chat screen can show this peer.
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                    Conversation.ConversationType privateType = Conversation.ConversationType.PRIVATE;
                    //融云建立聊天页面
                    RongIM.getInstance().startConversation(this,privateType,"user"+data.getMemberId(),data.getName());
                    //发送信息
                    sendFirstGroupMessage("user"+data.getMemberId());
                    // Closes the request list once the chat screen has been started.
                    finish();
                }
                break;
            case 87004:
                MyToast.show(publicBean.message);
                if("200".equals(publicBean.code)) {
                    // Reloads so the list reflects the rejected request.
                    presenter.imFriendList( STATUS,null, FriendMineBean.class,87001);
                }
                break;
        }
    }

    @Override
    public void onNetOk(int requestCode) {
        super.onNetOk(requestCode);
        // Runs showSuccessful for every request code, not just one.
        showSuccessful();
    }

    private void sendFirstGroupMessage(String id) {
        // Sends nothing when no peer id is given.
        if (TextUtils.isEmpty(id)) return;
        Message message = Message.obtain(id, Conversation.ConversationType.PRIVATE, TextMessage.obtain("我通过了你的好友申请，现在开始聊天吧"));
        // Only failures are acted on: they are logged with the message and the Rong error code,
        // while the attach and success callbacks do nothing.
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override

            public void onAttached(Message message) {
                //消息本地数据库存储成功的回调
            }

            @Override
            public void onSuccess(Message message) {
                //消息通过网络发送成功的回调
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Log.e("wuw","message is "+message+"---------errorCode is "+errorCode);
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_friends_new;
    }

}
