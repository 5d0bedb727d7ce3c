/*
 * Binds the views of EditPassengerInfoActivity's form (names, contact details, several document
 * sections that each have a number field and start and end date rows, and image-and-label option
 * rows) by looking each one up by id in a root view, checking its class and storing it in the
 * activity's field. unbind releases them in the same order and may run only once. The constructor
 * needs a root view that already holds every id listed.
 */
package com.dalsator.cn.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class EditPassengerInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; unbind clears it, so null here means the bindings were already
   * released.
   */
  private EditPassengerInfoActivity target;

  /**
   * Searches the whole window through its decor view, which only works after the activity's layout
   * has been set.
   */
  public EditPassengerInfoActivity_ViewBinding(EditPassengerInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view; every id below must be present under it, or construction stops at the
   * first missing one.
   */
  public EditPassengerInfoActivity_ViewBinding(EditPassengerInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field when the id is absent or its view is
    // not an instance of the given class. A field left unassigned after a failure is never
    // reached, because the exception ends construction.
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.etLastNameCn = Utils.findRequiredViewAsType(source, R.id.et_last_name_cn, "field 'etLastNameCn'", EditText.class);
    target.etFirstNameCn = Utils.findRequiredViewAsType(source, R.id.et_first_name_cn, "field 'etFirstNameCn'", EditText.class);
    target.etLastNamePy = Utils.findRequiredViewAsType(source, R.id.et_last_name_py, "field 'etLastNamePy'", EditText.class);
    target.etFirstNamePy = Utils.findRequiredViewAsType(source, R.id.et_first_name_py, "field 'etFirstNamePy'", EditText.class);
    target.tvTransform = Utils.findRequiredViewAsType(source, R.id.tv_transform, "field 'tvTransform'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.etIdNo = Utils.findRequiredViewAsType(source, R.id.et_id_no, "field 'etIdNo'", EditText.class);
    // Each start and end date is bound as a pair: a TextView and a LinearLayout with matching ids.
    // The same pattern repeats for the passport, Hk and Taiwan sections below, so each section's
    // layout must keep both ids for both dates.
    target.tvIdStartTime = Utils.findRequiredViewAsType(source, R.id.tv_id_start_time, "field 'tvIdStartTime'", TextView.class);
    target.llIdStartTime = Utils.findRequiredViewAsType(source, R.id.ll_id_start_time, "field 'llIdStartTime'", LinearLayout.class);
    target.tvIdEndTime = Utils.findRequiredViewAsType(source, R.id.tv_id_end_time, "field 'tvIdEndTime'", TextView.class);
    target.llIdEndTime = Utils.findRequiredViewAsType(source, R.id.ll_id_end_time, "field 'llIdEndTime'", LinearLayout.class);
    target.llCn = Utils.findRequiredViewAsType(source, R.id.ll_cn, "field 'llCn'", LinearLayout.class);
    // Checked against the androidx ConstraintLayout class, so the view at cl_source must be that
    // class or a subclass of it.
    target.clSource = Utils.findRequiredViewAsType(source, R.id.cl_source, "field 'clSource'", ConstraintLayout.class);
    target.etIdLocate = Utils.findRequiredViewAsType(source, R.id.et_id_locate, "field 'etIdLocate'", EditText.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.llFemale = Utils.findRequiredViewAsType(source, R.id.ll_female, "field 'llFemale'", LinearLayout.class);
    target.llMale = Utils.findRequiredViewAsType(source, R.id.ll_male, "field 'llMale'", LinearLayout.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    target.llBirth = Utils.findRequiredViewAsType(source, R.id.ll_birth, "field 'llBirth'", LinearLayout.class);
    target.etPassportNo = Utils.findRequiredViewAsType(source, R.id.et_passport_no, "field 'etPassportNo'", EditText.class);
    target.tvPassportStartTime = Utils.findRequiredViewAsType(source, R.id.tv_passport_start_time, "field 'tvPassportStartTime'", TextView.class);
    target.llPassportStartTime = Utils.findRequiredViewAsType(source, R.id.ll_passport_start_time, "field 'llPassportStartTime'", LinearLayout.class);
    target.tvPassportEndTime = Utils.findRequiredViewAsType(source, R.id.tv_passport_end_time, "field 'tvPassportEndTime'", TextView.class);
    target.llPassportEndTime = Utils.findRequiredViewAsType(source, R.id.ll_passport_end_time, "field 'llPassportEndTime'", LinearLayout.class);
    target.llPassport = Utils.findRequiredViewAsType(source, R.id.ll_passport, "field 'llPassport'", LinearLayout.class);
    // These three are checked only as TextView although their ids start with et. An EditText still
    // passes because EditText extends TextView, but the activity fields see only the TextView
    // type.
    target.etEmergencyContact = Utils.findRequiredViewAsType(source, R.id.et_emergency_contact, "field 'etEmergencyContact'", TextView.class);
    target.etEmergencyContactPhone = Utils.findRequiredViewAsType(source, R.id.et_emergency_contact_phone, "field 'etEmergencyContactPhone'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", TextView.class);
    target.etHkNo = Utils.findRequiredViewAsType(source, R.id.et_hk_no, "field 'etHkNo'", EditText.class);
    target.tvHkStartTime = Utils.findRequiredViewAsType(source, R.id.tv_hk_start_time, "field 'tvHkStartTime'", TextView.class);
    target.llHkStartTime = Utils.findRequiredViewAsType(source, R.id.ll_hk_start_time, "field 'llHkStartTime'", LinearLayout.class);
    target.tvHkEndTime = Utils.findRequiredViewAsType(source, R.id.tv_hk_end_time, "field 'tvHkEndTime'", TextView.class);
    target.llHkEndTime = Utils.findRequiredViewAsType(source, R.id.ll_hk_end_time, "field 'llHkEndTime'", LinearLayout.class);
    target.llHk = Utils.findRequiredViewAsType(source, R.id.ll_hk, "field 'llHk'", LinearLayout.class);
    target.etTaiwanNo = Utils.findRequiredViewAsType(source, R.id.et_taiwan_no, "field 'etTaiwanNo'", EditText.class);
    target.tvTaiwanStartTime = Utils.findRequiredViewAsType(source, R.id.tv_taiwan_start_time, "field 'tvTaiwanStartTime'", TextView.class);
    target.llTaiwanStartTime = Utils.findRequiredViewAsType(source, R.id.ll_taiwan_start_time, "field 'llTaiwanStartTime'", LinearLayout.class);
    target.tvTaiwanEndTime = Utils.findRequiredViewAsType(source, R.id.tv_taiwan_end_time, "field 'tvTaiwanEndTime'", TextView.class);
    target.llTaiwanEndTime = Utils.findRequiredViewAsType(source, R.id.ll_taiwan_end_time, "field 'llTaiwanEndTime'", LinearLayout.class);
    target.llTaiwan = Utils.findRequiredViewAsType(source, R.id.ll_taiwan, "field 'llTaiwan'", LinearLayout.class);
    // iv4 is bound here while iv1 to iv3 come last. The order of lookups does not change the
    // result, because each lookup is independent and any failure aborts construction.
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
    // The Haiwai and Zhongguo rows each bind an image, a label and a LinearLayout, the same
    // three-part shape used for the female and male rows below.
    target.ivHaiwai = Utils.findRequiredViewAsType(source, R.id.iv_haiwai, "field 'ivHaiwai'", ImageView.class);
    target.tvHaiwai = Utils.findRequiredViewAsType(source, R.id.tv_haiwai, "field 'tvHaiwai'", TextView.class);
    target.llHaiwai = Utils.findRequiredViewAsType(source, R.id.ll_haiwai, "field 'llHaiwai'", LinearLayout.class);
    target.ivZhongguo = Utils.findRequiredViewAsType(source, R.id.iv_zhongguo, "field 'ivZhongguo'", ImageView.class);
    target.tvZhongguo = Utils.findRequiredViewAsType(source, R.id.tv_zhongguo, "field 'tvZhongguo'", TextView.class);
    target.llZhongguo = Utils.findRequiredViewAsType(source, R.id.ll_zhongguo, "field 'llZhongguo'", LinearLayout.class);
    target.ivFemale = Utils.findRequiredViewAsType(source, R.id.iv_female, "field 'ivFemale'", ImageView.class);
    target.tvFemale = Utils.findRequiredViewAsType(source, R.id.tv_female, "field 'tvFemale'", TextView.class);
    target.ivMale = Utils.findRequiredViewAsType(source, R.id.iv_male, "field 'ivMale'", ImageView.class);
    target.tvMale = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'tvMale'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local first, so clearing the field on the next lines does not lose
    // the activity.
    EditPassengerInfoActivity target = this.target;
    // A repeated unbind finds null and throws, so each binding releases its views once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so an unbind that runs again during this method
    // already sees the binding as released.
    this.target = null;

    // Nulls the fields in the same order they were bound, one line per lookup in the constructor.
    // A field added to the constructor needs a matching line here, or the activity keeps that view
    // after unbind.
    target.tvSure = null;
    target.llBack = null;
    target.etLastNameCn = null;
    target.etFirstNameCn = null;
    target.etLastNamePy = null;
    target.etFirstNamePy = null;
    target.tvTransform = null;
    target.etPhone = null;
    target.tvCountry = null;
    target.etIdNo = null;
    target.tvIdStartTime = null;
    target.llIdStartTime = null;
    target.tvIdEndTime = null;
    target.llIdEndTime = null;
    target.llCn = null;
    target.clSource = null;
    target.etIdLocate = null;
    target.ivGender = null;
    target.llFemale = null;
    target.llMale = null;
    target.tvBirth = null;
    target.llBirth = null;
    target.etPassportNo = null;
    target.tvPassportStartTime = null;
    target.llPassportStartTime = null;
    target.tvPassportEndTime = null;
    target.llPassportEndTime = null;
    target.llPassport = null;
    target.etEmergencyContact = null;
    target.etEmergencyContactPhone = null;
    target.etEmail = null;
    target.etHkNo = null;
    target.tvHkStartTime = null;
    target.llHkStartTime = null;
    target.tvHkEndTime = null;
    target.llHkEndTime = null;
    target.llHk = null;
    target.etTaiwanNo = null;
    target.tvTaiwanStartTime = null;
    target.llTaiwanStartTime = null;
    target.tvTaiwanEndTime = null;
    target.llTaiwanEndTime = null;
    target.llTaiwan = null;
    target.iv4 = null;
    target.ivHaiwai = null;
    target.tvHaiwai = null;
    target.llHaiwai = null;
    target.ivZhongguo = null;
    target.tvZhongguo = null;
    target.llZhongguo = null;
    target.ivFemale = null;
    target.tvFemale = null;
    target.ivMale = null;
    target.tvMale = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
  }
}
