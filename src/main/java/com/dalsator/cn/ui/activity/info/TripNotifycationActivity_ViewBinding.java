/*
 * Butterknife binder that looks up this activity's four bound views by id and stores them in its
 * fields, and nulls them again on unbind.
 */
package com.dalsator.cn.ui.activity.info;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TripNotifycationActivity_ViewBinding implements Unbinder {
    private TripNotifycationActivity target;

    public TripNotifycationActivity_ViewBinding(TripNotifycationActivity target) {
        // With no explicit root, the lookup starts from the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public TripNotifycationActivity_ViewBinding(TripNotifycationActivity target, View source) {
        this.target = target;

        // A missing view or one of another type makes the required lookup fail right away, naming
        // the field in the message.
        target.linearNoData = Utils.findRequiredViewAsType(source, R.id.linear_no_data, "field 'linearNoData'", LinearLayout.class);
        target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
        target.lvStroke = Utils.findRequiredViewAsType(source, R.id.lv_stroke, "field 'lvStroke'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TripNotifycationActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearNoData = null;
        target.tvPageTitle = null;
        target.lvStroke = null;
        target.refreshLayout = null;
    }
}
