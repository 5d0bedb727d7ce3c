/*
 * Hosts the RongIM conversation fragment for a private or group chat, opened through a URI whose
 * path names the type and whose query carries targetId and title. initView sets the title from
 * cached user info or the title parameter and strips the type out of the path. For group chats it
 * fetches group details (87001) to refresh RongIM's group, member and user caches, or to mark the
 * group as dissolved. The settings icon fetches details again (87002) and opens the group screen
 * only if the group still exists. EventBus events close the page or update its title, with
 * registration between initView and onDestroy.
 */
package com.dalsator.cn.ui.activity.im;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsator.baseutils.MyToast;
import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.bean.UpdateGroupNameEvent;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.ui.activity.im.bean.CommonEvent;
import com.dalsator.cn.ui.activity.im.bean.GroupInfoBean;
import com.dalsator.myokhttp.PublicBean;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.utils.RongGenerate;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * IM会话界面
 */
public class ConversationActivity extends IMBaseActivity {

    /**
     * Type names compared case-insensitively against the type taken from the URI path.
     */
    private static final String TYPE_PERSON="private";
    private static final String TYPE_GROUP="group";
    private String title;

    private  String mConversationType;
    private  String mtargetId;
    private TextView tvTitle;
    private ImageView ivGroup;
    private MyPresenter presenter;
    private String groupId;

    private String groupName;

    /**
     * Set when group details report zero members or the delete flag; it changes what the title and
     * settings clicks do.
     */
    private boolean isDeleted=false;

    /**
     * Both are rebuilt by saveGroupNumber from each successful, non-dissolved group detail reply.
     */
    private List<GroupInfoBean.DataBean.ListBean> list=new ArrayList<>();
    private GroupInfoBean.DataBean data=new GroupInfoBean.DataBean();

