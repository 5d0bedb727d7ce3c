/*
 * Lets a user add a new passenger or edit an existing one by collecting Chinese and pinyin names,
 * phone, email, ID card and passport data, birth date, gender and a self flag, then sending them
 * through MyPresenter. initView reads the extras that open sets. Type 1 fills the views from the
 * passed bean through setData and requests the country list; any other type starts with empty
 * fields. Form values live in private fields that click listeners, picker callbacks and the ID
 * text watcher write, and that the save handler reads back. Server replies come back in
 * onRequestDataSuccess, matched by the request code passed with each presenter call.
 */
package com.dalsator.cn.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsator.baseutils.MyToast;
import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.CommonBean;
import com.dalsator.cn.bean.CountryListBean;
import com.dalsator.cn.bean.PassengerListBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.util.AllCapTransformationMethod;
import com.dalsator.cn.util.IdcardUtils;
import com.dalsator.cn.util.LimitInputTextWatcher;
import com.dalsator.cn.util.PwdInputUtil;
import com.dalsator.cn.util.TimeChangeUtils;
import com.dalsator.cn.widget.MaxTextLengthFilter;
import com.dalsator.myokhttp.PublicBean;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class AddPassengerActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_first_name_cn)
    TextView tvFirstNameCn;
    @BindView(R.id.tv_last_name_cn)
    TextView tvLastNameCn;
    @BindView(R.id.et_last_name_cn)
    EditText etLastNameCn;
    @BindView(R.id.tv_first_name_py)
    TextView tvFirstNamePy;
    @BindView(R.id.tv_last_name_py)
    TextView tvLastNamePy;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.tv_id_start_time)
    TextView tvIdStartTime;
    @BindView(R.id.tv_id_end_time)
    TextView tvIdEndTime;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.iv_male)
    ImageView ivMale;
    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.iv_female)
    ImageView ivFemale;
    @BindView(R.id.tv_female)
    TextView tvFemale;
    @BindView(R.id.et_passport_no)
    EditText etPassportNo;
    @BindView(R.id.tv_passport_start_time)
    TextView tvPassportStartTime;
    @BindView(R.id.tv_passport_end_time)
    TextView tvPassportEndTime;
    @BindView(R.id.iv_zhongguo)
    ImageView ivZhongguo;
    @BindView(R.id.tv_zhongguo)
    TextView tvZhongguo;
    @BindView(R.id.iv_haiwai)
    ImageView ivHaiwai;
    @BindView(R.id.tv_haiwai)
    TextView tvHaiwai;
    @BindView(R.id.iv_yes)
    ImageView ivYes;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.iv_no)
    ImageView ivNo;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.ll_birth)
    LinearLayout llBirth;
    @BindView(R.id.ll_male)
    LinearLayout llMale;
    @BindView(R.id.ll_female)
    LinearLayout llFemale;
    @BindView(R.id.ll_zhongguo)
    LinearLayout llZhongguo;
    @BindView(R.id.ll_haiwai)
    LinearLayout llHaiwai;
    @BindView(R.id.ll_yes)
    LinearLayout llYes;
    @BindView(R.id.ll_no)
    LinearLayout llNo;
    @BindView(R.id.iv_cn)
    ImageView ivCn;
    @BindView(R.id.et_last_name_py)
    EditText etLastNamePy;
    @BindView(R.id.et_first_name_py)
    EditText etFirstNamePy;
    @BindView(R.id.iv_birth)
    ImageView ivBirth;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.tv_transform)
    TextView tvTransform;
    @BindView(R.id.et_first_name_cn)
    EditText etFirstNameCn;
    @BindView(R.id.ll_id)
    LinearLayout llId;
    /**
     * Screen mode from the "type" extra: 1 edits the passed passenger, and any other value (0 when
     * the extra is absent) adds a new one.
     */
    private int type;
    /**
     * Passenger being edited, set only when type is 1. The update call reads its passenger id, and
     * the country-list reply reads its nationality.
     */
    private PassengerListBean.DataBean.ListBean bean;
    /**
     * Nationality code chosen for the passenger. "CN" shows the ID card section, enforces the ID
     * card rules at save, and makes the birth-date picker and gender rows ignore taps. It comes
     * from the bean in setData or from the SelectCountryActivity result.
     */
    private String nationality;//证件国家/地区代码
    private String chineseLastName;//中文姓
    private String chineseFirstName;//中文名
    private String englishLastName;//英文姓
    private String englishFirstName;//英文名
    private String email;//邮箱地址
    private String mobile;//手机号码
    private String idCardNo;//证件号码(身份证)
    private String idCardIssue;//签发日期(身份证)
    private String idCardPeriod;//截止日期(身份证)
    private String passportNo;//证件号码(护照)
    private String passportIssue;//签发日期(护照)
    private String passportPeriod;//截止日期(护照)
    private String passportIssuePlace;//签发地点(护照)
    /**
     * Whether the passenger is the ticket buyer. It is false until setData or the yes/no rows
     * change it.
     */
    private boolean self;//是否购票人本人
    private String birthday;//出生日期
    /**
     * Starts as "M". setData, the gender rows and setGender overwrite it, and so does the ID
     * number at save time when nationality is "CN".
     */
    private String gender = "M";//性别M 男 F 女
    private MyPresenter presenter;
    /**
     * Passport issue place chosen with the two radio rows ("中国" or "海外"), copied into
     * passportIssuePlace at save. Its empty default fails the save check for nationalities other
     * than "CN" until a row is picked.
     */
    private String passportPlace = "";//护照签发地点
    /**
     * Captured from the bean in setData and read only by onStart. It holds the stored passport
     * issue place, not the nationality code.
     */
    private String nation;//护照签发地
    /**
     * ID number from the stored bean, read only by onStart. Later edits to the ID field do not
     * change it.
     */
    private String cardNo;//身份证号码

    /**
     * Starts this screen with the mode and the passenger. The bean travels as a Serializable
     * extra, and initView reads it back only when type is 1.
     */
    public static void open(Activity activity, int type, PassengerListBean.DataBean.ListBean bean) {
        Intent intent = new Intent(activity, AddPassengerActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        presenter = new MyPresenter(this);
        // Pinyin fields display in capitals. The save handler still calls toUpperCase on the text
        // itself, because the transformation changes only what is drawn.
        etLastNamePy.setTransformationMethod(new AllCapTransformationMethod());
        etFirstNamePy.setTransformationMethod(new AllCapTransformationMethod());
        type = getIntent().getIntExtra("type", 0);
        // Edit mode loads the bean before the listeners below exist, so the ID field's watcher
        // does not fire for the text that setData puts in.
        if (type == 1) {
            bean = (PassengerListBean.DataBean.ListBean) getIntent().getSerializableExtra("bean");
            textTitle.setText("修改");
            setData();
        } else {
            textTitle.setText("新增");
            setFocus();
            setListener();
        }
        // Installs the input limits on the name fields, then the ID watcher and all click
        // listeners, in both modes.
        setName();
        setFocus();
        setListener();
    }

    /**
     * Chinese name fields get a LimitInputTextWatcher each. The pinyin fields are capped at 20
     * characters by MaxTextLengthFilter, and setFilters replaces any filters those fields had.
     */
    private void setName() {
        etLastNameCn.addTextChangedListener(new LimitInputTextWatcher(etLastNameCn));
        etFirstNameCn.addTextChangedListener(new LimitInputTextWatcher(etFirstNameCn));
        etLastNamePy.setFilters(new InputFilter[]{new MaxTextLengthFilter(20)});
        etFirstNamePy.setFilters(new InputFilter[]{new MaxTextLengthFilter(20)});
    }

    /**
     * Runs each time the screen becomes visible again, for example on return from
     * SelectCountryActivity. When the stored passenger's issue place is "中国" and their stored ID
     * is exactly 18 characters, birth date and gender are locked because they derive from that ID.
     * It uses the nation and cardNo values captured in setData, not current edits.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (TextUtils.equals("中国", nation) && cardNo != null && cardNo.length() == 18) {
            tvBirth.setClickable(false);
            llFemale.setClickable(false);
            llMale.setClickable(false);
        }
    }

    /**
     * Watches the ID field so that a complete 18-character mainland ID fills in the birth date and
     * gender.
     */
    private void setFocus() {
        etId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Tests the displayed country name in tvCountry rather than the nationality code.
                // The watcher does nothing until that text reads "中国", whether set by the country
                // picker or by the country-list reply.
                if (TextUtils.equals("中国", tvCountry.getText().toString())) {
                    // 18 位身份证号：第 7-14 位为出生日期
                    if (s.length() == 18) {
                        // Characters at indexes 6 to 13 hold the date as YYYYMMDD. For example, if
                        // those eight characters are "19900512", the birth date becomes
                        // "1990-05-12".
                        String birthday = String.valueOf(s.subSequence(6, 10)) + "-"
                                + String.valueOf(s.subSequence(10, 12)) + "-"
                                + String.valueOf(s.subSequence(12, 14));
                        tvBirth.setText(birthday);
                        tvBirth.setClickable(false);
                        // IdcardUtils.isMan decides the sex from the ID text. setGender also locks
                        // both gender rows.
                        setGender(IdcardUtils.isMan(s.toString()));
                    } else {
                        // Any other length unlocks birth date and gender, for example while a
                        // digit is being deleted. The last derived date and gender stay shown.
                        tvBirth.setClickable(true);
                        llMale.setClickable(true);
                        llFemale.setClickable(true);
                    }
                }
            }
        });
    }

    /**
     * Shows the chosen sex as the selected radio icon and dark text, with the other option greyed,
     * and stores "M" or "F". It always leaves both gender rows unclickable; the ID watcher is its
     * only caller.
     */
    private void setGender(boolean isMale) {
        if (isMale) {
            ivMale.setBackgroundResource(R.mipmap.icon_circle_selected);
            ivFemale.setBackgroundResource(R.mipmap.icon_circle_unselect);
            tvMale.setTextColor(Color.parseColor("#1A2D58"));
            tvFemale.setTextColor(Color.parseColor("#B8C0CC"));
            gender = "M";
        } else {
            ivMale.setBackgroundResource(R.mipmap.icon_circle_unselect);
            ivFemale.setBackgroundResource(R.mipmap.icon_circle_selected);
            tvFemale.setTextColor(Color.parseColor("#1A2D58"));
            tvMale.setTextColor(Color.parseColor("#B8C0CC"));
            gender = "F";
        }
        llMale.setClickable(false);
        llFemale.setClickable(false);
    }

    /**
     * Copies the stored passenger into the form and mirrors its choices in the radio icons. A null
     * bean leaves the form empty.
     */
    private void setData() {
        if (bean == null) {
            return;
        }
        self = bean.isSelf();
        nation = bean.getPassportIssuePlace();
        cardNo = bean.getIdCardNo();
        etFirstNameCn.setText(bean.getChineseFirstName());
        etLastNameCn.setText(bean.getChineseLastName());
        etFirstNamePy.setText(bean.getEnglishFirstName());
        etLastNamePy.setText(bean.getEnglishLastName());
        etPhone.setText(bean.getMobile());
        etEmail.setText(bean.getEmail());
        // Requests the country list under code 87002. onRequestDataSuccess then looks up the
        // display name for the stored nationality code, because the bean holds only the code.
        presenter.getCountryList(CountryListBean.class, 87002);
        nationality = bean.getNationality();
        etId.setText(bean.getIdCardNo());
        tvIdStartTime.setText(bean.getIdCardIssue());
        tvIdEndTime.setText(bean.getIdCardPeriod());
        // Any gender value other than "M", including null, shows female as selected, while the
        // field keeps the raw value.
        gender = bean.getGender();
        if (TextUtils.equals(bean.getGender(), "M")) {
            ivMale.setBackgroundResource(R.mipmap.icon_circle_selected);
            ivFemale.setBackgroundResource(R.mipmap.icon_circle_unselect);
            tvMale.setTextColor(Color.parseColor("#1A2D58"));
            tvFemale.setTextColor(Color.parseColor("#B8C0CC"));
        } else {
            ivMale.setBackgroundResource(R.mipmap.icon_circle_unselect);
            ivFemale.setBackgroundResource(R.mipmap.icon_circle_selected);
            tvFemale.setTextColor(Color.parseColor("#1A2D58"));
            tvMale.setTextColor(Color.parseColor("#B8C0CC"));
        }
        tvBirth.setText(bean.getBirthday());
        etPassportNo.setText(bean.getPassportNo());
        tvPassportStartTime.setText(bean.getPassportIssue());
        tvPassportEndTime.setText(bean.getPassportPeriod());
        // An issue place equal to neither "中国" nor "海外" leaves both radio options in their layout
        // state. Saving then sends that stored value unchanged.
        passportPlace = bean.getPassportIssuePlace();
        if (TextUtils.equals(bean.getPassportIssuePlace(), "中国")) {
            ivZhongguo.setBackgroundResource(R.mipmap.icon_circle_selected);
            tvZhongguo.setTextColor(Color.parseColor("#1A2D58"));
            ivHaiwai.setBackgroundResource(R.mipmap.icon_circle_unselect);
            tvHaiwai.setTextColor(Color.parseColor("#B8C0CC"));
        } else if (TextUtils.equals(bean.getPassportIssuePlace(), "海外")) {  //其他
            ivHaiwai.setBackgroundResource(R.mipmap.icon_circle_selected);
            tvHaiwai.setTextColor(Color.parseColor("#1A2D58"));
            ivZhongguo.setBackgroundResource(R.mipmap.icon_circle_unselect);
            tvZhongguo.setTextColor(Color.parseColor("#B8C0CC"));
        }

        if (bean.isSelf()) {
            ivYes.setBackgroundResource(R.mipmap.icon_circle_selected);
            ivNo.setBackgroundResource(R.mipmap.icon_circle_unselect);
            tvYes.setTextColor(Color.parseColor("#1A2D58"));
            tvNo.setTextColor(Color.parseColor("#B8C0CC"));
        } else {
            ivNo.setBackgroundResource(R.mipmap.icon_circle_selected);
            ivYes.setBackgroundResource(R.mipmap.icon_circle_unselect);
            tvNo.setTextColor(Color.parseColor("#1A2D58"));
            tvYes.setTextColor(Color.parseColor("#B8C0CC"));
        }
        // Only "CN" shows the ID card section. onRequestDataSuccess also hides iv1–iv4 for the
        // same code once the country list returns.
        if (TextUtils.equals("CN", nationality)) {
            llId.setVisibility(View.VISIBLE);
        } else {
            llId.setVisibility(View.GONE);
        }
    }

    /**
     * Wires every control. The save handler validates in a fixed order and stops at the first
     * failure with a toast, so the order decides which message the user sees first.
     */
    private void setListener() {
        tvSave.setOnClickListener(new NoDoubleClickListener() {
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
                // Pinyin is sent in upper case, whatever case was typed or produced by the convert
                // button.
                englishFirstName = etFirstNamePy.getText().toString().trim().toUpperCase();
                if (TextUtils.isEmpty(englishFirstName)) {
                    MyToast.show("请输入拼音名");
                    return;
                }
                englishLastName = etLastNamePy.getText().toString().trim().toUpperCase();
                if (TextUtils.isEmpty(englishLastName)) {
                    MyToast.show("请输入拼音姓");
                    return;
                }
                email = etEmail.getText().toString().trim();
                // Email is optional; only a non-empty value must pass PwdInputUtil.isEmail.
                if (!TextUtils.isEmpty(email)) {
                    if (!PwdInputUtil.isEmail(email)) {
                        MyToast.show("请输入正确的邮箱");
                        return;
                    }
                }
                // Birth date is read from the label, so it may come from the picker, from the
                // stored bean, or from the ID watcher.
                birthday = tvBirth.getText().toString();
                if (TextUtils.isEmpty(birthday)) {
                    MyToast.show("请选择出生日期");
                    return;
                }
                mobile = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(mobile) || !PwdInputUtil.isMobileNO(mobile)) {
                    MyToast.show("请输入正确的手机号码");
                    return;
                }
                // ID card data is read and checked only for "CN". For other nationalities the ID
                // fields keep whatever they last held (null for a new passenger unless a date
                // picker set one) and are sent that way.
                if (TextUtils.equals("CN", nationality)) {
                    idCardNo = etId.getText().toString().trim();
                    // trim has already removed outer spaces, so this rejects only spaces inside
                    // the number.
                    if (idCardNo.contains(" ")) {
                        MyToast.show("不能包含空格");
                        return;
                    }
                    if (TextUtils.isEmpty(idCardNo)) {
                        MyToast.show("身份证不能为空");
                        return;
                    }
                    // For "CN" the sex always follows the ID number, overriding any radio choice.
                    boolean man = IdcardUtils.isMan(idCardNo);
                    if (man) {
                        gender = "M";
                    } else {
                        gender = "F";
                    }
                    idCardIssue = tvIdStartTime.getText().toString();
                    if (TextUtils.isEmpty(idCardIssue)) {
                        MyToast.show("请选择身份证签发日");
                        return;
                    }
                    idCardPeriod = tvIdEndTime.getText().toString().trim();
                    if (TextUtils.isEmpty(idCardPeriod)) {
                        MyToast.show("请选择身份证有效期");
                        return;
                    }
                    // If a date string cannot be parsed, the trace is printed and the save goes on
                    // without the order check. Equal issue and expiry dates count as invalid
                    // because the comparison uses >=.
                    try {
                        long startTime = TimeChangeUtils.dateToStamp(idCardIssue);
                        long endTime = TimeChangeUtils.dateToStamp(idCardPeriod);
                        if (startTime >= endTime) {
                            MyToast.show("身份证有效期须晚于签发日期，请核对！");
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                passportNo = etPassportNo.getText().toString().trim();
                // Passport number, dates and issue place are required only when the nationality is
                // not "CN".
                if (TextUtils.isEmpty(passportNo) && !TextUtils.equals("CN", nationality)) {
                    MyToast.show("请输入护照号");
                    return;
                }
                passportIssue = tvPassportStartTime.getText().toString();
                if (TextUtils.isEmpty(passportIssue) && !TextUtils.equals("CN", nationality)) {
                    MyToast.show("请选择护照签发日");
                    return;
                }
                passportPeriod = tvPassportEndTime.getText().toString();
                if (TextUtils.isEmpty(passportPeriod) && !TextUtils.equals("CN", nationality)) {
                    MyToast.show("请选择护照有效期");
                    return;
                }
                // The passport order check runs for every nationality, including "CN" where the
                // passport dates may be empty.
                try {
                    long startTime = TimeChangeUtils.dateToStamp(passportIssue);
                    long endTime = TimeChangeUtils.dateToStamp(passportPeriod);
                    if (startTime >= endTime) {
                        MyToast.show("护照有效期须晚于签发日期，请核对！");
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                passportIssuePlace = passportPlace;
                if (TextUtils.isEmpty(passportIssuePlace) && !TextUtils.equals("CN", nationality)) {
                    MyToast.show("请选择护照签发地");
                    return;
                }


                // The spinner stays up until the reply path runs. onRequestDataSuccess closes the
                // screen on success, and onNetOk calls showSuccessful.
                showLoading();
                // Update sends the passenger id as a string and tags the request 87001. A new
                // passenger is saved under 87003, and both codes share one success branch.
                if (type == 1) {
                    presenter.passengeUpdate("" + bean.getPassengerId(), nationality, mobile,
                            email, chineseFirstName, chineseLastName,
                            englishFirstName, englishLastName, birthday,
                            gender, idCardNo, idCardIssue,
                            idCardPeriod, passportNo, passportIssue,
                            passportPeriod, passportIssuePlace, self,
                            CommonBean.class, 87001);
                } else {
                    presenter.passengeSave(nationality, mobile,
                            email, chineseFirstName, chineseLastName,
                            englishFirstName, englishLastName, birthday,
                            gender, idCardNo, idCardIssue, idCardPeriod,
                            passportNo, passportIssue, passportPeriod,
                            passportIssuePlace, self, CommonBean.class, 87003);
                }
            }
        });


        // Selecting an issue place only sets passportPlace and swaps the radio styling; the value
        // is copied at save time.
        llZhongguo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                passportPlace = "中国";
                ivZhongguo.setBackgroundResource(R.mipmap.icon_circle_selected);
                ivHaiwai.setBackgroundResource(R.mipmap.icon_circle_unselect);
                tvZhongguo.setTextColor(Color.parseColor("#1A2D58"));
                tvHaiwai.setTextColor(Color.parseColor("#B8C0CC"));

            }
        });

        llHaiwai.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                passportPlace = "海外";
                ivHaiwai.setBackgroundResource(R.mipmap.icon_circle_selected);
                ivZhongguo.setBackgroundResource(R.mipmap.icon_circle_unselect);
                tvHaiwai.setTextColor(Color.parseColor("#1A2D58"));
                tvZhongguo.setTextColor(Color.parseColor("#B8C0CC"));

            }
        });


        // Opens the country picker with request code 101. onActivityResult checks only the result
        // code 1000.
        tvCountry.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(AddPassengerActivity.this, SelectCountryActivity.class);
                startActivityForResult(intent, 101);
            }
        });
        // Fills the pinyin fields from the Chinese names, which must both be non-empty and all
        // Chinese. Syllables are joined with an empty separator and without tones, so "小明" becomes
        // "xiaoming", drawn in capitals.
        tvTransform.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (TextUtils.isEmpty(etLastNameCn.getText().toString().trim())) {
                    MyToast.show("请输入中文姓!");
                    return;
                }
                if (TextUtils.isEmpty(etFirstNameCn.getText().toString().trim())) {
                    MyToast.show("请输入中文名!");
                    return;
                }
                if (!PwdInputUtil.isAllChinese(etLastNameCn.getText().toString().trim()) ||
                        !PwdInputUtil.isAllChinese(etFirstNameCn.getText().toString().trim())) {
                    MyToast.show("只能输入汉字");
                    return;
                }
                // On a PinyinException the trace is printed and the pinyin fields keep their
                // previous text.
                try {
                    String pyFirstName = PinyinHelper.convertToPinyinString(etFirstNameCn.getText().toString().trim(), "", PinyinFormat.WITHOUT_TONE);
                    etFirstNamePy.setText(pyFirstName);
                    String pyLastName = PinyinHelper.convertToPinyinString(etLastNameCn.getText().toString().trim(), "", PinyinFormat.WITHOUT_TONE);
                    etLastNamePy.setText(pyLastName);
                } catch (PinyinException e) {
                    e.printStackTrace();
                }


            }
        });

        // Builds a fresh picker on each tap. The keyboard is hidden first so that it does not
        // cover the wheel.
        tvIdStartTime.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                hideSoftKeyboard(AddPassengerActivity.this);
                OnTimeSelectListener listener = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // A future issue date is refused with a toast, and the label keeps its old
                        // value. The formatted string must stay parseable by
                        // TimeChangeUtils.dateToStamp for the date-order check at save.
                        if (date.getTime() > System.currentTimeMillis()) {
                            MyToast.show("身份证签发日期不能大于当前日期");
                        } else {
                            idCardIssue = PwdInputUtil.getDateStr(date, "");
                            tvIdStartTime.setText(idCardIssue);
                        }
                    }
                };
                TimePickerView pickerView = new TimePickerBuilder(AddPassengerActivity.this, listener).build();
                pickerView.show();
            }
        });
        tvIdEndTime.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                hideSoftKeyboard(AddPassengerActivity.this);
                OnTimeSelectListener listener = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Expiry must not be earlier than the moment of picking. A date earlier
                        // today also fails because the full timestamp is compared.
                        if (date.getTime() < System.currentTimeMillis()) {
                            MyToast.show("身份证有效期不能小于当前日期");
                        } else {
                            idCardPeriod = PwdInputUtil.getDateStr(date, "");
                            tvIdEndTime.setText(idCardPeriod);
                        }
                    }
                };
                TimePickerView pickerView = new TimePickerBuilder(AddPassengerActivity.this, listener).build();
                pickerView.show();
            }
        });
        tvPassportStartTime.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                hideSoftKeyboard(AddPassengerActivity.this);
                OnTimeSelectListener listener = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Same rule as the ID issue date: a passport cannot be issued in the
                        // future.
                        if (date.getTime() > System.currentTimeMillis()) {
                            MyToast.show("护照签发日期不能大于当前日期");
                        } else {
                            passportIssue = PwdInputUtil.getDateStr(date, "");
                            tvPassportStartTime.setText(passportIssue);
                        }
                    }
                };
                TimePickerView pickerView = new TimePickerBuilder(AddPassengerActivity.this, listener).build();
                pickerView.show();
            }
        });

        tvPassportEndTime.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                hideSoftKeyboard(AddPassengerActivity.this);
                OnTimeSelectListener listener = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Passport expiry earlier than now is refused.
                        if (date.getTime() < System.currentTimeMillis()) {
                            MyToast.show("护照有效期不能小于当前日期");
                        } else {
                            passportPeriod = PwdInputUtil.getDateStr(date, "");
                            tvPassportEndTime.setText(passportPeriod);
                        }
                    }
                };
                TimePickerView pickerView = new TimePickerBuilder(AddPassengerActivity.this, listener).build();
                pickerView.show();
            }
        });


        tvBirth.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                hideSoftKeyboard(AddPassengerActivity.this);
                OnTimeSelectListener listener = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // For "CN" the pick is silently ignored, because the birth date comes from
                        // the ID number.
                        if (!TextUtils.equals("CN", nationality)) {
                            // A date later than now is refused, so future birth dates never reach
                            // the label.
                            if (date.getTime() - System.currentTimeMillis() > 0) {
                                MyToast.show("出生日期不能大于当前日期");
                                return;
                            }
                            birthday = PwdInputUtil.getDateStr(date, "");
                            tvBirth.setText(birthday);
                        }
                    }
                };
                TimePickerView pickerView = new TimePickerBuilder(AddPassengerActivity.this, listener).build();
                pickerView.show();
            }
        });


        // Ignored for "CN", whose sex comes from the ID. setGender may also have made this row
        // unclickable.
        llMale.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!TextUtils.equals("CN", nationality)) {
                    gender = "M";
                    ivMale.setBackgroundResource(R.mipmap.icon_circle_selected);
                    ivFemale.setBackgroundResource(R.mipmap.icon_circle_unselect);
                    tvMale.setTextColor(Color.parseColor("#1A2D58"));
                    tvFemale.setTextColor(Color.parseColor("#B8C0CC"));
                }
            }
        });

        llFemale.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!TextUtils.equals("CN", nationality)) {
                    gender = "F";
                    ivMale.setBackgroundResource(R.mipmap.icon_circle_unselect);
                    ivFemale.setBackgroundResource(R.mipmap.icon_circle_selected);
                    tvFemale.setTextColor(Color.parseColor("#1A2D58"));
                    tvMale.setTextColor(Color.parseColor("#B8C0CC"));
                }
            }
        });

        // Yes and no set the self flag that both save and update send.
        llYes.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                self = true;
                ivYes.setBackgroundResource(R.mipmap.icon_circle_selected);
                ivNo.setBackgroundResource(R.mipmap.icon_circle_unselect);
                tvYes.setTextColor(Color.parseColor("#1A2D58"));
                tvNo.setTextColor(Color.parseColor("#B8C0CC"));
            }
        });
        llNo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                self = false;
                ivNo.setBackgroundResource(R.mipmap.icon_circle_selected);
                ivYes.setBackgroundResource(R.mipmap.icon_circle_unselect);
                tvNo.setTextColor(Color.parseColor("#1A2D58"));
                tvYes.setTextColor(Color.parseColor("#B8C0CC"));
            }
        });
        // Leaves without saving; any edits are discarded.
        llBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    /**
     * Handles replies by request code after the base handling has run.
     */
    @Override
    public void onRequestDataSuccess(int terminalCode, PublicBean pubBean) throws Exception {
        super.onRequestDataSuccess(terminalCode, pubBean);
        switch (terminalCode) {
            // Save and update share one branch: success closes the screen, and failure shows the
            // server message and keeps the form.
            case 87001:
            case 87003:
                if (pubBean.success) {
                    finish();
                } else {
                    MyToast.show(pubBean.message);
                }
                break;
            // Finds the first country whose dictCode equals the stored nationality and shows its
            // dictValue. With no match, tvCountry keeps its text, which also keeps the ID watcher
            // inactive.
            case 87002:
                if (pubBean.success) {
                    CountryListBean bean = (CountryListBean) pubBean.bean;
                    List<CountryListBean.DataBean.ListBean> data = bean.getData().getList();
                    for (CountryListBean.DataBean.ListBean bean1 : data) {
                        if (TextUtils.equals(this.bean.getNationality(), bean1.getDictCode())) {
                            tvCountry.setText(bean1.getDictValue());
                            break;
                        }
                    }
                }
                // Runs even when the list request failed. this.bean is non-null here because 87002
                // is requested only from setData after its null check.
                if (TextUtils.equals("CN", this.bean.getNationality())) {
                    llId.setVisibility(View.VISIBLE);
                    iv1.setVisibility(View.GONE);
                    iv2.setVisibility(View.GONE);
                    iv3.setVisibility(View.GONE);
                    iv4.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Calls showSuccessful for every request code after the base handling.
     */
    @Override
    public void onNetOk(int terminalCode) {
        super.onNetOk(terminalCode);
        showSuccessful();
    }

    /**
     * Applies the picked country: it updates the nationality code and the shown name, which the ID
     * watcher compares against "中国". For "CN" it shows the ID section and hides iv1–iv4, and
     * otherwise it does the reverse.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1000) {
            CountryListBean.DataBean.ListBean bean = (CountryListBean.DataBean.ListBean) data.getSerializableExtra("country");
            nationality = bean.getDictCode();
            tvCountry.setText(bean.getDictValue());
            if (TextUtils.equals("CN", nationality)) {
                llId.setVisibility(View.VISIBLE);
                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.GONE);
                iv4.setVisibility(View.GONE);
            } else {
                iv1.setVisibility(View.VISIBLE);
                iv2.setVisibility(View.VISIBLE);
                iv3.setVisibility(View.VISIBLE);
                iv4.setVisibility(View.VISIBLE);
                llId.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Layout that ButterKnife binds the view fields against.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_passenger;
    }
}
