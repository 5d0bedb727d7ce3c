/*
 * Collects and checks a passenger's names, gender, birth date, phone, nationality and travel
 * documents, then hands a filled TicketRequestBean to UploadIdActivity. initView reads the
 * optional intent extras, wires the listeners, prefills the form from the booking bean and starts
 * two presenter requests. Their replies arrive in onRequestDataSuccess with the country list and
 * the config that can reveal the Hong Kong/Macau and Taiwan sections. The confirm button reads
 * fields in a fixed order, stops at the first failed check with a toast, and copies each accepted
 * value into requestBean. The nationality field is shared state: it decides which sections show
 * and whether gender and birth date can be picked.
 */
package com.dalsator.cn.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.dalsator.cn.bean.BoardSuccessEvent;
import com.dalsator.cn.bean.BoradTicketResponseBean;
import com.dalsator.cn.bean.CountryListBean;
import com.dalsator.cn.bean.TicketConfigBean;
import com.dalsator.cn.bean.TicketListBean;
import com.dalsator.cn.bean.TicketRequestBean;
import com.dalsator.cn.presenter.MyPresenter;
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EditPassengerInfoActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.et_last_name_cn)
    EditText etLastNameCn;
    @BindView(R.id.et_first_name_cn)
    EditText etFirstNameCn;
    @BindView(R.id.tv_transform)
    TextView tvTransform;
    @BindView(R.id.et_last_name_py)
    EditText etLastNamePy;
    @BindView(R.id.et_first_name_py)
    EditText etFirstNamePy;
    @BindView(R.id.ll_male)
    LinearLayout llMale;
    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.iv_male)
    ImageView ivMale;
    @BindView(R.id.ll_female)
    LinearLayout llFemale;
    @BindView(R.id.tv_female)
    TextView tvFemale;
    @BindView(R.id.iv_female)
    ImageView ivFemale;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.ll_birth)
    LinearLayout llBirth;
    @BindView(R.id.et_id_no)
    EditText etIdNo;
    @BindView(R.id.tv_id_start_time)
    TextView tvIdStartTime;

    @BindView(R.id.ll_id_start_time)
    LinearLayout llIdStartTime;
    @BindView(R.id.tv_id_end_time)
    TextView tvIdEndTime;
    @BindView(R.id.ll_id_end_time)
    LinearLayout llIdEndTime;
    @BindView(R.id.et_id_locate)
    EditText etIdLocate;
    @BindView(R.id.et_passport_no)
    EditText etPassportNo;
    @BindView(R.id.tv_passport_start_time)
    TextView tvPassportStartTime;
    @BindView(R.id.ll_passport_start_time)
    LinearLayout llPassportStartTime;
    @BindView(R.id.tv_passport_end_time)
    TextView tvPassportEndTime;
    @BindView(R.id.ll_passport_end_time)
    LinearLayout llPassportEndTime;
    /**
     * Label of the China choice for the passport issue place; its colour and the icon at
     * ivZhongguo change with passportPlace.
     */
    @BindView(R.id.tv_zhongguo)
    TextView tvZhongguo;
    @BindView(R.id.ll_zhongguo)
    LinearLayout llZhongguo;
    @BindView(R.id.tv_haiwai)
    TextView tvHaiwai;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.iv_gender)
    ImageView ivGender;

    @BindView(R.id.iv_zhongguo)
    ImageView ivZhongguo;


    @BindView(R.id.ll_haiwai)
    LinearLayout llHaiwai;
    @BindView(R.id.iv_haiwai)
    ImageView ivHaiwai;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.et_email)
    TextView etEmail;
    @BindView(R.id.tv_hk_start_time)
    TextView tvHkStartTime;

    @BindView(R.id.ll_hk_start_time)
    LinearLayout llHkStartTime;
    @BindView(R.id.tv_hk_end_time)
    TextView tvHkEndTime;
    @BindView(R.id.ll_hk_end_time)
    LinearLayout llHkEndTime;
    @BindView(R.id.tv_taiwan_start_time)
    TextView tvTaiwanStartTime;
    @BindView(R.id.ll_taiwan_start_time)
    LinearLayout llTaiwanStartTime;
    @BindView(R.id.tv_taiwan_end_time)
    TextView tvTaiwanEndTime;
    @BindView(R.id.ll_taiwan_end_time)
    LinearLayout llTaiwanEndTime;
    @BindView(R.id.et_taiwan_no)
    EditText etTaiwanNo;
    @BindView(R.id.et_hk_no)
    EditText etHkNo;
    /**
     * Taiwan pass section. It becomes visible when setData finds a Taiwan number in bean or when
     * the config reply lists taiwan_macau, and a failed config reply hides it. Confirm checks its
     * fields only while it is visible.
     */
    @BindView(R.id.ll_taiwan)
    LinearLayout llTaiwan;
    @BindView(R.id.ll_passport)
    LinearLayout llPassport;
    /**
     * Hong Kong/Macau pass section, shown and hidden under the same rules as llTaiwan but keyed on
     * hong_kong_macau and the bean's Hong Kong number.
     */
    @BindView(R.id.ll_hk)
    LinearLayout llHk;
    /**
     * Resident ID card block, visible only while nationality equals CN; clSource is toggled
     * together with it in setData and onActivityResult.
     */
    @BindView(R.id.ll_cn)
    LinearLayout llCn;
    @BindView(R.id.cl_source)
    ConstraintLayout clSource;
    @BindView(R.id.et_emergency_contact)
    TextView etEmergencyContact;
    @BindView(R.id.et_emergency_contact_phone)
    TextView etEmergencyContactPhone;

    /**
     * Booking data from the second open overload, or null for the other two. With null, setData
     * returns at once, the order serial number is empty and the passport and pass end-date pickers
     * accept any date.
     */
    private BoradTicketResponseBean.DataBean bean;
    /**
     * Passed through unchanged to UploadIdActivity.
     */
    private String from;
    /**
     * Form values; each is overwritten by the confirm handler when it reads that field, so they
     * hold the last attempt's input.
     */
    private String cardNo, chineseLastName, chineseFirstName, englishLastName, englishFirstName, gender, birthday,
            mobile, idCardIssue, idCardPeriod, idCardNo, idCardLocate, nation, nationality, passportNo,
            passportIssue, passportPeriod, passportIssuePlace,email,voyageStartDate;
    /**
     * Current passport issue place choice. It starts as the China value, is replaced by the bean's
     * value in setData (which may be null) and by the two choice rows, and is copied into
     * passportIssuePlace on confirm.
     */
    private String passportPlace = "中国";
    /**
     * Request object reused across confirm attempts, so a rejected attempt leaves the fields it
     * had already accepted set on it.
     */
    private TicketRequestBean requestBean;
    private Calendar calendarStart;
    private Calendar calendarEnd;
    /**
     * Country list, assigned only by the reply to request 87002; the non-CN branch of confirm
     * iterates it to map the chosen country name to its code.
     */
    private List<CountryListBean.DataBean.ListBean> result;
    private MyPresenter presenter;
    /**
     * Ticket list entry from the third open overload, forwarded to UploadIdActivity as it came.
     */
    private TicketListBean.DataBean.ListBean listBean;
    private boolean hkRequired = false, taiwanRequired = false;
    private String taiwanNo, taiwanIssue, taiwanPeriod;
    private String hongKongNo, hongKongIssue, hongKongPeriod;
    /**
     * Config from reply 87001, forwarded to UploadIdActivity; it stays null until that reply
     * succeeds.
     */
    private TicketConfigBean ticketConfigBean;

    /**
     * Opens an empty form: bean, listBean and from are all null in the new activity.
     */
    public static void open(Activity activity) {
        Intent intent = new Intent(activity, EditPassengerInfoActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Opens the form prefilled from bean; from and bean are read back in initView with
     * getStringExtra and getSerializableExtra.
     */
    public static void open(Activity activity, String from, BoradTicketResponseBean.DataBean bean) {
        Intent intent = new Intent(activity, EditPassengerInfoActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    /**
     * Opens an empty form that carries listBean through to UploadIdActivity.
     */
    public static void open(Activity activity, TicketListBean.DataBean.ListBean listBean) {
        Intent intent = new Intent(activity, EditPassengerInfoActivity.class);
        intent.putExtra("listBean", listBean);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_passenger_info;
    }

    /**
     * setFocus runs before setData, so an ID number set by setData also passes through the ID
     * watcher. Both requests go out after the form is filled; their replies come back tagged 87001
     * and 87002.
     */
    @Override
    protected void initView() {
        presenter = new MyPresenter(this);
        bean = (BoradTicketResponseBean.DataBean) getIntent().getSerializableExtra("bean");
        listBean = (TicketListBean.DataBean.ListBean) getIntent().getSerializableExtra("listBean");
        from = getIntent().getStringExtra("from");
        requestBean = new TicketRequestBean();
        // The order serial number comes from bean, or is an empty string when there is no bean.
        requestBean.setOrderSerialNumber(bean == null ? "" : bean.getOrderSerialNumber());
        // Registered here and unregistered in onDestroy, so onBoardSuccessEvent can close this
        // screen while it exists.
        EventBus.getDefault().register(this);
        setFocus();
        setListener();
        setData();
        // Asks for the ticket config of the bean's voyage id, or of an empty id when there is no
        // bean.
        presenter.getTicketConfig(TicketConfigBean.class, bean != null ? bean.getCrsVoyageId() : "", 87001);
        presenter.getCountryList(CountryListBean.class, 87002);
    }

    /**
     * Runs each time the screen becomes visible again. The birth label is made unclickable only
     * when nation equals the China value and cardNo has 18 characters, otherwise it is made
     * clickable.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (TextUtils.equals("中国", nation) && cardNo.length() == 18) {
            tvBirth.setClickable(false);
        } else {
            tvBirth.setClickable(true);
        }
    }

    /**
     * Watches the ID number field so that a complete Chinese ID fills the birth date and the
     * gender and locks both.
     */
    private void setFocus() {
        etIdNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Acts only while the country label shows the China value; for any other country,
            // typing an ID number changes nothing here.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.equals("中国", tvCountry.getText().toString())) {
                    if (s.length() == 18) {
                        // An 18-character value is treated as a complete ID. Characters 6 to 13
                        // hold the birth date: for example, if they read 19900307, the label
                        // becomes 1990-03-07. subSequence never goes out of range because the
                        // length is exactly 18.
                        StringBuilder data = new StringBuilder();
                        //下标 6 到 13 为出生的年月日
                        data.append(s.subSequence(6, 10)).append("-").append(s.subSequence(10, 12)).append("-").append(s.subSequence(12, 14));
                        tvBirth.setText(data.toString());
                        // The birth label is locked, then IdcardUtils.isMan reads the gender from
                        // the ID and setGender applies it.
                        tvBirth.setClickable(false);
                        boolean isMan = IdcardUtils.isMan(s.toString());
                        setGender(isMan);
                    } else {
                        // Any other length unlocks the birth label again so a date can be picked.
                        // The gender rows are not unlocked here.
                        tvBirth.setClickable(true);
                    }
                }
            }
        });
    }

    /*
        设置性别
     */
    private void setGender(boolean isMan) {
        // Shows the given gender as selected and writes 1 for male or 2 for female into
        // requestBean, not into the gender field. It then makes both rows unclickable, so the ID
        // number decides the gender from here on.
        if (isMan) {
            ivMale.setBackgroundResource(R.mipmap.icon_circle_selected);
            ivFemale.setBackgroundResource(R.mipmap.icon_circle_unselect);
            tvMale.setTextColor(Color.parseColor("#1A2D58"));
            tvFemale.setTextColor(Color.parseColor("#B8C0CC"));
            requestBean.setGender("1");
        } else {
            ivMale.setBackgroundResource(R.mipmap.icon_circle_unselect);
            ivFemale.setBackgroundResource(R.mipmap.icon_circle_selected);
            tvFemale.setTextColor(Color.parseColor("#1A2D58"));
            tvMale.setTextColor(Color.parseColor("#B8C0CC"));
            requestBean.setGender("2");
        }
        llMale.setClickable(false);
        llFemale.setClickable(false);
    }

    private void setData() {
        // Without a booking bean, the form stays as the layout defines it.
        if (bean == null) return;
        etFirstNameCn.setText(bean.getChineseFirstName());
        etLastNameCn.setText(bean.getChineseLastName());
        // Pinyin names are shown in upper case, matching what the transform button and confirm
        // produce.
        etLastNamePy.setText((bean.getEnglishLastName()).toUpperCase());
        etFirstNamePy.setText((bean.getEnglishFirstName()).toUpperCase());
        etPhone.setText(bean.getMobile());
        etEmail.setText(bean.getEmail());
        // The bean's issue place becomes the current choice; when it is empty, confirm asks for a
        // place until a row is tapped.
        passportPlace = bean.getPassportIssuePlace();
        etEmergencyContact.setText(bean.getEmergencyContact());
        etEmergencyContactPhone.setText(bean.getEmergencyMobile());
        // voyageStartDate is kept here, but confirm sends bean.getVoyageStartDate() directly.
        voyageStartDate=bean.getVoyageStartDate();
        hongKongNo = etHkNo.getText().toString();

        nationality = bean.getNationality();
        etIdLocate.setText(bean.getIdCardRegister());
        // The ID number and its dates are filled only when the bean has a number, so an empty
        // number leaves the two date labels as they were.
        if (!TextUtils.isEmpty(bean.getIdCardNo())) {
            etIdNo.setText(bean.getIdCardNo());
            tvIdStartTime.setText(bean.getIdCardIssue());
            tvIdEndTime.setText(bean.getIdCardPeriod());
        }
        // Gender codes 1 and 2 select male and female. Any other value selects neither row and
        // leaves gender null, which confirm sends for a non-CN passenger.
        if (bean.getGender() == 1) {
            ivMale.setBackgroundResource(R.mipmap.icon_circle_selected);
            ivFemale.setBackgroundResource(R.mipmap.icon_circle_unselect);
            tvMale.setTextColor(Color.parseColor("#1A2D58"));
            tvFemale.setTextColor(Color.parseColor("#B8C0CC"));
            gender = "1";
        } else if (bean.getGender() == 2) {
            gender = "2";
            ivMale.setBackgroundResource(R.mipmap.icon_circle_unselect);
            ivFemale.setBackgroundResource(R.mipmap.icon_circle_selected);
            tvFemale.setTextColor(Color.parseColor("#1A2D58"));
            tvMale.setTextColor(Color.parseColor("#B8C0CC"));
        }
        tvBirth.setText(bean.getBirthday());
        etPassportNo.setText(bean.getPassportNo());
        tvPassportStartTime.setText(bean.getPassportIssue());
        tvPassportEndTime.setText(bean.getPassportPeriod());
        passportIssuePlace = bean.getPassportIssuePlace();
        // Only the two known place values change the choice icons; any other value leaves both
        // rows as the layout shows them.
        if (TextUtils.equals(bean.getPassportIssuePlace(), "中国")) {
            ivZhongguo.setBackgroundResource(R.mipmap.icon_circle_selected);
            tvZhongguo.setTextColor(Color.parseColor("#1A2D58"));
            ivHaiwai.setBackgroundResource(R.mipmap.icon_circle_unselect);
            tvHaiwai.setTextColor(Color.parseColor("#B8C0CC"));
        } else if (TextUtils.equals(bean.getPassportIssuePlace(), "海外")) {
            ivHaiwai.setBackgroundResource(R.mipmap.icon_circle_selected);
            tvHaiwai.setTextColor(Color.parseColor("#1A2D58"));
            ivZhongguo.setBackgroundResource(R.mipmap.icon_circle_unselect);
            tvZhongguo.setTextColor(Color.parseColor("#B8C0CC"));
        }
        // Shows the ID card block only for nationality code CN.
        if (TextUtils.equals("CN", nationality)) {
            llCn.setVisibility(View.VISIBLE);
            clSource.setVisibility(View.VISIBLE);
        } else {
            llCn.setVisibility(View.GONE);
            clSource.setVisibility(View.GONE);
        }
        // A Hong Kong/Macau number in the bean opens that section even if the config reply never
        // lists it.
        if (!TextUtils.isEmpty(bean.getHongKongNo())) {
            llHk.setVisibility(View.VISIBLE);
            etHkNo.setText(bean.getHongKongNo());
            tvHkStartTime.setText(bean.getHongKongIssue());
            tvHkEndTime.setText(bean.getHongKongPeriod());
        }
        if (!TextUtils.isEmpty(bean.getTaiwanNo())) {
            llTaiwan.setVisibility(View.VISIBLE);
            etTaiwanNo.setText(bean.getTaiwanNo());
            tvTaiwanStartTime.setText(bean.getTaiwanIssue());
            tvTaiwanEndTime.setText(bean.getTaiwanPeriod());
        }
    }

    /**
     * Sets input limits on the name and locale fields and attaches every click handler; confirm
     * builds the request from what these handlers have set.
     */
    private void setListener() {
        // The two Chinese name fields and the ID locale field get a LimitInputTextWatcher, which
        // acts on each edit of its own field.
        etLastNameCn.addTextChangedListener(new LimitInputTextWatcher(etLastNameCn));
        etFirstNameCn.addTextChangedListener(new LimitInputTextWatcher(etFirstNameCn));
        etIdLocate.addTextChangedListener(new LimitInputTextWatcher(etIdLocate));
        // setFilters replaces any filters already on the field, so MaxTextLengthFilter(20) is the
        // only filter on each pinyin field.
        etLastNamePy.setFilters(new InputFilter[]{new MaxTextLengthFilter(20)});
        etFirstNamePy.setFilters(new InputFilter[]{new MaxTextLengthFilter(20)});
        //确定
        tvSure.setOnClickListener(new NoDoubleClickListener() {
            // Each failed check shows a toast and returns, so only one message appears per tap.
            // Nothing is sent until every check passes and UploadIdActivity opens.
            @Override
            protected void onNoDoubleClick(View v) {
                chineseFirstName = etFirstNameCn.getText().toString().trim();
                if (TextUtils.isEmpty(chineseFirstName) && !PwdInputUtil.checkNameChese(chineseFirstName)) {
                    MyToast.show("请输入中文名");
                    return;
                }
                requestBean.setChineseFirstName(chineseFirstName);
                chineseLastName = etLastNameCn.getText().toString().trim();
                if (TextUtils.isEmpty(chineseLastName) && !PwdInputUtil.checkNameChese(chineseLastName)) {
                    MyToast.show("请输入中文姓");
                    return;
                }
                requestBean.setChineseLastName(chineseLastName);
                // Both pinyin names are trimmed and upper-cased before they are checked, so " wang
                // " is stored as "WANG".
                englishFirstName = etFirstNamePy.getText().toString().trim().toUpperCase();
                if (TextUtils.isEmpty(englishFirstName)) {
                    MyToast.show("请输入拼音名");
                    return;
                }
                requestBean.setEnglishFirstName(englishFirstName);
                englishLastName = etLastNamePy.getText().toString().trim().toUpperCase();
                if (TextUtils.isEmpty(englishLastName)) {
                    MyToast.show("请输入拼音姓");
                    return;
                }
                requestBean.setEnglishLastName(englishLastName);

                email = etEmail.getText().toString().trim();
                if (TextUtils.isEmpty(nationality)) {
                    MyToast.show("请输入邮箱");
                    return;
                }
                requestBean.setEmail(email);
                // The birth date comes from the label text, which the birth picker, the ID watcher
                // or setData fills.
                birthday = tvBirth.getText().toString();
                if (TextUtils.isEmpty(birthday)) {
                    MyToast.show("请选择出生日期");
                    return;
                }
                requestBean.setBirthday(birthday);
                mobile = etPhone.getText().toString().trim();
                // Only the length is checked: an entry with exactly 11 characters passes, while a
                // 10- or 12-character entry is rejected.
                if (mobile.length() != 11) {
                    MyToast.show("请输入正确的手机号码");
                    return;
                }
                requestBean.setMobile(mobile);
                //国籍
                if (TextUtils.equals("CN", nationality)) {
                    // For CN, nationality is sent as the code CN and the ID block is required. The
                    // gender is recomputed from the ID and stays, because the gender field is
                    // applied only for non-CN passengers below.
                    requestBean.setNationality("CN");
                    //证件号
                    idCardNo = etIdNo.getText().toString().trim();
                    if (TextUtils.isEmpty(idCardNo) || idCardNo.length() != 18) {
                        MyToast.show("请输入正确的身份证号码");
                        return;
                    }
                    // A space in the middle passes the length check, because trim removes only the
                    // outer spaces; this check rejects it.
                    if (idCardNo.contains(" ")) {
                        MyToast.show("不能包含空格");
                        return;
                    }
                    if (IdcardUtils.isMan(idCardNo)) {
                        requestBean.setGender("1");
                    } else {
                        requestBean.setGender("2");
                    }
                    // The first 17 characters must all be digits and the last must be a digit or
                    // an upper-case X. For example, an ID ending in 123X is accepted and one
                    // ending in 123x is rejected.
                    if (!PwdInputUtil.isAllNumber(idCardNo.substring(0, 17))) {
                        MyToast.show("请输入正确的身份证号");
                        return;
                    }
                    if (!PwdInputUtil.isAllNumber(String.valueOf(idCardNo.charAt(17))) && !TextUtils.equals("X", String.valueOf(idCardNo.charAt(17)))) {
                        MyToast.show("请输入正确的身份证号");
                        return;
                    }
                    requestBean.setIdCardNo(idCardNo);

                    //签发日期
                    idCardIssue = tvIdStartTime.getText().toString();
                    if (TextUtils.isEmpty(idCardIssue)) {
                        MyToast.show("请选择身份证签发日");
                        return;
                    }
                    requestBean.setIdCardIssue(idCardIssue);
                    idCardPeriod = tvIdEndTime.getText().toString().trim();
                    if (TextUtils.isEmpty(idCardPeriod)) {
                        MyToast.show("请选择身份证有效期");
                        return;
                    }
                    // The issue date must be strictly earlier than the end date, compared as
                    // timestamps from TimeChangeUtils.dateToStamp. A ParseException is only
                    // printed and submission continues.
                    try {
                        if (TimeChangeUtils.dateToStamp(idCardIssue) >= TimeChangeUtils.dateToStamp(idCardPeriod)) {
                            MyToast.show("身份证有效期须晚于签发日期，请核对！");
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    requestBean.setIdCardPeriod(idCardPeriod);

                    //户籍地
                    idCardLocate = etIdLocate.getText().toString().trim();
                    if (TextUtils.isEmpty(idCardLocate)) {
                        MyToast.show("请输入身份证户籍地");
                        return;
                    }
                    requestBean.setIdCardRegister(idCardLocate);
                } else {
                    nationality = tvCountry.getText().toString();
                    for (CountryListBean.DataBean.ListBean bean : result) {
                        if (!TextUtils.isEmpty(nationality)) {
                            for (CountryListBean.DataBean.ListBean bean1 : result) {
                                if (bean1.getDictValue().equals(nationality)) {
                                    requestBean.setNationality(bean1.getDictCode());
                                    break;
                                }
                            }
                        }
                    }
                }
                /*
                    护照编号
                 */
                passportNo = etPassportNo.getText().toString().trim();
                if (TextUtils.isEmpty(passportNo)) {
                    MyToast.show("请输入护照号");
                    return;
                }
                requestBean.setPassportNo(passportNo);
                // Passport dates are read from the labels, which the pickers set only after their
                // own checks pass.
                passportIssue = tvPassportStartTime.getText().toString();
                if (TextUtils.isEmpty(passportIssue)) {
                    MyToast.show("请选择护照签发日");
                    return;
                }
                requestBean.setPassportIssue(passportIssue);
                passportPeriod = tvPassportEndTime.getText().toString();
                if (TextUtils.isEmpty(passportPeriod)) {
                    MyToast.show("请选择护照有效期");
                    return;
                }
                requestBean.setPassportPeriod(passportPeriod);
                try {
                    if (TimeChangeUtils.dateToStamp(passportIssue) >= TimeChangeUtils.dateToStamp(passportPeriod)) {
                        MyToast.show("护照有效期须晚于签发日期，请核对！");
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The issue place is taken from the current row choice, not from the value setData
                // first saved in passportIssuePlace.
                passportIssuePlace = passportPlace;
                if (TextUtils.isEmpty(passportIssuePlace)) {
                    MyToast.show("请选择护照签发地");
                    return;
                }
                requestBean.setPassportIssuePlace(passportIssuePlace);

                // Taiwan fields are required only while the section is visible; its two dates are
                // checked for being present but not for their order.
                if (llTaiwan.getVisibility() == View.VISIBLE) {
                    //台湾
                    taiwanNo = etTaiwanNo.getText().toString();
                    if (TextUtils.isEmpty(taiwanNo)) {
                        MyToast.show("请输入台湾通行证");
                        return;
                    }
                    requestBean.setTaiwanNo(taiwanNo);
                    taiwanIssue = tvTaiwanStartTime.getText().toString();
                    if (TextUtils.isEmpty(taiwanIssue)) {
                        MyToast.show("请输入台湾通行证签发日");
                        return;
                    }
                    requestBean.setTaiwanIssue(taiwanIssue);
                    taiwanPeriod = tvTaiwanEndTime.getText().toString();
                    if (TextUtils.isEmpty(taiwanPeriod)) {
                        MyToast.show("请输入台湾通行证有效期");
                        return;
                    }
                    requestBean.setTaiwanPeriod(taiwanPeriod);
                }
                // Hong Kong/Macau fields are required only while visible, and the issue date must
                // be before the end date, compared as for the ID card.
                if (llHk.getVisibility() == View.VISIBLE) {
                    //香港
                    hongKongNo = etHkNo.getText().toString();
                    if (TextUtils.isEmpty(hongKongNo)) {
                        MyToast.show("请输入港澳通行证号码");
                        return;
                    }
                    requestBean.setHongKongNo(hongKongNo);
                    hongKongIssue = tvHkStartTime.getText().toString();
                    if (TextUtils.isEmpty(hongKongIssue)) {
                        MyToast.show("请输入港澳通行签发日");
                        return;
                    }
                    requestBean.setHongKongIssue(hongKongIssue);
                    hongKongPeriod = tvHkEndTime.getText().toString();
                    if (TextUtils.isEmpty(hongKongPeriod)) {
                        MyToast.show("请输入港澳通行有效期");
                        return;
                    }
                    requestBean.setHongKongPeriod(hongKongPeriod);
                    try {
                        if (TimeChangeUtils.dateToStamp(hongKongIssue) >= TimeChangeUtils.dateToStamp(hongKongPeriod)) {
                            MyToast.show("港澳通行证有效期须晚于签发日期，请核对！");
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (TimeChangeUtils.dateToStamp(hongKongIssue) >= TimeChangeUtils.dateToStamp(hongKongPeriod)) {
                            MyToast.show("港澳通行证有效期须晚于签发日期，请核对！");
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // Emergency contact values and the voyage start date are taken from bean rather
                // than from the emergency fields on screen; without a bean they are not set.
                if (bean != null) {
                    requestBean.setEmergencyContact(bean.getEmergencyContact());
                    requestBean.setEmergencyMobile(bean.getEmergencyMobile());
                    requestBean.setEmergencyEmail(bean.getEmergencyEmail());
                    requestBean.setVoyageStartDate(bean.getVoyageStartDate());
                }
                // The nationality field still holds the country name from the else branch, so any
                // non-CN passenger gets the gender picked in the rows or loaded by setData.
                if (!TextUtils.equals("CN", nationality)) {
                    requestBean.setGender(gender);
                }
                UploadIdActivity.open(EditPassengerInfoActivity.this, from, requestBean, ticketConfigBean, bean, listBean);
            }
        });
        //护照签发地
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
        //国籍
        tvCountry.setOnClickListener(new NoDoubleClickListener() {
            // Opens the country picker with request code 101; onActivityResult handles the reply
            // by its result code.
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(EditPassengerInfoActivity.this, SelectCountryActivity.class);
                startActivityForResult(intent, 101);
            }
        });
        //转译
        tvTransform.setOnClickListener(new NoDoubleClickListener() {
            // Both Chinese fields must be filled and consist only of Chinese characters. Each is
            // then turned into toneless pinyin with no separator and upper-cased, so a
            // two-character given name whose pinyin is xiao ming becomes XIAOMING. A
            // PinyinException is printed and leaves the pinyin fields unchanged.
            @Override
            protected void onNoDoubleClick(View v) {
                if (TextUtils.isEmpty(etFirstNameCn.getText().toString().trim())) {
                    MyToast.show("请输入中文姓!");
                    return;
                }
                if (TextUtils.isEmpty(etLastNameCn.getText().toString().trim())) {
                    MyToast.show("请输入中文名!");
                    return;
                }
                if (!PwdInputUtil.isAllChinese(etLastNameCn.getText().toString().trim()) || !PwdInputUtil.isAllChinese(etFirstNameCn.getText().toString().trim())) {
                    MyToast.show("只能输入汉字");
                    return;
                }
                try {
                    //设置为大写
                    etFirstNamePy.setText(PinyinHelper.convertToPinyinString(etFirstNameCn.getText().toString().trim(), "", PinyinFormat.WITHOUT_TONE).toUpperCase());
                    etLastNamePy.setText(PinyinHelper.convertToPinyinString(etLastNameCn.getText().toString().trim(), "", PinyinFormat.WITHOUT_TONE).toUpperCase());
                } catch (PinyinException e) {
                    e.printStackTrace();
                }
            }
        });
        //身份证签发日期
        tvIdStartTime.setOnClickListener(new NoDoubleClickListener() {
            // Accepts only a date earlier than the current moment. The accepted date is formatted
            // by PwdInputUtil.getDateStr and shown in the label, which confirm reads.
            @Override
            protected void onNoDoubleClick(View v) {
                hideSoftKeyboard(EditPassengerInfoActivity.this);
                OnTimeSelectListener timeSelect = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        if ((date.getTime() - System.currentTimeMillis()) < 0) {
                            idCardIssue = PwdInputUtil.getDateStr(date, "");
                            tvIdStartTime.setText(idCardIssue);
                        } else {
                            MyToast.show("身份证签发日不能大于当前日期");
                        }
                    }
                };
                TimePickerView pvCustomTime = new TimePickerBuilder(EditPassengerInfoActivity.this, timeSelect)
                        .build();
                pvCustomTime.show();
            }
        });
        //身份证有效期
        tvIdEndTime.setOnClickListener(new NoDoubleClickListener() {
            // Accepts only a date later than the current moment; an earlier date shows a toast and
            // leaves the label unchanged.
            @Override
            protected void onNoDoubleClick(View v) {
                hideSoftKeyboard(EditPassengerInfoActivity.this);
                OnTimeSelectListener timeSelect = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        if ((date.getTime() - System.currentTimeMillis()) > 0) {
                            idCardPeriod = PwdInputUtil.getDateStr(date, "");
                            tvIdEndTime.setText(idCardPeriod);
                        } else {
                            MyToast.show("身份证有效期不能小于当前日期");
                        }

                    }
                };
                TimePickerView pvCustomTime = new TimePickerBuilder(EditPassengerInfoActivity.this, timeSelect)
                        .build();
                pvCustomTime.show();
            }
        });
        //护照签发日期
        tvPassportStartTime.setOnClickListener(new NoDoubleClickListener() {
            // Accepts dates up to and including the current moment, because the difference may be
            // zero.
            @Override
            protected void onNoDoubleClick(View v) {
                hideSoftKeyboard(EditPassengerInfoActivity.this);
                OnTimeSelectListener timeSelect = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        if ((System.currentTimeMillis() - date.getTime()) >= 0) {
                            passportIssue = PwdInputUtil.getDateStr(date, "");
                            tvPassportStartTime.setText(passportIssue);
                        } else {
                            MyToast.show("护照签发日不能大于当前日期");
                        }
                    }
                };
                TimePickerView pvCustomTime = new TimePickerBuilder(EditPassengerInfoActivity.this, timeSelect)
                        .build();
                pvCustomTime.show();
            }
        });
        //护照有效期
        tvPassportEndTime.setOnClickListener(new NoDoubleClickListener() {
            // passportPeriod is assigned before the check, but the label changes only when the
            // check passes, and confirm rereads the label. With a bean, TimeChangeUtils.dayCompare
            // of the voyage end date against the chosen date decides; without one, every date is
            // accepted.
            @Override
            protected void onNoDoubleClick(View v) {
                hideSoftKeyboard(EditPassengerInfoActivity.this);

                OnTimeSelectListener timeSelect = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        passportPeriod = PwdInputUtil.getDateStr(date, "");
                        boolean b = bean == null || TimeChangeUtils.dayCompare(bean.getVoyageEndDate(), passportPeriod);
                        if (!b) {
                            MyToast.show("护照有效期不能小于航线结束6个月");
                            return;
                        }
                        tvPassportEndTime.setText(passportPeriod);
                    }
                };
                TimePickerView pvCustomTime = new TimePickerBuilder(EditPassengerInfoActivity.this, timeSelect)
                        .build();
                pvCustomTime.show();
            }
        });
        //出生日期
        tvBirth.setOnClickListener(new NoDoubleClickListener() {
            // For a CN passenger a picked date is ignored, so the birth date comes from the ID
            // watcher or the bean. For others, the date must be earlier than now.
            @Override
            protected void onNoDoubleClick(View v) {
                hideSoftKeyboard(EditPassengerInfoActivity.this);
                OnTimeSelectListener timeSelect = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        if (TextUtils.equals("CN", nationality)) return;
                        if ((System.currentTimeMillis() - date.getTime()) > 0) {
                            birthday = PwdInputUtil.getDateStr(date, "");
                            tvBirth.setText(birthday);
                        } else {
                            MyToast.show("出生日期不能大于当前日期");
                        }
                    }
                };
                TimePickerView pvCustomTime = new TimePickerBuilder(EditPassengerInfoActivity.this, timeSelect)
                        .build();
                pvCustomTime.show();
            }
        });
        //香港 签发日
        tvHkStartTime.setOnClickListener(new NoDoubleClickListener() {
            // The accepted date is shown in the start label; confirm reads both Hong Kong/Macau
            // dates back from the labels, so only the label text reaches requestBean.
            @Override
            protected void onNoDoubleClick(View v) {
                hideSoftKeyboard(EditPassengerInfoActivity.this);
                OnTimeSelectListener timeSelect = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        if ((date.getTime() - System.currentTimeMillis()) < 0) {
                            hongKongPeriod = PwdInputUtil.getDateStr(date, "");
                            tvHkStartTime.setText(hongKongPeriod);
                        } else {
                            MyToast.show("港澳通行证签发日不能大于当前日期");
                        }

                    }
                };
                TimePickerView pvCustomTime = new TimePickerBuilder(EditPassengerInfoActivity.this, timeSelect)
                        .build();
                pvCustomTime.show();
            }
        });
        //港澳有效期
        tvHkEndTime.setOnClickListener(new NoDoubleClickListener() {
            // Uses the same voyage end date test as the passport end date; a rejected date leaves
            // the label as it was.
            @Override
            protected void onNoDoubleClick(View v) {
                hideSoftKeyboard(EditPassengerInfoActivity.this);

                OnTimeSelectListener timeSelect = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        hongKongPeriod = PwdInputUtil.getDateStr(date, "");
                        boolean b = bean == null || TimeChangeUtils.dayCompare(bean.getVoyageEndDate(), hongKongPeriod);
                        if (!b) {
                            MyToast.show("港澳通行证有效期不能小于航线结束6个月 ");
                            return;
                        }
                        tvHkEndTime.setText(hongKongPeriod);
                    }
                };
                TimePickerView pvCustomTime = new TimePickerBuilder(EditPassengerInfoActivity.this, timeSelect)
                        .build();
                pvCustomTime.show();
            }
        });
        //<--台湾-->
        // 签发日
        tvTaiwanStartTime.setOnClickListener(new NoDoubleClickListener() {
            // Only dates earlier than now are shown; as with Hong Kong/Macau, confirm reads the
            // label text.
            @Override
            protected void onNoDoubleClick(View v) {
                hideSoftKeyboard(EditPassengerInfoActivity.this);
                OnTimeSelectListener timeSelect = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        if ((date.getTime() - System.currentTimeMillis()) < 0) {
                            taiwanPeriod = PwdInputUtil.getDateStr(date, "");
                            tvTaiwanStartTime.setText(taiwanPeriod);
                        } else {
                            MyToast.show("台湾通行证签发日不能大于当前日期");
                        }


                    }
                };
                TimePickerView pvCustomTime = new TimePickerBuilder(EditPassengerInfoActivity.this, timeSelect)
                        .build();
                pvCustomTime.show();
            }
        });
        //有效期
        tvTaiwanEndTime.setOnClickListener(new NoDoubleClickListener() {
            // Uses the same voyage end date test as the passport end date, skipped when there is
            // no bean.
            @Override
            protected void onNoDoubleClick(View v) {
                hideSoftKeyboard(EditPassengerInfoActivity.this);

                OnTimeSelectListener timeSelect = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        taiwanPeriod = PwdInputUtil.getDateStr(date, "");
                        boolean b = bean == null || TimeChangeUtils.dayCompare(bean.getVoyageEndDate(), taiwanPeriod);
                        if (!b) {
                            MyToast.show("台湾通行证有效期不能小于航线结束6个月 ");
                            return;
                        }
                        tvTaiwanEndTime.setText(taiwanPeriod);
                    }
                };
                TimePickerView pvCustomTime = new TimePickerBuilder(EditPassengerInfoActivity.this, timeSelect)
                        .build();
                pvCustomTime.show();
            }
        });

        // The gender rows are ignored for CN passengers, whose gender comes from the ID number.
        // Otherwise a tap stores 1 or 2 in gender, which confirm sends for non-CN passengers.
        llMale.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (TextUtils.equals("CN", nationality)) return;
                gender = "1";
                ivMale.setBackgroundResource(R.mipmap.icon_circle_selected);
                ivFemale.setBackgroundResource(R.mipmap.icon_circle_unselect);
                tvMale.setTextColor(Color.parseColor("#1A2D58"));
                tvFemale.setTextColor(Color.parseColor("#B8C0CC"));
            }
        });
        llFemale.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (TextUtils.equals("CN", nationality)) return;
                gender = "2";
                ivMale.setBackgroundResource(R.mipmap.icon_circle_unselect);
                ivFemale.setBackgroundResource(R.mipmap.icon_circle_selected);
                tvFemale.setTextColor(Color.parseColor("#1A2D58"));
                tvMale.setTextColor(Color.parseColor("#B8C0CC"));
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
     * Reply 87001 decides which pass sections appear. Reply 87002 stores the country list and
     * shows the bean's country name.
     */
    @Override
    public void onRequestDataSuccess(int what, PublicBean publicBean) throws Exception {
        super.onRequestDataSuccess(what, publicBean);
        switch (what) {
            case 87001:
                if (publicBean.success) {
                    ticketConfigBean = (TicketConfigBean) publicBean.bean;
                    // Each config entry keyed hong_kong_macau or taiwan_macau opens its section. A
                    // successful reply never hides a section, so sections opened by setData stay
                    // open.
                    if (ticketConfigBean.getData().size() > 0) {
                        for (TicketConfigBean.DataBean dataBean : ticketConfigBean.getData()) {
                            if (TextUtils.equals(dataBean.getParamKey(), "hong_kong_macau")) {
                                llHk.setVisibility(View.VISIBLE);
                            }
                            if (TextUtils.equals(dataBean.getParamKey(), "taiwan_macau")) {
                                llTaiwan.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    // A failed config reply hides both pass sections, even ones setData opened for
                    // numbers in the bean.
                    llTaiwan.setVisibility(View.GONE);
                    llHk.setVisibility(View.GONE);
                }
                break;
            case 87002:
                if (publicBean.success) {
                    // The local bean holds the country reply, so the booking bean is reached as
                    // this.bean. The label shows the dictValue of the first entry whose dictCode
                    // equals the booking's nationality; with no booking bean, the label is not
                    // changed.
                    CountryListBean bean = (CountryListBean) publicBean.bean;
                    result = bean.getData().getList();
                    for (CountryListBean.DataBean.ListBean listBean : result) {
                        if (this.bean != null && TextUtils.equals(this.bean.getNationality(), listBean.getDictCode
                                ())) {
                            tvCountry.setText(listBean.getDictValue());
                            break;
                        }
                    }
                }
                break;

        }
    }

    /**
     * Pairs with the register call in initView, so the EventBus stops delivering events to this
     * activity once it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any result carrying result code 1000 is read as a country choice, whatever the request code.
     * The chosen dictCode becomes nationality and decides whether the ID card block shows.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1000) {
            CountryListBean.DataBean.ListBean listBean = (CountryListBean.DataBean.ListBean) data.getSerializableExtra("country");
            nationality = listBean.getDictCode();
            tvCountry.setText(listBean.getDictValue());
            if (TextUtils.equals("CN", nationality)) {
                llCn.setVisibility(View.VISIBLE);
                clSource.setVisibility(View.VISIBLE);
            } else {
                llCn.setVisibility(View.GONE);
                clSource.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A BoardSuccessEvent posted on the default EventBus closes this screen.
     */
    @Subscribe
    public void onBoardSuccessEvent(BoardSuccessEvent event) {
        finish();
    }
}
