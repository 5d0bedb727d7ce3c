/*
 * Connects a MyAddPassengerActivity to the forty-eight views its layout provides and later
 * detaches them. The two-argument constructor searches a root view for each id and assigns the
 * result to the activity field of the same name, typed as TextView, EditText, ImageView or
 * LinearLayout. unbind reverses this by nulling the same fields and forgetting the activity. The
 * one-argument constructor is the usual entry point from an activity, and the calls must come in
 * order: bind, then unbind exactly once.
 */
package com.dalsator.cn.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class MyAddPassengerActivity_ViewBinding implements Unbinder {
  /**
   * Reference kept only between binding and unbind; unbind tests it for null to reject a second
   * call.
   */
  private MyAddPassengerActivity target;

  @UiThread
  public MyAddPassengerActivity_ViewBinding(MyAddPassengerActivity target) {
    // Delegates with the window's decor view as root, so lookups succeed only once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddPassengerActivity_ViewBinding(MyAddPassengerActivity target, View source) {
    this.target = target;

    // Every assignment below is a required lookup. A missing id, or a view whose runtime class is
    // not assignable to the requested one, throws at bind time with the quoted field name in the
    // message. So every field here is non-null once the constructor returns.
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // Labels and inputs come in pairs with separate ids, such as tv_last_name_cn and
    // et_last_name_cn, so renaming one id in the layout breaks only its own lookup.
    target.tvLastNameCn = Utils.findRequiredViewAsType(source, R.id.tv_last_name_cn, "field 'tvLastNameCn'", TextView.class);
    // The EditText check accepts any EditText subclass in the layout, but a plain TextView under
    // this id would fail the type check.
    target.etLastNameCn = Utils.findRequiredViewAsType(source, R.id.et_last_name_cn, "field 'etLastNameCn'", EditText.class);
    target.tvFirstNameCn = Utils.findRequiredViewAsType(source, R.id.tv_first_name_cn, "field 'tvFirstNameCn'", TextView.class);
    target.etFirstNameCn = Utils.findRequiredViewAsType(source, R.id.et_first_name_cn, "field 'etFirstNameCn'", EditText.class);
    target.tvLastNamePy = Utils.findRequiredViewAsType(source, R.id.tv_last_name_py, "field 'tvLastNamePy'", TextView.class);
    target.etLastNamePy = Utils.findRequiredViewAsType(source, R.id.et_last_name_py, "field 'etLastNamePy'", EditText.class);
    target.tvFirstNamePy = Utils.findRequiredViewAsType(source, R.id.tv_first_name_py, "field 'tvFirstNamePy'", TextView.class);
    target.etFirstNamePy = Utils.findRequiredViewAsType(source, R.id.et_first_name_py, "field 'etFirstNamePy'", EditText.class);
    target.tvTransform = Utils.findRequiredViewAsType(source, R.id.tv_transform, "field 'tvTransform'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    // Only assignability is checked, so a layout view declared as an ImageView subclass such as
    // ImageButton still passes.
    target.ivCn = Utils.findRequiredViewAsType(source, R.id.iv_cn, "field 'ivCn'", ImageView.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.tvIdStartTime = Utils.findRequiredViewAsType(source, R.id.tv_id_start_time, "field 'tvIdStartTime'", TextView.class);
    target.tvIdEndTime = Utils.findRequiredViewAsType(source, R.id.tv_id_end_time, "field 'tvIdEndTime'", TextView.class);
    // Container rows are bound as LinearLayout, so switching one to a different layout type in XML
    // would make its lookup throw.
    target.llId = Utils.findRequiredViewAsType(source, R.id.ll_id, "field 'llId'", LinearLayout.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.llFemale = Utils.findRequiredViewAsType(source, R.id.ll_female, "field 'llFemale'", LinearLayout.class);
    target.llMale = Utils.findRequiredViewAsType(source, R.id.ll_male, "field 'llMale'", LinearLayout.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    target.llBirth = Utils.findRequiredViewAsType(source, R.id.ll_birth, "field 'llBirth'", LinearLayout.class);
    target.etPassportNo = Utils.findRequiredViewAsType(source, R.id.et_passport_no, "field 'etPassportNo'", EditText.class);
    target.tvPassportStartTime = Utils.findRequiredViewAsType(source, R.id.tv_passport_start_time, "field 'tvPassportStartTime'", TextView.class);
    target.tvPassportEndTime = Utils.findRequiredViewAsType(source, R.id.tv_passport_end_time, "field 'tvPassportEndTime'", TextView.class);
    target.ivNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'ivNo'", ImageView.class);
    target.llNo = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'llNo'", LinearLayout.class);
    target.ivYes = Utils.findRequiredViewAsType(source, R.id.iv_yes, "field 'ivYes'", ImageView.class);
    target.llYes = Utils.findRequiredViewAsType(source, R.id.ll_yes, "field 'llYes'", LinearLayout.class);
    target.ivMale = Utils.findRequiredViewAsType(source, R.id.iv_male, "field 'ivMale'", ImageView.class);
    target.ivFemale = Utils.findRequiredViewAsType(source, R.id.iv_female, "field 'ivFemale'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvMale = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'tvMale'", TextView.class);
    target.tvFemale = Utils.findRequiredViewAsType(source, R.id.tv_female, "field 'tvFemale'", TextView.class);
    // Four ImageViews bound to the ids iv_1 through iv_4, with field names that follow the ids one
    // to one.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
    target.ivHaiwai = Utils.findRequiredViewAsType(source, R.id.iv_haiwai, "field 'ivHaiwai'", ImageView.class);
    target.tvHaiwai = Utils.findRequiredViewAsType(source, R.id.tv_haiwai, "field 'tvHaiwai'", TextView.class);
    target.llHaiwai = Utils.findRequiredViewAsType(source, R.id.ll_haiwai, "field 'llHaiwai'", LinearLayout.class);
    target.ivZhongguo = Utils.findRequiredViewAsType(source, R.id.iv_zhongguo, "field 'ivZhongguo'", ImageView.class);
    target.tvZhongguo = Utils.findRequiredViewAsType(source, R.id.tv_zhongguo, "field 'tvZhongguo'", TextView.class);
    target.llZhongguo = Utils.findRequiredViewAsType(source, R.id.ll_zhongguo, "field 'llZhongguo'", LinearLayout.class);
    // Last lookup. The order of lookups has no effect on the result, since each reads only source
    // and its own id.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so the target can be nulled first and still be used for
    // clearing.
    MyAddPassengerActivity target = this.target;
    // A second unbind on the same binding fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the forty-eight fields set in the constructor. A field added above must also
    // be cleared here, or it keeps its view after unbind.
    target.tvCountry = null;
    target.llBack = null;
    target.tvLastNameCn = null;
    target.etLastNameCn = null;
    target.tvFirstNameCn = null;
    target.etFirstNameCn = null;
    target.tvLastNamePy = null;
    target.etLastNamePy = null;
    target.tvFirstNamePy = null;
    target.etFirstNamePy = null;
    target.tvTransform = null;
    target.etPhone = null;
    target.etEmail = null;
    target.ivCn = null;
    target.etId = null;
    target.tvIdStartTime = null;
    target.tvIdEndTime = null;
    target.llId = null;
    target.ivGender = null;
    target.llFemale = null;
    target.llMale = null;
    target.tvBirth = null;
    target.llBirth = null;
    target.etPassportNo = null;
    target.tvPassportStartTime = null;
    target.tvPassportEndTime = null;
    target.ivNo = null;
    target.llNo = null;
    target.ivYes = null;
    target.llYes = null;
    target.ivMale = null;
    target.ivFemale = null;
    target.tvSave = null;
    target.tvYes = null;
    target.tvNo = null;
    target.tvMale = null;
    target.tvFemale = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.ivHaiwai = null;
    target.tvHaiwai = null;
    target.llHaiwai = null;
    target.ivZhongguo = null;
    target.tvZhongguo = null;
    target.llZhongguo = null;
    target.textTitle = null;
  }
}