    @Override
    public int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        tvTitle=findViewById(R.id.tv_title);
        ivGroup=findViewById(R.id.iv_setting);
        presenter=new MyPresenter(this);
        Intent intent = getIntent();
        Uri uri = intent.getData();
        // Without a data URI no type, target or fragment URI is set; only the click listeners are
        // installed.
        if (uri != null) {
            mConversationType = uri.getPath();
            mtargetId = uri.getQueryParameter("targetId");
            title=uri.getQueryParameter("title");
            //设置标题
            if (!TextUtils.isEmpty(mtargetId)) {
                //当获取到mTargetId时，通过融云的 API 获取用户信息。
                UserInfo userInfo=RongUserInfoManager.getInstance().getUserInfo(mtargetId);
                // A name cached by RongIM takes priority; the title query parameter is used only
                // when nothing is cached for the target.
                if (userInfo!=null)
                {
                    tvTitle.setText(userInfo.getName());
                }else {
                    tvTitle.setText(title);
                }
            }
            Log.e("wuw","-------------"+mtargetId+"----------"+mConversationType);
            // For a path "/conversation/group", substring(14) drops the 14-character
            // "/conversation/" prefix and leaves "group".
            if (mConversationType.contains("/conversation/"))
            {
                mConversationType=mConversationType.substring(14,mConversationType.length());
                if(TYPE_PERSON.equalsIgnoreCase(mConversationType)){
                    // 私聊无需加载群信息
                }else if (TYPE_GROUP.equalsIgnoreCase(mConversationType))
                {
                    // Group target ids carry the five-character "group" prefix, so substring(5)
                    // turns "group42" into "42" for the server request.
                    if (mtargetId.contains("group"))
                    {
                        String id=mtargetId.substring(5,mtargetId.length());
                        // The reply arrives in onRequestDataSuccess under 87001; no loading is
                        // shown for this request.
                        presenter.imGroupDetail(id,GroupInfoBean.class,87001);
                    }
                }
            }

            // If the path lacked the "/conversation/" prefix, the unstripped path is compared here
            // and the icon stays hidden.
            if (mConversationType.equalsIgnoreCase("group"))
            {
                ivGroup.setVisibility(View.VISIBLE);
            }else {
                ivGroup.setVisibility(View.GONE);
            }


            Log.e("wuw","-------------"+mtargetId+"----------"+mConversationType);
            //加载会话页面 ConversationFragment
            ConversationFragment fragment = (ConversationFragment)getSupportFragmentManager().findFragmentById(R.id.conversation);
            Uri uri1 = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversation").appendPath(mConversationType)
                    .appendQueryParameter("targetId", mtargetId).build();
            fragment.setUri(uri1);


        }
        setClickListener();
    }

    @Subscribe
    public void finishConversationEvent(CommonEvent<String> event)
    {
        // This method and deleteGroupSuccessEvent both receive every CommonEvent<String>; each one
        // reacts only to its own type string.
        if (event.getType().equals("finishConverSationPage"))
        {
            finish();
        }
    }

    private void setClickListener() {
        tvTitle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // For a dissolved group the local conversation is removed first, and the page
                // closes only when removal succeeds; on error it stays open.
                if (isDeleted)
                {
                    RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP,groupId, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            finish();
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });

                }else {

                    finish();
                }

            }
        });
        ivGroup.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (isDeleted)
                {
                    MyToast.show("此群已解散");
                }else {
                    // Details are fetched again under 87002 with a loading indicator, and the
                    // reply decides whether GroupActivity opens.
                    if (mtargetId.contains("group"))
                    {
                        String id=mtargetId.substring(5,mtargetId.length());
                        showLoading();
                        presenter.imGroupDetail(id,GroupInfoBean.class,87002);
                    }

                }

            }
        });
    }

    @Subscribe
    public void deleteGroupSuccessEvent(CommonEvent<String> event)
    {
        if (event.getType().equals("deleteGroup"))
        {
            finish();
        }
    }

    @Subscribe
    public void updateGroupNameEvent(UpdateGroupNameEvent event)
    {
        // The title changes only when the event is flagged as an update and carries a non-empty
        // new name.
        if (event.isUpdate())
        {
            if (!TextUtils.isEmpty(event.getNameNew()))
            {
                tvTitle.setText(event.getNameNew());
            }
        }
    }

    @Override
    public void onRequestDataSuccess(int requestId, PublicBean bean) throws Exception {
        super.onRequestDataSuccess(requestId, bean);
        switch (requestId)
        {
            case 87001:
                if ("200".equals(bean.code))
                {
                    GroupInfoBean.DataBean data1 = ((GroupInfoBean) bean.bean).getData();
                    // The server id is given the "group" prefix again, so a group id of 42 becomes
                    // "group42" for the RongIM calls.
                    groupId="group"+data1.getGroupId();
                    // A member count of zero or the delete flag marks the group as dissolved and
                    // skips the cache refresh.
                    if (data1.getCount()==0||data1.isDelete())
                    {
                        isDeleted=true;
                    }else {
                        saveGroupNumber(data1);
                    }

                }else {
                    // Code 8007 gets a not-in-group toast; any other failure of this background
                    // request shows nothing.
                    if ("8007".equals(bean.code))
                    {
                        MyToast.show("您不在此群");
                    }
                }
                break;
            case 87002:
                // Dismisses the loading started by the settings click before the reply is
                // examined.
                showSuccessful();
                if ("200".equals(bean.code))
                {
                    GroupInfoBean.DataBean data1 = ((GroupInfoBean) bean.bean).getData();
                    groupId="group"+data1.getGroupId();
                    if (data1.getCount()==0||data1.isDelete())
                    {
                        MyToast.show("此群已解散");
                    }else {
                        GroupActivity.open(ConversationActivity.this,groupId);
                    }

                }else {
                    if ("8007".equals(bean.code))
                    {
                        MyToast.show("您不在此群");
                    }else {
                        // Unlike 87001, any other failure code here shows the server's message.
                        MyToast.show(bean.message);
                    }
                }
                break;
        }
    }

    /**
     * Pushes the group and each of its members into RongIM's group, group-member and user caches
     * with generated default avatars, then rebuilds data and list with those avatar URLs. Member
     * ids get a "user" prefix, so member 7 becomes "user7".
     */
    private void saveGroupNumber(GroupInfoBean.DataBean bean) {
        groupName=bean.getGroupName();
        data.setGroupId(groupId);
        data.setGroupName(groupName);
        // Cleared first so that a repeated reply does not append the same members twice.
        list.clear();
        // The group avatar is generated from the id and name, and is also written back into the
        // reply bean.
        String imgUrl= RongGenerate.generateDefaultAvatar(this,groupId,groupName);
        bean.setGroupPic(imgUrl);
        final Group userInfo = new Group(groupId,groupName, Uri.parse(imgUrl));
        RongIM.getInstance().refreshGroupInfoCache(userInfo);
        for (int i=0;i<bean.getList().size();i++)
        {
            GroupInfoBean.DataBean.ListBean listBean=bean.getList().get(i);

            //静默刷新群成员和群信息缓存
            String imgUrlGroup = RongGenerate.generateDefaultAvatar(this, "user"+listBean.getMemberId(),listBean.getName());

            GroupUserInfo groupUserInfo=new GroupUserInfo(groupId,"user"+listBean.getMemberId(),listBean.getName());
            RongIM.getInstance().refreshGroupUserInfoCache(groupUserInfo);

            UserInfo userInfo2 = new UserInfo("user"+listBean.getMemberId(),listBean.getName(), Uri.parse(imgUrlGroup));
            RongIM.getInstance().refreshUserInfoCache(userInfo2);

            listBean.setHeadPic(imgUrlGroup);
            list.add(listBean);
        }
        data.setList(list);


    }

    @Override
    public void onNetOk(int requestId) {
        super.onNetOk(requestId);
        // Runs for both request ids, so loading is dismissed after every completed network call.
        showSuccessful();
    }

    @Override
    public void onRequestDataFaild(int requestId, Throwable e) throws Exception {
        super.onRequestDataFaild(requestId, e);
        // Only the settings-triggered request reports a failure to the user; a failed 87001 leaves
        // isDeleted false.
        if (requestId==87002)
        {
            MyToast.show("系统错误，请稍后重试！");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView, so the subscribers stop receiving events once the
        // page is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
