/*
 * Connects OrderDetailsActivity's @BindView fields to views found under a given root; it sets no
 * click handlers. The one-argument constructor takes the activity's window decor view as the root.
 * unbind() nulls each field and throws if called twice.
 */
package com.dalsator.cn.ui.activity.commodity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    private OrderDetailsActivity target;

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the field's type. The description
        // string names the field in the error raised when the view is absent.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
        target.tvUnpaid = Utils.findRequiredViewAsType(source, R.id.tv_unpaid, "field 'tvUnpaid'", TextView.class);
        target.llLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_layout2, "field 'llLayout2'", LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // The field is a plain View, so this lookup needs no cast.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvBarn = Utils.findRequiredViewAsType(source, R.id.tv_barn, "field 'tvBarn'", TextView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // A null target means unbind() already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing every field stops the activity from holding its views after unbinding.
        target.ivBack = null;
        target.llLayout = null;
        target.tvUnpaid = null;
        target.llLayout2 = null;
        target.tvTime = null;
        target.flLayout = null;
        target.recyclerview = null;
        target.view = null;
        target.tvOrder = null;
        target.tvOrderTime = null;
        target.tvBarn = null;
        target.tvTotalMoney = null;
    }
}
