/*
 * Links a third-party account, given by proxyAccount and accountPlatform, to a phone number and
 * password, then signs in to RongIM. Two text watchers share the clickable flag and enable the
 * confirm button only when the phone has 11 characters and the password at least 6. Confirm
 * validates the input and sends bindMobile under flag 87001. A "200" reply stores the auth token
 * and member id and requests IM registration under flag 87002. The 87002 reply saves the IM
 * profile and posts ToMainEvnet. The activity listens on EventBus from initView until onDestroy.
 */
package com.dalsator.cn.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsator.baseutils.MyToast;
import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.BindPhoneBean;
import com.dalsator.cn.bean.ToLoginEvnet;
import com.dalsator.cn.bean.ToMainEvnet;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.ui.activity.StatementActivity;
import com.dalsator.cn.ui.activity.im.bean.IMInfoBean;
import com.dalsator.cn.util.PwdInputUtil;
import com.dalsator.cn.util.UserManager;
import com.dalsator.myokhttp.PublicBean;

import io.rong.imkit.RongIM;
import io.rong.imkit.mention.UserM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.utils.RongGenerate;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_regist)
    TextView tvRegist;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_zc)
    TextView tvZc;

    private MyPresenter presenter;
    private String proxyAccount;
    /**
     * Falls back to 3 when the caller gave no platform.
     */
    private int accountPlatform;
    /**
     * Set only by the text watchers; while false, a tap on confirm does nothing and shows no
     * toast.
     */
    private boolean clickable = false;

    public static void open(Activity activity, String proxyAccount, int accountPlatform) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        intent.putExtra("proxyAccount", proxyAccount);
        intent.putExtra("accountPlatform", accountPlatform);
        activity.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        presenter = new MyPresenter(this);
        proxyAccount = getIntent().getStringExtra("proxyAccount");
        accountPlatform = getIntent().getIntExtra("accountPlatform", 3);
        // Paired with the unregister in onDestroy, so the subscriber methods below get events only
        // while the screen exists.
        EventBus.getDefault().register(this);
        setListener();
    }

    private void setListener() {
        tvZc.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                StatementActivity.open(BindPhoneActivity.this, 0);
            }
        });

        tvConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (clickable) {
                    // Here the phone is trimmed before the length check, while the watchers count
                    // raw characters. For example, ten digits plus a trailing space enable the
                    // button but still get the phone-number toast.
                    if (etPhone.getText().toString().trim().length() == 11) {
                        String trim = etPassword.getText().toString().trim();
                        // Passwords of 6 or more trimmed characters are refused if PwdInputUtil
                        // reports them all Chinese or all digits; anything else is sent.
                        if (trim.length() >= 6) {
                            if (PwdInputUtil.isAllChinese(trim)) {
                                MyToast.show("必须同时包含字母、数字两种且长度为6到16位");
                            } else if (PwdInputUtil.isAllNumber(trim)) {
                                MyToast.show("必须同时包含字母、数字两种且长度为6到16位");
                            } else {
                                // The password is sent trimmed and the phone number as typed.
                                presenter.bindMobile(proxyAccount, accountPlatform, trim, etPhone.getText().toString(), BindPhoneBean.class, 87001);
                            }
                        } else {
                            MyToast.show("必须同时包含字母、数字两种且长度为6到16位");
                        }
                    } else {
                        MyToast.show("请输入正确的手机号码！");
                    }
                }
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the raw lengths of both fields. The same test sits in the phone watcher, so
                // the button updates whichever field is edited last.
                if (s.length() >= 6 && etPhone.getText().toString().length() == 11) {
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
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 11 && etPassword.getText().toString().length() >= 6) {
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
        tvRegist.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                VerifyPhoneActivity.open(BindPhoneActivity.this);
            }
        });
        llBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onRequestDataSuccess(int flag, PublicBean result) throws Exception {
        super.onRequestDataSuccess(flag, result);
        switch (flag) {
            case 87001:
                switch (result.code) {
                    // The token and member id are written both to UserManager and to the IM kit's
                    // UserM before IM registration is requested.
                    case "200":
                        BindPhoneBean bean = (BindPhoneBean) result.bean;
                        UserManager.saveToken(bean.getData().getAuthorization());
                        UserManager.saveMemberId(bean.getData().getMemberId());
                        UserM.saveToken(bean.getData().getAuthorization());
                        UserM.saveMemberId(bean.getData().getMemberId());
                        registRongIM();
                        break;
                    // This code opens the registration screen with the typed phone number.
                    case "1033":
                        RegisterActivity.open(this, etPhone.getText().toString());
                        break;
                    default:
                        MyToast.show(result.message);
                        break;
                }
                break;
            case 87002:
                if ("200".equals(result.code)) {
                    IMInfoBean infoBean = (IMInfoBean) result.bean;
                    IMInfoBean.DataBean dataBean;
                    dataBean = infoBean.getData();
                    // A Handler made with no looper posts to the current thread's queue, so
                    // saving, the event and finish run after this callback returns.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            saveUserInfo(dataBean);
                            // This activity also receives the event through onToMainEvent, so
                            // finish is reached more than once on this path.
                            EventBus.getDefault().post(new ToMainEvnet());
                            finish();
                        }
                    });
                }
                break;
        }
    }

    private void registRongIM() {
        presenter.imRegister(IMInfoBean.class, 87002);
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
    public void onToLoginEvent(ToLoginEvnet evnet) {
        finish();
    }

    /**
     * Stores the IM token, name, portrait and user id, then puts a UserInfo into RongIM's cache
     * and connects when the stored token is not empty.
     */
    private void saveUserInfo(IMInfoBean.DataBean dataBean) {
        UserManager.saveImToken(dataBean.getToken());
        UserManager.setSpImName(dataBean.getUserName());
        UserManager.setSpImHeadpic(dataBean.getUserPortrait());
        UserManager.setSpImUserid(dataBean.getUserId());
        // The cached avatar is generated from the user id and name, not taken from the returned
        // portrait.
        String profileImageUrl = RongGenerate.generateDefaultAvatar(this, dataBean.getUserId(), dataBean.getUserName());
        UserInfo userInfo = new UserInfo(dataBean.getUserId(), dataBean.getUserName(), Uri.parse(profileImageUrl));
        RongIM.getInstance().refreshUserInfoCache(userInfo);
//融云初始化
        if (!TextUtils.isEmpty(UserManager.getSpImToken())) {

            // Connects with the token just saved; if the reply held an empty token, there is no
            // connect call, and the caller's post still finishes the screen.
            RongIM.connect(UserManager.getSpImToken(), new RongIMClient.ConnectCallback() {
                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

                }

                @Override
                public void onSuccess(String userid) {

                    // On success, user info is fetched again, ToMainEvnet is posted a second time
                    // and finish is called again.
                    RongUserInfoManager.getInstance().getUserInfo(dataBean.getUserId());//手动同步用户信息源
                    EventBus.getDefault().post(new ToMainEvnet());
                    finish();
                }

                @Override
                public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                    // A connect error is only logged.
                    Log.e("wuw", "im connect error:" + errorCode);
                }

            });

        }
    }
}
