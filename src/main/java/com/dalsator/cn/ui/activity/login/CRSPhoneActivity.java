/*
 * Confirms a phone number by SMS code as a follow-up step of login. The screen arrives with phone,
 * token and member id extras and shows a 60-second resend countdown at once, then sends the typed
 * code with the phone to the server. Responses come back through onRequestDataSuccess, keyed by
 * request code: 87001 for resending a code and 87002 for the sync. A successful sync stores the
 * passed-in token and member id, broadcasts ToMainEvnet so login screens close, opens the main
 * screen and finishes. EventBus registration in initView is paired with unregistering and
 * cancelling the timer in onDestroy.
 */
package com.dalsator.cn.ui.activity.login;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.CommonBean;
import com.dalsator.cn.bean.ToMainEvnet;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.util.UserManager;
import com.dalsator.myokhttp.PublicBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/app/CRSPhoneActivity")
public class CRSPhoneActivity extends BaseActivity {
    private MyPresenter presenter;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_countdown)
    TextView tvCountdown;
    @Autowired
    public String phone;
    private CountDownTimer countDownTimer;
    /**
     * True while a countdown is running. The 87001 success handler starts a new timer only when
     * this is false, so a response that arrives mid-countdown does not start a second timer.
     */
    private boolean isSend = true;
    @BindView(R.id.cl)
    ConstraintLayout cl;
    @BindView(R.id.tv_load)
    TextView tvLoad;
    private boolean clickable = false;
    /**
     * Token and member id handed over by the caller. They are saved only after the sync succeeds,
     * not when they arrive.
     */
    @Autowired
    public String token;
    @Autowired
    public String memberId;
    @Override
    protected void initView() {
        // Injection must run before any use of the autowired fields; phone is then read from the
        // intent a second time just below.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
        phone = getIntent().getStringExtra("phone");

        presenter = new MyPresenter(this);
        //验证码还在有效期内
        isSend = true;
        tvCountdown.setVisibility(View.VISIBLE);
        // Counts 60000 ms in 1000 ms ticks. The label shows whole seconds by integer division,
        // e.g. 45500 ms remaining shows "45s".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                tvCode.setTextColor(Color.parseColor("#CCCCCC"));
                tvCode.setText("重新获取");
                tvCountdown.setText(l / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Re-enables the resend text, hides the countdown and clears isSend, so the next
                // successful code request restarts the timer.
                tvCode.setClickable(true);
                tvCode.setTextColor(Color.parseColor("#3978FC"));
                tvCountdown.setVisibility(View.GONE);
                isSend = false;
            }
        };
        countDownTimer.start();
        setListener();
    }

    private void setListener() {
        tvLoad.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Sends phone and typed code under request code 87002; the reply is handled in
                // onRequestDataSuccess.
                presenter.syncCrsUser(phone, etCode.getText().toString(), CommonBean.class, 87002);
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Exactly 4 characters switch the button to the enabled background; any other
                // length, e.g. 3 or 5, switches it back.
                if (s.length() == 4) {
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
        tvCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Requests a new SMS code under 87001. The countdown restarts only when the
                // response reports success.
                presenter.getPhoneVerificationCode(phone, CommonBean.class, 87001);
            }
        });
        llBack.setOnClickListener(v -> finish());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_crsphone;
    }

    @Override
    public void onRequestDataSuccess(int requestCode, PublicBean publicBean) throws Exception {
        super.onRequestDataSuccess(requestCode, publicBean);
        if (requestCode == 87001) {
            if (publicBean.success && !isSend) {
                isSend = true;
                tvCountdown.setVisibility(View.VISIBLE);
                // Replaces countDownTimer with a fresh timer that behaves like the one built in
                // initView, so onDestroy cancels the latest one.
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long l) {
                        tvCode.setTextColor(Color.parseColor("#CCCCCC"));
                        tvCode.setText("重新获取");
                        tvCountdown.setText(l / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        tvCode.setClickable(true);
                        tvCode.setTextColor(Color.parseColor("#3978FC"));
                        tvCountdown.setVisibility(View.GONE);
                        isSend = false;
                    }
                };
                countDownTimer.start();
            }
        } else if (requestCode == 87002) {
            if (publicBean.success) {
                // Stores the credentials received as extras, not values from this response.
                // Posting ToMainEvnet reaches every subscribed login screen, including this
                // activity's own onToMainEvent.
                UserManager.saveToken(token);
                UserManager.saveMemberId(memberId);
                EventBus.getDefault().post(new ToMainEvnet());
                ARouter.getInstance().build("/app/MainActivity").navigation();
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in initView. Cancelling the timer stops ticks
        // from touching views after destruction.
        EventBus.getDefault().unregister(this);
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }

    /**
     * Finishes whenever any screen posts ToMainEvnet, including this one after a successful sync.
     */
    @Subscribe
    public void onToMainEvent(ToMainEvnet evnet){
        finish();
    }
}
