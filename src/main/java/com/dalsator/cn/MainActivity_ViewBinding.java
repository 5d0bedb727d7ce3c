/*
 * Copies sixteen views from a MainActivity layout into the activity's fields, and nulls them again
 * on unbind. The one-argument constructor searches under the window's decor view, and the
 * two-argument one searches any given root. Each lookup fails with an exception if the id is
 * missing or the view has a different type, and the message names the field. unbind may run only
 * once, because it clears the stored target before clearing the fields.
 */
package com.dalsator.cn;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks the bindings as already cleared.
   */
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the root of the whole window, so the activity's content must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup both finds the view by id and checks its class, so a layout that changes a
    // view's type breaks here rather than later at a cast.
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    // The layout must declare this view as a NoScrollViewPager, not a plain ViewPager, or the type
    // check throws.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoScrollViewPager.class);
    target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.llStroke = Utils.findRequiredViewAsType(source, R.id.ll_stroke, "field 'llStroke'", LinearLayout.class);
    target.ivStroke = Utils.findRequiredViewAsType(source, R.id.iv_stroke, "field 'ivStroke'", ImageView.class);
    target.tvStroke = Utils.findRequiredViewAsType(source, R.id.tv_stroke, "field 'tvStroke'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second unbind call hits
    // the guard instead of clearing an activity twice.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected even while the activity object itself is
    // still referenced.
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.vp = null;
    target.llMsg = null;
    target.ivMsg = null;
    target.tvMsg = null;
    target.llStroke = null;
    target.ivStroke = null;
    target.tvStroke = null;
  }
}
