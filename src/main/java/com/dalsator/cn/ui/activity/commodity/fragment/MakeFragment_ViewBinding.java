/*
 * Looks up three required views inside a fragment's root view and stores them in the fragment's
 * fields, then clears those fields again on unbind so the fragment stops holding the views.
 */
package com.dalsator.cn.ui.activity.commodity.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class MakeFragment_ViewBinding implements Unbinder {
    private MakeFragment target;

    public MakeFragment_ViewBinding(MakeFragment target, View source) {
        this.target = target;

        target.tvYh = Utils.findRequiredViewAsType(source, R.id.tv_yh, "field 'tvYh'", TextView.class);
        target.tvTj = Utils.findRequiredViewAsType(source, R.id.tv_tj, "field 'tvTj'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MakeFragment target = this.target;
        // Because the first unbind nulls the target, a second call fails here instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvYh = null;
        target.tvTj = null;
        target.recyclerView = null;
    }
}
