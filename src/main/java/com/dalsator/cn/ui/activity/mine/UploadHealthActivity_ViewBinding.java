/*
 * Binds fifteen views of the health upload screen into fields of an UploadHealthActivity, and
 * later releases them. A constructor finds each view by id under a root view and assigns it,
 * already cast, to the matching field on the target. unbind then nulls those same fields. The only
 * state is the target reference, so each binding can be unbound only once.
 */
package com.dalsator.cn.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class UploadHealthActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind, and null after that; unbind uses the null to detect a
   * second call.
   */
  private UploadHealthActivity target;

  /**
   * Searches from the window's decor view, so every id must exist in the activity's window; the
   * content view has to be set before this runs or the first lookup throws.
   */
  public UploadHealthActivity_ViewBinding(UploadHealthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadHealthActivity_ViewBinding(UploadHealthActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the given class, and the quoted
    // field name only labels that error; a throw partway through leaves the earlier fields
    // assigned.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.ivHs = Utils.findRequiredViewAsType(source, R.id.iv_hs, "field 'ivHs'", ImageView.class);
    target.ivHsUpload = Utils.findRequiredViewAsType(source, R.id.iv_hs_upload, "field 'ivHsUpload'", ImageView.class);
    target.ivHealth = Utils.findRequiredViewAsType(source, R.id.iv_health, "field 'ivHealth'", ImageView.class);
    target.ivHealthUpload = Utils.findRequiredViewAsType(source, R.id.iv_health_upload, "field 'ivHealthUpload'", ImageView.class);
    target.ivNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'ivNo'", ImageView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.llNo = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'llNo'", LinearLayout.class);
    target.ivYes = Utils.findRequiredViewAsType(source, R.id.iv_yes, "field 'ivYes'", ImageView.class);
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
    target.llYes = Utils.findRequiredViewAsType(source, R.id.ll_yes, "field 'llYes'", LinearLayout.class);
    target.llNuclease = Utils.findRequiredViewAsType(source, R.id.ll_nuclease, "field 'llNuclease'", LinearLayout.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.llRisk = Utils.findRequiredViewAsType(source, R.id.ll_risk, "field 'llRisk'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UploadHealthActivity target = this.target;
    // A repeated unbind fails loudly here rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its hold on the activity even though the
    // activity itself lives on.
    this.target = null;

    target.ivBack = null;
    target.tvSure = null;
    target.ivHs = null;
    target.ivHsUpload = null;
    target.ivHealth = null;
    target.ivHealthUpload = null;
    target.ivNo = null;
    target.tvNo = null;
    target.llNo = null;
    target.ivYes = null;
    target.tvYes = null;
    target.llYes = null;
    target.llNuclease = null;
    target.llCode = null;
    target.llRisk = null;
  }
}
