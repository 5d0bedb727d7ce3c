/*
 * Lets the user pick exactly a set number of saved passengers for one cabin and hands them back to
 * a Weex page through a JSCallback. open() stores the callback in a static field and passes the
 * preselected passenger ids, the limit, the cabin type id and the voyage dates as extras; initView
 * reads them and wires the listeners. Each onResume reloads the passenger list under request code
 * 87001, and onRequestDataSuccess marks the entries whose id is in passengerInfos as selected.
 * Item taps toggle selection under the limit and passport-validity rules, and the save button
 * checks the selection and invokes the callback before finishing.
 */
package com.dalsator.cn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsator.baseutils.MyToast;
import com.dalsator.cn.R;
import com.dalsator.cn.adapter.SelectPassengerAdapter;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.PassengerListBean;
import com.dalsator.cn.bean.WeexPassengerBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.ui.activity.mine.AddPassengerActivity;
import com.dalsator.cn.util.TimeChangeUtils;
import com.dalsator.myokhttp.PublicBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taobao.weex.bridge.JSCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SelectPassengerActivity extends BaseActivity {
    private SelectPassengerAdapter adapter;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Passenger ids, as strings, that should appear selected after the next list load. It starts
     * as the intent extra and is rebuilt from the adapter in onResume.
     */
    private ArrayList<String> passengerInfos;
    /**
     * The exact number of passengers the save button requires, and the most the item click lets be
     * selected at once.
     */
    private int limit;
    private MyPresenter presenter;
    /**
     * Static, so every instance shares it and each open() call replaces it; the save handler
     * invokes whichever callback was stored last.
     */
    public static JSCallback callback;
    private String crsCabinTypeId;
    private String voyageEndDate;
    private String voyageStartDate;


    /**
     * limit travels as a String and is parsed in initView, so it must hold a decimal integer such
     * as "2", or Integer.parseInt throws there.
     */
    public static void open(Context c, ArrayList<String> passengerInfos, String limit, String crsCabinTypeId, String voyageEndDate, String voyageStartDate, JSCallback callback) {
        Intent intent = new Intent(c, SelectPassengerActivity.class);
        SelectPassengerActivity.callback = callback;
        intent.putExtra("passengerInfos", passengerInfos);
        intent.putExtra("limit", limit);
        intent.putExtra("crsCabinTypeId", crsCabinTypeId);
        intent.putExtra("voyageEndDate", voyageEndDate);
        intent.putExtra("voyageStartDate", voyageStartDate);
        c.startActivity(intent);
    }

    @Override
    protected void initView() {
        passengerInfos = getIntent().getStringArrayListExtra("passengerInfos");
        limit = Integer.parseInt(getIntent().getStringExtra("limit"));
        booleans = new Boolean[limit];
        for (int i = 0; i < limit; i++) {
            booleans[i] = false;
        }
        crsCabinTypeId = getIntent().getStringExtra("crsCabinTypeId");
        voyageEndDate = getIntent().getStringExtra("voyageEndDate");
        voyageStartDate = getIntent().getStringExtra("voyageStartDate");
        presenter = new MyPresenter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectPassengerAdapter();
        rv.setAdapter(adapter);
        setListener();
        // Pull-to-refresh and load-more are both off, so the list is reloaded only from onResume.
        srf.setEnableRefresh(false);
        srf.setEnableLoadMore(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before reloading, captures the current selections as ids so that coming back from
        // AddPassengerActivity keeps what the user had ticked. On the first resume the adapter is
        // empty, so the ids from the intent are used instead.
        if (adapter.getData().size() != 0) {
            passengerInfos = new ArrayList<>();
            for (PassengerListBean.DataBean.ListBean d : adapter.getData()) {
                if (d.isSelect()) {
                    passengerInfos.add(d.getPassengerId() + "");
                }
            }
        }
        // The response arrives in onRequestDataSuccess under code 87001, which replaces the
        // adapter data with freshly reselected items.
        presenter.passengerList(PassengerListBean.class, 87001);
    }

    /**
     * Parses birthdays in the save handler; a birthday not in yyyy-MM-dd form throws
     * ParseException there.
     */
    private SimpleDateFormat simpleDateFormat;

    private void setListener() {
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        tvSave.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Holds only the fields the Weex page receives: Chinese first and last name,
                // mobile, and passenger id as a string.
                ArrayList<WeexPassengerBean> book_response_array = new ArrayList<>();

                Boolean bool_mother = false;
                Boolean babyAge = false;
                // One pass builds the result and sets two flags. bool_mother is set if any
                // selected passenger passes checkAdult, and babyAge is set if any selected
                // passenger fails dayCompare against the voyage start date.
                for (PassengerListBean.DataBean.ListBean d : adapter.getData()) {

                    if (d.isSelect()) {
                        try {
                            Date date = simpleDateFormat.parse(d.getBirthday());

                            if (TimeChangeUtils.checkAdult(date)) {
                                bool_mother = true;
                            }
                            if (!TimeChangeUtils.dayCompare(d.getBirthday(), voyageStartDate)) {
                                babyAge = true;
                            }

                        } catch (ParseException e) {
                            // A passenger whose birthday fails to parse sets neither flag but is
                            // still added to the result below.
                            e.printStackTrace();
                        }

                        WeexPassengerBean weexPassengerBean = new WeexPassengerBean();
                        weexPassengerBean.setChineseFirstName(d.getChineseFirstName());
                        weexPassengerBean.setChineseLastName(d.getChineseLastName());
                        weexPassengerBean.setMobile(d.getMobile());
                        weexPassengerBean.setPassengerId(d.getPassengerId() + "");
                        book_response_array.add(weexPassengerBean);
                    }
                }

                // The checks run in this order and stop at the first failure: fewer than limit
                // selected, then no adult among them, then any passenger caught by the age check.
                // With limit 2 and only one passenger ticked, the too-few toast shows even if that
                // one is an adult.
                if (book_response_array.size() < limit) {
                    MyToast.show("你未选满" + limit + "个乘客");
                    return;
                } else {
                    if (!bool_mother) {
                        MyToast.show("每个仓房至少要包含一位成年人");
                        return;
                    } else {
                        if (babyAge) {
                            MyToast.show("乘坐邮轮的婴儿必须在开航起第一天时至少满6个月");
                            return;
                        }


                    }
                }

                // Without a callback the screen still closes and returns nothing. The map carries
                // the passenger list under "passengerInfos" and the cabin type id under
                // "crsCabinTypeId".
                if (callback != null) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("passengerInfos", book_response_array);
                    params.put("crsCabinTypeId", crsCabinTypeId);
                    callback.invoke(params);
                }
                finish();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Counts the current selections to enforce the limit: at the limit only an already
                // selected item may be tapped, which deselects it. With limit 2 and two ticked,
                // tapping a third shows the limit toast.
                int tem = 0;
                for (PassengerListBean.DataBean.ListBean d : SelectPassengerActivity.this.adapter.getData()) {
                    if (d.isSelect()) {
                        tem++;
                    }
                }
                if (tem == limit && !((PassengerListBean.DataBean.ListBean) SelectPassengerActivity.this.adapter.getItem(position)).isSelect()) {
                    MyToast.show("不能超过" + limit + "个");
                    return;
                }
                String passportNo = ((PassengerListBean.DataBean.ListBean) SelectPassengerActivity.this.adapter.getItem(position)).getPassportNo();
                String passportPeriod = ((PassengerListBean.DataBean.ListBean) SelectPassengerActivity.this.adapter.getItem(position)).getPassportPeriod();
                // When a passport number is on file, the item toggles only if
                // dayCompare(voyageEndDate, passportPeriod) returns true, and this applies to
                // deselecting as well as selecting. Passengers without a passport number toggle
                // freely.
                if (passportNo != null && !TextUtils.isEmpty(passportNo)) {
                    if (TimeChangeUtils.dayCompare(voyageEndDate, passportPeriod)) {
                        ((PassengerListBean.DataBean.ListBean) SelectPassengerActivity.this.adapter.getItem(position)).setSelect(!((PassengerListBean.DataBean.ListBean) SelectPassengerActivity.this.adapter.getItem(position)).isSelect());
                        SelectPassengerActivity.this.adapter.notifyItemChanged(position);
                    } else {
                        MyToast.show("证件有效期必须大于结束日6个月");
                        return;
                    }
                } else {
                    ((PassengerListBean.DataBean.ListBean) SelectPassengerActivity.this.adapter.getItem(position)).setSelect(!((PassengerListBean.DataBean.ListBean) SelectPassengerActivity.this.adapter.getItem(position)).isSelect());
                    SelectPassengerActivity.this.adapter.notifyItemChanged(position);

                }
            }
        });


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_change:
                        // Opens AddPassengerActivity in mode 1 with the tapped passenger; the list
                        // is fetched again in onResume when the user returns.
                        AddPassengerActivity.open(SelectPassengerActivity.this, 1, (PassengerListBean.DataBean.ListBean) SelectPassengerActivity.this.adapter.getItem(position));

                        break;
                }
            }
        });

        tvAdd.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens AddPassengerActivity in mode 0 with no passenger; a newly saved entry
                // appears after the onResume reload.
                AddPassengerActivity.open(SelectPassengerActivity.this, 0, null);
            }
        });
        llBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void onRequestDataSuccess(int requestCode, PublicBean resultBean) throws Exception {
        super.onRequestDataSuccess(requestCode, resultBean);
        // Only successful 87001 responses are handled; any other result leaves the current list
        // and views as they are.
        if (requestCode == 87001) {
            if (resultBean.success) {
                PassengerListBean passengerListBean = (PassengerListBean) resultBean.bean;
                if (passengerListBean.getData() != null && passengerListBean.getData().getList() != null && passengerListBean.getData().getList().size() != 0) {
                    for (PassengerListBean.DataBean.ListBean listBean :
                            passengerListBean.getData().getList()) {
                        Boolean b = false;
                        // Ids are compared as strings, so the numeric passengerId is turned into a
                        // string with + "" to match the passengerInfos entries.
                        for (int i = 0; i < passengerInfos.size(); i++) {
                            if (TextUtils.equals(passengerInfos.get(i), listBean.getPassengerId() + "")) {
                                b = true;
                            }
                        }
                        listBean.setSelect(b);
                    }
                    // A null or empty list instead shows the no-data view and hides the
                    // RecyclerView, and the adapter keeps its old data.
                    adapter.setNewData(passengerListBean.getData().getList());
                    llNoData.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                }
            }
        }
    }

    private Boolean[] booleans;


    @Override
    public int getLayoutId() {
        return R.layout.activity_select_passenger;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }
}
