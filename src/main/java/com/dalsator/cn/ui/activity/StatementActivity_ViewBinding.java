/*
 * Binds StatementActivity's back icon, title text and content text from its layout, and unbind
 * clears them. The single-argument constructor searches from the activity window's decor view.
 * unbind throws if called twice, because it nulls the target on the first call.
 */
package com.dalsator.cn.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class StatementActivity_ViewBinding implements Unbinder {
    private StatementActivity target;

    public StatementActivity_ViewBinding(StatementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StatementActivity_ViewBinding(StatementActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        StatementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind call fail instead of running again.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvContent = null;
    }
}
