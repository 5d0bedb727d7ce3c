/*
 * Displays the passenger list that MyPresenter fetches and opens AddPassengerActivity to add a new
 * passenger or edit a tapped one. The list is requested on every resume and on pull-to-refresh,
 * both with request code 87001. The response comes back through BaseActivity's
 * onRequestDataSuccess callback, where a non-empty list replaces the adapter data and any other
 * outcome swaps the RecyclerView for the empty-state layout. The presenter and adapter are created
 * in initView, so the request in onResume and the listeners rely on initView having already run.
 */
package com.dalsator.cn.ui.activity.mine;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsator.cn.R;
import com.dalsator.cn.adapter.PassengerAdapter;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.PassengerListBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.myokhttp.PublicBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Registers this screen with ARouter under this path, so other code can open it by path instead of
 * by class.
 */
@Route(path = "/app/PassengerListActivity")
public class PassengerListActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private MyPresenter presenter;
    private PassengerAdapter adapter;
    /**
     * Holds the most recent successful response; it is assigned and read only inside
     * onRequestDataSuccess.
     */
    private PassengerListBean passengerListBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_passenger_list;
    }

    @Override
    protected void initView() {
        presenter = new MyPresenter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PassengerAdapter();
        rv.setAdapter(adapter);
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that coming back from AddPassengerActivity after an add
        // or edit shows the new state without any activity-result handling.
        presenter.passengerList(PassengerListBean.class, 87001);
    }

    private void setListener() {
        // Load-more is turned off because the whole list arrives in a single request.
        srf.setEnableLoadMore(false);
        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.passengerList(PassengerListBean.class, 87001);
                // The refresh header closes after a 1500 ms delay whether or not the request has
                // returned yet.
                srf.finishRefresh(1500);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes 1 together with the tapped ListBean, whereas the add button passes 0 and
                // null, so AddPassengerActivity can tell editing apart from adding.
                AddPassengerActivity.open(PassengerListActivity.this, 1, (PassengerListBean.DataBean.ListBean) PassengerListActivity.this.adapter.getItem(position));
                PassengerListActivity.this.adapter.notifyDataSetChanged();
            }
        });
        tvAdd.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                AddPassengerActivity.open(PassengerListActivity.this, 0, null);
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
    public void onRequestDataSuccess(int requestCode, PublicBean result) throws Exception {
        super.onRequestDataSuccess(requestCode, result);
        // Only a successful response to request 87001 is handled here; failures are left to the
        // base class.
        if (requestCode == 87001 && result.success) {
            passengerListBean = (PassengerListBean) result.bean;
            // Null data, a null list and an empty list are all treated the same way and show the
            // empty-state layout.
            if (passengerListBean.getData() != null && passengerListBean.getData().getList() != null && passengerListBean.getData().getList().size() != 0) {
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
