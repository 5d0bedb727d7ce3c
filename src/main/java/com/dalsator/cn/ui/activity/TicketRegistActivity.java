/*
 * Screen where the user enters a departure date, picks a document type (ID card or passport) and
 * types a document number, then looks up a boarding ticket by those values. The confirm button
 * validates the inputs, sets documentType and sends one presenter request tagged 87001.
 * onRequestDataSuccess handles the reply by either showing a toast or opening
 * EditPassengerInfoActivity in "create" mode. The type and date pickers write into tvType and
 * tvStartTime, which the confirm handler reads back. The activity registers with EventBus in
 * initView, unregisters in onDestroy, and finishes itself when a BoardSuccessEvent arrives.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.dalsator.baseutils.MyToast;
import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.BoardSuccessEvent;
import com.dalsator.cn.bean.BoradTicketResponseBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.ui.activity.mine.EditPassengerInfoActivity;
import com.dalsator.cn.util.IdcardUtils;
import com.dalsator.cn.util.PwdInputUtil;
import com.dalsator.myokhttp.PublicBean;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TicketRegistActivity extends BaseActivity {
    private static final String TAG = "TicketRegistActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.cl_start)
    ConstraintLayout clStart;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.cl_type)
    ConstraintLayout clType;
    @BindView(R.id.et_no)
    EditText etNo;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private MyPresenter presenter;
    private OptionsPickerView pvOptions;
    /**
     * Picker entries: index 0 is the ID card and index 1 the passport. The picker callback and its
     * length filters rely on this order.
     */
    private List<String> typeList = new ArrayList<String>();
    private String documentNo;
    private String voyageStartDate;

    public static void open(Activity activity) {
        Intent intent = new Intent(activity, TicketRegistActivity.class);
        activity.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_ticket_regist;
    }

    @Override
    protected void initView() {
        presenter = new MyPresenter(this);
        // This registration is paired with unregister in onDestroy. Without it,
        // onBoardSuccessEvent would never be called.
        EventBus.getDefault().register(this);
        typeList.add("身份证");
        typeList.add("护照");
        setListener();
    }

    private void setListener() {
        tvSure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Inputs are read from the views at click time, so whatever the pickers last
                // displayed is what gets submitted.
                documentNo = etNo.getText().toString().trim();
                voyageStartDate = tvStartTime.getText().toString();

                if (TextUtils.isEmpty(voyageStartDate)) {
                    MyToast.show("请输入出发日期");
                    return;
                }
                // The type is chosen by matching the displayed text. An ID card number must also
                // pass IdcardUtils.validateCard, while a passport number only has to be non-empty.
                if (TextUtils.equals(tvType.getText().toString(), "身份证")) {
                    if (TextUtils.isEmpty(documentNo) || !IdcardUtils.validateCard(documentNo)) {
                        MyToast.show("请输入正确身份证号");
                        return;
                    }
                    documentType = "I";
                }
                if (TextUtils.equals(tvType.getText().toString(), "护照")) {
                    if (TextUtils.isEmpty(documentNo)) {
                        MyToast.show("请输入正确护照号");
                        return;
                    }
                    documentType = "P";
                }

                // documentType is a field, not a local. If the displayed type matches neither
                // option, it keeps any value set by an earlier submit, and it is null only before
                // the first type match.
                if (TextUtils.isEmpty(documentType)) {
                    MyToast.show("请输入证件类型");
                    return;
                }

                // 87001 tags this request so that onRequestDataSuccess can pick out its reply.
                presenter.getByDocumentNo(voyageStartDate, documentType, documentNo, BoradTicketResponseBean.class, 87001);
            }
        });
        clType.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                hideSoftKeyboard(TicketRegistActivity.this);
                // The options picker is built on the first tap and reused on later taps. setPicker
                // must follow build to supply the entries.
                if (pvOptions == null) {
                    pvOptions = new OptionsPickerBuilder(TicketRegistActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            tvType.setText(typeList.get(options1));
                            // Choosing index 0 caps the number at 18 characters and any other
                            // index caps it at 9. For example, picking the passport entry limits
                            // input to 9. Both branches keep PwdInputUtil.inputFilter.
                            if (options1 == 0) {
                                //身份证
                                etNo.setFilters(new InputFilter[]{PwdInputUtil.inputFilter, new InputFilter.LengthFilter(18)});
                            } else {
                                etNo.setFilters(new InputFilter[]{PwdInputUtil.inputFilter, new InputFilter.LengthFilter(9)});
                            }
                        }
                    }).build();
                    pvOptions.setPicker(typeList);
                }
                pvOptions.show();
            }
        });
        clStart.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                hideSoftKeyboard(TicketRegistActivity.this);
                OnTimeSelectListener listener = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvStartTime.setText(PwdInputUtil.getDateStr(date, ""));

                    }
                };
                // A new date picker is built on every tap. The chosen date is formatted by
                // PwdInputUtil.getDateStr and written into tvStartTime.
                TimePickerView pvTime = new TimePickerBuilder(TicketRegistActivity.this, listener).build();
                pvTime.show();
            }
        });

        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
    }


    private String documentType;

    @Override
    public void onRequestDataSuccess(int type, PublicBean data) throws Exception {
        super.onRequestDataSuccess(type, data);
        // Only the 87001 reply is handled. A failed call, missing data and a null order serial
        // number all show the same not-found toast.
        if (type == 87001) {
            if (data.success) {
                BoradTicketResponseBean bean = (BoradTicketResponseBean) data.bean;
                if (bean.getData() != null) {
                    if (bean.getData().getOrderSerialNumber() == null) {
                        MyToast.show("该用户证件未查询到有效的出行订单，请确认后在查询");
                        return;
                    }
                    // A ticket status of 1 shows the already-registered toast and stops there. Any
                    // other status passes the returned data to EditPassengerInfoActivity.
                    if (bean.getData().getTicketStatus() == 1) {
                        MyToast.show("该船票已登记");
                    } else {
                        EditPassengerInfoActivity.open(this, "create", bean.getData());
                    }
                } else {
                    MyToast.show("该用户证件未查询到有效的出行订单，请确认后在查询");
                }
            } else {
                MyToast.show("该用户证件未查询到有效的出行订单，请确认后在查询");

            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Finishes this screen when a BoardSuccessEvent is posted on the default EventBus.
     */
    @Subscribe
    public void onBoardSuccessEvent(BoardSuccessEvent event) {
        finish();

    }
}
