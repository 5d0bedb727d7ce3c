/*
 * Connects FriendDisplayActivity's five @BindView fields to views found by id, and clears them
 * again. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one takes any root. unbind nulls the stored target first, so a second call throws
 * IllegalStateException, then nulls each view field.
 */
package com.dalsator.cn.ui.activity.im;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;
import com.dalsator.cn.widget.HeadView;

public class FriendDisplayActivity_ViewBinding implements Unbinder {
    private FriendDisplayActivity target;

    public FriendDisplayActivity_ViewBinding(FriendDisplayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FriendDisplayActivity_ViewBinding(FriendDisplayActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class, naming the
        // field in the message.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", HeadView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    }

    @Override
    public void unbind() {
        FriendDisplayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBg = null;
        target.ivBack = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.tvSure = null;
    }
}
