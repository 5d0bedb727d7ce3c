/*
 * Scans a QR code with the camera and acts on the link it holds. initView places a CaptureFragment
 * in the container and hands it analyzeCallback. A decoded link is checked for the friend or group
 * form, and the value after its = goes to the server through MyPresenter, under 87001 for a user
 * search or 87002 for joining a group. onRequestDataSuccess then either opens the friend screen,
 * or registers the group with RongIM, adds a local join notice and sends a welcome message before
 * opening the group conversation. A group the user already belongs to, reply code 8004, is opened
 * from the cached group info.
 */
package com.dalsator.cn.ui.activity.im;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.dalsator.baseutils.MyToast;
import com.dalsator.cn.R;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.ui.activity.im.bean.FriendSearchBean;
import com.dalsator.cn.ui.activity.im.bean.ScanAddGroupBean;
import com.dalsator.cn.util.UserManager;
import com.dalsator.myokhttp.PublicBean;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.utils.RongGenerate;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

/**
 * scanner the QRCode
 */
public class ScanActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void initView() {
        presenter = new MyPresenter(this);
        CaptureFragment captureFragment = new CaptureFragment();
        // The callback is attached before the transaction commits, so it is already in place
        // before the fragment can decode anything.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id
                .fl_zxing_container, captureFragment).commit();

        captureFragment.setCameraInitCallBack(new CaptureFragment.CameraInitCallBack() {
            @Override
            public void callBack(Exception e) {
                // Camera start-up errors are only logged, and the screen stays open.
                if (e != null) {
                    Log.e("TAG", "callBack: ", e);
                }
            }
        });
    }

    private MyPresenter presenter;

    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Log.e("wuw", "QRCode result is " + result);
            // Anything other than a friend or group link is rejected with a toast, and the screen
            // closes.
            if(!result.contains("astro-ocean://user/info?userId=") && !result.contains("astro-ocean://group/join?groupId=")) {
                MyToast.show("不是有效的二维码");
                finish();
            }else {
                String[] split1 = result.split("=");
                if(split1.length<2) {
                    MyToast.show("不是有效的二维码");
                    finish();
                    return;
                }
                String s = split1[1];
                if(result.contains("userId")) {
                    // A friend link whose value equals the phone stored in UserManager is refused
                    // as an attempt to add oneself.
                    if(s.equals(UserManager.getPhone())) {
                        MyToast.show("不可加自己为好友");
                        finish();
                    }else {
                        presenter.imSearchFriend(s, FriendSearchBean.class, 87001);
                    }
                }else if(result.contains("groupId")) {
                    presenter.scanAddGroup(s, ScanAddGroupBean.class, 87002);
                    // Stored with the group prefix so that the 8004 branch can look up the cached
                    // group info under the same id form.
                    scanedGroupId = "group" + s;
                }
            }
        }

        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            // Reports a failed decode to the caller as RESULT_OK carrying RESULT_FAILED and an
            // empty result string, then closes the screen.
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
            bundle.putString(CodeUtils.RESULT_STRING, "");
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            ScanActivity.this.finish();
        }
    };

    private String scanedGroupId;
    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onRequestDataSuccess(int localCode, PublicBean publicBean) throws Exception {
        super.onRequestDataSuccess(localCode, publicBean);
        switch (localCode) {
            case 87001:
                MyToast.show(publicBean.message);
                if("200".equals(publicBean.code)) {
                    FriendSearchBean bean = (FriendSearchBean)publicBean.bean;
                    String name = bean.getData().getName();
                    String headPic = bean.getData().getHeadPic();
                    String userId = bean.getData().getFriendId();
                    // The friend id is passed for both id arguments, and the last argument is true
                    // only when the status is 20.
                    FriendDisplayActivity.open(this, userId, headPic, name, userId, "20".equals(bean.getData().getStatus()));
                    finish();
                }else {
                    // Any reply other than 200 closes the screen after its message has been shown.
                    finish();
                }
                break;
            case 87002:
                if("200".equals(publicBean.code)) {
                    ScanAddGroupBean bean = (ScanAddGroupBean)publicBean.bean;
                    String groupId = bean.getData().getGroupId();
                    // A success reply with no group id returns without opening anything.
                    if(TextUtils.isEmpty(groupId)) {
                        return;
                    }
                    // The server's id gets the group prefix before any RongIM call, matching the
                    // id form used for scanedGroupId.
                    groupId = "group" + groupId;
                    String groupName = bean.getData().getGroupName();
                    groupName1 = groupName;
                    // The group is cached in RongIM with a default avatar generated from its id
                    // and name, so the conversation can show a name and a picture.
                    Uri uri = Uri.parse(RongGenerate.generateDefaultAvatar(this, groupId, groupName1));
                    Group rongGroup = new Group(groupId, groupName1, uri);
                    RongIM.getInstance().refreshGroupInfoCache(rongGroup);
                    Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
                    InformationNotificationMessage informationNotificationMessage = new InformationNotificationMessage("你加入了群聊");
                    // The join notice is inserted locally as an incoming message from the current
                    // user, so it appears in the chat without being sent to anyone.
                    RongIM.getInstance().insertIncomingMessage(conversationType, groupId, RongIMClient.getInstance().getCurrentUserId(), null, informationNotificationMessage, null);
                    sendFirstGroupMessage2(groupId);
                }else if("8004".equals(publicBean.code)) {
                    //已经加入了群聊，打开会话
                    Group groupInfo = RongUserInfoManager.getInstance().getGroupInfo(scanedGroupId);
                    // If the group is not in RongIM's cache, nothing happens and the screen stays
                    // open.
                    if(groupInfo != null) {
                        String groupId = groupInfo.getId();
                        String groupName = groupInfo.getName();
                        RongIM.getInstance().startGroupChat(ScanActivity.this, groupId, groupName);
                        finish();
                    }
                }else {
                    MyToast.show(publicBean.message);
                    finish();
                }
                break;
        }
    }

    private String groupName1;
    /**
     * Sends a welcome text to the group, and only after sending succeeds opens the conversation
     * and closes. A send error is only logged, and the screen stays open.
     */
    private void sendFirstGroupMessage2(String groupId) {
        if(TextUtils.isEmpty(groupId)) {
            return;
        }
        Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
        Message message = Message.obtain(groupId, conversationType, TextMessage.obtain("欢迎加入群聊"));
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                // A fixed fallback title is used when no group name has been stored.
                String s = groupName1 == null ? "群组哈哈哈" : groupName1;
                RongIM.getInstance().startConversation(ScanActivity.this, conversationType, groupId, s);
                finish();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Log.e("wuw", "message is " + message + "---------errorCode is " + errorCode);
            }
        });
    }
}
