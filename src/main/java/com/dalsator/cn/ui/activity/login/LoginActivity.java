/*
 * Handles sign-in by phone and password or through WeChat or Weibo, then makes an IM registration
 * request whose result feeds the RongIM user cache. Each login path sends its request under code
 * 87001. onRequestDataSuccess branches on the server code: it saves credentials, shows a message,
 * opens phone binding, or routes to CRSPhoneActivity for SMS sync. A successful login triggers the
 * 87002 IM request. Its success or failure both finish the screen and, when from is 0, open the
 * main screen. Weibo results come through onActivityResult, forwarded to the SSO handler. WeChat
 * results arrive as a WxLoginEvent on EventBus, which is registered in initView and unregistered
 * in onDestroy.
 */
package com.dalsator.cn.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsator.baseutils.LocalUrlUtils;
import com.dalsator.baseutils.MyToast;
import com.dalsator.baseutils.SPUtils;
import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseLoginActivity;
import com.dalsator.cn.bean.LoginBean;
import com.dalsator.cn.bean.ToMainEvnet;
import com.dalsator.cn.bean.WxLoginEvent;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.ui.activity.WebViewActivity;
import com.dalsator.cn.ui.activity.im.bean.IMInfoBean;
import com.dalsator.cn.util.PwdInputUtil;
import com.dalsator.cn.util.ThirdLoadUtil;
import com.dalsator.cn.util.UserManager;
import com.dalsator.cn.widget.ProtocolDialog;
import com.dalsator.myokhttp.PublicBean;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import io.rong.imkit.RongIM;
import io.rong.imkit.mention.UserM;
import io.rong.imkit.utils.RongGenerate;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseLoginActivity {

    private MyPresenter presenter;
    private EditText etPhone;
    private EditText etPassword;
    private TextView tvConfirm;
    private ImageView ivWx;
    private ImageView ivWb;
    /**
     * True only while the password field holds 6 to 15 characters; the confirm button ignores taps
     * otherwise.
     */
    private boolean clickable = false;
    private String phone;
    private String password;
    private TextView tvBack;
    private TextView tvRegist;
    private TextView tvZc;
    /**
     * With any nonzero value, a completed login simply finishes without opening the main screen.
     */
    private int from = 0;//0 时登录后进入主页面

    /**
     * Read once in initView. The same name decides both whether third-party buttons show and which
     * login type, 2 or 1, the password request uses.
     */
    private String wifiName;
    private LinearLayout llThird;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the screen; from stays at its
     * default 0.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void open(Context context, int from) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("from", from);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 第三方登录平台：3 微信，4 微博
     */
    private int accountPlatform;
    /**
     * Third-party identity, a Weibo access token or a WeChat openid. It is kept with
     * accountPlatform so a "20002" reply can pass both to BindPhoneActivity.
     */
    private String proxyAccount;

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        presenter = new MyPresenter(this);
        etPhone = findViewById(R.id.et_phone);
        etPassword = findViewById(R.id.et_password);
        tvConfirm = findViewById(R.id.tv_confirm);
        ivWb = findViewById(R.id.iv_wb);
        ivWx = findViewById(R.id.iv_wx);
        tvBack = findViewById(R.id.tv_back);
        tvRegist = findViewById(R.id.tv_regist);
        tvZc = findViewById(R.id.tv_zc);
        llThird = findViewById(R.id.ll_third);
        imgProtocol = findViewById(R.id.iv_protocol);
        //连接 Piano Land wifi 时隐藏微博、微信第三方登录
        wifiName = UserManager.getWifiName(this);
        if (TextUtils.equals(wifiName, "Piano Land")) {
            llThird.setVisibility(View.GONE);
        } else {
            llThird.setVisibility(View.VISIBLE);
        }
        setListener();
        from = getIntent().getIntExtra("from", 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private ImageView imgProtocol;
    private ProtocolDialog protocolDialog;
    /**
     * Starts false for each new screen, so the user must tap the circle before a password login
     * request is sent.
     */
    private boolean isAgree;

    private void setListener() {
        tvBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        tvZc.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                WebViewActivity.open(LoginActivity.this, LocalUrlUtils.getLocalWeexUrl() + "/h5/privacyPolicy.html", "隐私政策");
            }
        });
        tvRegist.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                VerifyPhoneActivity.open(LoginActivity.this);
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length window is 6 to 15 characters, e.g. 6 enables confirm while 5 or 16
                // disable it. The count includes spaces that the click handler later trims.
                if (s.length() >= 6 && s.length() < 16) {
                    tvConfirm.setBackground(getDrawable(R.drawable.bg_tv_confirm_can_edit));
                    clickable = true;
                } else {
                    clickable = false;
                    tvConfirm.setBackground(getDrawable(R.drawable.bg_tv_confirm_cannot_edit));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        imgProtocol.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Each tap toggles agreement and swaps the icon to match.
                isAgree = !isAgree;
                if (isAgree) {
                    imgProtocol.setImageResource(R.drawable.icon_circle_selected);
                } else {
                    imgProtocol.setImageResource(R.drawable.icon_circle_unselect);
                }
            }
        });
        tvConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Checks run in order: button enabled, phone format, non-empty trimmed password,
                // then agreement. Any failure stops before a request is sent.
                if (clickable) {
                    phone = etPhone.getText().toString().trim();
                    if (!PwdInputUtil.isMobileNO(phone)) {
                        MyToast.show("请输入正确的手机号码！");
                        return;
                    }
                    password = etPassword.getText().toString().trim();
                    if (TextUtils.isEmpty(password)) {
                        MyToast.show("密码不能为空");
                        return;
                    }
                    Log.e("wu", "Ship wifi name is " + SPUtils.getString("ZLYL", ""));
                    // With agreement given, the login type is 2 on the matched Wi-Fi name and 1
                    // otherwise; both share request code 87001.
                    if (isAgree) {
                        if (TextUtils.equals(wifiName, "Piano Land")) {
                            presenter.login(etPhone.getText().toString().trim(), password, 2, LoginBean.class, 87001);
                        } else {//通用登录
                            presenter.login(etPhone.getText().toString().trim(), password, 1, LoginBean.class, 87001);
                        }
                    } else {
                        // The dialog is created once and reused, and its listener is set again on
                        // each show.
                        if (protocolDialog == null) {
                            protocolDialog = new ProtocolDialog(LoginActivity.this);
                        }
                        protocolDialog.setTitle("请阅读并同意隐私政策");
                        protocolDialog.setOnClickItemListener(new ProtocolDialog.ClickItemListener() {
                            @Override
                            public void clickLeft() {
                                protocolDialog.dismiss();
                            }

                            @Override
                            public void clickRight() {
                            }
                        });

                        protocolDialog.show();
                    }
                }
            }
        });
        ivWx.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ThirdLoadUtil.callWX(LoginActivity.this);
            }
        });
        ivWb.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                weiboLogin();
            }
        });
    }

    private SsoHandler mSsoHandler;

    private void weiboLogin() {
        // A new handler is made for each attempt and kept in a field so onActivityResult can hand
        // the auth result back to it.
        mSsoHandler = new SsoHandler(LoginActivity.this);
        mSsoHandler.authorizeClientSso(new WbAuthListener() {
            @Override
            public void onSuccess(Oauth2AccessToken oauth2AccessToken) {
                // Platform 4 and the token are recorded before the request, so a "20002" reply can
                // open phone binding with them.
                accountPlatform = 4;
                proxyAccount = oauth2AccessToken.getToken();
                presenter.loginThird(oauth2AccessToken.getToken(), 4, LoginBean.class, 87001);
            }

            @Override
            public void cancel() {
                MyToast.show("登录取消");
            }

            @Override
            public void onFailure(WbConnectErrorMessage wbConnectErrorMessage) {
                MyToast.show(wbConnectErrorMessage.getErrorMessage());
            }
        });
    }

    @Override
    public void onRequestDataSuccess(int requestCode, PublicBean publicBean) throws Exception {
        super.onRequestDataSuccess(requestCode, publicBean);
        if (requestCode == 87001) {
            // Server codes are compared as strings.
            switch (publicBean.code) {
                case "200"://登录成功
                    LoginBean loginBean = ((LoginBean) publicBean.bean);
                    // Credentials go to both UserManager and UserM. The screen stays open until
                    // the 87002 IM response arrives.
                    UserManager.saveToken(loginBean.getData().getAuthorization());
                    UserManager.saveMemberId(loginBean.getData().getMemberId());
                    UserManager.savePhone(phone);

                    UserM.saveToken(loginBean.getData().getAuthorization());
                    UserM.saveMemberId(loginBean.getData().getMemberId());
                    presenter.imRegister(IMInfoBean.class, 87002);
                    break;
                case "1033"://密码错误
                case "20000"://用户尚未注册
                    MyToast.show("该账号尚未注册，请注册后登录");
                    break;
                case "20002"://尚未绑定手机，去绑定

                    BindPhoneActivity.open(this, proxyAccount, accountPlatform);
                    break;
                case "1035"://账户被禁用

                    MyToast.show(publicBean.message);
                    break;
                case "1011"://未绑定CRS系统、未同步CRS

                    // Token and member id are not saved here. They travel as extras, and
                    // CRSPhoneActivity saves them only after its SMS sync succeeds.
                    LoginBean bean = ((LoginBean) publicBean.bean);
                    ARouter.getInstance().build("/app/CRSPhoneActivity")
                            .withString("phone", etPhone.getText().toString().trim())
                            .withString("token", bean.getData().getAuthorization())
                            .withString("memberId", bean.getData().getMemberId())
                            .navigation();
                    break;
                default:
                    MyToast.show(publicBean.message);
                    break;
            }
        } else if (requestCode == 87002) {
            if ("200".equals(publicBean.code)) {
                saveUserInfo(((IMInfoBean) publicBean.bean).getData());
                // ToMainEvnet also reaches this activity's own onToMainEvent, plus any other open
                // subscriber such as CRSPhoneActivity.
                EventBus.getDefault().post(new ToMainEvnet());
                finish();
                if (from == 0) {
                    ARouter.getInstance().build("/app/MainActivity").navigation();
                }
            }
        }
    }

    /**
     * 保存 IM 的 token、name、头像、id，并刷新用户信息缓存
     */
    private void saveUserInfo(IMInfoBean.DataBean data) {
        UserManager.saveImToken(data.getToken());
        UserManager.setSpImName(data.getUserName());
        UserManager.setSpImHeadpic(data.getUserPortrait());
        UserManager.setSpImUserid(data.getUserId());

        // The cache gets a default avatar generated from id and name, while the portrait from the
        // response is stored only through UserManager.
        String url = RongGenerate.generateDefaultAvatar(this, data.getUserId(), data.getUserName());
        UserInfo userInfo = new UserInfo(data.getUserId(), data.getUserName(), Uri.parse(url));
        RongIM.getInstance().refreshUserInfoCache(userInfo);
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        // Only an IM failure is handled here. The login is already saved, so the screen leaves
        // just as on success, but without saving IM info or posting ToMainEvnet.
        if (requestCode == 87002) {
            finish();
            if (from == 0) {
                ARouter.getInstance().build("/app/MainActivity").navigation();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onToMainEvent(ToMainEvnet evnet) {
        finish();
    }

    @Subscribe
    public void onWxLoginEvent(WxLoginEvent event) {
        proxyAccount = event.getOpenid();
        accountPlatform = 3;
        presenter.loginThird(event.getOpenid(), 3, LoginBean.class, 87001);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null until the first Weibo attempt. Forwarding the result lets the SSO handler deliver
        // it to the listener set up in weiboLogin.
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
}
