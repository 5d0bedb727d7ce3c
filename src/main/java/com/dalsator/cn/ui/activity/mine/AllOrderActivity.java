/*
 * Shows a paged order list that can be refreshed and extended, and sends taps on rows to order
 * details or follow-up actions. initView builds the presenter and adapter, attaches the listeners
 * and requests page 1. Pull-to-refresh resets the page counter to 1 and load-more advances it;
 * both make the same presenter call with request code 87001. The reply arrives in
 * onRequestDataSuccess or onRequestDataFaild, which use the shared counter to replace or append
 * rows, decide whether load-more stays on, and step the counter back when a later page fails.
 */
package com.dalsator.cn.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsator.baseutils.CallPhoneUtils;
import com.dalsator.cn.R;
import com.dalsator.cn.adapter.AllOrderAdapter;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.AllOrderBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.ui.activity.SearchActivity;
import com.dalsator.cn.widget.CommonDialog;
import com.dalsator.myokhttp.PublicBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class AllOrderActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private AllOrderAdapter adapter;
    private MyPresenter presenter;
    /**
     * One-based page of the latest request, shared by the listeners that change it and the
     * response handlers that read it to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * Page size sent with every request, and also the test for more pages: a reply shorter than
     * this turns load-more off.
     */
    private int pageSize = 10;

    public static void open(Context context) {
        context.startActivity(new Intent(context, AllOrderActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_order;
    }

    @Override
    protected void initView() {
        llNoData.setVisibility(View.GONE);
        presenter = new MyPresenter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AllOrderAdapter();
        rv.setAdapter(adapter);
        setListener();
        // The last argument is the request code that the response handlers match on; each call
        // here passes the same value so its reply is recognised.
        presenter.allOrderList( page, pageSize, AllOrderBean.class, 87001);
    }

    private void setListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AllOrderBean.DataBean.ListBean item = (AllOrderBean.DataBean.ListBean) AllOrderActivity.this.adapter.getItem(position);
                OrderDetailActivity.open(AllOrderActivity.this, item.getOrderCode());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks are told apart by the clicked view's ID; any other ID does nothing.
                switch (view.getId()) {
                    case R.id.tv_again:
                        SearchActivity.open(AllOrderActivity.this, 0, 0);
                        break;
                    case R.id.tv_cancel:
                        new CommonDialog(AllOrderActivity.this)
                                .setTitle("请拨打客服热线")
                                .setContent("400-000-0000")
                                .setLeftText("取消")
                                .setRightText("拨打")
                                .setOnClickItemListener(new CommonDialog.ClickItemListener() {
                                    @Override
                                    public void clickRight() {
                                        CallPhoneUtils.callPhone(AllOrderActivity.this, "400-000-0000", true);
                                    }

                                    @Override
                                    public void clickLeft() {

                                    }
                                });
                        break;
                }
            }
        });
        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        tvBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves forward before the request, so the handler sees the page that
                // was asked for; the handlers move it back on failure.
                page++;
                // Schedules the indicator to close after 1500 ms, whenever the reply actually
                // arrives.
                srf.finishLoadMore(1500);
                presenter.allOrderList( page, pageSize, AllOrderBean.class, 87001);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                srf.finishRefresh(1500);
                presenter.allOrderList( page, pageSize, AllOrderBean.class, 87001);
            }
        });
    }

    @Override
    public void onRequestDataSuccess(int requestCode, PublicBean baseBean) throws Exception {
        super.onRequestDataSuccess(requestCode, baseBean);
        // Hidden on every successful callback, before the request code is checked; only an
        // unsuccessful reply for this list shows it again.
        llNoData.setVisibility(View.GONE);
        if (requestCode == 87001) {
            if(baseBean.success) {
                AllOrderBean allOrderBean = (AllOrderBean) baseBean.bean;
                // Page 1 replaces the adapter data, passing null when the data block is missing;
                // later pages are appended only when a list exists, otherwise the rows stay as
                // they were.
                if (page == 1) {
                    if (allOrderBean.getData() == null || allOrderBean.getData().getList() == null || allOrderBean.getData().getList().size() == 0) {
                        rv.setVisibility(View.VISIBLE);
                    }
                    adapter.setNewData(allOrderBean.getData() == null ? null : allOrderBean.getData().getList());
                } else if (allOrderBean.getData() != null && allOrderBean.getData().getList() != null) {
                    adapter.addData(allOrderBean.getData().getList());
                }
                // With pageSize 10, a reply of 10 rows keeps load-more on, while 7 rows or a
                // missing list turns it off and treats that page as the last.
                if (allOrderBean.getData() != null && allOrderBean.getData().getList() != null && allOrderBean.getData().getList().size() >= pageSize) {
                    srf.setEnableLoadMore(true);
                } else {
                    srf.setEnableLoadMore(false);
                }
            } else {
                llNoData.setVisibility(View.VISIBLE);
                // Undoes the load-more step: if page 3 is refused, the counter returns to 2, so
                // the next load-more asks for 3 again; page 1 is never lowered.
                if (page > 1) page--;
            }
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        // Same rollback when the request itself fails; page 1 is left alone because refresh
        // already resets to 1.
        if (requestCode == 87001 && page > 1) page--;
    }
}
