/*
 * Binds and releases the eighteen view fields of DailyActivity. The constructors look up each view
 * by its id in the given root, or in the window's decor view when only the activity is passed.
 * Each view is assigned straight into the activity's package-visible fields. unbind sets them all
 * back to null, so the binding no longer leaves the activity holding its views.
 */
package com.dalsator.cn.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class DailyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private DailyActivity target;

  /**
   * Uses the decor view as the search root, so the activity's layout must be set before this runs.
   */
  public DailyActivity_ViewBinding(DailyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DailyActivity_ViewBinding(DailyActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type makes binding fail here
    // rather than leaving a null field. The quoted string names the field in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivOnlyOne = Utils.findRequiredViewAsType(source, R.id.iv_only_one, "field 'ivOnlyOne'", ImageView.class);
    target.cc1 = Utils.findRequiredViewAsType(source, R.id.cc1, "field 'cc1'", ConstraintLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.tvOnlyOne = Utils.findRequiredViewAsType(source, R.id.tv_only_one, "field 'tvOnlyOne'", TextView.class);
    target.tvEventNum = Utils.findRequiredViewAsType(source, R.id.tv_event_num, "field 'tvEventNum'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.cc2 = Utils.findRequiredViewAsType(source, R.id.cc2, "field 'cc2'", ConstraintLayout.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    // Lookup order has no effect, since each id is found on its own.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  public void unbind() {
    DailyActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is cleared here; a field added to the constructor needs a matching
    // line in this list.
    target.ivBack = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.ivCover = null;
    target.tvContent = null;
    target.ivOnlyOne = null;
    target.cc1 = null;
    target.imageView = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.tvOnlyOne = null;
    target.tvEventNum = null;
    target.textView1 = null;
    target.textView2 = null;
    target.cc2 = null;
    target.ivMore = null;
    target.tvBack = null;
  }
}
