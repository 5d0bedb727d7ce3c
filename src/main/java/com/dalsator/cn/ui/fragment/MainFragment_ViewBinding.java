/*
 * Binds thirty-four views of the main fragment's layout into fields of a MainFragment and clears
 * them again. Unlike the activity bindings, it has only a constructor that takes an explicit root
 * view, so the caller supplies the view to search. The views span text and image views,
 * LinearLayout and ConstraintLayout containers, two RecyclerViews, a NestedScrollView, a Banner
 * and a SwipeRefreshLayout. Each is found by id and cast before being stored on the target. unbind
 * nulls every one of those fields, and the target reference is the only state the binding keeps.
 */
package com.dalsator.cn.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;
import com.youth.banner.Banner;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a repeated unbind throw.
   */
  private MainFragment target;

  /**
   * There is no window-based constructor, so the caller must pass the fragment's inflated root
   * view; every id below has to be inside that view, or the lookup throws.
   */
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // Each call throws if the id is not found under the root or the view is not of the stated
    // class; the quoted name labels the error, and earlier fields stay bound.
    target.tvTj = Utils.findRequiredViewAsType(source, R.id.tv_tj, "field 'tvTj'", TextView.class);
    target.tvIndicator1 = Utils.findRequiredViewAsType(source, R.id.tv_indicator1, "field 'tvIndicator1'", TextView.class);
    target.llTj = Utils.findRequiredViewAsType(source, R.id.ll_tj, "field 'llTj'", LinearLayout.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.tvIndicator2 = Utils.findRequiredViewAsType(source, R.id.tv_indicator2, "field 'tvIndicator2'", TextView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    // Two separate RecyclerViews are bound here, and each needs its own id in the layout.
    target.rvGk = Utils.findRequiredViewAsType(source, R.id.rv_gk, "field 'rvGk'", RecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // The field name and the id differ: flToolbar comes from the id toolbar, so renaming the
    // layout id breaks this lookup and not a lookup named after the field.
    target.flToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'flToolbar'", FrameLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.llSearch1 = Utils.findRequiredViewAsType(source, R.id.ll_search1, "field 'llSearch1'", LinearLayout.class);
    target.llChuanpiao = Utils.findRequiredViewAsType(source, R.id.ll_chuanpiao, "field 'llChuanpiao'", LinearLayout.class);
    target.llRibao = Utils.findRequiredViewAsType(source, R.id.ll_ribao, "field 'llRibao'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.llGk = Utils.findRequiredViewAsType(source, R.id.ll_gk, "field 'llGk'", LinearLayout.class);
    target.llHangxian = Utils.findRequiredViewAsType(source, R.id.ll_hangxian, "field 'llHangxian'", LinearLayout.class);
    // The Banner class comes from the com.youth.banner library, so the element under this id must
    // be that type, not a plain view.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llActive = Utils.findRequiredViewAsType(source, R.id.ll_active, "field 'llActive'", LinearLayout.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.ivOnlyOne = Utils.findRequiredViewAsType(source, R.id.iv_only_one, "field 'ivOnlyOne'", ImageView.class);
    target.tvOnlyOne = Utils.findRequiredViewAsType(source, R.id.tv_only_one, "field 'tvOnlyOne'", TextView.class);
    // Declared as ConstraintLayout, so the layout element must be one or a subclass, or the type
    // check fails.
    target.cc1 = Utils.findRequiredViewAsType(source, R.id.cc1, "field 'cc1'", ConstraintLayout.class);
    // Generic ids such as imageView, imageView2 and textView1 are bound exactly as written; they
    // must stay unique in the layout to resolve to the intended views.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvEventNum = Utils.findRequiredViewAsType(source, R.id.tv_event_num, "field 'tvEventNum'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.cc2 = Utils.findRequiredViewAsType(source, R.id.cc2, "field 'cc2'", ConstraintLayout.class);
    target.ccGk = Utils.findRequiredViewAsType(source, R.id.cc_gk, "field 'ccGk'", ConstraintLayout.class);
    // refreshLayout is read from the id refresh, another case where the field name and the layout
    // id differ.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // Throws on a second call, since the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding stops referencing the fragment before its fields are emptied.
    this.target = null;

    // Each bound field is nulled, in the same order it was bound, so the fragment keeps no view
    // references after unbind; any field added to the constructor needs a matching line here.
    target.tvTj = null;
    target.tvIndicator1 = null;
    target.llTj = null;
    target.tvRecommend = null;
    target.tvIndicator2 = null;
    target.llRecommend = null;
    target.rvGk = null;
    target.rv = null;
    target.ivAd = null;
    target.scrollView = null;
    target.flToolbar = null;
    target.llSearch = null;
    target.llSearch1 = null;
    target.llChuanpiao = null;
    target.llRibao = null;
    target.tvMore = null;
    target.llGk = null;
    target.llHangxian = null;
    target.banner = null;
    target.llActive = null;
    target.ivMsg = null;
    target.ivOnlyOne = null;
    target.tvOnlyOne = null;
    target.cc1 = null;
    target.imageView = null;
    target.tvEventNum = null;
    target.ivMore = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.textView1 = null;
    target.textView2 = null;
    target.cc2 = null;
    target.ccGk = null;
    target.refreshLayout = null;
  }
}
