/*
 * Collects a new account's Chinese and pinyin names, email, gender, birth date and nationality,
 * checks them when confirm is tapped, and sends them through the presenter along with the phone
 * and verification code passed to open. The presenter reports back through onRequestDataSuccess. A
 * successful registration (request code 87001) stores the token, member id and phone, then asks
 * for IM registration (87002). That result is saved and used to connect to RongIM in a posted
 * Handler task. On connect success a ToMainEvnet is posted on EventBus; this activity subscribes
 * to it between initView and onDestroy. The country choice comes back through onActivityResult
 * from SelectCountryActivity.
 */
package com.dalsator.cn.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.dalsator.baseutils.MyToast;
import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.CountryListBean;
import com.dalsator.cn.bean.LoginBean;
import com.dalsator.cn.bean.ToMainEvnet;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.ui.activity.im.bean.IMInfoBean;
import com.dalsator.cn.ui.activity.mine.SelectCountryActivity;
import com.dalsator.cn.util.LimitInputTextWatcher;
import com.dalsator.cn.util.PwdInputUtil;
import com.dalsator.cn.util.UserManager;
import com.dalsator.cn.widget.MaxTextLengthFilter;
import com.dalsator.myokhttp.PublicBean;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.utils.RongGenerate;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 注册信息填写界面
 */
