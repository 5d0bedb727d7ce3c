/*
 * Binds the add-friend screen's six required views into the activity's fields and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view, while
 * the two-argument form accepts any root view. Unbinding twice throws, because the first call
 * drops the target reference.
 */
package com.dalsator.cn.ui.activity.im;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class AddFriendActivity_ViewBinding implements Unbinder {
    private AddFriendActivity target;

    public AddFriendActivity_ViewBinding(AddFriendActivity target) {
        // Searching the decor view covers the whole window, so the content layout must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public AddFriendActivity_ViewBinding(AddFriendActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from the hierarchy or the
        // view has a different type.
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvSearchCancel = Utils.findRequiredViewAsType(source, R.id.tv_search_cancel, "field 'tvSearchCancel'", TextView.class);
        target.llCodeMine = Utils.findRequiredViewAsType(source, R.id.ll_code_mine, "field 'llCodeMine'", LinearLayout.class);
        target.llScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
        target.rvFriends = Utils.findRequiredViewAsType(source, R.id.rv_friends, "field 'rvFriends'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AddFriendActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.etSearch = null;
        target.tvSearchCancel = null;
        target.llCodeMine = null;
        target.llScan = null;
        target.rvFriends = null;
    }
}
