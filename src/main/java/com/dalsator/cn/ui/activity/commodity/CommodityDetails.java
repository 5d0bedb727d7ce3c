/*
 * Shows one duty-free item whose id arrives in the launching intent, lets a logged-in user pick a
 * bound cabin, and then add the item to the cart or place an order. initView registers on the
 * EventBus, binds the views and requests the details. Each presenter call passes a request code,
 * and onRequestDataSuccess uses that code to pick the branch that handles the reply. The cabin
 * fields (cabinName, CrsVoyageId and the voyage dates) are filled by the room dialog, by cart
 * replies and by BindRoomEvent. The item fields (ID, singlePrice, stockNum) come from the details
 * reply, and num comes from the amount view. Every cart or order request reads these shared
 * fields.
 */
package com.dalsator.cn.ui.activity.commodity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dalsator.baseutils.LocalUrlUtils;
import com.dalsator.baseutils.MyToast;
import com.dalsator.baseutils.SPUtils;
import com.dalsator.cn.R;
import com.dalsator.cn.adapter.WifiImgAdapter;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.BindRoomEvent;
import com.dalsator.cn.bean.BoradTicketResponseBean;
import com.dalsator.cn.bean.GetdetailsBean;
import com.dalsator.cn.bean.GoodSselectPageBean;
import com.dalsator.cn.bean.GoodsOrderAddBean;
import com.dalsator.cn.bean.RestaurantSelectBean;
import com.dalsator.cn.bean.RoomBindBean;
import com.dalsator.cn.bean.ShoppingDeleteBean;
import com.dalsator.cn.bean.UnBindCabinEvent;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.util.TimeChangeUtils;
import com.dalsator.cn.util.ToastUtil;
import com.dalsator.cn.util.UserManager;
import com.dalsator.cn.widget.AmountView_new;
import com.dalsator.cn.widget.BindRoomDialog;
import com.dalsator.cn.widget.BindRoomListDialog;
import com.dalsator.cn.widget.ConfirmDialog;
import com.dalsator.cn.widget.RegistedDialog3;
import com.dalsator.cn.widget.SpacesItemDecoration;
import com.dalsator.myokhttp.PublicBean;
import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 免税品详情
 **/
