package com.dalsator.cn.ui.activity.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.cn.R;

public class StationLetterActivity_ViewBinding implements Unbinder {
  private StationLetterActivity target;

  private View ivBackView;

  private View containerTripView;

  private View containerActiveView;

  private View containerOthersView;

  private View tvBackView;

  public StationLetterActivity_ViewBinding(StationLetterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StationLetterActivity_ViewBinding(final StationLetterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.ivTrip = Utils.findRequiredViewAsType(source, R.id.iv_trip, "field 'ivTrip'", ImageView.class);
    target.tvTripTime = Utils.findRequiredViewAsType(source, R.id.tv_trip_time, "field 'tvTripTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.container_trip, "field 'containerTrip' and method 'onViewClicked'");
    target.containerTrip = Utils.castView(view, R.id.container_trip, "field 'containerTrip'", ConstraintLayout.class);
    containerTripView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivActive = Utils.findRequiredViewAsType(source, R.id.iv_active, "field 'ivActive'", ImageView.class);
    target.tvActiveTime = Utils.findRequiredViewAsType(source, R.id.tv_active_time, "field 'tvActiveTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.container_active, "field 'containerActive' and method 'onViewClicked'");
    target.containerActive = Utils.castView(view, R.id.container_active, "field 'containerActive'", ConstraintLayout.class);
    containerActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivOthers = Utils.findRequiredViewAsType(source, R.id.iv_others, "field 'ivOthers'", ImageView.class);
    target.tvOthersTime = Utils.findRequiredViewAsType(source, R.id.tv_others_time, "field 'tvOthersTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.container_others, "field 'containerOthers' and method 'onViewClicked'");
    target.containerOthers = Utils.castView(view, R.id.container_others, "field 'containerOthers'", ConstraintLayout.class);
    containerOthersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tvContent3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StationLetterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.top = null;
    target.ivTrip = null;
    target.tvTripTime = null;
    target.containerTrip = null;
    target.ivActive = null;
    target.tvActiveTime = null;
    target.containerActive = null;
    target.ivOthers = null;
    target.tvOthersTime = null;
    target.containerOthers = null;
    target.tvContent1 = null;
    target.tvContent2 = null;
    target.tvContent3 = null;
    target.tvBack = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    containerTripView.setOnClickListener(null);
    containerTripView = null;
    containerActiveView.setOnClickListener(null);
    containerActiveView = null;
    containerOthersView.setOnClickListener(null);
    containerOthersView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
