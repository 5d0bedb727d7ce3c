/*
 * Binds fifteen views of the identity upload screen into fields of an UploadIdActivity and clears
 * them on unbind. Image views are paired with separate upload image views, and three LinearLayout
 * containers group some of them. The constructor looks up each id under one root and stores the
 * cast view on the target. unbind nulls the same set of fields, and the binding holds no state but
 * the target.
 */
package com.dalsator.cn.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class UploadIdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private UploadIdActivity target;

  public UploadIdActivity_ViewBinding(UploadIdActivity target) {
    // Delegates with the decor view as the search root, so lookups cover the whole window rather
    // than one subtree.
    this(target, target.getWindow().getDecorView());
  }

  public UploadIdActivity_ViewBinding(UploadIdActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws at once with the quoted field name in the
    // message; fields assigned before the failing line keep their views.
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivPassport = Utils.findRequiredViewAsType(source, R.id.iv_passport, "field 'ivPassport'", ImageView.class);
    target.ivPassportUpload = Utils.findRequiredViewAsType(source, R.id.iv_passport_upload, "field 'ivPassportUpload'", ImageView.class);
    target.ivIdFace = Utils.findRequiredViewAsType(source, R.id.iv_id_face, "field 'ivIdFace'", ImageView.class);
    target.ivIdFaceUpload = Utils.findRequiredViewAsType(source, R.id.iv_id_face_upload, "field 'ivIdFaceUpload'", ImageView.class);
    target.ivIdBack = Utils.findRequiredViewAsType(source, R.id.iv_id_back, "field 'ivIdBack'", ImageView.class);
    target.ivIdBackUpload = Utils.findRequiredViewAsType(source, R.id.iv_id_back_upload, "field 'ivIdBackUpload'", ImageView.class);
    target.ivHk = Utils.findRequiredViewAsType(source, R.id.iv_hk, "field 'ivHk'", ImageView.class);
    target.ivHkUpload = Utils.findRequiredViewAsType(source, R.id.iv_hk_upload, "field 'ivHkUpload'", ImageView.class);
    // Containers are bound as LinearLayout, so the layout element under this id must be a
    // LinearLayout or a subclass, or the cast check fails.
    target.llHk = Utils.findRequiredViewAsType(source, R.id.ll_hk, "field 'llHk'", LinearLayout.class);
    target.ivTaiwan = Utils.findRequiredViewAsType(source, R.id.iv_taiwan, "field 'ivTaiwan'", ImageView.class);
    target.ivTaiwanUpload = Utils.findRequiredViewAsType(source, R.id.iv_taiwan_upload, "field 'ivTaiwanUpload'", ImageView.class);
    target.llTaiwan = Utils.findRequiredViewAsType(source, R.id.ll_taiwan, "field 'llTaiwan'", LinearLayout.class);
    target.llId = Utils.findRequiredViewAsType(source, R.id.ll_id, "field 'llId'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UploadIdActivity target = this.target;
    // Guards against a second unbind, which would otherwise find a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nulled fields match the bound fields one for one; a field added above must also be
    // cleared here.
    target.tvSure = null;
    target.ivBack = null;
    target.ivPassport = null;
    target.ivPassportUpload = null;
    target.ivIdFace = null;
    target.ivIdFaceUpload = null;
    target.ivIdBack = null;
    target.ivIdBackUpload = null;
    target.ivHk = null;
    target.ivHkUpload = null;
    target.llHk = null;
    target.ivTaiwan = null;
    target.ivTaiwanUpload = null;
    target.llTaiwan = null;
    target.llId = null;
  }
}
