/*
 * Shows and edits the member's profile. ARouter fills the fields from the launching Intent,
 * initView copies them into the form, and the confirm button validates each input in order before
 * sending them with the stored member ID to MyPresenter under request code 87001. Birthday, gender
 * and nationality live in fields set by a date picker, two gender rows and a country screen rather
 * than read from text inputs. A successful reply closes the screen and posts a ModifyUserInfoEvent
 * on EventBus.
 */
package com.dalsator.cn.ui.activity.mine;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsator.baseutils.MyToast;
import com.dalsator.baseutils.SPUtils;
import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.CommonBean;
import com.dalsator.cn.bean.CountryListBean;
import com.dalsator.cn.bean.ModifyUserInfoEvent;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.util.PwdInputUtil;
import com.dalsator.myokhttp.PublicBean;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改用户信息
 */
@Route(path = "/app/EditInfoActivity")
public class EditInfoActivity extends BaseActivity {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_first_name_cn)
    EditText etFirstNameCn;
    @BindView(R.id.tv_first_name_cn)
    TextView tvFirstNameCn;
    @BindView(R.id.iv_cn)
    ImageView ivCn;
    @BindView(R.id.et_last_name_cn)
    EditText etLastNameCn;
    @BindView(R.id.tv_last_name_cn)
    TextView tvLastNameCn;
    @BindView(R.id.et_first_name_py)
    EditText etFirstNamePy;
    @BindView(R.id.tv_first_name_py)
    TextView tvFirstNamePy;
    @BindView(R.id.et_last_name_py)
    EditText etLastNamePy;
    @BindView(R.id.tv_last_name_py)
    TextView tvLastNamePy;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.ll_male)
    LinearLayout llMale;
    @BindView(R.id.ll_female)
    LinearLayout llFemale;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.iv_male)
    ImageView ivMale;
    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.iv_female)
    ImageView ivFemale;
    @BindView(R.id.tv_female)
    TextView tvFemale;
    @BindView(R.id.iv_birth)
    ImageView ivBirth;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_transform)
    TextView tvTransform;
    /**
     * Created in initView; it sends the update and routes the reply back to onRequestDataSuccess.
     */
    private MyPresenter presenter;
    @Autowired(name = "mobile")
    public String mobile;
    @Autowired(name = "chineseFirstName")
    public String chineseFirstName;
    @Autowired(name = "chineseLastName")
    public String chineseLastName;
    @Autowired(name = "englishFirstName")
    public String englishFirstName;
    @Autowired(name = "englishLastName")
    public String englishLastName;
    @Autowired(name = "email")
    public String email;
    @Autowired(name = "nationality")
    public String nationality;
    /**
     * Used when no injection sets it. The submit handler sends this field as it stands, so it
     * holds the current selection, either "M" or "F".
     */
    @Autowired(name = "gender")
    public String gender = "M";
    @Autowired(name = "birthday")
    public String birthday;

    @Override
    protected void initView() {
        // Injection must run before the fields below are copied into the views, or the form would
        // start empty.
        ARouter.getInstance().inject(this);
        presenter = new MyPresenter(this);
        mobile = getIntent().getStringExtra("mobile");
        tvPhone.setText(mobile);
        etFirstNameCn.setText(chineseFirstName);
        etLastNameCn.setText(chineseLastName);
        etFirstNamePy.setText(englishFirstName);
        etLastNamePy.setText(englishLastName);
        etEmail.setText(email);
        tvCountry.setText(nationality);
        // Paints the gender rows from the injected value before any tap.
        isGirl();
        tvBirth.setText(birthday);
        setListener();
    }

    private void setListener() {
        tvConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                chineseFirstName = etFirstNameCn.getText().toString().trim();
                if (TextUtils.isEmpty(chineseFirstName)) {
                    MyToast.show("请输入中文名");
                    return;
                }
                chineseLastName = etLastNameCn.getText().toString().trim();
                if (TextUtils.isEmpty(chineseLastName)) {
                    MyToast.show("请输入中文姓");
                    return;
                }

                // Both Chinese parts must pass PwdInputUtil.isAllChinese; a single non-Chinese
                // character in either rejects the pair.
                boolean isChinese = PwdInputUtil.isAllChinese(chineseFirstName) && PwdInputUtil.isAllChinese(chineseLastName);
                if (!isChinese) {
                    MyToast.show("只能输入中文");
                    return;
                }

                englishFirstName = etFirstNamePy.getText().toString().trim();
                if (TextUtils.isEmpty(englishFirstName)) {
                    MyToast.show("请输入拼音名");
                    return;
                }
                englishLastName = etLastNamePy.getText().toString().trim();
                if (TextUtils.isEmpty(englishLastName)) {
                    MyToast.show("请输入拼音姓");
                    return;
                }

                // Each name part may be at most 20 characters after trimming: 20 is accepted, 21
                // is rejected.
                if (englishLastName.length()>20||englishFirstName.length()>20||chineseLastName.length()>20||chineseFirstName.length()>20){
                    MyToast.show("输入不得超过20字符");
                    return;
                }
                // The pinyin parts must pass PwdInputUtil.isAllCap; the transform button produces
                // upper-case text that fits this rule.
                if (!PwdInputUtil.isAllCap(englishLastName)||!PwdInputUtil.isAllCap(englishFirstName)){
                    MyToast.show("只能输入纯大写字母");
                    return;
                }

                email = etEmail.getText().toString().trim();
                if (TextUtils.isEmpty(email)) {
                    MyToast.show("请输入邮箱");
                    return;
                }
                if (email.length()>50){
                    MyToast.show("输入不得超过50位字符");
                    return;
                }
                // The email check only requires an "@" somewhere, after the empty and 50-character
                // checks.
                if (!email.contains("@")) {
                    MyToast.show("请输入正确的邮箱");
                    return;
                }

                // The birthday is read from the label, which is filled from the injected value or
                // the date picker.
                birthday = tvBirth.getText().toString();
                if (TextUtils.isEmpty(birthday)) {
                    MyToast.show("请选择出生日期");
                    return;
                }

                // Nationality has no text input; only the injected extra or a country picked on
                // SelectCountryActivity sets it.
                if (TextUtils.isEmpty(nationality)){
                    MyToast.show("请选择国籍");
                    return;
                }
                if (TextUtils.isEmpty(birthday)) {
                    MyToast.show("请选择出生日期");
                    return;
                }
                // The member ID comes from SharedPreferences under "MEMBER_ID", with an empty
                // string if it was never stored. 87001 must match the code tested in
                // onRequestDataSuccess.
                presenter.updateMemberInfo(SPUtils.getString("MEMBER_ID", ""), chineseFirstName, chineseLastName, englishFirstName, englishLastName, email, nationality, gender, birthday, CommonBean.class, 87001);

            }
        });

        tvBirth.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Hides the keyboard so it does not cover the picker.
                hideSoftKeyboard(EditInfoActivity.this);
                //时间选择器
                OnTimeSelectListener timeSelectListener = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        //选中事件回调
                        long timestamp = date.getTime();
                        // A future date is refused with a toast, and the previous birthday and
                        // label stay unchanged.
                        if (timestamp > System.currentTimeMillis()) {
                            MyToast.show("出生日期不能大于当前日期");
                            return;
                        }
                        // The text is formatted by PwdInputUtil.getDateStr with an empty second
                        // argument, then used both as the field and as the label that submit
                        // reads.
                        birthday = PwdInputUtil.getDateStr(date, "");
                        tvBirth.setText(birthday);
                    }
                };
                // Each tap builds and shows a new picker with the library's default settings.
                TimePickerView timePickerView = new TimePickerBuilder(EditInfoActivity.this, timeSelectListener).build();
                timePickerView.show();

            }
        });

        llMale.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Sets the field, then repaints both rows so only the chosen one looks selected.
                gender = "M";
                isGirl();
            }
        });

        llFemale.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                gender = "F";
                isGirl();
            }
        });

        // Converts the Chinese name parts to upper-case pinyin without tones or separators. For
        // example, a first name converted to "xiaoming" is shown as "XIAOMING", which passes the
        // isAllCap check on submit.
        tvTransform.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (TextUtils.isEmpty(etLastNameCn.getText().toString().trim())){
                    MyToast.show("请输入中文姓!");
                    return;
                }

                if (TextUtils.isEmpty(etFirstNameCn.getText().toString().trim())){
                    MyToast.show("请输入中文名!");
                    return;
                }
                // Uses the same all-Chinese rule as submit, so text that converts here also passes
                // there.
                if (!PwdInputUtil.isAllChinese(etLastNameCn.getText().toString().trim())||!PwdInputUtil.isAllChinese(etFirstNameCn.getText().toString().trim())){
                    MyToast.show("只能输入汉字");
                    return;
                }

                // If conversion throws PinyinException, the trace is printed and the pinyin fields
                // keep their previous text. When the first name converts and the last name throws,
                // only the first name is updated.
                try {
                    etFirstNamePy.setText(PinyinHelper.convertToPinyinString(etFirstNameCn.getText().toString().trim(), "", PinyinFormat.WITHOUT_TONE).toUpperCase());
                    etLastNamePy.setText(PinyinHelper.convertToPinyinString(etLastNameCn.getText().toString().trim(), "", PinyinFormat.WITHOUT_TONE).toUpperCase());
                } catch (PinyinException e) {
                    e.printStackTrace();
                }
            }
        });

        tvCountry.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Request code 101 is passed, but onActivityResult checks only the result code.
                Intent intent=new Intent(EditInfoActivity.this,SelectCountryActivity.class);
                startActivityForResult(intent,101);
            }
        });

        llBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

    }

    /**
     * Only "F" selects the female row; any other value, including null, shows the male row as
     * selected. The icons and text colours of the two rows are always set opposite to each other.
     */
    private void isGirl() {
        ivMale.setBackgroundResource(TextUtils.equals("F", gender) ? R.mipmap.icon_circle_unselect : R.mipmap.icon_circle_selected);
        ivFemale.setBackgroundResource(TextUtils.equals("F", gender) ? R.mipmap.icon_circle_selected : R.mipmap.icon_circle_unselect);
        tvFemale.setTextColor(Color.parseColor(TextUtils.equals("F", gender) ? "#1A2D58" : "#B8C0CC"));
        tvMale.setTextColor(Color.parseColor(TextUtils.equals("F", gender) ? "#B8C0CC" : "#1A2D58"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_info;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1000 is taken to mean a country was chosen. The "country" extra is read
        // as a ListBean, and its dictValue becomes both the nationality that is sent and the label
        // text.
        if (resultCode==1000){
            CountryListBean.DataBean.ListBean listBean= (CountryListBean.DataBean.ListBean) data.getSerializableExtra("country");
            nationality=listBean.getDictValue();
            tvCountry.setText(listBean.getDictValue());
        }
    }

    @Override
    public void onRequestDataSuccess(int what, PublicBean publicBean) throws Exception {
        super.onRequestDataSuccess(what, publicBean);
        // On success the screen finishes and then posts ModifyUserInfoEvent(true) so other
        // listeners can refresh. A failed reply gets no handling here beyond the parent's.
        if (what == 87001) {
            if (publicBean.success) {
                finish();
                EventBus.getDefault().post(new ModifyUserInfoEvent(true));
            }
        }
    }
}
