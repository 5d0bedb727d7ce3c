/*
 * Binds product rows, each with an image, a title, price labels and a nested list of the
 * passengers attached to that product. When a cost price is present, that price is shown struck
 * through beside the selling price; otherwise only the selling price is shown. Callers replace or
 * read a product's passenger list by position through setDatas and getPassenger, and setData
 * collects single passengers into the adapter's own list.
 */
package com.dalsator.cn.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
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

public class ProductAdapter extends BaseQuickAdapter<ProductListBean.DataBean.ProductBean, BaseViewHolder> {

    private String name;
    private String phone;
    /**
     * Passengers appended one by one through setData are kept here, separate from the per-product
     * lists.
     */
    private List<OrderDetailBean.DataBean.PassengerBean> passenger = new ArrayList<>();
    private ProductItemAdapter productItemAdapter;

    public ProductAdapter() {
        super(R.layout.activity_ex_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean.DataBean.ProductBean item) {
        // A fresh layout manager and nested adapter are created on every bind, so the inner list
        // always reflects the passenger list this product holds at bind time.
        RecyclerView recyclerview = helper.getView(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        // The nested adapter takes the product's passenger list as given, and its delete button
        // removes entries from that list.
        ProductItemAdapter itemAdapter = new ProductItemAdapter(mContext, item.getPassenger());
        recyclerview.setAdapter(itemAdapter);
        Log.e("aaa","bbbb++++"+name);
        itemAdapter.notifyDataSetChanged();

        TextView tvMoney = helper.getView(R.id.tv_money);
        TextView tvMoney1 = helper.getView(R.id.tv_money1);
        TextView tvIcon = helper.getView(R.id.iv_icon);
        TextView tvIcon1 = helper.getView(R.id.iv_icon1);
        TextView tvIcon2 = helper.getView(R.id.iv_icon2);
        TextView tvCostPrice = helper.getView(R.id.tv_costPrice);
        ImageView ivImgs = helper.getView(R.id.iv_imgs);

        Glide.with(mContext).load(item.getImg()).into(ivImgs);
        helper.setText(R.id.tv_content, item.getTitle());

        // An empty or null cost price selects the single-price layout; any other value switches to
        // the two-price layout with the original price struck through.
        if (TextUtils.isEmpty(item.getCostPrice())) {
            tvMoney.setVisibility(View.VISIBLE);
            tvIcon.setVisibility(View.VISIBLE);
            tvMoney1.setVisibility(View.GONE);
            tvCostPrice.setVisibility(View.GONE);
            tvIcon1.setVisibility(View.GONE);
            tvIcon2.setVisibility(View.GONE);
            tvMoney.setText(item.getSellingPrice());
        } else {
            tvMoney.setVisibility(View.GONE);
            tvIcon.setVisibility(View.GONE);
            tvMoney1.setVisibility(View.VISIBLE);
            tvCostPrice.setVisibility(View.VISIBLE);
            tvIcon1.setVisibility(View.VISIBLE);
            tvIcon2.setVisibility(View.VISIBLE);
            // OR-ing in the strike-through flag keeps the paint flags the view already has.
            tvCostPrice.setPaintFlags(tvCostPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvMoney1.setText(item.getSellingPrice());
            // For example, a cost price of "299" renders as "原价：¥ 299" with a line through it.
            tvCostPrice.setText("原价：¥ " + item.getCostPrice());
        }

        helper.addOnClickListener(R.id.tv_add_reserved);
    }


    /**
     * Appends the passenger to the adapter's own list and keeps its name and phone as the latest
     * values; the name is read by the log line in convert.
     */
    public void setData(OrderDetailBean.DataBean.PassengerBean passenger) {
        this.passenger.add(passenger);
        this.name = passenger.getPassengerName();
        this.phone = passenger.getMobilePhone();
    }

    /**
     * Attaches the given passenger list to the product at that position, then redraws every row so
     * the nested list is rebuilt. The position must be within the current data.
     */
    public void setDatas(List<OrderDetailBean.DataBean.PassengerBean> passenger, int posions) {
        ProductListBean.DataBean.ProductBean productBean = getData().get(posions);
        productBean.setPassenger(passenger);
        notifyDataSetChanged();
    }

    /**
     * Returns the passenger list held by the product at that position; the position must be within
     * the current data.
     */
    public List<OrderDetailBean.DataBean.PassengerBean> getPassenger(int position) {
        ProductListBean.DataBean.ProductBean productBean = getData().get(position);
        return productBean.getPassenger();
    }
}
