/*
 * Shows the details of one order taken from a list the caller passes in. initView() reads a
 * position and a serialized list of order items from the Intent. It fills the header texts from
 * the item at that position and picks a status label and background. initViews() then lists that
 * item's goods and wires the back button. Nothing is fetched: every value comes from the Intent.
 */
package com.dalsator.cn.ui.activity.commodity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsator.cn.R;
import com.dalsator.cn.adapter.OrderDetailsAdapter;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.OrderSelectPageBean1;

import java.util.List;

public class OrderDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.tv_unpaid)
    TextView tvUnpaid;
    @BindView(R.id.ll_layout2)
    LinearLayout llLayout2;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_barn)
    TextView tvBarn;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    /**
     * Intent key under which the serialized order list arrives.
     */
    private static final String SELECTPAGE = "selectPage";
    private OrderDetailsAdapter orderDetailsAdapter;
    private int pos;
    private List<OrderSelectPageBean1.DataBean.ListBean> bean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initView() {
        // pos defaults to 0 when the extra is absent, and it indexes the list read on the next
        // line for every field below.
        pos = getIntent().getIntExtra("pos", 0);
        bean = (List<OrderSelectPageBean1.DataBean.ListBean>) getIntent().getSerializableExtra(SELECTPAGE);
        tvBarn.setText("舱房号:"+bean.get(pos).getCabinNum());
        tvTime.setText("请您在"+bean.get(pos).getVoyageStartDate()+" 前登船，到店支付款项后领取预订商品");
        // Concatenating with "" yields a String, whatever type getTotalMoney returns.
        tvTotalMoney.setText(""+bean.get(pos).getTotalMoney());
        tvOrder.setText("订单编号："+bean.get(pos).getGoodsOrderNumber());
        tvOrderTime.setText("下单时间："+bean.get(pos).getCtime());
        // Statuses 1 to 5 each set a label. Status 1 gets the green background, 2 blue, and 3 to 5
        // gray. Any other value leaves the layout's defaults in place.
        switch (bean.get(pos).getStatus()) {
            case 1:
                tvUnpaid.setText("待领取");
                flLayout.setBackgroundResource(R.mipmap.icon_green);
                break;
            case 2:
                tvUnpaid.setText("已领取");
                flLayout.setBackgroundResource(R.mipmap.icon_blue);
                break;
            case 3:
                tvUnpaid.setText("已失效");
                flLayout.setBackgroundResource(R.mipmap.icon_gray);
                break;
            case 4:
                tvUnpaid.setText("已取消");
                flLayout.setBackgroundResource(R.mipmap.icon_gray);
                break;
            case 5:
                tvUnpaid.setText("已退货");
                flLayout.setBackgroundResource(R.mipmap.icon_gray);
                break;
        }

        initViews();
    }

    private void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        orderDetailsAdapter = new OrderDetailsAdapter();
        recyclerview.setAdapter(orderDetailsAdapter);
        // The goods of the chosen order fill the list.
        orderDetailsAdapter.setNewData(bean.get(pos).getGoods());
        // The back button is wired here directly and simply closes the screen.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
