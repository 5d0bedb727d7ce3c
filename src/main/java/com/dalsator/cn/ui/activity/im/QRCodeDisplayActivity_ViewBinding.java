/*
 * Connects the view fields and the click handler of QRCodeDisplayActivity to its inflated layout.
 * The constructor finds each required view by id, stores it in the activity's field, and gives the
 * back and save views a debouncing click listener that forwards to onViewClicked. unbind reverses
 * this by clearing the fields and detaching the listeners.
 */
package com.dalsator.cn.ui.activity.im;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.cn.R;
import com.dalsator.cn.widget.HeadView;

public class QRCodeDisplayActivity_ViewBinding implements Unbinder {
    private QRCodeDisplayActivity target;

    /**
     * Kept so that unbind can remove the click listeners from the back and save views after the
     * activity's fields have been cleared.
     */
    private View view7f09049f;
    private View view7f090543;

    public QRCodeDisplayActivity_ViewBinding(QRCodeDisplayActivity target) {
        // When no view is given, lookups run against the window's decor view, which holds the
        // content set in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    public QRCodeDisplayActivity_ViewBinding(final QRCodeDisplayActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        view7f09049f = view;
        // Debouncing ignores rapid repeat taps, so a quick double tap is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", HeadView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        view7f090543 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        QRCodeDisplayActivity target = this.target;
        // Because target is cleared first, a second unbind fails with IllegalStateException
        // instead of clearing everything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.ivQrCode = null;
        target.text = null;
        target.tvSure = null;

        view7f09049f.setOnClickListener(null);
        view7f09049f = null;
        view7f090543.setOnClickListener(null);
        view7f090543 = null;
    }
}
