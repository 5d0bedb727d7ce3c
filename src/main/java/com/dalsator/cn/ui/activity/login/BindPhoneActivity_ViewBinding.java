/*
 * Butterknife binder that looks up the ten bound views of BindPhoneActivity by id and assigns them
 * to its fields, then nulls those fields on unbind. The activity's click and text listeners depend
 * on these fields being set before setListener runs.
 */
package com.dalsator.cn.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        // With no root given, views are looked up from the window's decor view, which needs the
        // layout already inflated.
        this(target, target.getWindow().getDecorView());
    }

    public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the given type; otherwise it throws with a
        // message naming the field, such as 'llBack'.
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.tvRegist = Utils.findRequiredViewAsType(source, R.id.tv_regist, "field 'tvRegist'", TextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.tvZc = Utils.findRequiredViewAsType(source, R.id.tv_zc, "field 'tvZc'", TextView.class);
    }

    @Override
    public void unbind() {
        BindPhoneActivity target = this.target;
        // Clearing target first makes a repeated unbind throw instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to its views, so the listeners must
        // not touch them afterwards.
        target.llBack = null;
        target.tvRegist = null;
        target.ivLogo = null;
        target.tvTips = null;
        target.etPhone = null;
        target.ll = null;
        target.etPassword = null;
        target.llPassword = null;
        target.tvConfirm = null;
        target.tvZc = null;
    }
}
