/*
 * Lets the user change their password. Three password fields are restricted while typing, and a
 * confirm tap checks them on the device before the old and new password go to MyPresenter under
 * request code 87001. The server reply comes back through onRequestDataSuccess, which matches that
 * same code, shows the outcome and closes the screen on success.
 */
package com.dalsator.cn.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsator.baseutils.MyToast;
import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.CommonBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.util.PwdInputUtil;
import com.dalsator.myokhttp.PublicBean;

import java.util.regex.Pattern;

/**
 * 类描述：修改密码
 */
public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_old)
    EditText etOld;
    @BindView(R.id.et_new)
    EditText etNew;
    @BindView(R.id.et_confirm)
    EditText etConfirm;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Created in initView; it sends the request and routes the result back to this activity's
     * onRequestDataSuccess.
     */
    private MyPresenter presenter;

    /**
     * Starts this screen from any activity; no extras are passed.
     */
    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, ChangePasswordActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }


    @Override
    protected void initView() {
        presenter = new MyPresenter(this);
        // Each field gets the shared password character filter plus a hard 20-character cap. The
        // cap is looser than the 6 to 16 rule checked on submit, so a 17 to 20 character entry can
        // be typed but is rejected only on tap.
        etOld.setFilters(new InputFilter[]{PwdInputUtil.inputFilter, new InputFilter.LengthFilter(20)});
        etNew.setFilters(new InputFilter[]{PwdInputUtil.inputFilter, new InputFilter.LengthFilter(20)});
        etConfirm.setFilters(new InputFilter[]{PwdInputUtil.inputFilter, new InputFilter.LengthFilter(20)});

        setListener();
    }

    private void setListener() {
        tvConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String old = etOld.getText().toString().trim();
                if (TextUtils.isEmpty(etOld.getText().toString().trim())) {
                    MyToast.show("请输入旧密码");
                    return;
                }

                if (TextUtils.isEmpty(etNew.getText().toString().trim())) {
                    MyToast.show("请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(etConfirm.getText().toString().trim())) {
                    MyToast.show("请输入确认密码");
                    return;
                }
                if (!TextUtils.equals(etNew.getText().toString().trim(),etConfirm.getText().toString().trim())) {
                    MyToast.show("确认密码与新密码不一致");
                    return;
                }
                String pwd = etNew.getText().toString().trim();
                // Accepts lengths 6 to 16 inclusive: a length of 5 fails the first test and 17
                // fails the second. PwdInputUtil.isLetterDigit decides the character mix.
                if (pwd.length() <= 5 || pwd.length() > 16 || !PwdInputUtil.isLetterDigit(pwd)) {
                    MyToast.show("必须同时包含字母、数字二种且长度为6到16位");
                    return;
                }
                // The confirm field is sent as the new password; the equality check above makes it
                // identical to the new field at this point. 87001 must match the code tested in
                // onRequestDataSuccess.
                presenter.modifyPassword(etOld.getText().toString().trim(), etConfirm.getText().toString().trim(), CommonBean.class, 87001);
            }
        });

        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }



    private boolean innputFilter(String editText_truename) {
        String str = " ^[0-9A-Za-z]{6,16}$";
        return Pattern.matches(str, editText_truename);
    }

    @Override
    public void onRequestDataSuccess(int what, PublicBean publicBean) throws Exception {
        super.onRequestDataSuccess(what, publicBean);
        // Only responses for 87001 are handled here, after the parent handler has seen the
        // response. On failure the server's message is shown and the screen stays open for another
        // try.
        if (what == 87001) {
            if (publicBean.success) {
                MyToast.show("修改成功");
                finish();
            } else {
                MyToast.show(publicBean.message);
            }
        }
    }

}
