/*
 * Connects ExchangeRatesActivity's @BindView fields to views found under a given root, and
 * forwards back-button clicks to onClickNum. The one-argument constructor uses the activity's
 * window decor view as that root. unbind() reverses the work: it nulls every bound field, removes
 * the click listener and throws if called a second time.
 */
package com.dalsator.cn.ui.activity.commodity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class ExchangeRatesActivity_ViewBinding implements Unbinder {
    private ExchangeRatesActivity target;

    /**
     * Kept so that unbind() can remove the listener set on the back button.
     */
    private View ivBackView;

    @UiThread
    public ExchangeRatesActivity_ViewBinding(ExchangeRatesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeRatesActivity_ViewBinding(final ExchangeRatesActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, and appears in the error raised when
        // the view is missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickNum'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks before forwarding the click to
        // onClickNum.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNum(v);
            }
        });
        // Each remaining view is looked up by id and cast to its field type in one step.
        target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
        target.tvHongKong = Utils.findRequiredViewAsType(source, R.id.tv_HongKong, "field 'tvHongKong'", TextView.class);
        target.etHongKong = Utils.findRequiredViewAsType(source, R.id.et_HongKong, "field 'etHongKong'", EditText.class);
        target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
        target.linearLayout3 = Utils.findRequiredViewAsType(source, R.id.linearLayout3, "field 'linearLayout3'", LinearLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tvMoneycode = Utils.findRequiredViewAsType(source, R.id.tv_moneycode, "field 'tvMoneycode'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExchangeRatesActivity target = this.target;
        // target doubles as the bound flag: once it is null, a second unbind() throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.llCount = null;
        target.tvHongKong = null;
        target.etHongKong = null;
        target.linearLayout2 = null;
        target.linearLayout3 = null;
        target.recyclerview = null;
        target.tvMoneycode = null;

        // Removing the listener stops the back button from calling into the activity after
        // unbinding.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
