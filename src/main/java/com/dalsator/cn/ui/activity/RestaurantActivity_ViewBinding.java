/*
 * Binds twenty-six view fields of RestaurantActivity to views found by id under one source view,
 * and nulls them all again in unbind. Each lookup casts to the listed class, so the layout's
 * widget types must match these exactly; a missing id or a different widget type throws at bind
 * time and names the field. The assignments do not depend on one another's order.
 */
package com.dalsator.cn.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.dalsator.cn.R;

public class RestaurantActivity_ViewBinding implements Unbinder {
  private RestaurantActivity target;

  public RestaurantActivity_ViewBinding(RestaurantActivity target) {
    // The one-argument form binds against the activity window's decor view, so it needs the
    // content view to be in place already.
    this(target, target.getWindow().getDecorView());
  }

  public RestaurantActivity_ViewBinding(RestaurantActivity target, View source) {
    this.target = target;

    // Each call finds the view with the given id under source and casts it to the class passed;
    // the quoted text is only used in the exception message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llYuding = Utils.findRequiredViewAsType(source, R.id.ll_yuding, "field 'llYuding'", LinearLayout.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    // The cast here is to LinearLayout, so the view with id cl_dialog must be one.
    target.clDialog = Utils.findRequiredViewAsType(source, R.id.cl_dialog, "field 'clDialog'", LinearLayout.class);
    target.tvYuding = Utils.findRequiredViewAsType(source, R.id.tv_yuding, "field 'tvYuding'", TextView.class);
    target.rvNum = Utils.findRequiredViewAsType(source, R.id.rv_num, "field 'rvNum'", RecyclerView.class);
    target.rvDate = Utils.findRequiredViewAsType(source, R.id.rv_date, "field 'rvDate'", RecyclerView.class);
    target.rvTime = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'rvTime'", RecyclerView.class);
    target.flBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'flBottom'", FrameLayout.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCapacity = Utils.findRequiredViewAsType(source, R.id.tv_capacity, "field 'tvCapacity'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llCd = Utils.findRequiredViewAsType(source, R.id.ll_cd, "field 'llCd'", LinearLayout.class);
    // The field name and the id differ here: llRecommend is bound to the view with id ll_yd, so
    // renaming either side must keep this pairing.
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_yd, "field 'llRecommend'", LinearLayout.class);
    target.tvYd = Utils.findRequiredViewAsType(source, R.id.tv_yd, "field 'tvYd'", TextView.class);
    target.tvCd = Utils.findRequiredViewAsType(source, R.id.tv_cd, "field 'tvCd'", TextView.class);
    target.flMenu = Utils.findRequiredViewAsType(source, R.id.fl_menu, "field 'flMenu'", FrameLayout.class);
    // In this layout the no-data view must be a RelativeLayout, unlike the LinearLayout expected
    // by the list and search bindings.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", RelativeLayout.class);
    target.llYudingInfo = Utils.findRequiredViewAsType(source, R.id.ll_yuding_info, "field 'llYudingInfo'", LinearLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    // Expects the ExpandableTextView library widget under id expanded_text; the field name does
    // not match the id.
    target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.expanded_text, "field 'expandableTextView'", ExpandableTextView.class);
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
    target.tvIndicator1 = Utils.findRequiredViewAsType(source, R.id.tv_indicator1, "field 'tvIndicator1'", TextView.class);
    target.tvIndicator2 = Utils.findRequiredViewAsType(source, R.id.tv_indicator2, "field 'tvIndicator2'", TextView.class);
  }

  @Override
  public void unbind() {
    RestaurantActivity target = this.target;
    // Reading target into a local and nulling the field before clearing views makes a repeated
    // unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is set back to null so the activity keeps no references to the views; this list
    // matches the constructor's assignments one for one.
    target.rv = null;
    target.llYuding = null;
    target.tvResult = null;
    target.clDialog = null;
    target.tvYuding = null;
    target.rvNum = null;
    target.rvDate = null;
    target.rvTime = null;
    target.flBottom = null;
    target.ivCover = null;
    target.tvName = null;
    target.tvCapacity = null;
    target.tvConfirm = null;
    target.ivBack = null;
    target.llCd = null;
    target.llRecommend = null;
    target.tvYd = null;
    target.tvCd = null;
    target.flMenu = null;
    target.llNoData = null;
    target.llYudingInfo = null;
    target.tvNotice = null;
    target.expandableTextView = null;
    target.tvFloor = null;
    target.tvIndicator1 = null;
    target.tvIndicator2 = null;
  }
}
