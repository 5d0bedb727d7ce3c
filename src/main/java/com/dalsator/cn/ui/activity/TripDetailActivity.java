/*
 * Shows a voyage's name, departure and return dates, and its trip list for the crsVoyageId passed
 * in through open. initView reads the id, wires the RecyclerView to a TripDetailAdapter and both
 * back controls to finish, then shows loading and requests the detail tagged 87001.
 * onRequestDataSuccess passes the reply to setView only when the code is "200". onNetOk calls
 * showSuccessful.
 */
package com.dalsator.cn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsator.cn.R;
import com.dalsator.cn.adapter.TripDetailAdapter;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.TripDetailBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.util.TimeChangeUtils;
import com.dalsator.myokhttp.PublicBean;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class TripDetailActivity extends BaseActivity {
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lv_trip_detail)
    RecyclerView lvTripDetail;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_back)
    TextView tvBack;
    private TripDetailAdapter tripDetailAdapter;
    private MyPresenter presenter;
    private String crsVoyageId;
    private List<TripDetailBean.DataBean.TripBean> list = new ArrayList<>();


    public static void open(Context context, String crsVoyageId) {
        Intent intent = new Intent(context, TripDetailActivity.class);
        // initView reads this extra under the same key, so the two strings must stay equal.
        intent.putExtra("crsVoyageId", crsVoyageId);

        context.startActivity(intent);
    }


    @Override
    protected void initView() {
        crsVoyageId = getIntent().getStringExtra("crsVoyageId");
        presenter = new MyPresenter(this);
        tripDetailAdapter = new TripDetailAdapter();
        lvTripDetail.setLayoutManager(new LinearLayoutManager(this));
        lvTripDetail.setAdapter(tripDetailAdapter);
        tvBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });

        // The request is sent after the adapter is attached, so setView can fill it as soon as the
        // reply arrives.
        showLoading();
        presenter.tripDetail(crsVoyageId, TripDetailBean.class, 87001);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trip_detail;
    }
    private TripDetailBean.DataBean dataBean;

    @Override
    public void onRequestDataSuccess(int type, PublicBean data) throws Exception {
        super.onRequestDataSuccess(type, data);
        if (type == 87001) {

            // Any code other than "200" leaves the views unfilled, and the reply is otherwise
            // ignored.
            if ("200".equals(data.code)) {
                TripDetailBean bean = (TripDetailBean) data.bean;
                dataBean = bean.getData();
                setView(dataBean);
            }
        }

    }

    private void setView(TripDetailBean.DataBean bean) {
        title.setText(bean.getVoyageName());
        String voyageStartDate = bean.getVoyageStartDate();
        String voyageEndDate = bean.getVoyageEndDate();
        String time = "";

        // Both dates are parsed to timestamps and reformatted into one line. If either fails to
        // parse, time stays empty and tvTime shows an empty string.
        try {
            long l = TimeChangeUtils.dateToStamp(voyageStartDate);
            long l1 = TimeChangeUtils.dateToStamp(voyageEndDate);
            time = TimeChangeUtils.stampToDate(l) + " 出发  -  " + TimeChangeUtils.stampToDate(l1) + " 返回 ";


        } catch (ParseException e) {
            e.printStackTrace();
        }
        tvTime.setText("" + time + "");


        // The list field is replaced by the response's trip list, which is then handed to the
        // adapter and followed by a full refresh.
        list = bean.getTrip();
        tripDetailAdapter.setNewData(list);
        tripDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNetOk(int type) {
        super.onNetOk(type);
        showSuccessful();

    }
}
