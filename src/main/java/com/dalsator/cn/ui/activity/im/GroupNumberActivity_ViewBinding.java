/*
 * Binds six views into GroupNumberActivity's fields and releases them on unbind, with the same
 * required lookups and once-only unbind as GroupActivity_ViewBinding.
 */
package com.dalsator.cn.ui.activity.im;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class GroupNumberActivity_ViewBinding implements Unbinder {
    private GroupNumberActivity target;

    /**
     * Searches from the window's decor view, so the activity's content view must be set before
     * this runs.
     */
    public GroupNumberActivity_ViewBinding(GroupNumberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GroupNumberActivity_ViewBinding(GroupNumberActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view class throws an exception naming the quoted field, so the
        // layout must define every id with a matching type.
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvSearchCancel = Utils.findRequiredViewAsType(source, R.id.tv_search_cancel, "field 'tvSearchCancel'", TextView.class);
        target.fmSearch = Utils.findRequiredViewAsType(source, R.id.fm_search, "field 'fmSearch'", ConstraintLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GroupNumberActivity target = this.target;
        // Unbinding twice throws, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.img = null;
        target.etSearch = null;
        target.tvSearchCancel = null;
        target.fmSearch = null;
        target.rv = null;
    }
}
