/*
 * Looks up a booking from a document number, a departure date and a document type, then adds the
 * returned cabin to a room list stored on the device. The save click checks the three inputs in
 * order and sends one request tagged 87001. onRequestDataSuccess receives the answer, fills the
 * shared roomBindBean, merges it into the JSON list kept under the "ROOM_LIST" preference, posts a
 * BindRoomEvent and closes the screen. The date and type pickers only write into the on-screen
 * fields, and the save step reads those fields back, so what the views show is what gets sent.
 */
package com.dalsator.cn.ui.activity;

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
import com.dalsator.myokhttp.PublicBean;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BindRestaurantActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_no)
    EditText etNo;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_save)
    TextView tvSave;

    private OptionsPickerView pvOptions;
    private List<String> typeList = new ArrayList<>();

    private String voyageStartDate;
    /**
     * Code sent to the server, "I" or "P". It is derived from the type label at save time and read
     * again by the result handler.
     */
    private String documentType;//证件类型
    private int PayStatus; // 支付状态
    private MyPresenter presenter;
    /**
     * Kept as a field because the result handler copies it into roomBindBean after the request
     * returns.
     */
    private String documentNo;


    /**
     * Starts this screen. The passed id becomes the id of the room record being built.
     */
    public static void open(Activity activity, String restaurantId) {
        Intent intent = new Intent(activity, BindRestaurantActivity.class);
        intent.putExtra("restaurantId", restaurantId);
        activity.startActivity(intent);
    }

    /**
     * One record is built across the screen: the id at start, the start time from the date picker,
     * and the voyage, cabin and document fields once a lookup succeeds.
     */
    private RoomBindBean roomBindBean;

    @Override
    protected void initView() {
        presenter = new MyPresenter(this);
        roomBindBean = new RoomBindBean();
        roomBindBean.setId(getIntent().getStringExtra("restaurantId"));

        // The picker shows this list and maps the chosen index straight back into it. The save
        // step compares labels against these same strings, so they must match.
        typeList.add("身份证");
        typeList.add("护照");
        setListener();
    }

    private void setListener() {
        tvSave.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Checks run in the order number, date, type. The first failure shows a prompt and
                // nothing is sent.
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

                // Maps the shown label to its code: "身份证" gives "I" and "护照" gives "P". When no
                // label has matched yet, documentType is still null and the check below stops the
                // save.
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


                // 87001 is the tag that onRequestDataSuccess matches to pick up this answer.
                presenter.getByDocumentNo2(voyageStartDate, documentType, documentNo, BoradTicketResponseBean.class, 87001);
            }
        });

        tvStartTime.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Closes the soft keyboard before the picker opens.
                hideSoftKeyboard(BindRestaurantActivity.this);
                OnTimeSelectListener listener = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The same string goes into the record and into the view, so the save step
                        // later sends exactly this text as the departure date.
                        roomBindBean.setStartTime(PwdInputUtil.getDateStr(date, ""));
                        tvStartTime.setText(roomBindBean.getStartTime());
                    }
                };
                new TimePickerBuilder(BindRestaurantActivity.this, listener).build().show();
            }
        });

        tvType.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                hideSoftKeyboard(BindRestaurantActivity.this);
                // The picker is built on the first tap and reused on later taps.
                if (pvOptions == null) {
                    pvOptions = new OptionsPickerBuilder(BindRestaurantActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // options1 is the index into typeList; for example, index 1 gives
                            // "护照".
                            String text = typeList.get(options1);
                            tvType.setText(text);

                            if (text.equals("身份证")) { // 身份证18为
                                // setFilters replaces any earlier filter, so switching type swaps
                                // the limit: 18 characters for an ID card, 9 for a passport.
                                etNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});

                            } else if (text.equals("护照")) { // 护照9位
                                etNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                            }
                        }
                    }).build();
                    pvOptions.setPicker(typeList);
                }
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
    public int getLayoutId() {
        return R.layout.activity_bind_restaurant;
    }

    @Override
    public void onRequestDataSuccess(int requestCode, PublicBean data) throws Exception {
        super.onRequestDataSuccess(requestCode, data);

        if (requestCode == 87001) {
            if (data.success) {
                BoradTicketResponseBean bean = (BoradTicketResponseBean) data.bean;
                // A success without a voyage start date is treated as no booking found.
                if (bean.getData().getVoyageStartDate() != null) {
                    roomBindBean.setVoyageStartDate(bean.getData().getVoyageStartDate());
                    roomBindBean.setVoyageEndDate(bean.getData().getVoyageEndDate());
                    roomBindBean.setCabinName(bean.getData().getCabinName());
                    roomBindBean.setIdNo(documentNo);
                    roomBindBean.setType(documentType);
                    roomBindBean.setCrsVoyageId(bean.getData().getCrsVoyageId());

                    // The stored list is read, merged and written back whole.
                    String json = SPUtils.getString("ROOM_LIST", "");
                    List<RoomBindBean> list = JSON.parseArray(json, RoomBindBean.class);
                    // A cabin name already in the list blocks the add. With "A101" stored and
                    // "A101" returned, the list stays as it was, but it is still saved, the event
                    // still carries the new record, and the screen still closes.
                    if (list != null && list.size() > 0) {
                        boolean isCanAdd = true;
                        for (RoomBindBean room : list) {// 舱位名称重复不让添加
                            if (TextUtils.equals(room.getCabinName(), roomBindBean.getCabinName())) {
                                isCanAdd = false;
                                break;
                            }
                        }

                        if (isCanAdd) {
                            list.add(roomBindBean);
                        }
                    } else {
                        // If nothing is stored or the stored list is empty, a new list starts with
                        // just this record.
                        list = new ArrayList<>();
                        list.add(roomBindBean);
                    }
                    SPUtils.saveString("ROOM_LIST", JSON.toJSONString(list));

                    // Listeners receive both the full list and the record from this lookup.
                    BindRoomEvent event = new BindRoomEvent();
                    event.setList(list);
                    event.setBean(roomBindBean);
                    EventBus.getDefault().post(event);
                    finish();
                } else
                    MyToast.show(R.string.no_order_info);
            } else {
                MyToast.show("未查询到您的预订信息");
            }
        }
    }
}
