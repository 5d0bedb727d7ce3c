/*
 * Binds thirty-one view fields of SearchNotActivity from the layout and clears them again in
 * unbind. Each lookup goes through findRequiredViewAsType, so a missing id or a widget of a
 * different class fails the whole binding with an exception naming the field. The constructor and
 * unbind list the same fields in the same order, which makes a change to one easy to mirror in the
 * other.
 */
package com.dalsator.cn.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchNotActivity_ViewBinding implements Unbinder {
  private SearchNotActivity target;

  public SearchNotActivity_ViewBinding(SearchNotActivity target) {
    // The one-argument constructor uses the activity window's decor view as the search root, so
    // setContentView must have been called first.
    this(target, target.getWindow().getDecorView());
  }

  public SearchNotActivity_ViewBinding(SearchNotActivity target, View source) {
    this.target = target;

    // The assignments do not depend on one another, so reordering them changes nothing, but each
    // added field needs a matching null in unbind.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view with id et has to be an EditText for this cast to succeed.
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    // The tv, ll and iv fields with suffixes 1 to 4 bind to ids of the same names, so the layout
    // must define all twelve.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll4, "field 'll4'", LinearLayout.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    // ll is bound as a LinearLayout under the id of the same name.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rvOption = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rvOption'", RecyclerView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.llOption = Utils.findRequiredViewAsType(source, R.id.ll_option, "field 'llOption'", LinearLayout.class);
    target.tvCover = Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'tvCover'", TextView.class);
    // ivNext, tvYear and ivLast are separate lookups, and none of them needs llYears to be bound
    // first.
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.ivLast = Utils.findRequiredViewAsType(source, R.id.iv_last, "field 'ivLast'", ImageView.class);
    target.llYears = Utils.findRequiredViewAsType(source, R.id.ll_years, "field 'llYears'", LinearLayout.class);
    // The no-data view must be a LinearLayout in this layout.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.tvYh = Utils.findRequiredViewAsType(source, R.id.tv_yh, "field 'tvYh'", TextView.class);
    target.tvTj = Utils.findRequiredViewAsType(source, R.id.tv_tj, "field 'tvTj'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchNotActivity target = this.target;
    // A second unbind throws, because the first one set target to null before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity drop its view references; a field added to the
    // constructor must also be cleared here.
    target.ivBack = null;
    target.et = null;
    target.rv = null;
    target.srf = null;
    target.tv1 = null;
    target.ll1 = null;
    target.iv1 = null;
    target.tv2 = null;
    target.ll2 = null;
    target.iv2 = null;
    target.tv3 = null;
    target.ll3 = null;
    target.iv3 = null;
    target.tv4 = null;
    target.ll4 = null;
    target.iv4 = null;
    target.ll = null;
    target.rvOption = null;
    target.tvConfirm = null;
    target.tvReset = null;
    target.llOption = null;
    target.tvCover = null;
    target.ivNext = null;
    target.tvYear = null;
    target.ivLast = null;
    target.llYears = null;
    target.llNoData = null;
    target.tvYh = null;
    target.tvTj = null;
    target.tvCancel = null;
    target.llSearch = null;
  }
}
