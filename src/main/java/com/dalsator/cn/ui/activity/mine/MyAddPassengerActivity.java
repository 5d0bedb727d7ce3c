/*
 * Collects a new traveller's details on one form and sends them to the server through MyPresenter.
 * The nationality code picked in SelectCountryActivity decides which section shows and which
 * checks apply. For "CN" the ID card section appears, the passport fields become optional, and the
 * birthday and gender rows ignore taps so those values come from the ID number watcher. Pickers
 * and radio-style rows write into fields as the user goes. The save click reads every input again,
 * stops at the first failed check with a toast, and otherwise sends request 87003, whose reply in
 * onRequestDataSuccess closes the screen on success.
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

/**
 * Describe:新增旅客
 */
public class MyAddPassengerActivity extends BaseActivity {

    /**
     * Gender code sent on save, "M" or "F", starting at "M"; it is written by setGender and by the
     * two gender rows.
     */
    public String gender = "M";
    /**
     * Built in initView with this activity and used only for the save request in this class.
     */
    private MyPresenter presenter;
    /**
     * The name, contact and document fields below hold the values read back from the form when
     * save is tapped; the date fields are also written by their pickers before that.
     */
    private String chineseFirstName;
    private String chineseLastName;
    private String englishFirstName;
    private String englishLastName;
    private String birthday;
    private String mobile;
    private String email;
    private String cardNo;
    private String idCardNo;
    private String idCardIssue;
    private String idCardPeriod;
    private String passportNo;
    private String passportIssue;
    private String passportPeriod;
    private String passportIssuePlace;
    /**
     * Sent to passengeSave as the flag just before the bean class; true until the "no" row is
     * tapped.
     */
    private boolean self = true;
    /**
     * Stays empty until one of the two place rows is tapped, so for any nationality other than
     * "CN" save stops at the issue-place check until a place is chosen.
     */
    private String passportPlace = "";// 中国，海外
    /**
     * Country code returned by SelectCountryActivity; it is null until a country is chosen, and
     * since TextUtils.equals("CN", null) is false, the non-CN rules apply until then.
     */
    private String nationality;
    private String nation;
    /**
     * Passenger record whose nationality code is matched against the country list in the 87002
     * reply.
     */
    private PassengerListBean.DataBean.ListBean bean;

