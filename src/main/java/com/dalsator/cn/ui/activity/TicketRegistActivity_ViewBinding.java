/*
 * Binds the seven view fields of TicketRegistActivity (back icon, date row and text, type row and
 * text, number input, confirm button) and clears them on unbind. setListener dereferences every
 * clickable one of these fields, so it needs a completed binding. unbind nulls the target first,
 * so a second call throws.
 */
package com.dalsator.cn.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class TicketRegistActivity_ViewBinding implements Unbinder {
    private TicketRegistActivity target;

    public TicketRegistActivity_ViewBinding(TicketRegistActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each field is required. A missing id or a view of another type makes the lookup throw, and
     * the message names the field.
     */
    public TicketRegistActivity_ViewBinding(TicketRegistActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.clStart = Utils.findRequiredViewAsType(source, R.id.cl_start, "field 'clStart'", ConstraintLayout.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.clType = Utils.findRequiredViewAsType(source, R.id.cl_type, "field 'clType'", ConstraintLayout.class);
        target.etNo = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'etNo'", EditText.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    }

    @Override
    public void unbind() {
        TicketRegistActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before the fields marks this binding as spent, so a repeated unbind
        // fails at the check above.
        this.target = null;

        target.ivBack = null;
        target.tvStartTime = null;
        target.clStart = null;
        target.tvType = null;
        target.clType = null;
        target.etNo = null;
        target.tvSure = null;
    }
}
