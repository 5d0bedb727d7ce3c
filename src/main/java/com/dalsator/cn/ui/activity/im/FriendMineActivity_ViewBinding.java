/*
 * Looks up FriendMineActivity's eleven @BindView views by id, assigns them to its fields, and
 * clears them on unbind. The one-argument constructor binds against the activity window's decor
 * view, while the two-argument one accepts any root view. Each Utils.findRequiredViewAsType call
 * throws if its id is absent or the view is not of the expected class, naming the field in the
 * message, so a layout missing any of these ids fails at bind time rather than at first use.
 */
package com.dalsator.cn.ui.activity.im;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public class FriendMineActivity_ViewBinding implements Unbinder {
    private FriendMineActivity target;

    public FriendMineActivity_ViewBinding(FriendMineActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FriendMineActivity_ViewBinding(FriendMineActivity target, View source) {
        this.target = target;

        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvSearchCancel = Utils.findRequiredViewAsType(source, R.id.tv_search_cancel, "field 'tvSearchCancel'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvNewNumber = Utils.findRequiredViewAsType(source, R.id.tv_new_number, "field 'tvNewNumber'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
        target.containerNew = Utils.findRequiredViewAsType(source, R.id.container_new, "field 'containerNew'", ConstraintLayout.class);
        target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FriendMineActivity target = this.target;
        // The stored target is nulled before the fields, so a second unbind always reaches this
        // throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.etSearch = null;
        target.tvSearchCancel = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvNewNumber = null;
        target.rv = null;
        target.indexBar = null;
        target.containerNew = null;
        target.mTvSideBarHint = null;
        target.refreshLayout = null;
    }
}
