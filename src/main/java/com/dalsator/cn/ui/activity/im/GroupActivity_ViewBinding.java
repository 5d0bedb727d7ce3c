/*
 * Binds the seventeen views of GroupActivity's layout into that activity's fields and later clears
 * them. Each instance binds one activity once, and unbind may then run once, after which that
 * activity holds no references to these views.
 */
package com.dalsator.cn.ui.activity.im;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;
import com.dalsator.cn.widget.HeadView;

public class GroupActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so its null state is what marks the bindings as
     * already cleared.
     */
    private GroupActivity target;

    /**
     * Uses the window's decor view as the search root, so any view anywhere in the activity's
     * window can be found, but the content view must already be set or every lookup below fails.
     */
    public GroupActivity_ViewBinding(GroupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GroupActivity_ViewBinding(GroupActivity target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another class throws an exception
        // that names the quoted field. The layout ids and the field types in GroupActivity must
        // therefore match exactly.
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RecyclerView.class);
        target.ivAllNumber = Utils.findRequiredViewAsType(source, R.id.iv_all_number, "field 'ivAllNumber'", ImageView.class);
        target.ccAllNumber = Utils.findRequiredViewAsType(source, R.id.cc_all_number, "field 'ccAllNumber'", ConstraintLayout.class);
        target.ivHeadNumber = Utils.findRequiredViewAsType(source, R.id.iv_head_number, "field 'ivHeadNumber'", ImageView.class);
        // HeadView is a custom widget, so the view with this id in the layout must be that class
        // or a subclass of it for the cast to succeed.
        target.ivGroupHead = Utils.findRequiredViewAsType(source, R.id.iv_group_head, "field 'ivGroupHead'", HeadView.class);
        target.ccHead = Utils.findRequiredViewAsType(source, R.id.cc_head, "field 'ccHead'", ConstraintLayout.class);
        target.ivGroupName = Utils.findRequiredViewAsType(source, R.id.iv_group_name, "field 'ivGroupName'", ImageView.class);
        target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
        target.ccGroupName = Utils.findRequiredViewAsType(source, R.id.cc_group_name, "field 'ccGroupName'", ConstraintLayout.class);
        target.ivCodeNumber = Utils.findRequiredViewAsType(source, R.id.iv_code_number, "field 'ivCodeNumber'", ImageView.class);
        target.ivGroupCode = Utils.findRequiredViewAsType(source, R.id.iv_group_code, "field 'ivGroupCode'", ImageView.class);
        target.ccGroupCode = Utils.findRequiredViewAsType(source, R.id.cc_group_code, "field 'ccGroupCode'", ConstraintLayout.class);
        target.imageSwitch = Utils.findRequiredViewAsType(source, R.id.image_switch, "field 'imageSwitch'", SwitchCompat.class);
        target.ccNoDisturb = Utils.findRequiredViewAsType(source, R.id.cc_no_disturb, "field 'ccNoDisturb'", ConstraintLayout.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    }

    @Override
    public void unbind() {
        GroupActivity target = this.target;
        // A second call throws instead of silently doing nothing, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the activity's references to its views, so it does not keep
        // a destroyed view hierarchy reachable.
        target.tvBack = null;
        target.rvHead = null;
        target.ivAllNumber = null;
        target.ccAllNumber = null;
        target.ivHeadNumber = null;
        target.ivGroupHead = null;
        target.ccHead = null;
        target.ivGroupName = null;
        target.tvGroupName = null;
        target.ccGroupName = null;
        target.ivCodeNumber = null;
        target.ivGroupCode = null;
        target.ccGroupCode = null;
        target.imageSwitch = null;
        target.ccNoDisturb = null;
        target.tvSure = null;
        target.tvCount = null;
    }
}
