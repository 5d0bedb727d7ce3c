/*
 * Shows one restaurant's details and menu, and lets a logged-in user with a bound cabin book a
 * table by picking a party size, a day and a time slot. initView sets up three horizontal pickers,
 * then requests the detail (87001) and the menu (87002). Every response returns through
 * onRequestDataSuccess, keyed by action code. Choosing a cabin fetches its ticket (87005) and
 * posts a BindRoomEvent back to this activity, whose bind builds the picker lists from the stored
 * detail. Confirm checks the shared num, date and time picks, runs a sign-in check (87004), and
 * only then books (87003).
 */
package com.dalsator.cn.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dalsator.baseutils.MyToast;
import com.dalsator.baseutils.SPUtils;
import com.dalsator.cn.R;
import com.dalsator.cn.adapter.MenuAdapter;
import com.dalsator.cn.adapter.YudingDateAdapter;
import com.dalsator.cn.adapter.YudingNunAdapter;
import com.dalsator.cn.adapter.YudingTimeAdapter;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.BindRoomEvent;
import com.dalsator.cn.bean.BookSuccessEvent;
import com.dalsator.cn.bean.BoradTicketResponseBean;
import com.dalsator.cn.bean.CommonBean;
import com.dalsator.cn.bean.MenuBean;
import com.dalsator.cn.bean.RestaurantSelectBean;
import com.dalsator.cn.bean.RoomBindBean;
import com.dalsator.cn.bean.UnBindCabinEvent;
import com.dalsator.cn.bean.YudingDateBean;
import com.dalsator.cn.bean.YudingNumBean;
import com.dalsator.cn.bean.YudingTimeBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.util.GlideRoundTransform;
import com.dalsator.cn.util.TimeChangeUtils;
import com.dalsator.cn.util.UserManager;
import com.dalsator.cn.widget.BindRoomDialog;
import com.dalsator.cn.widget.BindRoomListDialog;
import com.dalsator.cn.widget.CommonDialog;
import com.dalsator.cn.widget.ConfirmDialog;
import com.dalsator.myokhttp.PublicBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RestaurantActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_yuding)
    LinearLayout llYuding;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.cl_dialog)
    LinearLayout clDialog;
    @BindView(R.id.tv_yuding)
    TextView tvYuding;
    @BindView(R.id.rv_num)
    RecyclerView rvNum;
    @BindView(R.id.rv_date)
    RecyclerView rvDate;
    @BindView(R.id.rv_time)
    RecyclerView rvTime;
    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_capacity)
    TextView tvCapacity;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_cd)
    LinearLayout llCd;
    @BindView(R.id.ll_yd)
    LinearLayout llRecommend;
    @BindView(R.id.tv_yd)
    TextView tvYd;
    @BindView(R.id.tv_cd)
    TextView tvCd;
    @BindView(R.id.fl_menu)
    FrameLayout flMenu;
    @BindView(R.id.ll_no_data)
    RelativeLayout llNoData;
    @BindView(R.id.ll_yuding_info)
    LinearLayout llYudingInfo;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.expanded_text)
    ExpandableTextView expandableTextView;
    @BindView(R.id.tv_floor)
    TextView tvFloor;
    @BindView(R.id.tv_indicator1)
    TextView tvIndicator1;
    @BindView(R.id.tv_indicator2)
    TextView tvIndicator2;
    private MyPresenter presenter;
    /**
     * The cabin being booked for, null until a BindRoomEvent arrives. The booking tab shows its
     * no-data placeholder while it is null, and the 87004 handler reads its start date, voyage id
     * and cabin name.
     */
    private RoomBindBean roomBindBean;
    private MenuAdapter menuAdapter;
    private YudingNunAdapter yudingNunAdapter;
    private YudingDateAdapter dateAdapter;
    private YudingTimeAdapter timeAdapter;
    /**
     * Only ever 1 in this class, so every menu response replaces the grid's data instead of
     * appending to it.
     */
    private int pageNo = 1;
    private int pageSize = 30;
    /**
     * Restaurant id from the launching intent; both the detail and the menu requests are made with
     * it.
     */
    private String id;
    /**
     * Kept from the 87001 response: bind reads reserve bounds and appointment windows from it, and
     * booking and the bind dialogs read its restaurant id.
     */
    private RestaurantSelectBean detailBean;
    /**
     * Current picks, where null or empty means not chosen. date keeps the picker's month-day,
     * newline, weekday form, which the 87004 handler trims before booking.
     */
    private String num, date, time;
    /**
     * Held in a field so the dialog's own left-button callback can dismiss it.
     */
    private ConfirmDialog confirmDialog;
    /**
     * Formats only the year, used when deriving the booking year from the voyage start date.
     */
    private SimpleDateFormat yearFormat;
    private boolean isExpend = false;

    /**
     * Starts this screen with the restaurant id under the extra key "id", the same key initView
     * reads back.
     */
    public static void open(Activity activity, String id) {
        Intent intent = new Intent(activity, RestaurantActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy; needed so the BindRoomEvent posted by
        // this activity's own 87005 handler reaches onBindRoomEvent.
        EventBus.getDefault().register(this);
        presenter = new MyPresenter(this);
        yearFormat = new SimpleDateFormat("yyyy");
        id = getIntent().getStringExtra("id");

        // The menu is shown as a two-column grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rv.setLayoutManager(gridLayoutManager);
        menuAdapter = new MenuAdapter();
        rv.setAdapter(menuAdapter);

        LinearLayoutManager num_manager = new LinearLayoutManager(this);
        num_manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvNum.setLayoutManager(num_manager);
        yudingNunAdapter = new YudingNunAdapter();
        // The summary line lists the picks in size, day, time order and skips empty ones. For
        // example, size 4 with no day and time 18:30 gives "4人，18:30"; unchecking size when
        // nothing else is picked clears the text.
        yudingNunAdapter.setListener(new YudingNunAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position, boolean isCheck) {
                flBottom.setVisibility(View.VISIBLE);
                // getNum is turned into text. An unchecked item sets num to empty, so the confirm
                // check rejects it again.
                num = isCheck ? ("" + ((YudingNumBean) yudingNunAdapter.getItem(position)).getNum()) : "";
                if (TextUtils.isEmpty(date)) {
                    if (TextUtils.isEmpty(time)) {
                        tvResult.setText(isCheck ? (num + "人") : "");
                    } else {
                        tvResult.setText(isCheck ? (num + "人，" + time) : time);
                    }
                } else {
                    if (TextUtils.isEmpty(time)) {
                        tvResult.setText(isCheck ? (num + "人，" + date) : date);
                    } else {
                        tvResult.setText(isCheck ? (num + "人，" + date + "，" + time) : (date + "，" + time));
                    }
                }
            }
        });
        rvNum.setAdapter(yudingNunAdapter);

        LinearLayoutManager date_manager = new LinearLayoutManager(this);
        date_manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDate.setLayoutManager(date_manager);
        dateAdapter = new YudingDateAdapter();
        // Same summary idea for the day picker, except that with no size and a time picked it
        // writes the time before the day.
        dateAdapter.setListener(new YudingDateAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position, boolean isCheck) {
                flBottom.setVisibility(View.VISIBLE);
                // The day string carries a newline before the weekday, so the summary wraps onto a
                // second line once a day is picked.
                date = isCheck ? ((YudingDateBean) dateAdapter.getItem(position)).getDate() : "";
                if (TextUtils.isEmpty(num)) {
                    if (TextUtils.isEmpty(time)) {
                        tvResult.setText(date);
                    } else {
                        tvResult.setText(time + "，" + date);
                    }
                } else {
                    if (TextUtils.isEmpty(time)) {
                        tvResult.setText(num + "人，" + date);
                    } else {
                        tvResult.setText(num + "人，" + time + "，" + date);
                    }
                }
            }
        });
        rvDate.setAdapter(dateAdapter);

        LinearLayoutManager time_manager = new LinearLayoutManager(this);
        time_manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTime.setLayoutManager(time_manager);
        timeAdapter = new YudingTimeAdapter();
        // Same summary idea for the time picker, always in size, day, time order.
        timeAdapter.setListener(new YudingTimeAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position, boolean isCheck) {
                flBottom.setVisibility(View.VISIBLE);
                time = isCheck ? ((YudingTimeBean) timeAdapter.getItem(position)).getTime() : "";
                if (TextUtils.isEmpty(num)) {
                    if (TextUtils.isEmpty(date)) {
                        tvResult.setText(time);
                    } else {
                        tvResult.setText(date + "，" + time);
                    }
                } else {
                    if (TextUtils.isEmpty(date)) {
                        tvResult.setText(num + "人，" + time);
                    } else {
                        tvResult.setText(num + "人，" + date + "，" + time);
                    }
                }
            }
        });
        rvTime.setAdapter(timeAdapter);
        setListener();
        // setOnClickListener marks a view clickable, so disabling confirm must come after
        // setListener. bind turns it back on once a cabin is chosen.
        tvConfirm.setClickable(false);
        // Both requests are sent here; their responses are told apart in onRequestDataSuccess by
        // the trailing action code.
        presenter.restaurantDetail(id, RestaurantSelectBean.class, 87001);
        presenter.menuList(pageNo, pageSize, id, MenuBean.class, 87002);
    }

    private void setListener() {

        tvConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Checks size, day and time in that order and reports only the first one missing.
                if (TextUtils.isEmpty(num)) {
                    MyToast.show("请选择人数");
                } else if (TextUtils.isEmpty(date)) {
                    MyToast.show("请选择日期");
                } else if (TextUtils.isEmpty(time)) {
                    MyToast.show("请选择时间");
                } else {
                    // Booking waits for the sign-in check; the 87004 response is what sends it.
                    showLoading();
                    presenter.verifySign(CommonBean.class, 87004);
                }
            }
        });
        clDialog.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Cabins saved under ROOM_LIST are read back as a RoomBindBean list; the null
                // check below covers the case where nothing parses into a list.
                List<RoomBindBean> roomBindBeans = JSON.parseArray(SPUtils.getString("ROOM_LIST", ""), RoomBindBean.class);

                if (roomBindBeans != null && roomBindBeans.size() > 0) {
                    boolean isRemove = false;
                    // Drops cabins whose voyage end time has passed. After a removal, i is stepped
                    // back so the element that shifted into slot i is not skipped. An entry whose
                    // end date fails to parse is kept.
                    for (int i = 0; i < roomBindBeans.size(); i++) {
                        RoomBindBean bindBean = roomBindBeans.get(i);
                        // This local date shadows the selected-day field and holds the voyage end
                        // string.
                        String date = bindBean.getVoyageEndDate();
                        try {
                            long cha = TimeChangeUtils.dateToStamp(date) - System.currentTimeMillis();
                            if (cha < 0) {
                                isRemove = roomBindBeans.remove(bindBean);
                                i--;
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // The pruned list is written back only when at least one cabin was removed.
                    if (isRemove) {
                        SPUtils.saveString("ROOM_LIST", JSON.toJSONString(roomBindBeans));
                    }
                }

                // Login is checked after pruning, so even a logged-out tap rewrites the stored
                // list when cabins have expired.
                if (!UserManager.isUserLogin()) {
                    UserManager.goToLogin(RestaurantActivity.this);
                } else {
                    // With no cabins left, the only offer is to add one, which opens the bind
                    // screen for this restaurant.
                    if (roomBindBeans == null || roomBindBeans.size() == 0) {
                        new BindRoomDialog(RestaurantActivity.this).setListner(new BindRoomDialog.OnAddListner() {
                            @Override
                            public void onAddClick() {
                                BindRestaurantActivity.open(RestaurantActivity.this, detailBean.getData().getRestaurantId());
                            }
                        });
                    } else {
                        // With cabins, choosing one fetches its ticket (87005), and that handler
                        // posts the BindRoomEvent that fills the pickers. Unbinding asks for
                        // confirmation first.
                        new BindRoomListDialog(RestaurantActivity.this, roomBindBeans).setListner(new BindRoomListDialog.OnBindRoomListListener() {
                            @Override
                            public void onAddClick() {
                                BindRestaurantActivity.open(RestaurantActivity.this, detailBean.getData().getRestaurantId());
                            }

                            @Override
                            public void onChoose(RoomBindBean roomBeanYH) {
                                // 获取绑定仓号的信息
                                presenter.getByDocumentNo2(roomBeanYH.getVoyageStartDate(), roomBeanYH.getType(), roomBeanYH.getIdNo(), BoradTicketResponseBean.class, 87005);
                            }

                            @Override
                            public void unbind(int ppsition) {
                                confirmDialog = new ConfirmDialog(RestaurantActivity.this);
                                confirmDialog.setOnClickItemListener(new ConfirmDialog.ClickItemListener() {
                                    @Override
                                    public void clickLeft() {
                                        confirmDialog.dismiss();
                                    }

                                    @Override
                                    public void clickRight() {
                                        // Sends the chosen list position as an UnBindCabinEvent on
                                        // the default bus.
                                        EventBus.getDefault().post(new UnBindCabinEvent(true, ppsition));
                                    }
                                });
                                confirmDialog.show();
                            }
                        });
                    }
                }
            }
        });
        tvCd.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Switches to the menu tab: it shows the menu, hides the booking block and bottom
                // bar, restyles both tab labels and indicators, then reloads the menu.
                flMenu.setVisibility(View.VISIBLE);
                llYuding.setVisibility(View.GONE);
                flBottom.setVisibility(View.GONE);
                tvYd.setTextColor(Color.parseColor("#666666"));
                tvCd.setTextColor(Color.parseColor("#333333"));
                tvYd.setTextSize(16);
                tvCd.setTextSize(18);
                tvYd.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvCd.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvIndicator1.setVisibility(View.VISIBLE);
                tvIndicator2.setVisibility(View.GONE);
                presenter.menuList(pageNo, pageSize, id, MenuBean.class, 87002);
            }
        });
        tvYd.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Switches to the booking tab. Whether the picker block or the placeholder shows
                // depends on roomBindBean having been set by bind.
                llYuding.setVisibility(View.VISIBLE);
                flMenu.setVisibility(View.GONE);
                flBottom.setVisibility(View.VISIBLE);
                tvCd.setTextColor(Color.parseColor("#666666"));
                tvYd.setTextColor(Color.parseColor("#333333"));
                tvCd.setTextSize(16);
                tvYd.setTextSize(18);
                tvCd.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvYd.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvIndicator1.setVisibility(View.GONE);
                tvIndicator2.setVisibility(View.VISIBLE);
                if (roomBindBean == null) {
                    llYudingInfo.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    llYudingInfo.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
            }
        });
        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        // Makes the day list single-choice: a tap flips the tapped item and clears every other
        // one, so tapping the selected day leaves none selected.
        dateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < dateAdapter.getData().size(); i++) {
                    if (i == position) {
                        ((YudingDateBean) dateAdapter.getItem(position)).setSelect(!((YudingDateBean) dateAdapter.getItem(position)).isSelect());
                    } else {
                        ((YudingDateBean) dateAdapter.getItem(i)).setSelect(false);
                    }
                }
                dateAdapter.notifyDataSetChanged();
            }
        });

        // Same single-choice toggle for the time list.
        timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < timeAdapter.getData().size(); i++) {
                    if (i == position) {
                        ((YudingTimeBean) timeAdapter.getItem(position)).setSelect(!((YudingTimeBean) timeAdapter.getItem(position)).isSelect());
                    } else {
                        ((YudingTimeBean) timeAdapter.getItem(i)).setSelect(false);
                    }
                }
                timeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRequestDataSuccess(int action, PublicBean bean) throws Exception {
        // Each action code matches one request from this activity: 87001 detail, 87002 menu, 87003
        // booking, 87004 sign-in check, 87005 cabin ticket.
        super.onRequestDataSuccess(action, bean);
        switch (action) {
            case 87001:
                if (bean.success) {
                    // The cover loads with 4 as the GlideRoundTransform rounding argument, and a
                    // default cube image shows until it arrives.
                    detailBean = (RestaurantSelectBean) bean.bean;
                    // Glide 加载图片
                    Glide.with(this).load(detailBean.getData().getPicUrl())
                            .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(this, 4)).placeholder(R.mipmap.icon_cube_default))
                            .into(ivCover);

                    tvName.setText(detailBean.getData().getName());
                    tvFloor.setText("楼层：" + detailBean.getData().getFloor());
                    tvCapacity.setText("容纳人数：" + detailBean.getData().getMaxNum());
                    if (!TextUtils.isEmpty(detailBean.getData().getName())) {
                        expandableTextView.setContent(detailBean.getData().getExplains());
                        expandableTextView.setNeedExpend(true);
                    }
                }
                break;
            case 87002:
                if (bean.success) {
                    MenuBean beanDetail = (MenuBean) bean.bean;
                    // On the first page, the grid is hidden when the list is null or empty and the
                    // adapter data is replaced either way. Later pages would append instead.
                    if (pageNo == 1) {
                        if (beanDetail.getData() == null || beanDetail.getData().getList() == null || beanDetail.getData().getList().size() == 0) {
                            rv.setVisibility(View.GONE);
                        } else {
                            rv.setVisibility(View.VISIBLE);
                        }
                        menuAdapter.setNewData(beanDetail.getData() == null ? null : beanDetail.getData().getList());
                    } else {
                        menuAdapter.addData(beanDetail.getData().getList());
                    }
                }
                break;
            case 87003:
                if (bean.success) {
                    // A successful booking opens the result screen; a failure shows the server's
                    // message.
                    RestaurantResultActivity.open(this);
                } else {
                    MyToast.show(bean.message);
                }
                break;
            case 87004:
                if (bean.success) {

                    // The picked day looks like "03-05", a newline and a weekday. Only the part
                    // before the newline is kept, giving "03-05".
                    int index = date.indexOf("\n");
                    String realDate = date;
                    if (index != -1) {
                        realDate = date.substring(0, index);
                    }

                    Log.e("wu", "id " + roomBindBean.getCrsVoyageId());

                    // The booking year comes from the voyage start. Zero-padded MM-dd strings
                    // compare in calendar order, so a picked day before the start day means the
                    // voyage crossed into the next year. A start of 12-30 with 01-02 picked gives
                    // the start year plus one.
                    Date startDay = new SimpleDateFormat("yyyy-MM-dd").parse(roomBindBean.getVoyageStartDate());
                    int year = Integer.parseInt(yearFormat.format(startDay));
                    if (realDate.compareTo(new SimpleDateFormat("MM-dd").format(startDay)) < 0) {
                        year++;
                    }

                    // Date and time are joined as year-MM-dd HH:mm. For example, year Y, "01-02"
                    // and "18:30" give "Y-01-02 18:30".
                    presenter.book(roomBindBean.getCrsVoyageId(), detailBean.getData().getRestaurantId(),
                            num, roomBindBean.getCabinName(), year + "-" + realDate + " " + time, CommonBean.class, 87003);
                } else {
                    // A failed check offers to sign in again. The right button clears the session
                    // before opening login; the left button does nothing.
                    new CommonDialog(this).setTitle("您的手机号未验证，请重新登录").setContent("请连接4G/5G网络后操作").setLeftText("取消").setRightText("重新登录").setOnClickItemListener(new CommonDialog.ClickItemListener() {
                        @Override
                        public void clickLeft() {

                        }

                        @Override
                        public void clickRight() {
                            UserManager.userLogout();
                            UserManager.goToLogin(RestaurantActivity.this);
                        }
                    });
                }
                break;
            case 87005:
                // A ticket with a start date becomes a RoomBindBean with start and end dates,
                // cabin name and voyage id, and is then posted. This activity's own
                // onBindRoomEvent receives it and calls bind. A missing start date shows a toast
                // instead.
                if (bean.success) {
                    BoradTicketResponseBean responseBean = (BoradTicketResponseBean) bean.bean;
                    if (responseBean.getData().getVoyageStartDate() != null) {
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

    @Override
    public void onNetOk(int requestCode) {
        // showSuccessful runs for every request code, after the base handling.
        super.onNetOk(requestCode);
        showSuccessful();
    }

    /**
     * 仓号绑定事件
     *
     * @param event
     */
    @Subscribe
    public void onBindRoomEvent(BindRoomEvent event) {
        // With no threadMode given, EventBus runs this on the thread that posted the event.
        bind(event);
    }

    /**
     * Fills the booking tab from the bound cabin and the stored detail, so detailBean must already
     * hold the 87001 response. It shows the picker block, enables confirm, and rebuilds all three
     * picker lists.
     */
    private void bind(BindRoomEvent event) {
        llYuding.setVisibility(View.VISIBLE);
        llYudingInfo.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        // From here on, the 87004 handler books against this cabin.
        roomBindBean = event.getBean();
        tvYuding.setText("出行日：" + roomBindBean.getVoyageStartDate() + " 舱房号：" + event.getBean().getCabinName());
        tvConfirm.setBackgroundResource(R.drawable.bg_tv_search_confirm);
        tvConfirm.setClickable(true);
        tvNotice.setVisibility(View.GONE);
        List<YudingNumBean> list_num = new ArrayList<>();
        // Adds one size entry per value from minimum to maximum reserve, both ends included: 2 and
        // 6 give 2, 3, 4, 5, 6. A minimum above the maximum gives an empty list.
        for (int i = detailBean.getData().getMinReserve(); i <= detailBean.getData().getMaxReserve(); i++) {
            YudingNumBean bean = new YudingNumBean();
            bean.setNum(i);
            list_num.add(bean);
        }
        yudingNunAdapter.setNewData(list_num);

        List<YudingDateBean> list_date = new ArrayList<>();
        YudingDateBean bean = new YudingDateBean();
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");//小写的mm表示的是分钟  
        // Each day entry is month-day, a newline, then the short weekday name in the device
        // locale.
        SimpleDateFormat formatDate = new SimpleDateFormat("MM-dd\nE", Locale.getDefault());

        long st = 0;
        try {
            st = simpleDateFormat1.parse(event.getBean().getVoyageStartDate()).getTime();
            bean.setDate(formatDate.format(st));
            list_date.add(bean);

            // Starts from the voyage start day and steps one day while the end day is later; the
            // last pass adds the end day unless it matches the last entry. Start D and end D+2
            // give D, D+1, D+2, and a one-day voyage gives just D.
            boolean isMore = true;
            while (isMore) {
                long et = simpleDateFormat1.parse(event.getBean().getVoyageEndDate()).getTime();
                if (et > st) {
                    YudingDateBean bean1 = new YudingDateBean();
                    st += (24 * 60 * 60 * 1000);
                    bean1.setDate(formatDate.format(st));
                    list_date.add(bean1);
                    // Adds the end day itself when a step has gone past it.
                    if (st > simpleDateFormat1.parse(event.getBean().getVoyageEndDate()).getTime()) {
                        YudingDateBean bean2 = new YudingDateBean();
                        bean2.setDate(formatDate.format(simpleDateFormat1.parse(event.getBean().getVoyageEndDate())));
                        list_date.add(bean2);
                    }
                } else {
                    YudingDateBean bean1 = new YudingDateBean();
                    bean1.setDate(formatDate.format(simpleDateFormat1.parse(event.getBean().getVoyageEndDate())));
                    // Avoids a repeat when stepping has already landed on the end day.
                    if (!TextUtils.equals(list_date.get(list_date.size() - 1).getDate(), bean1.getDate())) {
                        list_date.add(bean1);
                    }
                    isMore = false;
                }
            }
            dateAdapter.setNewData(list_date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 获取预订时间集合

        try {
            List<YudingTimeBean> list_time = new ArrayList<>();

            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH:mm:ss");
            SimpleDateFormat format2 = new SimpleDateFormat("HH:mm");
            // Each appointment window adds its start time and then one slot per interval in
            // minutes. A step past the window end adds the end time instead, and the loop stops
            // once a slot reaches or passes the end. With 11:00:00 to 12:00:00 every 25 minutes
            // this gives 11:00, 11:25, 11:50, 12:00; every 30 gives 11:00, 11:30, 12:00.
            for (RestaurantSelectBean.DataBean.AppointmentTimesBean timesBean : detailBean.getData().getAppointmentTimes()) {
                // Only times of day are parsed, so every comparison falls on the same reference
                // day.
                long mst = simpleDateFormat2.parse(timesBean.getStartTime()).getTime();
                YudingTimeBean bean1 = new YudingTimeBean();
                bean1.setTime(format2.format(mst));
                list_time.add(bean1);
                boolean isMinuteMore = true;
                while (isMinuteMore) {
                    long met = simpleDateFormat2.parse(timesBean.getEndTime()).getTime();
                    if (met > mst) {
                        YudingTimeBean ybean = new YudingTimeBean();
                        mst += (timesBean.getTimeInterval() * 1000 * 60);
                        ybean.setTime(format2.format(mst));

                        if (mst > simpleDateFormat2.parse(timesBean.getEndTime()).getTime()) {
                            YudingTimeBean bean2 = new YudingTimeBean();
                            bean2.setTime("" + (format2.format(simpleDateFormat2.parse(timesBean.getEndTime()))));
                            list_time.add(bean2);
                        } else {
                            list_time.add(ybean);
                        }
                    } else {
                        isMinuteMore = false;
                    }
                }
            }
            // Slots are kept in window order, with no sorting and no duplicate removal across
            // windows.
            timeAdapter.setNewData(list_time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView so the bus stops delivering events to this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onBookSuccessEvent(BookSuccessEvent event) {
        // Closes the screen whenever a BookSuccessEvent is posted on the default bus.
        finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_restaurant;
    }
}