    /**
     * Each view below is filled in by ButterKnife.bind in onCreate from the ids in
     * activity_my_add_passenger.
     */
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.et_last_name_cn)
    EditText etLastNameCn;
    @BindView(R.id.tv_last_name_cn)
    TextView tvLastNameCn;
    @BindView(R.id.et_first_name_cn)
    EditText etFirstNameCn;
    @BindView(R.id.tv_first_name_cn)
    TextView tvFirstNameCn;
    @BindView(R.id.tv_transform)
    TextView tvTransform;
    @BindView(R.id.et_last_name_py)
    EditText etLastNamePy;
    @BindView(R.id.tv_last_name_py)
    TextView tvLastNamePy;
    @BindView(R.id.et_first_name_py)
    EditText etFirstNamePy;
    @BindView(R.id.tv_first_name_py)
    TextView tvFirstNamePy;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.ll_birth)
    LinearLayout llBirth;
    @BindView(R.id.iv_male)
    ImageView ivMale;
    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.ll_male)
    LinearLayout llMale;
    @BindView(R.id.iv_female)
    ImageView ivFemale;
    @BindView(R.id.tv_female)
    TextView tvFemale;
    @BindView(R.id.ll_female)
    LinearLayout llFemale;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.iv_cn)
    ImageView ivCn;
    @BindView(R.id.ll_id)
    LinearLayout llId;
    @BindView(R.id.tv_id_start_time)
    TextView tvIdStartTime;
    @BindView(R.id.tv_id_end_time)
    TextView tvIdEndTime;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.iv_zhongguo)
    ImageView ivZhongguo;
    @BindView(R.id.tv_zhongguo)
    TextView tvZhongguo;
    @BindView(R.id.ll_zhongguo)
    LinearLayout llZhongguo;
    @BindView(R.id.iv_haiwai)
    ImageView ivHaiwai;
    @BindView(R.id.tv_haiwai)
    TextView tvHaiwai;
    @BindView(R.id.ll_haiwai)
    LinearLayout llHaiwai;
    @BindView(R.id.tv_passport_start_time)
    TextView tvPassportStartTime;
    @BindView(R.id.tv_passport_end_time)
    TextView tvPassportEndTime;
    @BindView(R.id.et_passport_no)
    EditText etPassportNo;
    @BindView(R.id.iv_yes)
    ImageView ivYes;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.ll_yes)
    LinearLayout llYes;
    @BindView(R.id.iv_no)
    ImageView ivNo;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.ll_no)
    LinearLayout llNo;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_4)
    ImageView iv4;

    /**
     * Starts this screen with no extras, so the form opens with no passenger data passed in.
     */
    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, MyAddPassengerActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_add_passenger;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field to its view in the inflated layout; none of those views can
        // be used before this runs.
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        presenter = new MyPresenter(this);
        // A TransformationMethod changes only how text is drawn, not what getText returns, so the
        // save handler still upper-cases the pinyin itself.
        etLastNamePy.setTransformationMethod(new AllCapTransformationMethod());
        etFirstNamePy.setTransformationMethod(new AllCapTransformationMethod());
        // Attaches the input limits, the ID number watcher and all click handlers to the bound
        // views.
        setName();
        setFocus();
        setListener();
    }

    private void setName() {
        //设置输入框输入的长度
        etLastNameCn.addTextChangedListener(new LimitInputTextWatcher(etLastNameCn));
        // Both Chinese name fields get their own LimitInputTextWatcher instance, each given the
        // field it watches.
        etFirstNameCn.addTextChangedListener(new LimitInputTextWatcher(etFirstNameCn));

        // setFilters replaces the field's whole filter array, so the MaxTextLengthFilter built
        // with 20 is the only filter left on each pinyin field.
        etLastNamePy.setFilters(new InputFilter[]{new MaxTextLengthFilter(20)});
        etFirstNamePy.setFilters(new InputFilter[]{new MaxTextLengthFilter(20)});

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, so when the nation is "中国" and the stored ID
        // number has 18 characters, the birthday and gender rows stay locked after returning from
        // another screen.
        if (TextUtils.equals("中国", nation) && idCardNo.length() == 18) {
            tvBirth.setClickable(false);
            llFemale.setClickable(false);
            llMale.setClickable(false);
        }
    }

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
                // Checks the country label shown, not the nationality code, so it applies only
                // once the label reads "中国".
                if (TextUtils.equals("中国", tvCountry.getText().toString())) {
                    // Only an exact length of 18 fills the birthday: characters 6–9 give the year,
                    // 10–11 the month and 12–13 the day, so if characters 6 to 13 read 19900512
                    // the label becomes 1990-05-12.
                    if (s.length() == 18) {
                        StringBuilder curday = new StringBuilder()
                                .append(s.subSequence(6, 10)).append("-")
                                .append(s.subSequence(10, 12)).append("-")
                                .append(s.subSequence(12, 14));

                        tvBirth.setText(curday.toString());
                        tvBirth.setClickable(false);
                        // The full number goes to IdcardUtils.isMan, and setGender then also locks
                        // both gender rows.
                        setGender(IdcardUtils.isMan(s.toString()));
                    } else {
                        // Any other length unlocks the birthday and gender rows but keeps the
                        // birthday text and gender already set.
                        tvBirth.setClickable(true);
                        llMale.setClickable(true);
                        llFemale.setClickable(true);
                    }
                }
            }
        });
    }

    /**
     * Marks one gender row selected and the other not, as the manual gender rows do, then makes
     * both rows unclickable so a gender taken from the ID number cannot be changed by tap until
     * the ID watcher unlocks them.
     */
    private void setGender(boolean male) {
        gender = male ? "M" : "F";
        if (male) {
            ivMale.setBackgroundResource(R.mipmap.icon_circle_selected);
            ivFemale.setBackgroundResource(R.mipmap.icon_circle_unselect);
            // The first colour marks the chosen option and the second the other one; every
            // radio-style row pair in this class uses the same two colours.
            tvMale.setTextColor(Color.parseColor("#1A2D58"));
            tvFemale.setTextColor(Color.parseColor("#B8C0CC"));

        } else {
            ivMale.setBackgroundResource(R.mipmap.icon_circle_unselect);
            ivFemale.setBackgroundResource(R.mipmap.icon_circle_selected);
            tvFemale.setTextColor(Color.parseColor("#1A2D58"));
            tvMale.setTextColor(Color.parseColor("#B8C0CC"));
        }
        llMale.setClickable(false);
        llFemale.setClickable(false);
    }

    @Override
    public void onRequestDataSuccess(int requestCode, PublicBean bean) throws Exception {
        super.onRequestDataSuccess(requestCode, bean);
        switch (requestCode) {
            // 87001 shares the save handling; the save button here sends 87003. On success the
            // screen closes; otherwise the server message is toasted and the form keeps its input.
            case 87001:
            case 87003://旅客信息保存
                if (bean.success) {
                    finish();
                } else {
                    MyToast.show(bean.message);
                }
                break;
            // Shows the display name of the first list entry whose code equals this.bean's
            // nationality; if none matches, the label is left as it was.
            case 87002://国籍列表
                CountryListBean countryListBean;
                if (bean.success) {
                    countryListBean = (CountryListBean) bean.bean;
                    List<CountryListBean.DataBean.ListBean> list = countryListBean.getData().getList();
                    for (CountryListBean.DataBean.ListBean b : list) {
                        if (TextUtils.equals(this.bean.getNationality(), b.getDictCode())) {
                            tvCountry.setText(b.getDictValue());
                            break;
                        }
                    }

                }
                // Runs whether or not the list request succeeded, showing the ID section for "CN"
                // the same way onActivityResult does; this branch never hides it.
                if (TextUtils.equals("CN", this.bean.getNationality())) {
                    llId.setVisibility(View.VISIBLE);
                    iv1.setVisibility(View.GONE);
                    iv2.setVisibility(View.GONE);
                    iv3.setVisibility(View.GONE);
                    iv4.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onNetOk(int requestCode) {
        super.onNetOk(requestCode);
        // Called after the base class has handled the network event.
        showSuccessful();
    }

    private void setListener() {
        tvSave.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Checks run in this order: Chinese given name, Chinese surname, pinyin given
                // name, pinyin surname. Then come the optional email, birthday, mobile, ID card
                // for "CN", the passport fields and the issue place. The first failure toasts and
                // returns, so nothing is sent until every check passes.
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
                // Upper-cased here because the pinyin fields' transformation method affects only
                // what is drawn; typed "zhang" is sent as "ZHANG" only because of this call.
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
                // Email is optional; only a non-empty value has to pass PwdInputUtil.isEmail.
                if (!TextUtils.isEmpty(email)) {
                    if (!PwdInputUtil.isEmail(email)) {
                        MyToast.show("请输入正确的邮箱");
                        return;
                    }
                }
                // The label text is used untrimmed; it was set either by the birthday picker or by
                // the ID number watcher.
                birthday = tvBirth.getText().toString();
                if (TextUtils.isEmpty(birthday)) {
                    MyToast.show("请选择出生日期");
                    return;
                }
                mobile = etPhone.getText().toString().trim();
                // Mobile is required and must also pass PwdInputUtil.isMobileNO.
                if (TextUtils.isEmpty(mobile) || !PwdInputUtil.isMobileNO(mobile)) {
                    MyToast.show("请输入正确的手机号码");
                    return;
                }

                // The ID card checks apply only when the chosen code is "CN"; for any other code
                // the ID fields are sent as they stand.
                if (TextUtils.equals("CN", nationality)) {
                    idCardNo = etId.getText().toString().trim();
                    // trim has already removed outer spaces, so this only catches spaces inside
                    // the number; it runs before the empty check.
                    if (idCardNo.contains(" ")) {
                        MyToast.show("不能包含空格");
                        return;
                    }
                    if (TextUtils.isEmpty(idCardNo)) {
                        MyToast.show("身份证不能为空");
                        return;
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
                    try {
                        // The issue date must be strictly earlier than the expiry, so equal dates
                        // are rejected; if either string fails to parse, the exception is only
                        // logged and save goes on.
                        if (TimeChangeUtils.dateToStamp(idCardIssue) >= TimeChangeUtils.dateToStamp(idCardPeriod)) {
                            MyToast.show("身份证有效期须晚于签发日期，请核对！");
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                passportNo = etPassportNo.getText().toString().trim();
                // For "CN" an empty passport number, issue date or expiry is allowed; for any
                // other code each is required.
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
                try {
                    // This comparison runs for every nationality; a parse failure of either string
                    // is only logged and does not stop the save.
                    if (TimeChangeUtils.dateToStamp(passportIssue) >= TimeChangeUtils.dateToStamp(passportPeriod)) {
                        MyToast.show("护照有效期须晚于签发日期，请核对！");
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The issue place is the radio choice, "中国" or "海外", not typed text.
                passportIssuePlace = passportPlace;
                if (TextUtils.isEmpty(passportIssuePlace) && !TextUtils.equals("CN", nationality)) {
                    MyToast.show("请输入护照签发地");
                    return;
                }
                // The loading state is shown before the request; the 87003 reply is handled in
                // onRequestDataSuccess.
                showLoading();
                presenter.passengeSave(nationality, mobile, email, chineseFirstName, chineseLastName, englishFirstName,
                        englishLastName, birthday, gender, idCardNo, idCardIssue, idCardPeriod,
                        passportNo, passportIssue, passportPeriod, passportIssuePlace, self,
                        CommonBean.class, 87003);

            }
        });
        llZhongguo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Each place row sets passportPlace to its own value and shows itself selected and
                // the other row unselected.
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
        tvCountry.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens the country picker with request code 101; onActivityResult checks only the
                // result code 1000, not this request code.
                Intent intent = new Intent(MyAddPassengerActivity.this, SelectCountryActivity.class);
                startActivityForResult(intent, 101);
            }
        });
        tvTransform.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Both Chinese fields must be non-empty and pass PwdInputUtil.isAllChinese before
                // any conversion happens.
                if (etLastNameCn.getText().toString().trim().isEmpty()) {
                    MyToast.show("请输入中文姓!");
                    return;
                }
                if (etFirstNameCn.getText().toString().trim().isEmpty()) {
                    MyToast.show("请输入中文名!");
                    return;
                }
                if (!PwdInputUtil.isAllChinese(etLastNameCn.getText().toString().trim()) ||
                        !PwdInputUtil.isAllChinese(etFirstNameCn.getText().toString().trim())) {
                    MyToast.show("只能输入汉字");
                    return;
                }
                try {
                    // The "" separator with WITHOUT_TONE joins the syllables with no spaces and no
                    // tone marks. If conversion throws, the exception is only logged, and a field
                    // already set keeps its new text.
                    String firstNamePy = PinyinHelper.convertToPinyinString(etFirstNameCn.getText().toString().trim(), "", PinyinFormat.WITHOUT_TONE);
                    etFirstNamePy.setText(firstNamePy);
                    String lastNamePy = PinyinHelper.convertToPinyinString(etLastNameCn.getText().toString().trim(), "", PinyinFormat.WITHOUT_TONE);
                    etLastNamePy.setText(lastNamePy);
                } catch (PinyinException e) {
                    e.printStackTrace();
                }
            }
        });
        tvIdStartTime.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Each tap hides the keyboard and builds a new picker. An issue date later than
                // the current time is refused with a toast and the previous value is kept.
                hideSoftKeyboard(MyAddPassengerActivity.this);
                OnTimeSelectListener listener = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        if (date.getTime() > System.currentTimeMillis()) {
                            MyToast.show("身份证签发日期不能大于当前日期");
                        } else {
                            // The string from PwdInputUtil.getDateStr is the one
                            // TimeChangeUtils.dateToStamp parses when save is tapped.
                            idCardIssue = PwdInputUtil.getDateStr(date, "");
                            tvIdStartTime.setText(idCardIssue);
                        }
                    }
                };
                TimePickerView pvTime = new TimePickerBuilder(MyAddPassengerActivity.this, listener).build();
                pvTime.show();
            }
        });
        tvIdEndTime.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                hideSoftKeyboard(MyAddPassengerActivity.this);
                OnTimeSelectListener listener = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Expiry dates have no check against the current time; the save handler
                        // later requires them to be after the issue date.
                        idCardPeriod = PwdInputUtil.getDateStr(date, "");
                        tvIdEndTime.setText(idCardPeriod);
                    }
                };
                TimePickerView pvTime = new TimePickerBuilder(MyAddPassengerActivity.this, listener).build();
                pvTime.show();
            }
        });
        tvPassportStartTime.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                hideSoftKeyboard(MyAddPassengerActivity.this);
                OnTimeSelectListener listener = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        if (date.getTime() > System.currentTimeMillis()) {
                            MyToast.show("护照签发日期不能大于当前日期");
                        } else {
                            // Same rule as the ID issue date: a date later than now is refused and
                            // the old value stays.
                            passportIssue = PwdInputUtil.getDateStr(date, "");
                            tvPassportStartTime.setText(passportIssue);
                        }
                    }
                };
                TimePickerView pvTime = new TimePickerBuilder(MyAddPassengerActivity.this, listener).build();
                pvTime.show();
            }
        });
        tvPassportEndTime.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                hideSoftKeyboard(MyAddPassengerActivity.this);
                OnTimeSelectListener listener = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Any passport expiry is accepted here; ordering against the issue date is
                        // checked on save.
                        passportPeriod = PwdInputUtil.getDateStr(date, "");
                        tvPassportEndTime.setText(passportPeriod);
                    }
                };
                TimePickerView pvTime = new TimePickerBuilder(MyAddPassengerActivity.this, listener).build();
                pvTime.show();
            }
        });
        tvBirth.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                hideSoftKeyboard(MyAddPassengerActivity.this);
                OnTimeSelectListener listener = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The picker opens for every nationality, but a chosen date is applied
                        // only when the code is not "CN"; for "CN" the birthday label is filled by
                        // the ID number watcher instead.
                        if (!TextUtils.equals("CN", nationality)) {
                            // A date later than the current time is refused and the birthday stays
                            // as it was.
                            if (date.getTime() - System.currentTimeMillis() > 0) {
                                MyToast.show("出生日期不能大于当前日期");
                                return;
                            }
                            birthday = PwdInputUtil.getDateStr(date, "");
                            tvBirth.setText(birthday);
                        }
                    }
                };
                TimePickerView pvTime = new TimePickerBuilder(MyAddPassengerActivity.this, listener).build();
                pvTime.show();
            }
        });
        llMale.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Taps are ignored when the code is "CN". Whether the row is clickable at all is
                // also switched by setGender and the ID number watcher.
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
        llYes.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // These two rows set the flag sent as self and show which of them is chosen.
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
        llBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Closes the screen without saving and without asking.
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. The returned data must carry a serializable "country"
        // entry with a code and a display value.
        if (resultCode == 1000) {
            CountryListBean.DataBean.ListBean bean = (CountryListBean.DataBean.ListBean) data.getSerializableExtra("country");
            nationality = bean.getDictCode();
            tvCountry.setText(bean.getDictValue());
            // "CN" shows the ID section and hides the four icons; any other code shows the icons
            // and hides the ID section. Hiding the section does not clear its inputs.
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
}
