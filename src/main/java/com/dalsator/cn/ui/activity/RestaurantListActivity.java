/*
 * Shows a paged restaurant list: initView wires the adapter and listeners, shows loading and asks
 * the presenter for page 1 under request code 87001, and onRequestDataSuccess puts each reply into
 * the adapter. Refresh and load-more share two counters, requestPageNo for the page asked for and
 * pageNo for the last page applied, so a failed load-more leaves pageNo unchanged and the same
 * page is asked for again. Tapping a row or its booking button opens RestaurantActivity with that
 * row's restaurant id.
 */
package com.dalsator.cn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsator.cn.R;
import com.dalsator.cn.adapter.RestaurantListAdapter;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.RestaurantListBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.myokhttp.PublicBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 全部餐厅
 */
public class RestaurantListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private MyPresenter presenter;
    private RestaurantListAdapter adapter;
    /**
     * Last page whose reply was applied; reset to 1 on refresh and otherwise set only from
     * requestPageNo when a reply succeeds.
     */
    private int pageNo = 1;
    private int requestPageNo = 1;
    /**
     * Page size sent with every request and the threshold for whether load-more stays enabled.
     */
    private static final int pageSize = 10;

    public static void open(Context context) {
        context.startActivity(new Intent(context, RestaurantListActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_restaurant_list;
    }

    @Override
    protected void initView() {
        presenter = new MyPresenter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RestaurantListAdapter();
        rv.setAdapter(adapter);
        setListener();
        showLoading();
        presenter.restaurantList(pageNo, pageSize, RestaurantListBean.class, 87001);
    }

    private void setListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.expanded_text://展开、收起介绍
                        // Records the tapped row in the adapter, then rebinds only that row
                        // instead of the whole list.
                        adapter.setSelectPos(position);
                        adapter.notifyItemChanged(position);
                        break;
                    case R.id.tv_yuding://预订
                        RestaurantActivity.open(RestaurantListActivity.this,
                                ((RestaurantListBean.DataBean.ListBean) adapter.getItem(position)).getRestaurantId());
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                RestaurantActivity.open(RestaurantListActivity.this,
                        ((RestaurantListBean.DataBean.ListBean) adapter.getItem(position)).getRestaurantId());
            }
        });
        srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page after the last applied one; e.g. pageNo 2 requests page 3, and
                // pageNo stays 2 until that reply succeeds.
                requestPageNo = pageNo + 1;
                // Closes the load-more indicator after 1500 ms whatever the reply's timing.
                srf.finishLoadMore(1500);
                presenter.restaurantList(requestPageNo, pageSize, RestaurantListBean.class, 87001);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                requestPageNo = 1;
                srf.finishRefresh(1500);
                presenter.restaurantList(pageNo, pageSize, RestaurantListBean.class, 87001);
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
    public void onRequestDataSuccess(int requestCode, PublicBean publicBean) throws Exception {
        super.onRequestDataSuccess(requestCode, publicBean);
        if (requestCode == 87001 && publicBean.success) {
            RestaurantListBean bean = (RestaurantListBean) publicBean.bean;
            // Commits the requested page; with pageNo now 1 the list is replaced, otherwise the
            // new rows are appended and an empty later page adds nothing.
            pageNo = requestPageNo;
            // Empty covers a missing data object, a missing list and a zero-length list alike;
            // load-more then stays on only for non-empty pages of at least pageSize rows, e.g. 10
            // rows keeps it on and 4 turns it off.
            boolean empty = bean.getData() == null || bean.getData().getList() == null || bean.getData().getList().size() == 0;
            if (pageNo == 1) {
                llNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
                // Passing null on an empty first page clears rows left from an earlier load.
                adapter.setNewData(empty ? null : bean.getData().getList());
            } else if (!empty) {
                adapter.addData(bean.getData().getList());
            }
            //不满一页时不能再加载更多
            srf.setEnableLoadMore(!empty && bean.getData().getList().size() >= pageSize);
        }
    }

    @Override
    public void onNetOk(int requestCode) {
        super.onNetOk(requestCode);
        // Runs for every request code, not only 87001.
        showSuccessful();
    }
}
