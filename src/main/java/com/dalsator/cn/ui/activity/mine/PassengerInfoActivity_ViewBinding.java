/*
 * Connects each @BindView field of PassengerInfoActivity to its view in the inflated layout by
 * resource id, and releases the fields again in unbind(). The one-argument constructor searches
 * from the activity's window decor view and delegates to the two-argument one, which does every
 * lookup. Each lookup requires the view to exist with the declared class. unbind() clears the
 * stored target and then sets every bound field to null, so a second call finds no target and
 * throws.
 */
package com.dalsator.cn.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

/**
 * Implements ButterKnife's Unbinder, so the holder of this object can release the activity's view
 * references through unbind().
 */
public class PassengerInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, held only so unbind() can reach its fields. It becomes null after
   * unbinding, and that null is what marks the binding as used up.
   */
  private PassengerInfoActivity target;

  /**
   * The search starts at the whole window decor view, so this must run after the activity's
   * content view is set, or every lookup finds nothing.
   */
  public PassengerInfoActivity_ViewBinding(PassengerInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns straight into the activity's package-visible fields, which is why those fields cannot
   * be private. The lookups run one after another, and the first missing or mistyped view stops
   * the constructor with an exception.
   */
  public PassengerInfoActivity_ViewBinding(PassengerInfoActivity target, View source) {
    this.target = target;

    // Each call finds the view by id under source and casts it to the given class. The quoted
    // field description is used in the exception message when the id is absent or the class does
    // not match.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvReEdit = Utils.findRequiredViewAsType(source, R.id.tv_re_edit, "field 'tvReEdit'", TextView.class);
    // The order of lookups here differs from the field order in the activity; each lookup is
    // independent, so the order only decides which failure is reported first.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLastNameCn = Utils.findRequiredViewAsType(source, R.id.tv_last_name_cn, "field 'tvLastNameCn'", TextView.class);
    target.tvFirstNameCn = Utils.findRequiredViewAsType(source, R.id.tv_first_name_cn, "field 'tvFirstNameCn'", TextView.class);
    target.tvLastNamePy = Utils.findRequiredViewAsType(source, R.id.tv_last_name_py, "field 'tvLastNamePy'", TextView.class);
    target.tvFirstNamePy = Utils.findRequiredViewAsType(source, R.id.tv_first_name_py, "field 'tvFirstNamePy'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.tvIdNo = Utils.findRequiredViewAsType(source, R.id.tv_id_no, "field 'tvIdNo'", TextView.class);
    target.tvIdStartTime = Utils.findRequiredViewAsType(source, R.id.tv_id_start_time, "field 'tvIdStartTime'", TextView.class);
    target.tvIdEndTime = Utils.findRequiredViewAsType(source, R.id.tv_id_end_time, "field 'tvIdEndTime'", TextView.class);
    target.tvIdEndSite = Utils.findRequiredViewAsType(source, R.id.tv_id_end_site, "field 'tvIdEndSite'", TextView.class);
    // llCn and llCnPic are the ID card containers whose visibility the activity switches on the
    // nationality code.
    target.llCn = Utils.findRequiredViewAsType(source, R.id.ll_cn, "field 'llCn'", LinearLayout.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvPassportNo = Utils.findRequiredViewAsType(source, R.id.tv_passport_no, "field 'tvPassportNo'", TextView.class);
    target.tvPassportStartTime = Utils.findRequiredViewAsType(source, R.id.tv_passport_start_time, "field 'tvPassportStartTime'", TextView.class);
    target.tvPassportEndTime = Utils.findRequiredViewAsType(source, R.id.tv_passport_end_time, "field 'tvPassportEndTime'", TextView.class);
    // The passport text and photo containers, toggled as a pair by the passport number in the
    // activity.
    target.llPassport = Utils.findRequiredViewAsType(source, R.id.ll_passport, "field 'llPassport'", LinearLayout.class);
    target.tvEmergencyContact = Utils.findRequiredViewAsType(source, R.id.tv_emergency_contact, "field 'tvEmergencyContact'", TextView.class);
    target.tvEmergencyContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_emergency_contact_phone, "field 'tvEmergencyContactPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.ivPassport = Utils.findRequiredViewAsType(source, R.id.iv_passport, "field 'ivPassport'", ImageView.class);
    target.llPassportPic = Utils.findRequiredViewAsType(source, R.id.ll_passport_pic, "field 'llPassportPic'", LinearLayout.class);
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llCnPic = Utils.findRequiredViewAsType(source, R.id.ll_cn_pic, "field 'llCnPic'", LinearLayout.class);
    target.ivReport = Utils.findRequiredViewAsType(source, R.id.iv_report, "field 'ivReport'", ImageView.class);
    target.ivHealth = Utils.findRequiredViewAsType(source, R.id.iv_health, "field 'ivHealth'", ImageView.class);
    target.tvGoDangerous = Utils.findRequiredViewAsType(source, R.id.tv_go_dangerous, "field 'tvGoDangerous'", TextView.class);
    target.tvWithOther = Utils.findRequiredViewAsType(source, R.id.tv_with_other, "field 'tvWithOther'", TextView.class);
    target.ivAuth = Utils.findRequiredViewAsType(source, R.id.iv_auth, "field 'ivAuth'", ImageView.class);
    target.ivBirthCert = Utils.findRequiredViewAsType(source, R.id.iv_birth_cert, "field 'ivBirthCert'", ImageView.class);
    target.tvPassportPlace = Utils.findRequiredViewAsType(source, R.id.tv_passport_place, "field 'tvPassportPlace'", TextView.class);
    target.tvHongkongNo = Utils.findRequiredViewAsType(source, R.id.tv_hongkong_no, "field 'tvHongkongNo'", TextView.class);
    target.tvHongkongStartTime = Utils.findRequiredViewAsType(source, R.id.tv_hongkong_start_time, "field 'tvHongkongStartTime'", TextView.class);
    target.tvHongkongEndTime = Utils.findRequiredViewAsType(source, R.id.tv_hongkong_end_time, "field 'tvHongkongEndTime'", TextView.class);
    // The Hong Kong and Taiwan containers are bound in pairs: one text row and one photo row per
    // document.
    target.llHongkong = Utils.findRequiredViewAsType(source, R.id.ll_hongkong, "field 'llHongkong'", LinearLayout.class);
    target.tvTaiwanNo = Utils.findRequiredViewAsType(source, R.id.tv_taiwan_no, "field 'tvTaiwanNo'", TextView.class);
    target.tvTaiwanStartTime = Utils.findRequiredViewAsType(source, R.id.tv_taiwan_start_time, "field 'tvTaiwanStartTime'", TextView.class);
    target.tvTaiwanEndTime = Utils.findRequiredViewAsType(source, R.id.tv_taiwan_end_time, "field 'tvTaiwanEndTime'", TextView.class);
    target.llTaiwan = Utils.findRequiredViewAsType(source, R.id.ll_taiwan, "field 'llTaiwan'", LinearLayout.class);
    target.ivHk = Utils.findRequiredViewAsType(source, R.id.iv_hk, "field 'ivHk'", ImageView.class);
    target.llHk = Utils.findRequiredViewAsType(source, R.id.ll_hk, "field 'llHk'", LinearLayout.class);
    target.ivTaiwan = Utils.findRequiredViewAsType(source, R.id.iv_taiwan, "field 'ivTaiwan'", ImageView.class);
    target.llTw = Utils.findRequiredViewAsType(source, R.id.ll_tw, "field 'llTw'", LinearLayout.class);
    target.llHealth = Utils.findRequiredViewAsType(source, R.id.ll_health, "field 'llHealth'", LinearLayout.class);
    target.llKid = Utils.findRequiredViewAsType(source, R.id.ll_kid, "field 'llKid'", LinearLayout.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    // The id spelled ll_helth_code is bound to the field llHealthCode; renaming either side in
    // only one place breaks this lookup.
    target.llHealthCode = Utils.findRequiredViewAsType(source, R.id.ll_helth_code, "field 'llHealthCode'", LinearLayout.class);
    // The only lookup typed as ConstraintLayout, so the layout view with this id must be that
    // class or a subclass.
    target.llHightRisk = Utils.findRequiredViewAsType(source, R.id.ll_hight_risk, "field 'llHightRisk'", ConstraintLayout.class);
    target.llYong = Utils.findRequiredViewAsType(source, R.id.ll_yong, "field 'llYong'", LinearLayout.class);
    // The id ll_birth is bound to the field named llBirthy, which the activity hides together with
    // llYong.
    target.llBirthy = Utils.findRequiredViewAsType(source, R.id.ll_birth, "field 'llBirthy'", LinearLayout.class);
  }

  /**
   * May be called only once per instance. It drops every view reference so the activity no longer
   * holds the layout's views.
   */
  @Override
  public void unbind() {
    PassengerInfoActivity target = this.target;
    // A repeat call finds target already null and throws IllegalStateException instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the view fields, and the local copy keeps the activity reachable
    // for the assignments below.
    this.target = null;

    // Each bound field is nulled, in the same order as in the constructor, so any code that
    // touches these views after unbinding gets a NullPointerException.
    target.llBack = null;
    target.tvReEdit = null;
    target.tvName = null;
    target.tvLastNameCn = null;
    target.tvFirstNameCn = null;
    target.tvLastNamePy = null;
    target.tvFirstNamePy = null;
    target.tvPhone = null;
    target.tvCountry = null;
    target.tvIdNo = null;
    target.tvIdStartTime = null;
    target.tvIdEndTime = null;
    target.tvIdEndSite = null;
    target.llCn = null;
    target.tvGender = null;
    target.tvPassportNo = null;
    target.tvPassportStartTime = null;
    target.tvPassportEndTime = null;
    target.llPassport = null;
    target.tvEmergencyContact = null;
    target.tvEmergencyContactPhone = null;
    target.tvEmail = null;
    target.ivPassport = null;
    target.llPassportPic = null;
    target.ivFace = null;
    target.ivBack = null;
    target.llCnPic = null;
    target.ivReport = null;
    target.ivHealth = null;
    target.tvGoDangerous = null;
    target.tvWithOther = null;
    target.ivAuth = null;
    target.ivBirthCert = null;
    target.tvPassportPlace = null;
    target.tvHongkongNo = null;
    target.tvHongkongStartTime = null;
    target.tvHongkongEndTime = null;
    target.llHongkong = null;
    target.tvTaiwanNo = null;
    target.tvTaiwanStartTime = null;
    target.tvTaiwanEndTime = null;
    target.llTaiwan = null;
    target.ivHk = null;
    target.llHk = null;
    target.ivTaiwan = null;
    target.llTw = null;
    target.llHealth = null;
    target.llKid = null;
    target.tvBirth = null;
    target.llHealthCode = null;
    // The ConstraintLayout field is released the same way as the LinearLayout and TextView fields;
    // its type plays no part in unbinding.
    target.llHightRisk = null;
    target.llYong = null;
    // Last of the fields; the set nulled here matches, one for one, the set assigned in the
    // constructor.
    target.llBirthy = null;
  }
}
