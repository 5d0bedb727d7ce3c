/*
 * Manages the shopping cart. The cart is fetched as a list of groups holding goods, and that list
 * backs the adapter and every loop here. Selection and quantity changes mutate the goods in place;
 * refresh then redraws the list, the select-all icon and the total. The bottom button settles
 * selected goods in normal mode or deletes them in edit mode. Server replies arrive in
 * onRequestDataSuccess by request code, and several outcomes reload the cart with 87001.
 */
package com.dalsator.cn.ui.activity.commodity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsator.baseutils.MyToast;
import com.dalsator.cn.R;
import com.dalsator.cn.adapter.ShoppingTestAdapter;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.ApadteNumBean;
import com.dalsator.cn.bean.GoodsNumBean;
import com.dalsator.cn.bean.GoodsOrderAddBean;
import com.dalsator.cn.bean.ShoppingBean;
import com.dalsator.cn.bean.ShoppingDeleteBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.myokhttp.PublicBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 购物车：按舱房分组，可改数量、勾选结算，编辑模式下勾选删除
 */
public class ShoppingActivity extends BaseActivity {
    private static final int SOURCE_CART = 2;//购物车下单（商品详情立即购买为 1）

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.elv)
    ExpandableListView elv;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_settle)
    TextView tvSettle;

    private MyPresenter presenter;
    private ShoppingTestAdapter adapter;
    /**
     * Starts empty so the listeners and totals work before the first load; each successful 87001
     * reply replaces it rather than merging into it.
     */
    private List<ShoppingBean.DataBean> data = new ArrayList<>();
    /**
     * Last computed total as text, written by refreshTotal and handed to the next screen after a
     * successful order.
     */
    private String totalMoney = "0";

    public static void open(Context context) {
        context.startActivity(new Intent(context, ShoppingActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping;
    }

    @Override
    protected void initView() {
        presenter = new MyPresenter(this);
        adapter = new ShoppingTestAdapter();
        adapter.setContext(this);
        elv.setGroupIndicator(null);
        elv.setAdapter(adapter);
        //分组始终展开
        elv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click, so tapping a group header can never collapse
                // it.
                return true;
            }
        });
        setListener();
        showLoading();
        // 87001 is the cart load; the same code reloads the cart after deletes, orders and failed
        // quantity updates.
        presenter.shopCartselectPage(ShoppingBean.class, 87001);
    }

    private void setListener() {
        adapter.onItemClickListener(new ShoppingTestAdapter.OnItemClickListener() {
            @Override
            public void onGoodItemClickListener(int groupPosition, int childPosition, View view, Object storage) {
                // groupPosition and childPosition index directly into data and the group's goods,
                // so the adapter's positions must match this list.
                ShoppingBean.DataBean shop = data.get(groupPosition);
                ShoppingBean.DataBean.GoodsBean goods = shop.getGoods().get(childPosition);
                if (storage == null) {//勾选
                    // Taps on unselectable goods are ignored, so in normal mode an expired or
                    // out-of-stock item cannot be ticked.
                    if (!selectable(shop, goods)) {
                        return;
                    }
                    goods.setSelect(!goods.isSelect());
                    refreshShopSelect(shop);
                    refresh();
                } else {//改数量
                    // A non-null storage carries the requested quantity as an Integer; any other
                    // type would fail this cast.
                    int amount = (Integer) storage;
                    // Quantities below 1 and unchanged quantities send no request, so stepping
                    // down from 1 does nothing.
                    if (amount < 1 || amount == goods.getNum()) {
                        return;
                    }
                    // The new quantity is applied locally before the server replies; if 87002
                    // fails, the cart is reloaded to restore the server's values.
                    goods.setNum(amount);
                    GoodsNumBean numBean = new GoodsNumBean();
                    numBean.setCartId(goods.getCartId());
                    numBean.setNum(amount);
                    presenter.upadteNum(Collections.singletonList(numBean), ApadteNumBean.class, 87002);
                    refreshTotal();
                }
            }

            @Override
            public void onGroupClickListener(int groupPosition) {
                ShoppingBean.DataBean shop = data.get(groupPosition);
                boolean select = !shop.isSelect_shop();
                boolean any = false;
                for (ShoppingBean.DataBean.GoodsBean goods : goodsOf(shop)) {
                    if (selectable(shop, goods)) {
                        goods.setSelect(select);
                        any = true;
                    }
                }
                // A group with no selectable goods, such as an expired one in normal mode, keeps
                // its flag and triggers no redraw.
                if (any) {
                    shop.setSelect_shop(select);
                    refresh();
                }
            }
        });
        ivAll.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Selects every selectable item unless all are already selected, in which case
                // everything is cleared; a cart with nothing selectable counts as not all
                // selected.
                selectAll(!isAllSelected());
            }
        });
        tvEdit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Clearing the selection before switching mode keeps goods picked for deletion,
                // including unselectable ones, from being carried into settlement, and the other
                // way round.
                selectAll(false);
                adapter.changeMode();
                boolean edit = adapter.getMode() == ShoppingTestAdapter.EDIT;
                tvEdit.setText(edit ? "完成" : "编辑");
                tvSettle.setText(edit ? "删除" : "结算");
                tvTotal.setVisibility(edit ? View.INVISIBLE : View.VISIBLE);
            }
        });
        tvSettle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (adapter.getMode() == ShoppingTestAdapter.EDIT) {
                    delete();
                } else {
                    settle();
                }
            }
        });
        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    /**
     * 普通模式下过期舱房、失效或无库存的商品不能勾选；编辑模式下都可勾选删除
     */
    private boolean selectable(ShoppingBean.DataBean shop, ShoppingBean.DataBean.GoodsBean goods) {
        // Edit mode short-circuits the other checks; for example, an item with stock 0 returns
        // false in normal mode but true in edit mode.
        return adapter.getMode() == ShoppingTestAdapter.EDIT
                || !(shop.isOutOfDate() || goods.getStatus() == 3 || goods.getStock() < 1);
    }

    private List<ShoppingBean.DataBean.GoodsBean> goodsOf(ShoppingBean.DataBean shop) {
        // A group whose goods list is null is treated as empty, so every loop can iterate it
        // without a check.
        return shop.getGoods() == null ? Collections.<ShoppingBean.DataBean.GoodsBean>emptyList() : shop.getGoods();
    }

    /**
     * Sets the group flag only when the group has at least one selectable item and all of them are
     * selected. For example, with A selected, B out of stock and C unselected, the result is
     * false; with C selected it is true; a group holding only B gives false.
     */
    private void refreshShopSelect(ShoppingBean.DataBean shop) {
        boolean all = false;
        for (ShoppingBean.DataBean.GoodsBean goods : goodsOf(shop)) {
            if (selectable(shop, goods)) {
                if (!goods.isSelect()) {
                    all = false;
                    break;
                }
                all = true;
            }
        }
        shop.setSelect_shop(all);
    }

    private boolean isAllSelected() {
        // Starts false so that a cart with no selectable goods reports not all selected; the first
        // selectable unselected item returns false at once.
        boolean all = false;
        for (ShoppingBean.DataBean shop : data) {
            for (ShoppingBean.DataBean.GoodsBean goods : goodsOf(shop)) {
                if (selectable(shop, goods)) {
                    if (!goods.isSelect()) {
                        return false;
                    }
                    all = true;
                }
            }
        }
        return all;
    }

    private void selectAll(boolean select) {
        for (ShoppingBean.DataBean shop : data) {
            for (ShoppingBean.DataBean.GoodsBean goods : goodsOf(shop)) {
                // In normal mode unselectable goods are always cleared, even when selecting all,
                // because select is combined with selectable.
                goods.setSelect(select && selectable(shop, goods));
            }
            refreshShopSelect(shop);
        }
        refresh();
    }

    private void refresh() {
        adapter.notifyDataSetChanged();
        // The select-all icon is recomputed from the goods on each refresh rather than kept in a
        // field.
        ivAll.setImageResource(isAllSelected() ? R.mipmap.icon_circle_selected2 : R.mipmap.icon_circle_unselect2);
        refreshTotal();
    }

    private void refreshTotal() {
        // Sums price times quantity over selected goods only; for example, 12.5 × 3 plus 8 × 2
        // gives 37.5 + 16 = 53.5.
        BigDecimal total = BigDecimal.ZERO;
        for (ShoppingBean.DataBean shop : data) {
            for (ShoppingBean.DataBean.GoodsBean goods : goodsOf(shop)) {
                if (goods.isSelect()) {
                    total = total.add(new BigDecimal(goods.getPrice()).multiply(new BigDecimal(goods.getNum())));
                }
            }
        }
        // BigDecimal's own string form is kept, so the number of decimals follows the inputs
        // rather than a fixed format.
        totalMoney = total.toString();
        tvTotal.setText("合计：" + totalMoney);
    }

    private void settle() {
        // Builds one order line per selected item, combining the group's cabin number and voyage
        // id with the item's goods id and quantity.
        List<GoodsOrderAddBean> goodsList = new ArrayList<>();
        for (ShoppingBean.DataBean shop : data) {
            for (ShoppingBean.DataBean.GoodsBean goods : goodsOf(shop)) {
                if (goods.isSelect()) {
                    GoodsOrderAddBean bean = new GoodsOrderAddBean();
                    bean.setCabinNum(shop.getCabinNum());
                    bean.setCrsVoyageId(shop.getCrsVoyageId());
                    bean.setGoodsId(goods.getGoodsId());
                    bean.setNum(goods.getNum());
                    bean.setSource(SOURCE_CART);
                    goodsList.add(bean);
                }
            }
        }
        if (goodsList.isEmpty()) {
            MyToast.show("请选择商品");
            return;
        }
        presenter.goodsOrderAdd(goodsList, GoodsOrderAddBean.class, 87004);
    }

    private void delete() {
        // Collects the cart ids of every selected item across all groups; in edit mode these can
        // include goods that normal mode would not allow.
        List<String> cartIds = new ArrayList<>();
        for (ShoppingBean.DataBean shop : data) {
            for (ShoppingBean.DataBean.GoodsBean goods : goodsOf(shop)) {
                if (goods.isSelect()) {
                    cartIds.add(goods.getCartId());
                }
            }
        }
        if (cartIds.isEmpty()) {
            MyToast.show("请选择要删除的商品");
            return;
        }
        // The reply arrives as 87003, which reloads the cart whether or not the delete succeeded.
        presenter.delete(cartIds, ShoppingDeleteBean.class, 87003);
    }

    @Override
    public void onRequestDataSuccess(int requestCode, PublicBean publicBean) throws Exception {
        super.onRequestDataSuccess(requestCode, publicBean);
        switch (requestCode) {
            case 87001:
                if (publicBean.success) {
                    ShoppingBean bean = (ShoppingBean) publicBean.bean;
                    // A null data list becomes an empty one, so the loops and the no-data check
                    // always have a list.
                    data = bean.getData() == null ? new ArrayList<ShoppingBean.DataBean>() : bean.getData();
                    adapter.setData(data);
                    // Every group is expanded after the data is set, since the group click
                    // listener blocks expanding by tapping.
                    for (int i = 0; i < data.size(); i++) {
                        elv.expandGroup(i);
                    }
                    llNoData.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                    refresh();
                }
                break;
            case 87002:
                // A successful quantity update needs nothing more, because the local quantity was
                // already changed; a failure shows the message and reloads the cart to undo that
                // change.
                if (!publicBean.success) {
                    MyToast.show(publicBean.message);
                    presenter.shopCartselectPage(ShoppingBean.class, 87001);
                }
                break;
            case 87003:
                // Shows a fixed success text or the server's message, then reloads the cart in
                // both cases.
                MyToast.show(publicBean.success ? "删除成功" : publicBean.message);
                presenter.shopCartselectPage(ShoppingBean.class, 87001);
                break;
            case 87004:
                if (publicBean.success) {
                    // Passes the total as last computed by refreshTotal, then reloads the cart so
                    // the list reflects the new order.
                    StructureActivity.open(this, totalMoney);
                    presenter.shopCartselectPage(ShoppingBean.class, 87001);
                } else {
                    MyToast.show(publicBean.message);
                }
                break;
        }
    }

    @Override
    public void onNetOk(int requestCode) {
        super.onNetOk(requestCode);
        // showSuccessful is called whichever request code finished.
        showSuccessful();
    }
}
