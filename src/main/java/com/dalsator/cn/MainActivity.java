package com.dalsator.cn;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dalsator.baseutils.SPUtils;
import com.dalsator.baseutils.StatusBarUtils;
import com.dalsator.cn.adapter.ViewPagerAdapter;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.AppVersionBean;
import com.dalsator.cn.bean.RefreshHeadEvent;
import com.dalsator.cn.bean.ToIMListEvent;
import com.dalsator.cn.bean.ToMainEvnet;
import com.dalsator.cn.bean.ToShopEvent;
import com.dalsator.cn.bean.VerifySignEvent;
import com.dalsator.cn.bean.CommonBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.ui.activity.im.bean.GroupInfoBean;
import com.dalsator.cn.ui.activity.im.bean.IMInfoBean;
import com.dalsator.cn.ui.activity.im.bean.IMUserInfo;
import com.dalsator.cn.ui.fragment.MainFragment;
import com.dalsator.cn.ui.fragment.MineFragment;
import com.dalsator.cn.ui.fragment.MsgFragment;
import com.dalsator.cn.ui.fragment.ShopFragment;
import com.dalsator.cn.ui.fragment.StrokeFragment;
import com.dalsator.cn.util.APKVersionCodeUtils;
import com.dalsator.cn.util.UserManager;
import com.dalsator.cn.widget.NoScrollViewPager;
import com.dalsator.cn.widget.RegistedDialog2;
import com.dalsator.myokhttp.PublicBean;
import com.taobao.weex.bridge.JSCallback;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.utils.RongGenerate;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import listener.OnBtnClickListener;

import model.UiConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

import update.UpdateAppUtils;

