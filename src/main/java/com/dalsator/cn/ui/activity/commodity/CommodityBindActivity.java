/*
 * Lets the user enter a travel document number, document type and departure date, looks up the
 * booking through the presenter, and on success saves the cabin binding locally and broadcasts it.
 * Click listeners on the date and type fields fill their text views from picker dialogs. The save
 * listener checks those views, maps the type label to a one-letter code and sends request 87001.
 * The reply arrives in onRequestDataSuccess, which checks the voyage end date against the current
 * time and fills the shared roomBindBean. It then merges that bean into the JSON list stored under
 * "ROOM_LIST", posts a BindRoomEvent over EventBus and closes the screen.
 */
package com.dalsator.cn.ui.activity.commodity;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dalsator.baseutils.MyToast;
import com.dalsator.baseutils.SPUtils;
import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.BindRoomEvent;
import com.dalsator.cn.bean.BoradTicketResponseBean;
import com.dalsator.cn.bean.RoomBindBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.util.PwdInputUtil;
import com.dalsator.cn.util.TimeChangeUtils;
import com.dalsator.myokhttp.PublicBean;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommodityBindActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_no)
    EditText etNo;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private MyPresenter presenter;
    private OptionsPickerView pvOptions;
    /**
     * documentNo and documentType are set by the save click and read again in the response
     * handler, so they must still hold the values of the request that was sent.
     */
    private String documentNo, documentType, voyageStartDate, voyageEndDate;
    /**
     * The order of this list matters: the options picker reports a selection as an index into it,
     * which decides both the length filter and the type code.
     */
    private List<String> typeList = new ArrayList<>();
    /**
     * Created once in initView and then changed by the date picker and the response handler; this
     * same instance is added to the stored list and carried by the event.
     */
    private RoomBindBean roomBindBean;

    public static void open(Activity activity) {
        Intent intent = new Intent(activity, CommodityBindActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Request 87001, sent through this presenter, is handled by the matching id branch in
        // onRequestDataSuccess below.
        presenter = new MyPresenter(this);
        roomBindBean = new RoomBindBean();
        roomBindBean.setId(getIntent().getStringExtra("restaurantId"));
        typeList.add("身份证");
        typeList.add("护照");
        setListener();
    }

    private void setListener() {
        tvSave.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Checks run in a fixed order (number, then date, then type); the first failure
                // shows a toast and returns without sending a request.
                documentNo = etNo.getText().toString().trim();
                if (TextUtils.isEmpty(documentNo)) {
                    MyToast.show("请输入证件号");
                    return;
                }
                voyageStartDate = tvStartTime.getText().toString();
                if (TextUtils.isEmpty(voyageStartDate)) {
                    MyToast.show("请输入出发日期");
                    return;
                }

                // The first label maps to "I" and the second to "P"; until a label has matched,
                // documentType is null and the check below stops the save.
                if (TextUtils.equals(tvType.getText().toString(), "身份证")) {
                    documentType = "I";
                }
                if (TextUtils.equals(tvType.getText().toString(), "护照")) {
                    documentType = "P";
                }
                if (TextUtils.isEmpty(documentType)) {
                    MyToast.show("请输入证件类型");
                    return;
                }
                // The id 87001 links this call to its branch in onRequestDataSuccess, and the
                // reply is parsed into BoradTicketResponseBean.
                presenter.getByDocumentNo2(voyageStartDate, documentType, documentNo, BoradTicketResponseBean.class, 87001);
            }
        });

        tvStartTime.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                hideSoftKeyboard(CommodityBindActivity.this);
                OnTimeSelectListener listener = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The date is formatted with an empty second argument, stored in the bean
                        // and then shown; the save click reads it back from the text view.
                        roomBindBean.setStartTime(PwdInputUtil.getDateStr(date, ""));
                        tvStartTime.setText(roomBindBean.getStartTime());
                    }
                };
                // A new time picker is built on every click, whereas the type picker below is
                // built once and reused.
                new TimePickerBuilder(CommodityBindActivity.this, listener)
                        .build()
                        .show();
            }
        });

        tvType.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                hideSoftKeyboard(CommodityBindActivity.this);
                // The options picker is created lazily on the first click and kept in pvOptions
                // for later clicks.
                if (pvOptions == null) {
                    //条件选择器
                    pvOptions = new OptionsPickerBuilder(CommodityBindActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // options1 is an index into typeList; choosing a type also replaces
                            // etNo's filters, limiting input to 18 characters for the first label
                            // and 9 for the second.
                            String type = typeList.get(options1);
                            tvType.setText(type);
                            if (type.equals("身份证")) {
                                etNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                            } else if (type.equals("护照")) {
                                etNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                            }
                        }
                    }).build();

                    pvOptions.setPicker(typeList);
                }
                //弹出选择器
                pvOptions.show();
            }
        });

        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onRequestDataSuccess(int id, PublicBean info) throws Exception {
        super.onRequestDataSuccess(id, info);
        // Only request 87001 is handled here; every other id is left to the superclass call above.
        if (id == 87001) {
            if (info.success) {
                BoradTicketResponseBean bean = (BoradTicketResponseBean) info.bean;
                // A non-null voyage start date counts as a booking found; a successful reply
                // without one shows no_order_info, and a failed request shows a separate toast.
                if (bean.getData().getVoyageStartDate() != null) {
                    voyageEndDate = bean.getData().getVoyageEndDate();
                    long time = System.currentTimeMillis();
                    // Two checks block the binding. If today's date formatted by stampToDate2
                    // equals the end-date string, the voyage ends today. If the current time is
                    // later than the parsed end date, it has already ended. When parsing fails,
                    // the exception is printed and the binding goes ahead.
                    if (TimeChangeUtils.stampToDate2(time).equals(voyageEndDate)){
                        MyToast.show("行程即将结束，不可预订");
                        return;
                    }
                    try {
                        if(time > TimeChangeUtils.dateToStamp(voyageEndDate)){
                            MyToast.show("行程已结束，不可预订");
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    roomBindBean.setVoyageStartDate(bean.getData().getVoyageStartDate());
                    roomBindBean.setVoyageEndDate(voyageEndDate);
                    roomBindBean.setCabinName(bean.getData().getCabinName());
                    roomBindBean.setIdNo(documentNo);
                    roomBindBean.setType(documentType);
                    roomBindBean.setCrsVoyageId(bean.getData().getCrsVoyageId());

                    String newCabins = SPUtils.getString("ROOM_LIST", "");
                    // If the stored value yields a null or empty list, a fresh list holding only
                    // this binding is created.
                    List<RoomBindBean> list = JSON.parseArray(newCabins, RoomBindBean.class);
                    if (list != null && list.size() > 0) {
                        boolean isAdd = true;
                        // Duplicates are judged by cabin name alone; if one matches, the stored
                        // entry stays unchanged and this binding is not added, but the list is
                        // still saved and the event still posted.
                        for (RoomBindBean bean1 : list) {
                            if (TextUtils.equals(bean1.getCabinName(), roomBindBean.getCabinName())) {
                                isAdd = false;
                                break;
                            }
                        }

                        if (isAdd) {
                            list.add(roomBindBean);
                        }
                    } else {
                        list = new ArrayList<>();
                        list.add(roomBindBean);
                    }
                    SPUtils.saveString("ROOM_LIST", JSON.toJSONString(list));
                    // The event carries both the full stored list and this binding, and finish
                    // closes the screen right after posting.
                    BindRoomEvent event = new BindRoomEvent();
                    event.setList(list);
                    event.setBean(roomBindBean);
                    EventBus.getDefault().post(event);
                    finish();
                } else {
                    MyToast.show(R.string.no_order_info);
                }
            } else {
                MyToast.show("未查询到您的预订信息");
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_bind;
    }

}
