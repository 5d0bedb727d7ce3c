/*
 * Runs the code-and-password step of sign-up for a phone number passed in by open: it requests an
 * SMS code as soon as the screen is built, then submits registration through MyPresenter. Both
 * requests share one callback, onRequestDataSuccess, which tells them apart by the request id sent
 * with each call. The isSend flag and a three-minute CountDownTimer block repeat code requests.
 * The clickable flag, set by the password watcher, and isAgree, toggled by the privacy icon, gate
 * the submit button. EventBus is registered in initView and released in onDestroy, so posted
 * to-main or to-login events close the screen.
 */
package com.dalsator.cn.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalsator.baseutils.LocalUrlUtils;
import com.dalsator.baseutils.MyToast;
import com.dalsator.baseutils.SPUtils;
import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.CommonBean;
import com.dalsator.cn.bean.ToLoginEvnet;
import com.dalsator.cn.bean.ToMainEvnet;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.ui.activity.WebViewActivity;
import com.dalsator.cn.util.PwdInputUtil;
import com.dalsator.cn.util.UserManager;
import com.dalsator.cn.widget.ProtocolDialog;
import com.dalsator.myokhttp.PublicBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RegisterActivity extends BaseActivity {
    /**
     * Request ids passed to the presenter and matched again in onRequestDataSuccess; they must
     * differ so a send-code reply is never handled as a register reply.
     */
    private final static int CODE_SEND_PHONE_VERIFICATION = 87001;
    private final static int CODE_REGISTER = 87002;
    private ConstraintLayout clCode;
    /**
     * isSend stays true while the resend countdown runs; isAgree starts false, so the privacy
     * dialog appears until the icon is tapped.
     */
    private boolean isSend = false, clickable = false,isAgree;
    private MyPresenter presenter;
    private EditText etCode,  etPassword;
    private TextView tvCode, tvCountdown, tvLoad, tvZc;
    private CountDownTimer countDownTimer;
    private String phone, password, verifyCode;
    private ImageView ivProtocol;
    private int loginType = 1;//1短信登录  2wifi直登
    private ProtocolDialog protocolDialog;
    private LinearLayout llBack;

    /**
     * The number stored under the key phone is read back in initView and used by every request
     * this screen makes.
     */
    public static void open(Activity activity, String phone) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("phone", phone);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_resgister;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; without it the bus would keep referencing a
        // finished activity.
        EventBus.getDefault().register(this);
        presenter = new MyPresenter(this);
        phone = getIntent().getStringExtra("phone");

        clCode = findViewById(R.id.cl);
        String wifiName=UserManager.getWifiName(this);
        SPUtils.saveString("WIFI_NAME",wifiName);
        // When the Wi-Fi name equals this exact string, code entry is hidden and type 2 is used,
        // so the code length check on submit is skipped.
        if (TextUtils.equals(wifiName,"Piano Land")){
            clCode.setVisibility(View.GONE);
            loginType=2;
        }else{
            loginType=1;
            clCode.setVisibility(View.VISIBLE);
        }

        llBack=findViewById(R.id.ll_back);
        tvCode = findViewById(R.id.tv_code);
        tvCountdown = findViewById(R.id.tv_countdown);
        tvLoad = findViewById(R.id.tv_load);
        tvZc = findViewById(R.id.tv_zc);
        etCode = findViewById(R.id.et_code);
        etPassword = findViewById(R.id.et_password);
        ivProtocol=findViewById(R.id.iv_protocol);

        setListener();

        // A code is requested on every opening, in either login type; its reply starts the
        // countdown.
        presenter.getPhoneVerificationCode(phone, CommonBean.class, CODE_SEND_PHONE_VERIFICATION);
    }

    private void setListener() {

        //隐私政策
        tvZc.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                WebViewActivity.open(RegisterActivity.this,
                        LocalUrlUtils.getLocalWeexUrl() + "/h5/privacyPolicy.html", "隐私政策");
            }
        });

        //注册登录
        tvLoad.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (clickable) {
                    // The password is trimmed here, while the watcher that set clickable counted
                    // untrimmed characters, so PwdInputUtil makes the final decision.
                    password = etPassword.getText().toString().trim();
                    verifyCode = etCode.getText().toString();
                    // With type 1 a three-digit code stops here; with type 2 even an empty code
                    // passes on.
                    if (verifyCode.length() < 4 && loginType == 1) {
                        MyToast.show("请输入正确的验证码");
                        return;
                    }
                    if (!PwdInputUtil.isPassWord(password)) {
                        MyToast.show("必须同时包含字母、数字两种且长度为6到16位");
                        return;
                    }
                    if (isAgree){
                        presenter.register(phone, password, verifyCode, loginType, CommonBean.class, CODE_REGISTER);
                    }else{
                        // The dialog is built once and reused; its listener is replaced on each
                        // show, and only the left button acts, closing the dialog.
                        if (protocolDialog == null) {
                            protocolDialog = new ProtocolDialog(RegisterActivity.this);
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
        ivProtocol.setOnClickListener(new NoDoubleClickListener(){
            @Override
            protected void onNoDoubleClick(View v) {
                isAgree=!isAgree;
                if (isAgree){
                    ivProtocol.setImageResource(R.drawable.icon_circle_selected);
                }else{
                    ivProtocol.setImageResource(R.drawable.icon_circle_unselect);
                }
            }
        });
        llBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
               finish();
            }
        });

        //发送验证码
        tvCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Taps during the countdown are ignored; isSend only turns false in the timer's
                // onFinish.
                if (!isSend) {
                    presenter.getPhoneVerificationCode(phone, CommonBean.class, CODE_SEND_PHONE_VERIFICATION);
                }
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluated on every edit, so deleting the sixth character disables submit
                // again.
                if (s.length() >= 6) {
                    tvLoad.setBackground(getDrawable(R.drawable.bg_tv_confirm_can_edit));
                    clickable = true;
                } else {
                    clickable = false;
                    tvLoad.setBackground(getDrawable(R.drawable.bg_tv_confirm_cannot_edit));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }


    @Override
    public void onRequestDataSuccess(int requestId, PublicBean object) throws Exception {
        super.onRequestDataSuccess(requestId, object);
        switch (requestId) {
            case CODE_SEND_PHONE_VERIFICATION:
                // The server's message is shown for every send reply, even when a countdown is
                // already running and no new timer starts.
                MyToast.show(object.message);
                if (!isSend) {
                    isSend = true;
                    tvCountdown.setVisibility(View.VISIBLE);
                    // 180 × 1000 ms gives a 180-second countdown ticking each second; 179400 ms
                    // left shows 179s through integer division.
                    countDownTimer = new CountDownTimer(180 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tvCode.setTextColor(Color.parseColor("#CCCCCC"));
                            tvCode.setText("重新获取");
                            tvCountdown.setText(millisUntilFinished / 1000 + "s");
                        }

                        @Override
                        public void onFinish() {
                            // Restores the send link's colour and clears isSend, letting the next
                            // tap request another code.
                            tvCode.setClickable(true);
                            tvCode.setTextColor(Color.parseColor("#3978FC"));
                            tvCountdown.setVisibility(View.GONE);
                            isSend = false;
                        }
                    }.start();
                }
                break;
            case CODE_REGISTER:

                if (object.success) {

                    // The next step gets the phone and the code field's current text; this
                    // activity stays open until one of the events below finishes it.
                    RegisterInfoActivity.open(RegisterActivity.this,phone,etCode.getText().toString());



                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The timer is null if no send reply ever arrived; cancelling stops ticks from writing to
        // views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Either event closes this screen so it leaves the back stack once the flow reaches the main
     * or login screen.
     */
    @Subscribe
    public void onToMainEvent(ToMainEvnet event){
        finish();
    }
    @Subscribe
    public void onToLoginEvent(ToLoginEvnet event){
        finish();
    }
}
