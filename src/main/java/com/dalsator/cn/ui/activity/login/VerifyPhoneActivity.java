/*
 * Handles the phone-number step before registration: the confirm button is enabled only while the
 * field holds 11 characters, and a tap with an accepted number either asks the presenter to verify
 * it (request code 87001) or, if the agreement toggle is off, shows a ProtocolDialog. A successful
 * answer shows a RegistedDialog whose right button closes this screen, while codes "1033" and
 * "20000" open RegisterActivity with the entered number. The activity registers with EventBus in
 * initView and unregisters in onDestroy, and finishes itself whenever a ToLoginEvnet or
 * ToMainEvnet is posted.
 */
package com.dalsator.cn.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsator.baseutils.LocalUrlUtils;
import com.dalsator.baseutils.MyToast;
import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.ToLoginEvnet;
import com.dalsator.cn.bean.ToMainEvnet;
import com.dalsator.cn.bean.VerifyPhoneBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.ui.activity.WebViewActivity;
import com.dalsator.cn.util.PwdInputUtil;
import com.dalsator.cn.widget.ProtocolDialog;
import com.dalsator.cn.widget.RegistedDialog;
import com.dalsator.myokhttp.PublicBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VerifyPhoneActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_load)
    TextView tvLoad;
    @BindView(R.id.tv_zc)
    TextView tvZc;
    @BindView(R.id.iv_protocol)
    ImageView ivProtocol;

    private MyPresenter presenter;
    private ProtocolDialog protocolDialog;
    private RegistedDialog registedDialog;
    /**
     * Trimmed number captured at tap time; onRequestDataSuccess passes this value, not the live
     * field, to RegisterActivity.
     */
    private String phone;
    /**
     * Kept true only while the field holds exactly 11 characters; the TextWatcher sets it.
     */
    private boolean clickable = false;
    /**
     * Flipped by taps on ivProtocol; starts false, so the first valid tap shows the protocol
     * dialog instead of sending a request.
     */
    private boolean isAgree = false;

    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, VerifyPhoneActivity.class));
    }

    @Override
    protected void initView() {
        // Must stay paired with the unregister in onDestroy, or the event subscriptions outlive
        // the activity.
        EventBus.getDefault().register(this);
        presenter = new MyPresenter(this);
        setListener();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_phone;
    }

    private void setListener() {
        tvLoad.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // While not clickable, taps do nothing and show no message.
                if (clickable) {
                    phone = etPhone.getText().toString().trim();
                    if (!PwdInputUtil.isMobileStartWithOne(phone)) {
                        MyToast.show("请输入正确的手机号码！");
                        return;
                    }
                    if (isAgree){
                        // The loading state shown here is closed by showSuccessful in onNetOk.
                        showLoading();
                        presenter.verifyMobile(phone, VerifyPhoneBean.class, 87001);
                    }else {
                        // The dialog is created once and reused; its title and listener are set
                        // again on every tap, replacing the previous listener.
                        if (protocolDialog == null) {
                            protocolDialog = new ProtocolDialog(VerifyPhoneActivity.this);
                        }
                        protocolDialog.setTitle("请阅读并同意隐私政策");
                        protocolDialog.setOnClickItemListener(new ProtocolDialog.ClickItemListener() {
                            @Override
                            public void clickLeft() {
                                protocolDialog.dismiss();
                            }

                            @Override
                            public void clickRight() { }
                        });
                        protocolDialog.show();
                    }
                }
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts raw characters, including spaces: "1381234567 " with a trailing space has
                // 11 and enables the button, but the click handler trims it to 10 characters
                // before the check.
                if (s.length() == 11) {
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
        ivProtocol.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Each tap inverts the agreement and swaps the icon to match.
                isAgree = !isAgree;
                if (isAgree){
                    ivProtocol.setImageResource(R.drawable.icon_circle_selected);
                }else {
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
        tvZc.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                WebViewActivity.open(VerifyPhoneActivity.this,LocalUrlUtils.getLocalWeexUrl()+"/h5/privacyPolicy.html","隐私政策");
            }
        });
    }

    @Override
    public void onRequestDataSuccess(int requestCode, PublicBean bean) throws Exception {
        super.onRequestDataSuccess(requestCode, bean);
        if (requestCode == 87001) {
            if (bean.success) {
                // Created lazily and reused for later successful answers.
                if (registedDialog == null){
                    registedDialog = new RegistedDialog(this);
                }
                // Titled with the untrimmed field text, which can differ from the trimmed phone
                // field.
                registedDialog.setTitle(etPhone.getText().toString());
                registedDialog.setOnClickItemListener(new RegistedDialog.ClickItemListener() {

                    @Override
                    public void clickLeft() {
                        registedDialog.dismiss();
                    }

                    @Override
                    public void clickRight() {
                        // Closes the whole screen rather than only the dialog.
                        finish();
                    }
                });
                registedDialog.show();
            }else if(TextUtils.equals(bean.code,"1033")){//用户不存在，可进行注册
                RegisterActivity.open(this,phone);
            }else if(TextUtils.equals(bean.code,"20000")){
                RegisterActivity.open(this,phone);
            }
        }
    }

    @Override
    public void onNetOk(int requestCode) {
        super.onNetOk(requestCode);
        // Runs after the base handling for every finished request, whatever its code.
        showSuccessful();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onToLoginEvent(ToLoginEvnet evnet){
        finish();
    }

    @Subscribe
    public void onToMainEvent(ToMainEvnet evnet){
        finish();
    }
}
