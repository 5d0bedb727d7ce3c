/*
 * Connects ChangeUrlDialogActivity to its layout. The constructor looks up each view by id, casts
 * it to the field's type and assigns it, and wires both dialog buttons to the activity's
 * onViewClicked. unbind reverses this by nulling every field and detaching the two click
 * listeners, and it may be called only once.
 */
package com.dalsator.cn;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangeUrlDialogActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the activity's fields; set to null there to mark the binding as
   * released.
   */
  private ChangeUrlDialogActivity target;

  /**
   * The left button, kept so that unbind can remove its click listener.
   */
  private View view7f0904c6;

  /**
   * The right button, kept for the same reason.
   */
  private View view7f0904c7;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  public ChangeUrlDialogActivity_ViewBinding(ChangeUrlDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeUrlDialogActivity_ViewBinding(final ChangeUrlDialogActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired methods throw when the id is absent from source; the quoted text names the
    // field in that error.
    target.mTvTitleDialog = Utils.findRequiredViewAsType(source, R.id.tv_title_dialog, "field 'mTvTitleDialog'", TextView.class);
    // One lookup serves both the field and the click handler, so the same view object gets the
    // listener and is remembered for unbind.
    view = Utils.findRequiredView(source, R.id.tv_dialog_left, "field 'mTvDialogLeft' and method 'onViewClicked'");
    target.mTvDialogLeft = Utils.castView(view, R.id.tv_dialog_left, "field 'mTvDialogLeft'", TextView.class);
    view7f0904c6 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on a button runs
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_right, "field 'mTvDialogRight' and method 'onViewClicked'");
    target.mTvDialogRight = Utils.castView(view, R.id.tv_dialog_right, "field 'mTvDialogRight'", TextView.class);
    view7f0904c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'mRgSelect'", RadioGroup.class);
    target.mLlIp = Utils.findRequiredViewAsType(source, R.id.ll_ip, "field 'mLlIp'", LinearLayout.class);
    target.mEt1 = Utils.findRequiredViewAsType(source, R.id.et_1, "field 'mEt1'", EditText.class);
    target.mEt2 = Utils.findRequiredViewAsType(source, R.id.et_2, "field 'mEt2'", EditText.class);
    target.mCbDl = Utils.findRequiredViewAsType(source, R.id.cb_dl, "field 'mCbDl'", CheckBox.class);
    target.mLlIp2 = Utils.findRequiredViewAsType(source, R.id.ll_ip2, "field 'mLlIp2'", LinearLayout.class);
    target.mEt21 = Utils.findRequiredViewAsType(source, R.id.et_21, "field 'mEt21'", EditText.class);
    target.mEt22 = Utils.findRequiredViewAsType(source, R.id.et_22, "field 'mEt22'", EditText.class);
    target.etWeex = Utils.findRequiredViewAsType(source, R.id.et_weex, "field 'etWeex'", EditText.class);
    target.etWeex2 = Utils.findRequiredViewAsType(source, R.id.et_weex_2, "field 'etWeex2'", EditText.class);
    target.llWeex = Utils.findRequiredViewAsType(source, R.id.ll_weex, "field 'llWeex'", LinearLayout.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ChangeUrlDialogActivity target = this.target;
    // A second unbind throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleDialog = null;
    target.mTvDialogLeft = null;
    target.mTvDialogRight = null;
    target.mRgSelect = null;
    target.mLlIp = null;
    target.mEt1 = null;
    target.mEt2 = null;
    target.mCbDl = null;
    target.mLlIp2 = null;
    target.mEt21 = null;
    target.mEt22 = null;
    target.etWeex = null;
    target.etWeex2 = null;
    target.llWeex = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;

    // Removing the listeners stops the views from holding references back to the activity.
    view7f0904c6.setOnClickListener(null);
    view7f0904c6 = null;
    view7f0904c7.setOnClickListener(null);
    view7f0904c7 = null;
  }
}
