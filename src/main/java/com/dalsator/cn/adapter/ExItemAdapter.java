/*
 * Binds excursion entries into rows with an image, title, price block and a nested vertical list
 * of that entry's passengers. The passenger list lives on each excursion item: setDatas swaps it
 * for one position and redraws, getPassenger reads it back, and convert hands it to a new
 * ProductItemAdapter on each bind. setData fills a separate passenger list kept by the adapter
 * itself.
 */
package com.dalsator.cn.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.cn.R;
import com.dalsator.cn.bean.OrderDetailBean;
import com.dalsator.cn.bean.ProductListBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ExItemAdapter extends BaseQuickAdapter<ProductListBean.DataBean.ExcursionsBean, BaseViewHolder> {

    private ProductItemAdapter productItemAdapter;
    private List<OrderDetailBean.DataBean.PassengerBean> passenger = new ArrayList<>();

    public ExItemAdapter() {
        super(R.layout.activity_ex_item);
    }

    private String name;
    private String phone;

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean.DataBean.ExcursionsBean item) {
        // A fresh layout manager and ProductItemAdapter are made on every bind, so a recycled row
        // shows the passengers of the item now bound rather than those of its previous item.
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        ProductItemAdapter productItemAdapter = new ProductItemAdapter(mContext, item.getPassenger());
        recyclerView.setAdapter(productItemAdapter);
        productItemAdapter.notifyDataSetChanged();
        TextView iv_icon1 = helper.getView(R.id.iv_icon1);
        TextView iv_icon = helper.getView(R.id.iv_icon);                                //非原价
        TextView iv_icon2 = helper.getView(R.id.iv_icon2);                              //原价
        TextView tv_money = helper.getView(R.id.tv_money);                              //非原价
        TextView tv_money1 = helper.getView(R.id.tv_money1);
        TextView tv_costPrice = helper.getView(R.id.tv_costPrice);                      //原价
        ImageView iv_imgs = helper.getView(R.id.iv_imgs);
        Glide.with(mContext).load(item.getImg()).into(iv_imgs);
        helper.setText(R.id.tv_content, item.getTitle());
        // Both branches set the visibility of all six price views, since recycled rows keep the
        // previous item's state. With costPrice null or "" only the single selling price shows;
        // with costPrice "299" the selling price moves to tv_money1 and tv_costPrice reads "原价：¥
        // 299", struck through.
        if (TextUtils.isEmpty(item.getCostPrice())) {
            iv_icon.setVisibility(View.VISIBLE);
            tv_money.setVisibility(View.VISIBLE);
            tv_money.setText(item.getSellingPrice());
            iv_icon1.setVisibility(View.GONE);
            iv_icon2.setVisibility(View.GONE);
            tv_money1.setVisibility(View.GONE);
            tv_costPrice.setVisibility(View.GONE);
        } else {
            iv_icon.setVisibility(View.GONE);
            tv_money.setVisibility(View.GONE);
            iv_icon1.setVisibility(View.VISIBLE);
            iv_icon2.setVisibility(View.VISIBLE);
            tv_money1.setVisibility(View.VISIBLE);
            tv_costPrice.setVisibility(View.VISIBLE);
            tv_costPrice.setPaintFlags(tv_costPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tv_money1.setText(item.getSellingPrice());
            tv_costPrice.setText("原价：¥ " + item.getCostPrice());
        }
        // Taps on tv_add_reserved go to the adapter's item-child click listener, not the row
        // click.
        helper.addOnClickListener(R.id.tv_add_reserved);
    }

    /**
     * Appends to the adapter's own list and overwrites name and phone, so after several calls they
     * hold the last passenger's values; bound items are left as they are.
     */
    public void setData(OrderDetailBean.DataBean.PassengerBean item) {

        passenger.add(item);
        name = item.getPassengerName();
        phone = item.getMobilePhone();
    }


    /**
     * Replaces the passenger list of the item at positon and redraws every row, which rebuilds its
     * nested list in convert; positon must be a valid index into getData().
     */
    public void setDatas(List<OrderDetailBean.DataBean.PassengerBean> product, int positon) {
        getData().get(positon).setPassenger(product);
        notifyDataSetChanged();
    }

    public List<OrderDetailBean.DataBean.PassengerBean> getPassenger(int positon) {
        return getData().get(positon).getPassenger();

    }
}
