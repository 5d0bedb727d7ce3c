/*
 * Connects the view fields of RemoveNumberActivity to its layout by finding each required view by
 * id and casting it to the field's type. It sets no click listeners, because the activity attaches
 * its own in initView. unbind clears the fields and throws if the bindings were already cleared.
 */
package com.dalsator.cn.ui.activity.im;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class RemoveNumberActivity_ViewBinding implements Unbinder {
    private RemoveNumberActivity target;

    public RemoveNumberActivity_ViewBinding(RemoveNumberActivity target) {
        // When no source view is given, lookups run against the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public RemoveNumberActivity_ViewBinding(RemoveNumberActivity target, View source) {
        this.target = target;

        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvSearchCancel = Utils.findRequiredViewAsType(source, R.id.tv_search_cancel, "field 'tvSearchCancel'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    }

    @Override
    public void unbind() {
        RemoveNumberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.img = null;
        target.etSearch = null;
        target.tvSearchCancel = null;
        target.rv = null;
        target.tvSure = null;
    }
}