@Route(path = "/app/MainActivity")
public class MainActivity extends BaseActivity {
    @BindView(R.id.vp)
    NoScrollViewPager vp;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.tv_stroke)
    TextView tvStroke;
    @BindView(R.id.iv_stroke)
    ImageView ivStroke;
    @BindView(R.id.ll_stroke)
    LinearLayout llStroke;
    private Badge msgBadge;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;
    private JSCallback callback;
    private MainFragment mainFragment;
    private ShopFragment shopFragment;
    private StrokeFragment strokeFragment;
    private MsgFragment msgFragment;
    private MineFragment mineFragment;
    private Intent intent;
    private RegistedDialog2 registedDialog2;
    private static final String upContent = "发现新版本，升级最新版本，体验更流畅的服务";
    private static final String upTitle = "发现新版本";
    private static final int status = 20;
    private MyPresenter presenter;
    private volatile String mGroupId;
    private volatile String mUserId;
    private IUnReadMessageObserver unReadObserver;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openAndroidLStyle();
    }

    /**
     * On Lollipop and later, the status bar becomes transparent and content is laid out beneath
     * it. KitKat only gets the translucent flag.
     */
    public void openAndroidLStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //clearFlags()方法，用来清除传入的 Window 参数指定的标志位;
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // setStatusBarColor takes effect only while this flag is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Dark status bar text keeps the icons readable over the light content drawn behind a
        // transparent bar.
        StatusBarUtils.setTextDark(this, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Registered before the presenter and fragments are created, so events posted during setup
        // are not lost.
        EventBus.getDefault().register(this);
        presenter = new MyPresenter(this);
        initFragment();
        setListener();
        initProvider();
        // The version check runs once per creation. Its reply is handled under 87006.
        presenter.appVersionCheck(AppVersionBean.class, 87006);
    }

    private void initProvider() {
        RongIM.getInstance().setGroupInfoProvider(new RongIM.GroupInfoProvider() {

            @Override
            public Group getGroupInfo(String s) {
                if (s.contains("group")) {
                    // Kept so that a failed 87003 response can still build a placeholder group
                    // under the id the SDK asked for. Only the latest requested id is held.
                    mGroupId = s;
                    // The provider expects ids that begin with "group". The first five characters
                    // are dropped, so "group12" becomes "12", the bare id the server request
                    // takes.
                    String groupId = s.substring(5, s.length());
                    presenter.imGroupDetail(groupId, GroupInfoBean.class, 87003);
                }
                // Returning null makes the SDK show nothing for now. The real entry arrives later
                // through refreshGroupInfoCache, when the 87003 response is handled in
                // onRequestDataSuccess.
                return null;
            }
        }, true);

        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {

            /**
             * 获取用户信息。
             *
             * @param s 用户 Id。
             * @return 用户信息，可以返回 null。
             */
            @Override
            public UserInfo getUserInfo(String s) {
                // A cache hit returns at once and sends no request. Only misses reach the server.
                UserInfo cacheUserInfo = RongUserInfoManager.getInstance().getUserInfo(s);
                if (cacheUserInfo != null) {
                    return cacheUserInfo;
                } else {
                    // Remembered for saveUserInfo1, which falls back to this id when the server
                    // reply has no friend id or name.
                    mUserId = s;
                    String userId = s;
                    if(!TextUtils.isEmpty(s)&&s.contains("user")){
                        // User ids from the SDK carry a four-character "user" prefix, so "user42"
                        // is sent to the server as "42". Ids without that text are sent unchanged.
                        userId = s.substring(4, s.length());
                    }
                    presenter.imSearchUserInfo(userId, IMUserInfo.class,87004);
                    return null;
                }
            }



        }, true);
    }
    private void saveUserInfo1(IMUserInfo.DataBean data) {
        if (data == null) {
            return;
        }
        if (data.getFriendId() != null && data.getName() != null) {
            // The server id is prefixed with "user" again so the cache key matches the id the SDK
            // asked the provider for.
            String portrait = RongGenerate.generateDefaultAvatar(this, "user" + data.getFriendId(), data.getName());
            UserInfo info = new UserInfo("user" + data.getFriendId(), data.getName(), Uri.parse(portrait));
            RongIM.getInstance().refreshUserInfoCache(info);
        } else {
            // Without a name or id from the server, an anonymous entry is cached under the most
            // recently requested id. This stops the SDK from showing a blank user.
            String portrait = RongGenerate.generateDefaultAvatar(this, mUserId, "匿名用户");
            UserInfo info = new UserInfo(mUserId, "匿名用户", Uri.parse(portrait));
            RongIM.getInstance().refreshUserInfoCache(info);
        }
    }

    @Subscribe
    public void onFinEvent(RefreshHeadEvent event) {
        finish();
    }

    @Subscribe
    public void onVerifySignEvent(VerifySignEvent event) {
        callback = event.getCallback();
        presenter.verifySign(CommonBean.class, 87001);
    }
    private void initFragment() {
        // The badge starts at 0 until the unread observer reports a count.
        msgBadge = new QBadgeView(this).bindTarget(llMsg);
        msgBadge.setBadgeNumber(0);
        intent = getIntent();
        int commodity = intent.getIntExtra("commodity", 2);
        mainFragment = new MainFragment();
        shopFragment = new ShopFragment();
        mineFragment = new MineFragment();
        msgFragment = new MsgFragment();
        // This URI configures the conversation list in msgFragment. False lists each conversation
        // of that type on its own, while true folds system conversations into one entry.
        Uri uri = Uri.parse("rong://" + this.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true")
                .build();
        // Only whether a token exists is logged, never the token itself.
        Log.e("wuw", "token is " + (TextUtils.isEmpty(UserManager.getSpImToken()) ? "empty" : "set"));
        // Without a stored token no connection is made here. A later ToMainEvnet or an 87002
        // response connects once a token is saved.
        if (!TextUtils.isEmpty(UserManager.getSpImToken())) {
            RongIM.connect(UserManager.getSpImToken(), new RongIMClient.ConnectCallback() {
                @Override
                public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                    Log.e("wuw", "im connect error:" + errorCode);
                }

                /**
                 * 连接融云成功
                 * @param userid 当前 token 对应的用户 id
                 */
                @Override
                public void onSuccess(String userid) {
                    Log.e("wuw", "im connect success:" + userid);
                    RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
                        @Override
                        public void onChanged(ConnectionStatus connectionStatus) {

                        }
                    });

                }

                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

                }
            });
        }
        // Only private and group conversations feed the badge, so system messages never raise the
        // count.
        unReadObserver = new IUnReadMessageObserver() {
            @Override
            public void onCountChanged(int i) {
                msgBadge.setBadgeNumber(i);
            }
        };
        RongIM.getInstance().addUnReadMessageCountChangedObserver(unReadObserver, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP);
        msgFragment.setUri(uri);
        // Called after setUri so the fragment builds its list from this URI.
        msgFragment.onRestoreUI();
        strokeFragment = new StrokeFragment();
        // The order of insertion fixes the page indexes: 0 home, 1 shop, 2 messages, 3 trip, 4
        // mine. The tab listeners, onNewIntent and the event handlers all rely on these numbers.
        fragments.add(mainFragment);
        fragments.add(shopFragment);
        fragments.add(msgFragment);
        fragments.add(strokeFragment);
        fragments.add(mineFragment);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(viewPagerAdapter);
        // With five pages, a limit of 5 keeps every fragment alive, so switching tabs never
        // rebuilds one.
        vp.setOffscreenPageLimit(5);
        vp.setCurrentItem(0);
    }

    /**
     * Each tab listener resets every tab's text and icon before highlighting its own, then moves
     * the pager to its index.
     */
    private void setListener() {
        // NoDoubleClickListener keeps rapid repeat taps from running the switch again.
        ll1.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                tv1.setTextColor(getResources().getColor(R.color.text_home_bottom_select_color));
                iv1.setBackgroundResource(R.mipmap.icon_main_tab_select);
                tv2.setTextColor(getResources().getColor(R.color.text_home_bottom_unselect_color));
                iv2.setBackgroundResource(R.mipmap.icon_shop_tab_unselect);
                tv3.setTextColor(getResources().getColor(R.color.text_home_bottom_unselect_color));
                iv3.setBackgroundResource(R.mipmap.icon_mine_tab_unselect);
                tv3.setTextColor(getResources().getColor(R.color.text_home_bottom_unselect_color));
                tvMsg.setTextColor(getResources().getColor(R.color.text_home_bottom_unselect_color));
                ivMsg.setBackgroundResource(R.mipmap.icon_msg_tab_unselect);
                tvStroke.setTextColor(getResources().getColor(R.color.text_home_bottom_unselect_color));
                 ivStroke.setBackgroundResource(R.mipmap.icon_trip_unselect);
                vp.setCurrentItem(0);
            }
        });
        ll2.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                tv1.setTextColor(getResources().getColor(R.color.text_home_bottom_unselect_color));
                iv1.setBackgroundResource(R.mipmap.icon_main_tab_unselect);
                tv2.setTextColor(getResources().getColor(R.color.text_home_bottom_select_color));
                iv2.setBackgroundResource(R.mipmap.icon_shop_tab_select);
                tv3.setTextColor(getResources().getColor(R.color.text_home_bottom_unselect_color));
                iv3.setBackgroundResource(R.mipmap.icon_mine_tab_unselect);
                tv3.setTextColor(getResources().getColor(R.color.text_home_bottom_unselect_color));
                tvMsg.setTextColor(getResources().getColor(R.color.text_home_bottom_unselect_color));
                ivMsg.setBackgroundResource(R.mipmap.icon_msg_tab_unselect);
                tvStroke.setTextColor(getResources().getColor(R.color.text_home_bottom_unselect_color));
                ivStroke.setBackgroundResource(R.mipmap.icon_trip_unselect);
                vp.setCurrentItem(1);
            }
        });
        ll3.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                tv1.setTextColor(getResources().getColor(R.color.text_home_bottom_unselect_color));
                iv1.setBackgroundResource(R.mipmap.icon_main_tab_unselect);
                tv2.setTextColor(getResources().getColor(R.color.text_home_bottom_unselect_color));
                iv2.setBackgroundResource(R.mipmap.icon_shop_tab_unselect);
                tv3.setTextColor(getResources().getColor(R.color.text_home_bottom_unselect_color));
                iv3.setBackgroundResource(R.mipmap.icon_mine_tab_select);
                tv3.setTextColor(getResources().getColor(R.color.text_home_bottom_select_color));
                tvMsg.setTextColor(getResources().getColor(R.color.text_home_bottom_unselect_color));
                ivMsg.setBackgroundResource(R.mipmap.icon_msg_tab_unselect);
                tvStroke.setTextColor(getResources().getColor(R.color.text_home_bottom_unselect_color));
                ivStroke.setBackgroundResource(R.mipmap.icon_trip_unselect);
                // ll3 is the mine tab, which sits at index 4, not 2.
                vp.setCurrentItem(4);
            }
        });
        llMsg.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                tv1.setTextColor(getResources().getColor(R.color.text_home_bottom_unselect_color));
                iv1.setBackgroundResource(R.mipmap.icon_main_tab_unselect);
                tv2.setTextColor(getResources().getColor(R.color.text_home_bottom_unselect_color));
                iv2.setBackgroundResource(R.mipmap.icon_shop_tab_unselect);
                tv3.setTextColor(getResources().getColor(R.color.text_home_bottom_unselect_color));
                iv3.setBackgroundResource(R.mipmap.icon_mine_tab_unselect);
                tv3.setTextColor(getResources().getColor(R.color.text_home_bottom_unselect_color));
                tvMsg.setTextColor(getResources().getColor(R.color.text_home_bottom_select_color));
                ivMsg.setBackgroundResource(R.mipmap.icon_msg_tab_select);
                tvStroke.setTextColor(getResources().getColor(R.color.text_home_bottom_unselect_color));
                ivStroke.setBackgroundResource(R.mipmap.icon_shop_tab_unselect);
                // The message tab is page 2, between shop and trip.
                vp.setCurrentItem(2);
            }
        });
        llStroke.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                tv1.setTextColor(getResources().getColor(R.color.text_home_bottom_unselect_color));
                iv1.setBackgroundResource(R.mipmap.icon_main_tab_unselect);
                tv2.setTextColor(getResources().getColor(R.color.text_home_bottom_unselect_color));
                iv2.setBackgroundResource(R.mipmap.icon_shop_tab_unselect);
                tv3.setTextColor(getResources().getColor(R.color.text_home_bottom_unselect_color));
                iv3.setBackgroundResource(R.mipmap.icon_mine_tab_unselect);
                tv3.setTextColor(getResources().getColor(R.color.text_home_bottom_unselect_color));
                tvMsg.setTextColor(getResources().getColor(R.color.text_home_bottom_unselect_color));
                ivMsg.setBackgroundResource(R.mipmap.icon_shop_tab_unselect);
                tvStroke.setTextColor(getResources().getColor(R.color.text_home_bottom_select_color));
                ivStroke.setBackgroundResource(R.mipmap.icon_trip_tab_select);
                // The trip tab is page 3.
                vp.setCurrentItem(3);
            }
        });
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra defaults to 0, the home tab. Values outside 0 to 4 leave the current tab
        // unchanged.
        int position = intent.getIntExtra("position", 0);
        switch (position) {
            case 0:
                // performClick runs the same listener as a tap, so highlighting and page switching
                // stay in one place.
                ll1.performClick();
                break;
            case 1:
                ll2.performClick();
                break;
            case 2:
                llMsg.performClick();
                break;
            case 3:
                llStroke.performClick();
                break;
            case 4:
                ll3.performClick();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initView. Without it, events keep reaching a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        if (unReadObserver != null) {
            // The observer is removed and cleared so the SDK no longer holds this activity after
            // destruction.
            RongIM.getInstance().removeUnReadMessageCountChangedObserver(unReadObserver);
            unReadObserver = null;
        }
    }

    /**
     * Each source code matches one request: 87001 sign check, 87003 group detail, 87004 user info,
     * 87006 version check. 87002 carries an IMInfoBean.
     */
    @Override
    public void onRequestDataSuccess(int source, PublicBean result) throws Exception {
        super.onRequestDataSuccess(source, result);
        switch (source) {
            case 87001:
                Map<String, String> map = new HashMap<>();
                // The JS side receives the result as the string "1" or "0", not as a boolean.
                map.put("success", result.success ? "1" : "0");
                // This is the callback from the latest VerifySignEvent. A newer event replaces it
                // before an older response arrives.
                callback.invoke(map);
                boolean success = result.success;
                break;
            case 87002:
                if ("200".equals(result.code)) {
                    IMInfoBean data = (IMInfoBean) result.bean;
                   saveUserInfo(data.getData());
                }
                break;
            case 87003:
                if ("200".equals(result.code)) {
                    GroupInfoBean data = (GroupInfoBean) result.bean;
                    saveGroupNumber(data.getData());
                }else{
                    // On a non-200 reply a placeholder group with a generated avatar is cached
                    // under mGroupId, so the conversation still shows a name.
                    String portrait = RongGenerate.generateDefaultAvatar(getApplicationContext(), mGroupId, "星旅群");
                    Group group = new Group(mGroupId, "星旅群", Uri.parse(portrait));
                    RongIM.getInstance().refreshGroupInfoCache(group);
                }

                break;
            case 87004:
                if ("200".equals(result.code)) {
                    IMUserInfo data = (IMUserInfo) result.bean;
                    saveUserInfo1(data.getData());
                }

                break;
            case 87006:
                if ("200".equals(result.code)) {
                    AppVersionBean bean = (AppVersionBean) result.bean;
                    String versionCodeLocal = APKVersionCodeUtils.getVerName(this);
                    String versionCodeService = bean.getData().getVersion();
                    // An updateWay of 1 marks a forced update. Any other value is treated as
                    // optional.
                    boolean force = bean.getData().getUpdateWay() == 1 ? true : false;
                    String name= SPUtils.getString("app_var","");
                    // When remind_update is 2, the user declined an optional update. app_var holds
                    // the server version that was declined.
                    boolean nobody= SPUtils.getInt("remind_update", 0) == 2 ? true : false;
                    if (force){
                        UiConfig uiConfig = new UiConfig();
                        uiConfig.setUiType("SIMPLE");
                        Log.e("wuw", "versionCodeLocal is " + versionCodeLocal);
                        Log.e("wuw", "versionCodeLocal is " + APKVersionCodeUtils.getVersionCode(this));
                        Log.e("wuw", "versionCodeService is " + versionCodeService);
                        Log.e("wwuk", "url is " + bean.getData().getUrl());
                        // A negative result means the installed version ranks below the server
                        // version. Equal or newer versions get no prompt.
                        if (APKVersionCodeUtils.compareVersion(versionCodeLocal, versionCodeService) < 0) {
                            UpdateAppUtils
                                    .getInstance()
                                    .apkUrl(bean.getData().getUrl())
                                    .updateContent(upContent)
                                    .uiConfig(uiConfig)
                                    .setCancelBtnClickListener(new OnBtnClickListener() {
                                        @Override
                                        public boolean onClick() {
                                            // force is captured from the enclosing check. In this
                                            // branch it is always true, so cancelling ends the
                                            // process.
                                            if (force) {
                                                System.exit(1);
                                                SPUtils.saveInt("remind_update", 1);
                                            } else {
                                                SPUtils.saveInt("remind_update", 2);
                                                SPUtils.saveString("app_var", versionCodeService);
                                            }

                                            return false;
                                        }
                                    })
                                    .update();
                        }
                    }else {
                        // An optional prompt is skipped only if this exact server version was
                        // declined before. A newer server version prompts again.
                        if (!TextUtils.isEmpty(name)&& name.equals(versionCodeService)&&nobody){
                          return;
                        }
                        UiConfig uiConfig = new UiConfig();
                        uiConfig.setUiType("SIMPLE");
                        Log.e("wuw", "versionCodeLocal is " + versionCodeLocal);
                        Log.e("wuw", "versionCodeLocal is " + APKVersionCodeUtils.getVersionCode(this));
                        Log.e("wuw", "versionCodeService is " + versionCodeService);
                        Log.e("wwuk", "url is " + bean.getData().getUrl());
                        if (APKVersionCodeUtils.compareVersion(versionCodeLocal, versionCodeService) < 0) {
                            UpdateAppUtils
                                    .getInstance()
                                    .apkUrl(bean.getData().getUrl())
                                    .updateContent(upContent)
                                    .uiConfig(uiConfig)
                                    .setCancelBtnClickListener(new OnBtnClickListener() {
                                        @Override
                                        public boolean onClick() {
                                            // Only in this branch can force be false. Cancelling
                                            // an optional update records the version so the check
                                            // at the top of this branch skips it next time.
                                            if (force) {
                                                System.exit(1);
                                                SPUtils.saveInt("remind_update", 1);
                                            } else {
                                                SPUtils.saveInt("remind_update", 2);
                                                SPUtils.saveString("app_var", versionCodeService);
                                            }

                                            return false;
                                        }
                                    })
                                    .update();
                        }
                    }

                }
                break;
            default:
                break;
        }
    }
    private void saveUserInfo(IMInfoBean.DataBean data) {
        // The token is stored before connecting because connect reads it back through
        // UserManager.getSpImToken.
        UserManager.saveImToken(data.getToken());
        UserManager.setSpImName(data.getUserName());
        UserManager.setSpImHeadpic(data.getUserPortrait());
        UserManager.setSpImUserid(data.getUserId());
        // The current user's cache entry uses a generated default avatar built from the id and
        // name.
        String portrait = RongGenerate.generateDefaultAvatar(this, data.getUserId(), data.getUserName());
        UserInfo info = new UserInfo(data.getUserId(), data.getUserName(), Uri.parse(portrait));
        RongIM.getInstance().refreshUserInfoCache(info);
        if (!TextUtils.isEmpty(UserManager.getSpImToken())) {
            RongIM.connect(UserManager.getSpImToken(), new RongIMClient.ConnectCallback() {

                @Override
                public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                    Log.e("wuw", "im connect error:" + errorCode);
                }

                /**
                 * 连接融云成功
                 * @param userid 当前 token 对应的用户 id
                 */
                @Override
                public void onSuccess(String userid) {
                    Log.e("wuw", "im connect success:" + userid);
                }

                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

                }
            });
        }
    }

    /**
     * Shows the shop page, index 1, and highlights the shop tab.
     */
    @Subscribe
    public void tosShopEvent(ToShopEvent event) {
        tv1.setTextColor(getResources().getColor(R.color.text_home_bottom_unselect_color));
        iv1.setBackgroundResource(R.mipmap.icon_main_tab_unselect);
        tv2.setTextColor(getResources().getColor(R.color.text_home_bottom_select_color));
        iv2.setBackgroundResource(R.mipmap.icon_shop_tab_select);
        tv3.setTextColor(getResources().getColor(R.color.text_home_bottom_unselect_color));
        iv3.setBackgroundResource(R.mipmap.icon_mine_tab_unselect);
        tv3.setTextColor(getResources().getColor(R.color.text_home_bottom_unselect_color));
        vp.setCurrentItem(1);
    }

    /**
     * Shows the message page, index 2, as the message tab listener does.
     */
    @Subscribe
    public void toIMEvent(ToIMListEvent event) {
        tv1.setTextColor(getResources().getColor(R.color.text_home_bottom_unselect_color));
        iv1.setBackgroundResource(R.mipmap.icon_main_tab_unselect);
        tv2.setTextColor(getResources().getColor(R.color.text_home_bottom_unselect_color));
        iv2.setBackgroundResource(R.mipmap.icon_shop_tab_unselect);
        tv3.setTextColor(getResources().getColor(R.color.text_home_bottom_unselect_color));
        iv3.setBackgroundResource(R.mipmap.icon_mine_tab_unselect);
        tv3.setTextColor(getResources().getColor(R.color.text_home_bottom_unselect_color));
        tvMsg.setTextColor(getResources().getColor(R.color.text_home_bottom_select_color));
        ivMsg.setBackgroundResource(R.mipmap.icon_msg_tab_select);
        tvStroke.setTextColor(getResources().getColor(R.color.text_home_bottom_unselect_color));
        ivStroke.setBackgroundResource(R.mipmap.icon_shop_tab_unselect);
        vp.setCurrentItem(2);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded only to mineFragment.
        mineFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNetOk(final int source) {
        super.onNetOk(source);
        showSuccessful();
    }
    /**
     * Reconnects with the stored token. On success the badge observer is replaced, so only one
     * observer updates the badge.
     */
    @Subscribe
    public void imConnectEvent(ToMainEvnet evnet) {
        if (!TextUtils.isEmpty(UserManager.getSpImToken())) {
            RongIM.connect(UserManager.getSpImToken(), new RongIMClient.ConnectCallback() {
                @Override
                public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                    Log.e("wuw", "im connect error:" + errorCode);
                }

                /**
                 * 连接融云成功
                 * @param userid 当前 token 对应的用户 id
                 */
                @Override
                public void onSuccess(String userid) {
                    Log.e("wuw", "im connect success:" + userid);
                    // Removing the previous observer first prevents two registrations from both
                    // writing to the badge.
                    if (unReadObserver != null) {
                        RongIM.getInstance().removeUnReadMessageCountChangedObserver(unReadObserver);
                    }
                    unReadObserver = new IUnReadMessageObserver() {
                        @Override
                        public void onCountChanged(int i) {
                            Log.e("wuw", "unread count is :" + i);
                            msgBadge.setBadgeNumber(i);
                        }
                    };
                    RongIM.getInstance().addUnReadMessageCountChangedObserver(unReadObserver, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP);
                }

                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

                }
            });
        }
    }
    private void saveGroupNumber(GroupInfoBean.DataBean dataBean){
        if (dataBean == null) {
            return;
        }
        // Group and member ids get the same "group" and "user" prefixes that the providers strip.
        // This keeps cache keys equal to the ids the SDK requests.
        String groupId = "group"+dataBean.getGroupId();
        String groupName = dataBean.getGroupName();
        String portrait = RongGenerate.generateDefaultAvatar(getApplicationContext(), groupId, groupName);
        // The generated avatar is also written back onto the bean.
        dataBean.setGroupPic(portrait);
        Group group = new Group(groupId, groupName, Uri.parse(portrait));
        RongIM.getInstance().refreshGroupInfoCache(group);

        // The member list must be non-null. Each member is cached twice, once with a per-group
        // name and once as a plain user with an avatar.
        for(int i = 0;i<dataBean.getList().size();i++){
            GroupInfoBean.DataBean.ListBean data = dataBean.getList().get(i);
            String portraitUser = RongGenerate.generateDefaultAvatar(getApplicationContext(), "user"+data.getMemberId(), data.getName());
            GroupUserInfo groupUserInfo = new GroupUserInfo(groupId,"user"+data.getMemberId(),data.getName());
            RongIM.getInstance().refreshGroupUserInfoCache(groupUserInfo);
            UserInfo userInfo = new UserInfo("user"+data.getMemberId(), data.getName(), Uri.parse(portraitUser));
            RongIM.getInstance().refreshUserInfoCache(userInfo);
        }
    }
}
