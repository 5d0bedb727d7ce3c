/*
 * Shows one passenger's details from a ticket list entry and lets the user reopen them for
 * editing. open() puts the entry in the Intent under "bean". initView() reads it back, fills the
 * views in showData() and then wires the buttons in setListener(). Each document or health section
 * is shown or hidden according to whether its field is empty, and the ID card block depends on the
 * nationality code. The re-edit button copies the entry into a BoradTicketResponseBean.DataBean
 * through setData() and passes it to EditPassengerInfoActivity in "modify" mode.
 */
package com.dalsator.cn.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.BoradTicketResponseBean;
import com.dalsator.cn.bean.TicketListBean;
import com.bumptech.glide.Glide;

/**
 * Screen that displays a passenger entry, with its layout given by getLayoutId() and its views
 * bound by PassengerInfoActivity_ViewBinding.
 */
public class PassengerInfoActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_last_name_cn)
    TextView tvLastNameCn;
    @BindView(R.id.tv_first_name_cn)
    TextView tvFirstNameCn;
    @BindView(R.id.tv_last_name_py)
    TextView tvLastNamePy;
    @BindView(R.id.tv_first_name_py)
    TextView tvFirstNamePy;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_id_no)
    TextView tvIdNo;
    @BindView(R.id.tv_id_start_time)
    TextView tvIdStartTime;
    @BindView(R.id.tv_id_end_time)
    TextView tvIdEndTime;
    @BindView(R.id.tv_id_end_site)
    TextView tvIdEndSite;
    @BindView(R.id.ll_cn)
    LinearLayout llCn;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_passport_no)
    TextView tvPassportNo;
    @BindView(R.id.tv_passport_start_time)
    TextView tvPassportStartTime;
    @BindView(R.id.tv_passport_end_time)
    TextView tvPassportEndTime;
    @BindView(R.id.ll_passport)
    LinearLayout llPassport;
    @BindView(R.id.tv_emergency_contact)
    TextView tvEmergencyContact;
    @BindView(R.id.tv_emergency_contact_phone)
    TextView tvEmergencyContactPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_passport)
    ImageView ivPassport;
    @BindView(R.id.ll_passport_pic)
    LinearLayout llPassportPic;
    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_cn_pic)
    LinearLayout llCnPic;
    @BindView(R.id.iv_report)
    ImageView ivReport;
    @BindView(R.id.iv_health)
    ImageView ivHealth;
    @BindView(R.id.tv_re_edit)
    TextView tvReEdit;
    @BindView(R.id.tv_go_dangerous)
    TextView tvGoDangerous;
    @BindView(R.id.tv_with_other)
    TextView tvWithOther;
    @BindView(R.id.iv_auth)
    ImageView ivAuth;
    @BindView(R.id.iv_birth_cert)
    ImageView ivBirthCert;
    @BindView(R.id.tv_passport_place)
    TextView tvPassportPlace;
    @BindView(R.id.tv_hongkong_no)
    TextView tvHongkongNo;
    @BindView(R.id.tv_hongkong_start_time)
    TextView tvHongkongStartTime;
    @BindView(R.id.tv_hongkong_end_time)
    TextView tvHongkongEndTime;
    @BindView(R.id.ll_hongkong)
    LinearLayout llHongkong;
    @BindView(R.id.tv_taiwan_no)
    TextView tvTaiwanNo;
    @BindView(R.id.tv_taiwan_start_time)
    TextView tvTaiwanStartTime;
    @BindView(R.id.tv_taiwan_end_time)
    TextView tvTaiwanEndTime;
    @BindView(R.id.ll_taiwan)
    LinearLayout llTaiwan;
    @BindView(R.id.iv_hk)
    ImageView ivHk;
    @BindView(R.id.ll_hk)
    LinearLayout llHk;
    @BindView(R.id.iv_taiwan)
    ImageView ivTaiwan;
    @BindView(R.id.ll_tw)
    LinearLayout llTw;
    @BindView(R.id.ll_health)
    LinearLayout llHealth;
    @BindView(R.id.ll_kid)
    LinearLayout llKid;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    /**
     * The field name differs from its id, ll_helth_code, so search by the id when editing the
     * layout.
     */
    @BindView(R.id.ll_helth_code)
    LinearLayout llHealthCode;
    /**
     * Declared as ConstraintLayout, unlike the other sections, so the view with this id in the
     * layout must be that class.
     */
    @BindView(R.id.ll_hight_risk)
    ConstraintLayout llHightRisk;
    @BindView(R.id.ll_yong)
    LinearLayout llYong;
    @BindView(R.id.ll_birth)
    LinearLayout llBirthy;


    /**
     * The entry being shown, read from the Intent in initView. It is null when the "bean" extra is
     * absent, and showData checks for that.
     */
    private TicketListBean.DataBean.ListBean bean;
    /**
     * Created once per activity and reused, so every re-edit tap overwrites the same instance's
     * fields in setData and passes it on again.
     */
    private BoradTicketResponseBean.DataBean dataBean = new BoradTicketResponseBean.DataBean();

    /**
     * The entry goes through the Serializable putExtra overload, and the "bean" key must match the
     * one read in initView.
     */
    public static void open(Activity activity, TicketListBean.DataBean.ListBean bean) {
        Intent intent = new Intent(activity, PassengerInfoActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_passenger_info;
    }

    /**
     * The order matters: the bean must be read before showData uses it, and setListener comes last
     * so the buttons work only after the views are filled.
     */
    @Override
    protected void initView() {
        bean = (TicketListBean.DataBean.ListBean) getIntent().getSerializableExtra("bean");
        showData();
        setListener();
    }

    private void showData() {
        // With no entry, every view keeps the text and visibility that the layout declares.
        if (bean == null) return;
        tvName.setText(bean.getUsername());
        tvFirstNameCn.setText(bean.getChineseFirstName());
        tvLastNameCn.setText(bean.getChineseLastName());
        // The English names are upper-cased for display, and setData does the same, so the edit
        // screen receives the same form the user sees.
        tvFirstNamePy.setText(bean.getEnglishFirstName().toUpperCase());
        tvLastNamePy.setText(bean.getEnglishLastName().toUpperCase());
        tvPhone.setText(bean.getMobile());
        Log.e("wuw", "countryName:" + bean.getNationalityName());
        tvCountry.setText(bean.getNationalityName());
        tvEmergencyContact.setText(bean.getEmergencyContact());
        tvBirth.setText(bean.getBirthday());
        // Only gender 1 picks the first label; any other value, including 0, falls to the else
        // label.
        if (bean.getGender() == 1) {
            tvGender.setText("男");
        } else {
            tvGender.setText("女");
        }
        tvEmergencyContactPhone.setText(bean.getEmergencyMobile());
        tvEmail.setText(bean.getEmergencyEmail());

        // The match is exact and case-sensitive, and TextUtils.equals accepts null, so a null
        // nationality takes the else branch. Only "CN" fills the ID card text and loads the front
        // and back photos into ivFace and ivBack.
        if (TextUtils.equals(bean.getNationality(), "CN")) {
            llCn.setVisibility(View.VISIBLE);
            llCnPic.setVisibility(View.VISIBLE);
            tvIdNo.setText(bean.getIdCardNo());
            tvIdStartTime.setText(bean.getIdCardIssue());
            tvIdEndTime.setText(bean.getIdCardPeriod());
            tvIdEndSite.setText(bean.getIdCardRegister());
            Glide.with(this).load(bean.getIdCardPhotoFrontUrl()).into(ivFace);
            Glide.with(this).load(bean.getIdCardPhotoBackUrl()).into(ivBack);
        } else {
            llCn.setVisibility(View.GONE);
            llCnPic.setVisibility(View.GONE);
        }
        // The passport block depends only on the passport number, not on nationality, so a "CN"
        // passenger with a passport number shows both blocks.
        if (TextUtils.isEmpty(bean.getPassportNo())) {
            llPassport.setVisibility(View.GONE);
            llPassportPic.setVisibility(View.GONE);
        } else {
            llPassport.setVisibility(View.VISIBLE);
            llPassportPic.setVisibility(View.VISIBLE);
            tvPassportNo.setText(bean.getPassportNo());
            tvPassportStartTime.setText(bean.getPassportIssue());
            tvPassportEndTime.setText(bean.getPassportPeriod());
            tvPassportPlace.setText(bean.getPassportIssuePlace());
            Glide.with(this).load(bean.getPassportPhotoUrl()).into(ivPassport);
        }
        // A null or empty Hong Kong number hides both the text row and the photo row.
        if (TextUtils.isEmpty(bean.getHongKongNo())) {
            llHongkong.setVisibility(View.GONE);
            llHk.setVisibility(View.GONE);
        } else {
            tvHongkongNo.setText(bean.getHongKongNo());
            tvHongkongStartTime.setText(bean.getHongKongIssue());
            tvHongkongEndTime.setText(bean.getHongKongPeriod());
            Glide.with(this).load(bean.getHongKongMacauPhotoUrl()).into(ivHk);
        }
        // The Taiwan block sets visibility in both branches, so its rows follow the number
        // whatever the layout default is.
        if (TextUtils.isEmpty(bean.getTaiwanNo())) {
            llTaiwan.setVisibility(View.GONE);
            llTw.setVisibility(View.GONE);
        } else {
            llTaiwan.setVisibility(View.VISIBLE);
            llTw.setVisibility(View.VISIBLE);
            tvTaiwanNo.setText(bean.getTaiwanNo());
            tvTaiwanStartTime.setText(bean.getTaiwanIssue());
            tvTaiwanEndTime.setText(bean.getTaiwanPeriod());
            Glide.with(this).load(bean.getTaiwanMacauPhotoUrl()).into(ivTaiwan);
        }
        // The section is gated on the report field, but the image comes from the separate ...Url
        // field.
        if (TextUtils.isEmpty(bean.getNucleicAcidTestReport())) {
            llHealth.setVisibility(View.GONE);
        } else {
            llHealth.setVisibility(View.VISIBLE);
            Glide.with(this).load(bean.getNucleicAcidTestReportUrl()).into(ivReport);
        }
        // The same pattern as the report: the icon field decides visibility and the ...Url field
        // supplies the image.
        if (TextUtils.isEmpty(bean.getHealthCodeIcon())) {
            llHealthCode.setVisibility(View.GONE);
        } else {
            llHealthCode.setVisibility(View.VISIBLE);
            Glide.with(this).load(bean.getHealthCodeIconUrl()).into(ivHealth);
        }

        // The guardian section is always shown, and both of its images are requested whatever the
        // accompany flag holds.
        llKid.setVisibility(View.VISIBLE);
        tvWithOther.setText(bean.isGuardianAccompany() ? "是" : "否");
        Glide.with(this).load(bean.getGuardianAuthorizationUrl()).into(ivAuth);
        Glide.with(this).load(bean.getBirthPhotoUrl()).into(ivBirthCert);

        // Only the true case changes these rows. When false, llYong and llBirthy keep the layout's
        // visibility.
        if (bean.isGuardianAccompany()) {
            llYong.setVisibility(View.GONE);
            llBirthy.setVisibility(View.GONE);
        }
        // The high-risk flag only picks the text; the llHightRisk container is not touched here.
        if (bean.isHighRisk()) {
            tvGoDangerous.setText("是");
        } else {
            tvGoDangerous.setText("否");
        }
    }

    /**
     * Both click handlers go through NoDoubleClickListener, so the actions sit in onNoDoubleClick
     * rather than onClick.
     */
    private void setListener() {
        tvReEdit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // setData() is evaluated at tap time, so the edit screen gets the current bean
                // values copied into the shared dataBean.
                EditPassengerInfoActivity.open(PassengerInfoActivity.this, "modify", setData());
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
     * Copies a subset of the entry into the shared dataBean and returns that same instance. The
     * display-only values, such as username, nationality name, photo and health URLs, and the
     * guardian and high-risk flags, are not carried over. Both the emergency email and the plain
     * email are copied, while the screen shows only the emergency one.
     */
    private BoradTicketResponseBean.DataBean setData() {
        dataBean.setChineseFirstName(bean.getChineseFirstName());
        dataBean.setChineseLastName(bean.getChineseLastName());
        dataBean.setEnglishFirstName(bean.getEnglishFirstName().toUpperCase());
        dataBean.setEnglishLastName(bean.getEnglishLastName().toUpperCase());
        dataBean.setMobile(bean.getMobile());
        dataBean.setNationality(bean.getNationality());
        dataBean.setIdCardNo(bean.getIdCardNo());
        dataBean.setIdCardIssue(bean.getIdCardIssue());
        dataBean.setIdCardPeriod(bean.getIdCardPeriod());
        dataBean.setIdCardRegister(bean.getIdCardRegister());
        dataBean.setPassportNo(bean.getPassportNo());
        dataBean.setPassportIssue(bean.getPassportIssue());
        dataBean.setPassportPeriod(bean.getPassportPeriod());
        dataBean.setPassportIssuePlace(bean.getPassportIssuePlace());
        dataBean.setEmergencyContact(bean.getEmergencyContact());
        dataBean.setEmergencyMobile(bean.getEmergencyMobile());
        dataBean.setEmergencyEmail(bean.getEmergencyEmail());
        dataBean.setEmail(bean.getEmail());
        // The voyage, ticket and order identifiers are not displayed here, but they are carried
        // over with the editable fields.
        dataBean.setCrsVoyageId(bean.getCrsVoyageId());
        dataBean.setBirthday(bean.getBirthday());
        dataBean.setGender(bean.getGender());
        dataBean.setHongKongNo(bean.getHongKongNo());
        dataBean.setHongKongIssue(bean.getHongKongIssue());
        dataBean.setHongKongPeriod(bean.getHongKongPeriod());
        dataBean.setTaiwanNo(bean.getTaiwanNo());
        dataBean.setTaiwanIssue(bean.getTaiwanIssue());
        dataBean.setTaiwanPeriod(bean.getTaiwanPeriod());
        dataBean.setVoyageEndDate(bean.getVoyageEndDate());
        dataBean.setVoyageStartDate(bean.getVoyageStartDate());
        dataBean.setTicketId(bean.getTicketId());
        dataBean.setOrderSerialNumber(bean.getOrderSerialNumber());
        return dataBean;
    }
}