public class RegisterInfoActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;//返回键

    @BindView(R.id.et_last_name_cn)
    EditText etLastNameCn;//中文姓

    @BindView(R.id.et_first_name_cn)
    EditText etFirstNameCn;//中文名

    @BindView(R.id.tv_transform)
    TextView tvTransform;//转换拼音

    @BindView(R.id.et_last_name_py)
    EditText etLastNamePy;//拼音姓

    @BindView(R.id.et_first_name_py)
    EditText etFirstNamePy;//拼音名

    @BindView(R.id.et_email)
    EditText etEmail;//邮箱

    @BindView(R.id.ll_female)
    LinearLayout llFemale;//女

    @BindView(R.id.ll_male)
    LinearLayout llMale;//男

    @BindView(R.id.iv_male)
    ImageView ivMale;

    @BindView(R.id.iv_female)
    ImageView ivFemale;

    @BindView(R.id.iv_birth)
    ImageView ivBirth;

    @BindView(R.id.ll_birth)
    LinearLayout llBirth;//出生日期点击

    @BindView(R.id.tv_birth)
    TextView tvBirth;//出生日期文本

    @BindView(R.id.cl_country)
    ConstraintLayout clCountry;//国籍选择

    @BindView(R.id.tv_country)
    TextView tvCountry;//国籍文本

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;//确认

    /**
     * Created in initView; every request passes a request code, and the matching response comes
     * back to onRequestDataSuccess under that code.
     */
    private MyPresenter presenter;

    private String mobile, verifyCode;

    /**
     * nationality starts as "CN", so the nationality check on confirm passes even if the country
     * picker is never opened; a pick replaces it with the chosen dictCode.
     */
    private String chineseLastName, chineseFirstName, englishLastName, englishFirstName, email, nationality = "CN";

    /**
     * birthday starts empty, so confirm is blocked with a toast until a date has been chosen in
     * the time picker.
     */
    private String birthday = "";
    /**
     * Stays "M" unless the female row is tapped; the male and female rows switch it between "M"
     * and "F".
     */
    private String gender = "M";
    private String wifiName;
    /**
     * Recomputed from the current Wi-Fi name on every confirm, so this initial value is never the
     * one sent.
     */
    private String loginType = "1";//1国内 2出境

    /**
     * initView reads the extras back under the same "phone" and "verifyCode" keys; both go to
     * registerInfo unchanged.
     */
    public static void open(Activity activity, String phone, String verifyCode) {
        Intent intent = new Intent(activity, RegisterInfoActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("verifyCode", verifyCode);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        presenter = new MyPresenter(this);
        mobile = getIntent().getStringExtra("phone");
        verifyCode = getIntent().getStringExtra("verifyCode");
        // Registration here pairs with the unregister in onDestroy and lets onToMainEvent receive
        // ToMainEvnet while the screen exists.
        EventBus.getDefault().register(this);
        wifiName = UserManager.getWifiName(this);
        setListener();
    }

    private void setListener() {
        etLastNameCn.addTextChangedListener(new LimitInputTextWatcher(etLastNameCn));//中文姓
        etFirstNameCn.addTextChangedListener(new LimitInputTextWatcher(etFirstNameCn));//中文名
        // setFilters replaces any filters set in the layout, so the pinyin fields keep only this
        // 20-length limit.
        etLastNamePy.setFilters(new InputFilter[]{new MaxTextLengthFilter(20)});// 拼音姓
        etFirstNamePy.setFilters(new InputFilter[]{new MaxTextLengthFilter(20)});// 拼音名
        // Checks run in a fixed order and stop at the first failure with a toast: Chinese given
        // name, Chinese surname, pinyin given name, pinyin surname, email, nationality, birthday.
        // The field values are stored in the member strings as they are read.
        tvConfirm.setOnClickListener(new NoDoubleClickListener() {//确定注册
            @Override
            protected void onNoDoubleClick(View v) {
                chineseFirstName = etFirstNameCn.getText().toString().trim();
                if (TextUtils.isEmpty(chineseFirstName)) {
                    MyToast.show("请输入中文名");
                    return;
                }
                if (!PwdInputUtil.isAllChinese(chineseFirstName)) {
                    MyToast.show("中文名请输入中文");
                    return;
                }
                chineseLastName = etLastNameCn.getText().toString().trim();
                if (TextUtils.isEmpty(chineseLastName)) {
                    MyToast.show("请输入中文姓");
                    return;
                }
                if (!PwdInputUtil.isAllChinese(chineseLastName)) {
                    MyToast.show("中文姓请输入中文");
                    return;
                }
                englishFirstName = etFirstNamePy.getText().toString().trim();
                if (TextUtils.isEmpty(englishFirstName)) {
                    MyToast.show("请输入拼音名");
                    return;
                }
                // The pinyin must be all capitals; the convert button uppercases its output so
                // converted text passes this check.
                if (!PwdInputUtil.isAllCap(englishFirstName)) {
                    MyToast.show("只能输入纯大字母");
                    return;
                }
                englishLastName = etLastNamePy.getText().toString().trim();
                if (TextUtils.isEmpty(englishLastName)) {
                    MyToast.show("请输入拼音姓");
                    return;
                }
                if (!PwdInputUtil.isAllCap(englishLastName)) {
                    MyToast.show("只能输入纯大字母");
                    return;
                }
                email = etEmail.getText().toString().trim();
                if (TextUtils.isEmpty(email)) {
                    MyToast.show("请输入邮箱");
                    return;
                }
                // Only the presence of "@" is checked, so an entry like "a@" is accepted.
                if (!email.contains("@")) {
                    MyToast.show("请输入正确的邮箱");
                    return;
                }

                if (TextUtils.isEmpty(nationality)) {
                    MyToast.show("请选择国籍");
                    return;
                }

                if (TextUtils.isEmpty(birthday)) {
                    MyToast.show("请选择出生日期");
                    return;
                }
                //判断是国内还是出境
                if ("Piano Land".equals(UserManager.getWifiName(RegisterInfoActivity.this))) {
                    //出境
                    loginType = "2";
                } else {
                    //国内
                    loginType = "1";
                }
                // loginType is "2" (abroad) when the current Wi-Fi name equals "Piano Land" and
                // "1" (domestic) otherwise. Request code 87001 routes the reply to the first case
                // of onRequestDataSuccess, where the bean is cast to LoginBean.
                presenter.registerInfo(verifyCode, mobile, loginType, chineseFirstName, chineseLastName, englishFirstName, englishLastName, email, nationality, gender, birthday, LoginBean.class, 87001);
            }
        });

        clCountry.setOnClickListener(new NoDoubleClickListener() {//国籍选择
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(RegisterInfoActivity.this, SelectCountryActivity.class);
                // Request code 101 is not checked when the result returns; onActivityResult looks
                // only at the result code.
                startActivityForResult(intent, 101);
            }
        });

        llMale.setOnClickListener(new NoDoubleClickListener() {//选择男
            @Override
            protected void onNoDoubleClick(View v) {
                // The icons are swapped along with gender, so the selected circle always matches
                // the value that will be sent.
                gender = "M";
                ivMale.setBackgroundResource(R.mipmap.icon_circle_selected);
                ivFemale.setBackgroundResource(R.mipmap.icon_circle_unselect);
            }
        });

        llFemale.setOnClickListener(new NoDoubleClickListener() {//选择女
            @Override
            protected void onNoDoubleClick(View v) {
                gender = "F";
                ivMale.setBackgroundResource(R.mipmap.icon_circle_unselect);
                ivFemale.setBackgroundResource(R.mipmap.icon_circle_selected);
            }
        });

        tvTransform.setOnClickListener(new NoDoubleClickListener() {//转换拼音
            @Override
            protected void onNoDoubleClick(View v) {
                // Both Chinese fields must be filled and all Chinese before conversion. Each field
                // is converted with jpinyin, with no separator and no tones, then uppercased; for
                // example 小明 becomes XIAOMING.
                if (TextUtils.isEmpty(etLastNameCn.getText().toString().trim())) {
                    MyToast.show("请输入中文姓!");
                    return;
                }
                if (TextUtils.isEmpty(etFirstNameCn.getText().toString().trim())) {
                    MyToast.show("请输入中文名!");
                    return;
                }
                if (!PwdInputUtil.isAllChinese(etLastNameCn.getText().toString().trim()) || !PwdInputUtil.isAllChinese(etFirstNameCn.getText().toString().trim())) {
                    MyToast.show("只能输入汉字");
                    return;
                }
                try {
                    //名
                    etFirstNamePy.setText(PinyinHelper.convertToPinyinString(etFirstNameCn.getText().toString().trim(), "", PinyinFormat.WITHOUT_TONE).toUpperCase());
                    //姓
                    etLastNamePy.setText(PinyinHelper.convertToPinyinString(etLastNameCn.getText().toString().trim(), "", PinyinFormat.WITHOUT_TONE).toUpperCase());
                } catch (PinyinException e) {
                    // If conversion throws, the exception is only printed. A given name already
                    // written stays, and the surname field is left as it was.
                    e.printStackTrace();
                }
            }
        });

        llBirth.setOnClickListener(new NoDoubleClickListener() {//出生日期
            @Override
            protected void onNoDoubleClick(View v) {
                hideSoftKeyboard(RegisterInfoActivity.this);
                OnTimeSelectListener listener = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        // getDateStr gets an empty second argument; the resulting string is both
                        // shown and sent as birthday.
                        birthday = PwdInputUtil.getDateStr(date, "");
                        tvBirth.setText(birthday);
                    }
                };
                new TimePickerBuilder(RegisterInfoActivity.this, listener).build().show();
            }
        });

        llBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void onRequestDataSuccess(int requestCode, PublicBean publicBean) throws Exception {
        super.onRequestDataSuccess(requestCode, publicBean);
        switch (requestCode) {
            case 87001:
                // On success the token and member id from the response are saved before IM
                // registration is requested; the saved phone is the one from the intent.
                if (publicBean.success) {
                    LoginBean bean = (LoginBean) publicBean.bean;//接口中定义的实体类
                    MyToast.show("注册成功");
                    UserManager.saveToken(bean.getData().getAuthorization());
                    UserManager.saveMemberId(bean.getData().getMemberId());
                    UserManager.savePhone(mobile);

                    //注册融云
                    registRongIM();
                } else {
                    // On failure the server message is shown and the form keeps its values, so the
                    // user can correct them and confirm again.
                    MyToast.show(publicBean.message);
                }
                break;
            case 87002:
                // This case checks the code "200" rather than the success flag; any other code is
                // dropped without a message.
                if ("200".equals(publicBean.code)) {
                    IMInfoBean.DataBean dataBean = ((IMInfoBean) publicBean.bean).getData();
                    // new Handler() uses the calling thread's looper, so saveUserInfo runs on a
                    // later turn of that loop rather than inside this callback.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            saveUserInfo(dataBean);
                        }
                    });
                }
                break;
        }
    }

    //注册融云
    private void registRongIM() {
        // Only issues the request; the response arrives in onRequestDataSuccess under 87002.
        presenter.imRegister(IMInfoBean.class, 87002);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1000 is handled, so a cancelled picker leaves nationality and its label
        // unchanged. The intent must then carry a "country" extra, whose dictCode is sent and
        // whose dictValue is shown.
        if (resultCode == 1000) {
            CountryListBean.DataBean.ListBean listBean = (CountryListBean.DataBean.ListBean) data.getSerializableExtra("country");
            nationality = listBean.getDictCode();
            tvCountry.setText(listBean.getDictValue());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_info;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView so EventBus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void onToMainEvent(ToMainEvnet event) {
        finish();
    }

    /**
     * 保存获取的用户信息并链接融云
     */
    private void saveUserInfo(final IMInfoBean.DataBean dataBean) {
        // The IM token is stored first and read back from UserManager below, so connect uses the
        // stored value.
        UserManager.saveImToken(dataBean.getToken());
        UserManager.setSpImName(dataBean.getUserName());
        UserManager.setSpImHeadpic(dataBean.getUserPortrait());
        UserManager.setSpImUserid(dataBean.getUserId());

        // The avatar URI is generated locally from user id and name. The portrait from the
        // response is stored but not put in the cached UserInfo.
        String headIcon = RongGenerate.generateDefaultAvatar(this, dataBean.getUserId(), dataBean.getUserName());
        Uri profilePhotoUri = Uri.parse(headIcon);
        UserInfo userInfo = new UserInfo(dataBean.getUserId(), dataBean.getUserName(), profilePhotoUri);
        //刷新当前用户信息
        RongIM.getInstance().refreshUserInfoCache(userInfo);

        //链接IM
        if (!TextUtils.isEmpty(UserManager.getSpImToken())) {
            // Connect is attempted only when the stored token is non-empty. On success it fetches
            // the user's info, posts ToMainEvnet and finishes; on error it only logs, and the
            // screen stays open.
            RongIM.connect(UserManager.getSpImToken(), new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String s) {
                    RongUserInfoManager.getInstance().getUserInfo(dataBean.getUserId());
                    EventBus.getDefault().post(new ToMainEvnet());
                    finish();
                }

                @Override
                public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                    Log.e("wuw", "im connect error:" + connectionErrorCode);
                }

                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

                }
            });
        }
    }
}
