/*
 * Binds TripDetailActivity's background image, back icon, back text, title, time text and trip
 * list, and clears them on unbind. initView uses lvTripDetail, tvBack and ivBack, and setView uses
 * title and tvTime, so these lookups must have succeeded before either runs.
 */
package com.dalsator.cn.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class TripDetailActivity_ViewBinding implements Unbinder {
    private TripDetailActivity target;

    public TripDetailActivity_ViewBinding(TripDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TripDetailActivity_ViewBinding(TripDetailActivity target, View source) {
        this.target = target;

        // Lookups throw, naming the field, if an id is missing or the view is of another type.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.lvTripDetail = Utils.findRequiredViewAsType(source, R.id.lv_trip_detail, "field 'lvTripDetail'", RecyclerView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    }

    @Override
    public void unbind() {
        TripDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a repeated unbind throw instead of nulling the fields
        // again.
        this.target = null;

        target.ivBg = null;
        target.ivBack = null;
        target.title = null;
        target.lvTripDetail = null;
        target.tvTime = null;
        target.tvBack = null;
    }
}
