/*
 * A dialog-styled screen that lets the user pick which server address the app uses, plus an
 * optional proxy, and saves the choice through SPUtils. initView restores the radio selection from
 * the stored "location" value and the proxy fields from "sp_proxy". It shows the IP rows only
 * while the third option or the proxy box is checked. The confirm button validates input, writes
 * the chosen values, then calls MyActivityLifecycleCallbacks.exit(). An empty or malformed app IP
 * or proxy shows a toast and returns before that call.
 */
package com.dalsator.cn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsator.baseutils.LocalUrlUtils;
import com.dalsator.baseutils.MyActivityLifecycleCallbacks;
import com.dalsator.baseutils.MyToast;
import com.dalsator.baseutils.SPUtils;
import com.dalsator.cn.base.activity.BaseActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChangeUrlDialogActivity extends BaseActivity {

    @BindView(R.id.tv_title_dialog)
    TextView mTvTitleDialog;

    @BindView(R.id.tv_dialog_left)
    TextView mTvDialogLeft;
    @BindView(R.id.tv_dialog_right)
    TextView mTvDialogRight;
    @BindView(R.id.rg_select)
    RadioGroup mRgSelect;
    @BindView(R.id.ll_ip)
    LinearLayout mLlIp;
    @BindView(R.id.et_1)
    EditText mEt1;
    @BindView(R.id.et_2)
    EditText mEt2;
    @BindView(R.id.cb_dl)
    CheckBox mCbDl;
    @BindView(R.id.ll_ip2)
    LinearLayout mLlIp2;
    @BindView(R.id.et_21)
    EditText mEt21;
    @BindView(R.id.et_22)
    EditText mEt22;
    @BindView(R.id.et_weex)
    EditText etWeex;
    @BindView(R.id.et_weex_2)
    EditText etWeex2;
    @BindView(R.id.ll_weex)
    LinearLayout llWeex;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_3)
    RadioButton rb3;

    @Override
    public int getLayoutId() {
        // Runs when the layout id is requested; it lets a touch outside the window finish the
        // activity, the same as the cancel button.
        setFinishOnTouchOutside(true);
        return R.layout.activity_dialog;
    }

    /**
     * A context that is not an Activity has no task to join, so Android requires
     * FLAG_ACTIVITY_NEW_TASK to start the activity from it.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, ChangeUrlDialogActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        mTvTitleDialog.setText("环境切换");
        // The stored value is "0", "1" or an "ip-port" pair; "1" is the default when nothing is
        // saved.
        mType = SPUtils.getString("location", "1");
        mLlIp.setVisibility(View.GONE);
        llWeex.setVisibility(View.GONE);
        // Registered before the switch below calls check(), so selecting rb_3 there fires it and
        // reveals the IP and weex rows.
        mRgSelect.setOnCheckedChangeListener((group, checkedId) -> {
            mLlIp.setVisibility(checkedId == R.id.rb_3 ? View.VISIBLE : View.GONE);
            llWeex.setVisibility(checkedId == R.id.rb_3 ? View.VISIBLE : View.GONE);
        });

        switch (mType) {
            case "0":
                mRgSelect.check(R.id.rb_1);
                break;
            case "1":
                mRgSelect.check(R.id.rb_2);
                break;
            default:
                mRgSelect.check(R.id.rb_3);
                String[] split = mType.split("-");
                if (2 == split.length) {
                    mEt1.setText(split[0]);
                    mEt1.setSelection(mEt1.length());
                    mEt2.setText(split[1]);
                    mEt2.setSelection(mEt2.length());
                }
                break;
        }
        String spProxy = SPUtils.getString("sp_proxy", "");
        // An empty stored proxy splits into a single empty element, so a length of 2 marks a saved
        // "ip-port" pair.
        String[] split = spProxy.split("-");
        mLlIp2.setVisibility(View.GONE);
        // Set before setChecked so that restoring a saved proxy shows its row. The unchecked case
        // needs no callback because the row was hidden just above.
        mCbDl.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mLlIp2.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        if (2 == split.length) {
            mCbDl.setChecked(true);
            mEt21.setText(split[0]);
            mEt21.setSelection(mEt21.length());
            mEt22.setText(split[1]);
            mEt22.setSelection(mEt22.length());
        } else {
            mCbDl.setChecked(false);
        }
    }

    /**
     * Raw value read from "location" in initView and used only there.
     */
    private String mType;

    @OnClick({R.id.tv_dialog_left, R.id.tv_dialog_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_left:
                finish();
                break;
            case R.id.tv_dialog_right:
                // rb_1 stores the address from LocalUrlUtils under "ip", and rb_2 stores "1" under
                // "location". rb_3 stores the typed addresses under "ip" and "weexIp".
                switch (mRgSelect.getCheckedRadioButtonId()) {
                    case R.id.rb_1:
                        SPUtils.saveString("ip", LocalUrlUtils.getLocalUrl());
                        break;
                    case R.id.rb_2:
                        SPUtils.saveString("location", "1");
                        break;
                    case R.id.rb_3:
                        String appIp = mEt1.getText().toString().trim();
                        String weexIp = etWeex.getText().toString().trim();
                        String appPort = mEt2.getText().toString().trim();
                        String weexPort = etWeex2.getText().toString().trim();
                        // Only the app fields are required here. The port is checked for emptiness
                        // but not for being numeric.
                        if (TextUtils.isEmpty(appIp)
                                || TextUtils.isEmpty(appPort)) {
                            MyToast.show("IP和端口号不能为空");
                            return;
                        } else {
                            Pattern pattern = Pattern.compile("^((25[0-5]|2[0-4]\\d|[1]{1}\\d{1}\\d{1}|[1-9]{1}\\d{1}|\\d{1})($|(?!\\.$)\\.)){4}$");
                            Matcher appMatcher = pattern.matcher(appIp);
                            Matcher weexMatcher = pattern.matcher(weexIp);
                            if (appMatcher.matches()) {
                                SPUtils.saveString("ip", "http://" + appIp + ":" + appPort);
                            } else {
                                MyToast.show("IP格式错误");
                                return;
                            }
                            // A weex address that fails the pattern, including empty weex fields,
                            // only shows a toast. The app address is already saved by then, and
                            // the flow continues.
                            if (weexMatcher.matches()){
                                SPUtils.saveString("weexIp", "http://" + weexIp + ":" + weexPort);
                            } else {
                                MyToast.show("IP格式错误");
                            }
                        }
                        break;
                }
                // Runs for every radio choice. A checked proxy box needs a valid IP and a
                // non-empty port, saved as "ip-port" for initView to split. An unchecked box
                // stores an empty string.
                if (mCbDl.isChecked()) {
                    String ip2 = mEt21.getText().toString().trim();
                    String port2 = mEt22.getText().toString().trim();
                    if (TextUtils.isEmpty(ip2) || TextUtils.isEmpty(port2)) {
                        MyToast.show("IP和端口号不能为空");
                        return;
                    }
                    Pattern pattern = Pattern.compile("^((25[0-5]|2[0-4]\\d|[1]{1}\\d{1}\\d{1}|[1-9]{1}\\d{1}|\\d{1})($|(?!\\.$)\\.)){4}$");
                    Matcher matcher = pattern.matcher(ip2);
                    if (!matcher.matches()) {
                        MyToast.show("IP格式错误");
                        return;
                    }
                    SPUtils.saveString("sp_proxy", ip2 + "-" + port2);
                } else {
                    SPUtils.saveString("sp_proxy", "");
                }
                // Reached only after every save above has committed.
                MyActivityLifecycleCallbacks.exit();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the click handler through
        // ChangeUrlDialogActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
