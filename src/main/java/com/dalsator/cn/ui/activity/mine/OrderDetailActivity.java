/*
 * Shows one order's details. It reads an order code from the launching Intent and asks MyPresenter
 * for the order under request code 87001 on every onResume. When the reply arrives in
 * onRequestDataSuccess, it fills the text views, the room and passenger lists and the
 * additional-service list. The reply is kept in orderDetailBean, which the line-route and
 * additional-service click handlers read later. Order status and pay status decide which buttons,
 * state icon and payment deadline appear, and a "ydSuccess" EventBus event hides the
 * additional-service button.
 */
package com.dalsator.cn.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsator.baseutils.CallPhoneUtils;
import com.dalsator.cn.R;
import com.dalsator.cn.adapter.OrderDetailPassengerAdapter;
import com.dalsator.cn.adapter.OrderDetailRoomAdapter;
import com.dalsator.cn.adapter.ServicebookAdapter;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.OrderDetailBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.ui.activity.SearchActivity;
import com.dalsator.cn.ui.activity.commodity.ServicesClothingActivity;
import com.dalsator.cn.ui.activity.im.bean.CommonEvent;
import com.dalsator.cn.util.WeexRouterUtil;
import com.dalsator.cn.widget.CommonDialog;
import com.dalsator.myokhttp.PublicBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {

    /**
     * Root of the block that is shown only while an uncancelled order is unpaid, and hidden once
     * the pay status is 1.
     */
    @BindView(R.id.rl_layout)
    ConstraintLayout relativeLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_No)
    TextView tvNo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_contract_name)
    TextView tvContractName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_again)
    TextView tvAgain;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;
    @BindView(R.id.rv_room)
    RecyclerView rvRoom;
    @BindView(R.id.rv_passenger)
    RecyclerView rvPassenger;
    @BindView(R.id.tv_clothing)
    TextView tvClothing;

    @BindView(R.id.rv_addition)
    RecyclerView rvAddition;

    @BindView(R.id.llayout)
    LinearLayout llayout;
    /**
     * Reused by the additional-service click handler each time it launches
     * ServicesClothingActivity.
     */
    private Intent intent;
    /**
     * Extra key under which the order data, serialized by Gson as JSON, is passed to
     * ServicesClothingActivity.
     */
    private static final String GETDATA = "getData";
    private OrderDetailRoomAdapter roomAdapter;
    private MyPresenter presenter;
    private String orderCode;
    private OrderDetailPassengerAdapter passengerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }


    private ServicebookAdapter servicebookAdapter;
    /**
     * Backing list given to ServicebookAdapter when it is created; it is cleared before each new
     * set of services is shown.
     */
    private List<OrderDetailBean.DataBean.AdditionalServiceBean> mList = new ArrayList<>();


    @BindView(R.id.tv_back)
    TextView tvBack;

    /**
     * Launches this screen for one order; the "orderCode" extra key must match the one read in
     * initView.
     */
    public static void open(Activity activity, String orderCode) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("orderCode", orderCode);
        activity.startActivity(intent);
    }

    /**
     * Registers with EventBus here, paired with the unregister in onDestroy. Listeners are
     * attached before any data loads, so handlers that read orderDetailBean may run while it is
     * still null.
     */
    @Override
    protected void initView() {
        presenter = new MyPresenter(this);
        EventBus.getDefault().register(this);
        orderCode = getIntent().getStringExtra("orderCode");
        roomAdapter = new OrderDetailRoomAdapter();
        // The room and passenger layout managers refuse vertical scrolling, so these lists do not
        // scroll on their own.
        rvRoom.setLayoutManager(new LinearLayoutManager(OrderDetailActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvRoom.setAdapter(roomAdapter);
        rvPassenger.setLayoutManager(new LinearLayoutManager(OrderDetailActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        passengerAdapter = new OrderDetailPassengerAdapter();
        rvPassenger.setAdapter(passengerAdapter);
        setListener();

        // Unlike the room and passenger lists, the additional-service list keeps the default
        // scrolling behaviour.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAddition.setLayoutManager(manager);
        servicebookAdapter = new ServicebookAdapter(this, mList);
        rvAddition.setAdapter(servicebookAdapter);
    }

    /**
     * 87001 is the only request code that onRequestDataSuccess acts on.
     */
    private void initOrderDetail() {
        presenter.getOrderDetail(orderCode, OrderDetailBean.class, 87001);
    }

    /**
     * Reloads on every resume, so the details are fetched again after returning from screens
     * opened here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initOrderDetail();
    }

    /**
     * Null until the first successful 87001 reply; each later reply replaces it.
     */
    private OrderDetailBean orderDetailBean;

    private void setListener() {
        tvAgain.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens SearchActivity with the arguments 0 and 0.
                SearchActivity.open(OrderDetailActivity.this, 0, 0);
            }
        });
        tvCancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Shows a dialog with the hotline text. The right button dials it through
                // CallPhoneUtils; the left button's handler does nothing.
                new CommonDialog(OrderDetailActivity.this)
                        .setTitle("请拨打客服热线")
                        .setContent("400-0000-000")
                        .setLeftText("取消")
                        .setRightText("拨打")
                        .setOnClickItemListener(new CommonDialog.ClickItemListener() {
                            @Override
                            public void clickRight() {
                                CallPhoneUtils.callPhone(OrderDetailActivity.this, "400-0000-000", true);
                            }

                            @Override
                            public void clickLeft() {

                            }
                        });
            }
        });
        tvClothing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(OrderDetailActivity.this, ServicesClothingActivity.class);
                intent.putExtra(GETDATA, new Gson().toJson(orderDetailBean.getData()));
                startActivity(intent);
            }
        });
        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        // Ignores taps until an order has loaded, then opens the route detail for the order's
        // voyage id through WeexRouterUtil.
        findViewById(R.id.tv_air_line).setOnClickListener(view -> {
            if (orderDetailBean == null || orderDetailBean.getData() == null) {
                return;
            }
            WeexRouterUtil.toRouteDetail(this, orderDetailBean.getData().getCrsVoyageId());
        });
        tvBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

    }

    /**
     * Receives every CommonEvent<String> posted to the default bus; only the type "ydSuccess"
     * hides the additional-service button.
     */
    @Subscribe
    public void hideExtServiceEvent(CommonEvent<String> event) {
        if (event.getType().equals("ydSuccess")) {
            tvClothing.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestDataSuccess(int requestCode, PublicBean bean) throws Exception {
        super.onRequestDataSuccess(requestCode, bean);
        // Replies with other request codes, or with success false, leave the views unchanged.
        if (requestCode == 87001) {
            if (bean.success) {
                orderDetailBean = (OrderDetailBean) bean.bean;
                tvPrice.setText("¥" + orderDetailBean.getData().getTotalPayPrice());
                //订单号
                tvNo.setText("订单号：" + orderDetailBean.getData().getOrderCode());
                //下单时间
                tvTime.setText("下单时间：" + orderDetailBean.getData().getCreateOrderTime());
                //邮轮名
                tvName.setText(orderDetailBean.getData().getVoyageName());
                //日期
                tvInfo.setText(orderDetailBean.getData().getStartTime() + " 出发 - " + orderDetailBean.getData().getEndTime() + " 返回");
                //联系人
                tvContractName.setText("　联系人：" + orderDetailBean.getData().getLastName() + orderDetailBean.getData().getFirstName());
                //电话号码
                tvPhone.setText("联系手机：" + orderDetailBean.getData().getMobilePhone());
                //邮箱
                tvEmail.setText("联系邮箱：" + orderDetailBean.getData().getEmail());
                // Both adapters replace their contents with the cabin and passenger lists from
                // this reply.
                roomAdapter.setNewData(orderDetailBean.getData().getCabin());
                passengerAdapter.setNewData(orderDetailBean.getData().getPassenger());
                // True only for a non-null, non-empty service list. An empty list hides llayout,
                // just as null does.
                boolean isHas = (orderDetailBean.getData().getAdditionalService() != null && orderDetailBean.getData().getAdditionalService().size() > 0);
                if (isHas) {
                    llayout.setVisibility(View.VISIBLE);
                    mList.clear();
                    servicebookAdapter.setData(orderDetailBean.getData().getAdditionalService());
                } else {
                    llayout.setVisibility(View.GONE);
                }
                // Per the inline comments, orderStatus 0 means not cancelled and 1 means
                // cancelled. For example, orderStatus 0 with payStatus 1 shows the icon_yfk icon,
                // hides the deadline, shows tvAgain, sets tvCancel to "退款" and hides
                // relativeLayout. Status values outside the listed cases change nothing.
                switch (orderDetailBean.getData().getOrderStatus()){
                    case 0:
                        //未取消
                        tvCancel.setVisibility(View.VISIBLE);
                        switch (orderDetailBean.getData().getPayStatus()) {
                            case 0:
                                ivState.setBackgroundResource(R.mipmap.icon_dfk);
                                tvDeadline.setVisibility(View.VISIBLE);
                                tvDeadline.setText("请您在 " + orderDetailBean.getData().getShowOrderValidTime() + " 前完成支付");
                                tvCancel.setText("取消订单");
                                tvAgain.setVisibility(View.GONE);
                                // The additional-service button is offered for an unpaid order
                                // only when no service is booked yet.
                                if (!isHas) {
                                    tvClothing.setVisibility(View.VISIBLE);
                                    tvClothing.setText("附加服务");
                                }
                                relativeLayout.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                ivState.setBackgroundResource(R.mipmap.icon_yfk);
                                tvDeadline.setVisibility(View.GONE);
                                tvAgain.setVisibility(View.VISIBLE);
                                tvCancel.setText("退款");
                                relativeLayout.setVisibility(View.GONE);
                                break;
                        }
                        break;
                    // A cancelled order hides the cancel button and the deadline, and shows the
                    // book-again button.
                    case 1:
                        //已取消
                        tvDeadline.setVisibility(View.GONE);
                        tvAgain.setVisibility(View.VISIBLE);
                        tvCancel.setVisibility(View.GONE);
                        ivState.setBackgroundResource(R.mipmap.icon_yqx);
                        break;
                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Unregisters from EventBus so the bus stops delivering events to this finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