public class CommodityDetails extends BaseActivity {
    @BindView(R.id.iv_imgs)
    ImageView ivImgs;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_hk)
    TextView tvHk;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_design)
    TextView tvDesign;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_barn)
    TextView tvBarn;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.rl_barnno)
    RelativeLayout rlBarnno;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.tv_pick)
    TextView tvPick;
    @BindView(R.id.tv_deliver)
    TextView tvDeliver;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_shopping)
    TextView tvShopping;
    @BindView(R.id.tv_reserve)
    TextView tvReserve;
    @BindView(R.id.amount_view_button)
    AmountView_new amountViewButton;
    /**
     * Extra key that open writes and initView reads back as the goods id.
     */
    private static final String DUTYFREE = "dutyfree";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private MyPresenter presenter;
    private GoodSselectPageBean.DataBean.ListBean listBean;
    private Intent intent;
    /**
     * Quantity to order, starting at 1; the amount view listener set in the details branch
     * replaces it. It is sent with cart and order requests and multiplied by singlePrice after an
     * order succeeds.
     */
    private int num = 1;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    private WifiImgAdapter wifiImgAdapter;
    /**
     * goodsId is the id from the intent and is used to request details; ID is the goods id taken
     * from the details reply and is sent in cart and order requests.
     */
    private String goodsId, ID;
    /**
     * Price text exactly as returned by the details reply; the order-success branch parses it with
     * BigDecimal, so it must be numeric text.
     */
    private String singlePrice;
    private ShoppingDeleteBean shoppingDeleteBean;
    private RestaurantSelectBean detailBean;
    private String cabinName;
    private BoradTicketResponseBean responseBean;
    /**
     * Stays 0 until details arrive, so a cart click made before then is refused.
     */
    private int stockNum = 0;//库存
    private String CrsVoyageId;
    private ConfirmDialog confirmDialog;
    private RegistedDialog3 registedDialog3;
    @BindView(R.id.tv_ship)
    TextView tvShip;
    /**
     * Both voyage dates stay null until a cabin is bound, and tv_reserve refuses to continue while
     * either one is null.
     */
    private String voyageStartDate;
    private String voyageEndDate;


    public static void open(Context context, String dutyfree) {
        Intent intent = new Intent(context, CommodityDetails.class);
        intent.putExtra(DUTYFREE, dutyfree);
        context.startActivity(intent);
    }


    @Override
    protected void initView() {
        // Code 87003 routes the reply to the details branch of onRequestDataSuccess. init must run
        // after ButterKnife.bind because it uses recyclerview and rlBarnno.
        presenter = new MyPresenter(this);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        goodsId = getIntent().getStringExtra(DUTYFREE);
        presenter.getdetails(goodsId, GetdetailsBean.class, 87003);
        init();
    }

    private void init() {
        //绑定舱房  免税品详情的地方绑定
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        wifiImgAdapter = new WifiImgAdapter();
        recyclerview.setAdapter(wifiImgAdapter);
        // Adds a 20-pixel gap between items in the picture list.
        recyclerview.addItemDecoration(new SpacesItemDecoration(20));

        rlBarnno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loads the saved list of bound rooms as JSON; a parse result of null skips both
                // the pruning step and the list dialog.
                String string = SPUtils.getString("ROOM_LIST", "");
                List<RoomBindBean> roomBindBeans = JSON.parseArray(string, RoomBindBean.class);
                if (roomBindBeans != null && roomBindBeans.size() > 0) {
                    boolean isRemove = false;
                    // Removes each binding whose voyage end is already past. The i-- keeps the
                    // index on the element that shifts into the freed slot. For example, with
                    // [expired A, B], i=0 removes A, then i becomes -1 and the loop increment
                    // brings it back to 0, where B is now checked.
                    for (int i = 0; i < roomBindBeans.size(); i++) {
                        RoomBindBean roomBindBean = roomBindBeans.get(i);
                        String voyageEndData = roomBindBean.getVoyageEndDate();
                        try {
                            long time = TimeChangeUtils.dateToStamp(voyageEndData);
                            if (time - System.currentTimeMillis() < 0l) {
                                isRemove = roomBindBeans.remove(roomBindBean);
                                i--;
                            }
                        } catch (ParseException e) {
                            // A binding whose end date cannot be parsed is kept.
                            e.printStackTrace();
                        }
                    }
                    // Writes the pruned list back only when something was removed. This runs
                    // before the login check, so pruning happens even for a logged-out user.
                    if (isRemove) {
                        SPUtils.saveString("ROOM_LIST", JSON.toJSONString(roomBindBeans));
                    }
                }

                if (!UserManager.isUserLogin()) {
                    UserManager.goToLogin(CommodityDetails.this);
                } else {

                    // If bindings remain, they are offered in a list dialog; otherwise a dialog
                    // offers to bind a new cabin.
                    if (roomBindBeans != null && roomBindBeans.size() != 0) {
                        BindRoomListDialog bindRoomListDialog = new BindRoomListDialog(CommodityDetails.this, roomBindBeans);
                        bindRoomListDialog.setListner(new BindRoomListDialog.OnBindRoomListListener() {
                            @Override
                            public void onAddClick() {
                                CommodityBindActivity.open(CommodityDetails.this);
                            }

                            @Override
                            public void onChoose(RoomBindBean bean) {
                                CrsVoyageId = bean.getCrsVoyageId();
                                long l = System.currentTimeMillis();
                                try {
                                    // Checks the end date a second time at selection. If the date
                                    // cannot be parsed, the code falls through and binds the cabin
                                    // anyway.
                                    if (l > TimeChangeUtils.dateToStamp(bean.getVoyageEndDate())) {
                                        MyToast.show("行程已结束，不可预订");
                                        return;
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                bindRoomShow(bean);
                            }

                            @Override
                            public void unbind(int pos) {
                                // Unbinding happens only after the user confirms. It is passed on
                                // through an UnBindCabinEvent that carries the list position.
                                confirmDialog = new ConfirmDialog(CommodityDetails.this);
                                confirmDialog.setOnClickItemListener(new ConfirmDialog.ClickItemListener() {
                                    @Override
                                    public void clickLeft() {
                                        confirmDialog.dismiss();
                                    }

                                    @Override
                                    public void clickRight() {
                                        confirmDialog.dismiss();
                                        EventBus.getDefault().post(new UnBindCabinEvent(true, pos));
                                    }
                                });
                                confirmDialog.show();
                            }
                        });
                    } else {
                        BindRoomDialog bindRoomDialog = new BindRoomDialog(CommodityDetails.this);
                        bindRoomDialog.setListner(new BindRoomDialog.OnAddListner() {
                            @Override
                            public void onAddClick() {
                                CommodityBindActivity.open(CommodityDetails.this);
                            }
                        });
                    }

                }


            }
        });
    }

    /**
     * Shared click handler that ButterKnife wires to the back icon, the cart button and the
     * reserve button.
     */
    @OnClick({R.id.iv_imgs, R.id.tv_reserve, R.id.tv_shopping})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_imgs:
                finish();
                break;
            case R.id.tv_shopping:
                // Stock is checked before the cabin, so the stock message wins when both
                // conditions fail.
                if (stockNum == 0) {
                    Toast.makeText(this, "库存为0，不能加入购物车！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (cabinName != null) {
                    // Code 87001 routes the reply to the add-to-cart branch.
                    presenter.add(cabinName, ID, num, this.CrsVoyageId, RestaurantSelectBean.class, 87001);
                } else {
                    Toast.makeText(this, "请选择添加舱房号", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.tv_reserve:
                if (this.voyageStartDate == null || this.voyageEndDate == null) {
                    MyToast.show("请选择添加舱房号");
                    return;
                }
                //先判断当前时间是否在出行时间内,在出行时间内,需要判断当前wifi是否是该轮船的wifi
                // ( paly land)
                try {
                    // isTrip is true only strictly between the start and end timestamps. For
                    // example, with a start of 1 June, an end of 8 June and now on 5 June, it is
                    // true; on 9 June it is false.
                    boolean isTrip = TimeChangeUtils.dateToStamp(this.voyageStartDate) < System.currentTimeMillis() && System.currentTimeMillis() < TimeChangeUtils.dateToStamp(this.voyageEndDate);

                    // While a voyage is underway, reserving requires the current Wi-Fi name to be
                    // exactly "Piano Land"; outside that window, reserve runs directly.
                    if (isTrip && !"Piano Land".equals(LocalUrlUtils.getWifiName(this))) {
                        // The dialog is created on first need and reused on later clicks.
                        if (registedDialog3 == null) {
                            registedDialog3 = new RegistedDialog3(this);
                        }

                        registedDialog3.setTitle("您还未连接WIFI");
                        registedDialog3.setRightText("去设置");
                        registedDialog3.setContent("请连接：Piano Land");
                        registedDialog3.setOnClickItemListener(new RegistedDialog3.ClickItemListener() {
                            @Override
                            public void clickLeft() {
                                registedDialog3.dismiss();
                            }

                            @Override
                            public void clickRight() {
                                startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                            }
                        });
                    } else {
                        reserve();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * Builds a one-item order list from the current cabin, goods id, quantity and voyage id, with
     * source fixed at 1.
     */
    private void reserve() {
        if (cabinName != null) {
            GoodsOrderAddBean goodsOrderAddBean = new GoodsOrderAddBean();
            goodsOrderAddBean.setCabinNum(cabinName);
            goodsOrderAddBean.setGoodsId(ID);
            goodsOrderAddBean.setNum(num);
            goodsOrderAddBean.setCrsVoyageId(CrsVoyageId);
            goodsOrderAddBean.setSource(1);
            final List<GoodsOrderAddBean> goodsOrderAddBeans = new ArrayList<>();
            goodsOrderAddBeans.add(goodsOrderAddBean);

            Log.e("aaa", "cabinName+" + cabinName);
            Log.e("aaa", "ID+" + ID);
            Log.e("aaa", "num+" + num);
            Log.e("aaa", "CrsVoyageId+" + CrsVoyageId);
            // A quantity of 0 blocks the order request. Code 87002 routes its reply to the
            // order-success branch.
            if (num != 0) {
                presenter.goodsOrderAdd(goodsOrderAddBeans, GoodsOrderAddBean.class, 87002);
            } else {
                ToastUtil.makeText(this, "库存不能为0");
            }
        } else {
            Toast.makeText(this, "请选择添加舱房号", Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void onRequestDataSuccess(int code, PublicBean publicBean) throws Exception {
        super.onRequestDataSuccess(code, publicBean);
        switch (code) {
            //将免税品添加到购物车
            case 87001:
                // After a successful add, the cabin data from the reply updates the fields and
                // views, and is posted as a BindRoomEvent. This activity also receives that event
                // in onBindRoomEvent, which sets CrsVoyageId as well.
                if (publicBean.success) {
                    Toast.makeText(CommodityDetails.this, "加入购物车成功", Toast.LENGTH_SHORT).show();
                    BoradTicketResponseBean responseBean = (BoradTicketResponseBean) publicBean.bean;
                    // A null start date is treated as the absence of order information.
                    if (responseBean.getData().getVoyageStartDate() != null) {
                        cabinName = responseBean.getData().getCabinName();
                        voyageStartDate = responseBean.getData().getVoyageStartDate();
                        voyageEndDate = responseBean.getData().getVoyageEndDate();
                        tvBarn.setText("舱房号  " + cabinName);

                        tvShip.setText("出行日:" + voyageStartDate);
                        RoomBindBean roomBindBean = new RoomBindBean();
                        roomBindBean.setVoyageStartDate(responseBean.getData().getVoyageStartDate());
                        roomBindBean.setVoyageEndDate(responseBean.getData().getVoyageEndDate());
                        roomBindBean.setCabinName(responseBean.getData().getCabinName());
                        roomBindBean.setCrsVoyageId(responseBean.getData().getCrsVoyageId());
                        BindRoomEvent bindRoomEvent = new BindRoomEvent();
                        bindRoomEvent.setBean(roomBindBean);
                        EventBus.getDefault().post(bindRoomEvent);


                    } else {
                        MyToast.show("未查询到订单信息");
                    }
                }
                break;
            //订单下单成功
            case 87002:
                if (publicBean.success) {
                    // Requests fresh details so the stock reflects the order. The total is price ×
                    // quantity, for example "12.50" × 3 = 37.50, and it is passed as a string to
                    // StructureActivity. The total is computed before the amount view is reset.
                    presenter.getdetails(goodsId, GetdetailsBean.class, 87003);
                    BigDecimal multiply = new BigDecimal(singlePrice).multiply(new BigDecimal(String.valueOf(num)));
                    StructureActivity.open(this, multiply.toString());
                    amountViewButton.init();
                } else if (!TextUtils.isEmpty(publicBean.message)){
                    MyToast.show(publicBean.message);
                }
                break;

            //免税品详情
            case 87003:
                // The reply code is compared as the string "200"; any other code shows "item does
                // not exist" and closes the screen.
                if ("200".equals(publicBean.code)) {
                    GetdetailsBean getdetailsBean = (GetdetailsBean) publicBean.bean;
                    if (getdetailsBean.getData() != null) {
                        // Status 3 shows "item expired" and finishes the activity.
                        if (getdetailsBean.getData().getStatus() == 3) {
                            MyToast.show("商品已失效");
                            finish();
                        }
                        wifiImgAdapter.setNewData(getdetailsBean.getData().getPicsList());
                        ID = String.valueOf(getdetailsBean.getData().getGoodsId());
                        Glide.with(this).load(getdetailsBean.getData().getGoodsPicUrl()).into(ivPicture);
                        singlePrice = getdetailsBean.getData().getPrice();
                        stockNum = getdetailsBean.getData().getStock();
                        tvMoney.setText(singlePrice);
                        tvDesign.setText(getdetailsBean.getData().getGoodsName());
                        tvName.setText(getdetailsBean.getData().getClassfyName());
                        tvNum.setText("库存：" + stockNum);
                        //提货方式
                        tvPick.setText(getdetailsBean.getData().getSendMode());
                        //预计配送时长
                        tvPayment.setText(getdetailsBean.getData().getSendTime());
                        // Caps the selectable quantity at the returned stock.
                        amountViewButton.setGoods_storage(getdetailsBean.getData().getStock());//最大库存数

                        amountViewButton.setOnAmountChangeListener(new AmountView_new.OnAmountChangeListener() {
                            @Override
                            public void onAmountChange(View view, int amount) {
                                num = amount;
                            }
                        });
                    }

                } else {
                    MyToast.show("商品不存在");
                    finish();
                }
                break;
            // Handled the same way as a successful cart add, but without the success toast.
            case 87005:
                if (publicBean.success) {
                    BoradTicketResponseBean responseBean = (BoradTicketResponseBean) publicBean.bean;
                    if (responseBean.getData().getVoyageStartDate() != null) {
                        cabinName = responseBean.getData().getCabinName();
                        voyageStartDate = responseBean.getData().getVoyageStartDate();
                        voyageEndDate = responseBean.getData().getVoyageEndDate();
                        tvBarn.setText("舱房号  " + cabinName);

                        tvShip.setText("出行日:" + voyageStartDate);
                        RoomBindBean roomBindBean = new RoomBindBean();
                        roomBindBean.setVoyageStartDate(responseBean.getData().getVoyageStartDate());
                        roomBindBean.setVoyageEndDate(responseBean.getData().getVoyageEndDate());
                        roomBindBean.setCabinName(responseBean.getData().getCabinName());
                        roomBindBean.setCrsVoyageId(responseBean.getData().getCrsVoyageId());
                        BindRoomEvent bindRoomEvent = new BindRoomEvent();
                        bindRoomEvent.setBean(roomBindBean);
                        EventBus.getDefault().post(bindRoomEvent);


                    } else {
                        MyToast.show("未查询到订单信息");
                    }
                }
                break;
        }
    }

    /**
     * Applies a chosen room to the fields and views, then posts it as a BindRoomEvent. That event
     * also comes back to this activity through onBindRoomEvent, where bind sets CrsVoyageId and
     * rewrites the same text.
     */
    private void bindRoomShow(RoomBindBean bean) {
        cabinName = bean.getCabinName();
        voyageStartDate = bean.getVoyageStartDate();
        voyageEndDate = bean.getVoyageEndDate();
        tvBarn.setText("舱房号  " + cabinName);

        tvShip.setText("出行日:" + voyageStartDate);
        RoomBindBean roomBindBean = new RoomBindBean();
        roomBindBean.setVoyageStartDate(bean.getVoyageStartDate());
        roomBindBean.setVoyageEndDate(bean.getVoyageEndDate());
        roomBindBean.setCabinName(bean.getCabinName());
        roomBindBean.setCrsVoyageId(bean.getCrsVoyageId());
        BindRoomEvent bindRoomEvent = new BindRoomEvent();
        bindRoomEvent.setBean(roomBindBean);
        EventBus.getDefault().post(bindRoomEvent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_details;
    }

    /**
     * EventBus calls this on the posting thread by default. Because bind updates views, events
     * must be posted from the main thread.
     */
    @Subscribe
    public void onBindRoomEvent(BindRoomEvent event) {
        bind(event);

    }

    /**
     * Copies cabin and voyage data from the event; the event's bean must be non-null.
     */
    private void bind(BindRoomEvent event) {
        cabinName = event.getBean().getCabinName();
        CrsVoyageId = event.getBean().getCrsVoyageId();
        voyageStartDate = event.getBean().getVoyageStartDate();
        voyageEndDate = event.getBean().getVoyageEndDate();
        tvBarn.setText("舱房号  " + cabinName);
        tvShip.setText("出行日:" + voyageStartDate);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so a destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
