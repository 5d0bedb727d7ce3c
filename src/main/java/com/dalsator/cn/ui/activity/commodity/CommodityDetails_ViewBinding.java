/*
 * Connects CommodityDetails to its layout. For each field, it finds the view by id under a root
 * view, checks the view's type and stores it in the activity. The back icon, cart button and
 * reserve button also get debounced click listeners that all call OnClickView. Those three views
 * are kept here so unbind can detach their listeners. unbind sets every field to null and works
 * once only; a second call throws.
 */
package com.dalsator.cn.ui.activity.commodity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.cn.R;
import com.dalsator.cn.widget.AmountView_new;

public class CommodityDetails_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null so that later calls can detect the cleared
   * state.
   */
  private CommodityDetails target;

  /**
   * Views kept only so unbind can remove their click listeners.
   */
  private View ivImgsView;
  private View tvShoppingView;
  private View tvReserveView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set before binding.
   */
  public CommodityDetails_ViewBinding(CommodityDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommodityDetails_ViewBinding(final CommodityDetails target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and the description text names
    // both the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_imgs, "field 'ivImgs' and method 'OnClickView'");
    target.ivImgs = Utils.castView(view, R.id.iv_imgs, "field 'ivImgs'", ImageView.class);
    ivImgsView = view;
    // The debouncing listener drops rapid repeat clicks before they reach OnClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // Finds the view and checks its type in one step; views without click handlers need only this
    // call.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvHk = Utils.findRequiredViewAsType(source, R.id.tv_hk, "field 'tvHk'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesign = Utils.findRequiredViewAsType(source, R.id.tv_design, "field 'tvDesign'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvBarn = Utils.findRequiredViewAsType(source, R.id.tv_barn, "field 'tvBarn'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.rlBarnno = Utils.findRequiredViewAsType(source, R.id.rl_barnno, "field 'rlBarnno'", RelativeLayout.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    target.tvPick = Utils.findRequiredViewAsType(source, R.id.tv_pick, "field 'tvPick'", TextView.class);
    target.tvDeliver = Utils.findRequiredViewAsType(source, R.id.tv_deliver, "field 'tvDeliver'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shopping, "field 'tvShopping' and method 'OnClickView'");
    target.tvShopping = Utils.castView(view, R.id.tv_shopping, "field 'tvShopping'", TextView.class);
    tvShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reserve, "field 'tvReserve' and method 'OnClickView'");
    target.tvReserve = Utils.castView(view, R.id.tv_reserve, "field 'tvReserve'", TextView.class);
    tvReserveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.amountViewButton = Utils.findRequiredViewAsType(source, R.id.amount_view_button, "field 'amountViewButton'", AmountView_new.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvShip = Utils.findRequiredViewAsType(source, R.id.tv_ship, "field 'tvShip'", TextView.class);
  }

  @Override
  public void unbind() {
    CommodityDetails target = this.target;
    // Binding is cleared only once: the null target marks a binding that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImgs = null;
    target.toolbar = null;
    target.tvHk = null;
    target.tvMoney = null;
    target.tvName = null;
    target.tvDesign = null;
    target.tvNum = null;
    target.tvBarn = null;
    target.ivImg = null;
    target.rlBarnno = null;
    target.tvMode = null;
    target.tvPick = null;
    target.tvDeliver = null;
    target.tvPayment = null;
    target.tvShopping = null;
    target.tvReserve = null;
    target.amountViewButton = null;
    target.tvTitle = null;
    target.recyclerview = null;
    target.ivPicture = null;
    target.tvShip = null;

    // Detaches the click listeners so the views no longer call into the activity.
    ivImgsView.setOnClickListener(null);
    ivImgsView = null;
    tvShoppingView.setOnClickListener(null);
    tvShoppingView = null;
    tvReserveView.setOnClickListener(null);
    tvReserveView = null;
  }
}
