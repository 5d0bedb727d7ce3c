/*
 * Shows orders, each with its goods in a nested vertical list, plus room, travel date, order
 * number, total and a status badge. Each bind builds a new MakeItemAdapter for that order's goods
 * and forwards taps on a goods row to the listener given at construction, reporting the outer
 * order's position. The status decides the badge text and background and whether tv_hint or
 * tv_text shows.
 */
package com.dalsator.cn.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.cn.MyApplication;
import com.dalsator.cn.R;
import com.dalsator.cn.bean.OrderSelectPageBean1;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MakeAdapter extends BaseQuickAdapter<OrderSelectPageBean1.DataBean.ListBean, BaseViewHolder> {

    private OnItemClickListener mListener;

    public MakeAdapter(OnItemClickListener mListener) {
        super(R.layout.make_adapter_item);
        this.mListener = mListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, OrderSelectPageBean1.DataBean.ListBean item) {

        RecyclerView recyclerView = helper.itemView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyApplication.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // A new inner adapter per bind keeps a recycled row from showing another order's goods.
        MakeItemAdapter makeItemAdapter = new MakeItemAdapter();
        recyclerView.setAdapter(makeItemAdapter);
        makeItemAdapter.setNewData(item.getGoods());
        makeItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the inner adapter and tapped view but the outer row's position, so the
                // receiver finds the order, not the goods index.
                mListener.onItemClick(adapter, view, helper.getAdapterPosition());
            }
        });

        helper.setText(R.id.tv_room, "房间号：" + item.getCabinNum());
        helper.setText(R.id.tv_date, "出行日：" + item.getVoyageStartDate());
        helper.setText(R.id.tv_order, "订单号：" + item.getGoodsOrderNumber());
        // Appending "" makes the argument a String, so setText shows the value as text rather than
        // taking it as a resource id.
        helper.setText(R.id.tv_money, item.getTotalMoney() + "");
        // Status 1 (awaiting pickup) alone gets the green badge and shows the hint with its
        // deadline; 2 to 5 get the gray badge, show tv_text and hide the hint. A value outside 1
        // to 5 matches no case and leaves these views as the recycled row had them.
        switch (item.getStatus()) {
            case 1:
                helper.setText(R.id.tv_unluckily, "待领取");
                helper.setBackgroundRes(R.id.tv_unluckily, R.mipmap.green);
                helper.getView(R.id.tv_hint).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_hint, "请您在" + item.getOrderValidity() + "前登船领取预订商品");
                helper.getView(R.id.tv_text).setVisibility(View.GONE);
                break;
            case 2:
                helper.setText(R.id.tv_unluckily, "已领取");
                helper.setBackgroundRes(R.id.tv_unluckily, R.mipmap.gray);
                helper.getView(R.id.tv_text).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_hint).setVisibility(View.GONE);
                break;
            case 3:
                helper.setText(R.id.tv_unluckily, "已失效");
                helper.setBackgroundRes(R.id.tv_unluckily, R.mipmap.gray);
                helper.getView(R.id.tv_text).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_hint).setVisibility(View.GONE);
                break;
            case 4:
                helper.setText(R.id.tv_unluckily, "已取消");
                helper.setBackgroundRes(R.id.tv_unluckily, R.mipmap.gray);
                helper.getView(R.id.tv_text).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_hint).setVisibility(View.GONE);
                break;
            case 5:
                helper.setText(R.id.tv_unluckily, "已退货");
                helper.setBackgroundRes(R.id.tv_unluckily, R.mipmap.gray);
                helper.getView(R.id.tv_text).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_hint).setVisibility(View.GONE);
                break;

        }
        // Taps on the nested list and on tv_text go to the item-child click listener.
        helper.addOnClickListener(R.id.recyclerView);
        helper.addOnClickListener(R.id.tv_text);
    }
}
