/*
 * Lists the user's cruise tickets with pull-to-refresh and paged loading, and acts on two buttons
 * inside each row. MyPresenter.ticketList fetches pages under request code 87001, and
 * getBoardTicket fetches a boarding pass under 87002. Both replies come back through
 * onRequestDataSuccess, which switches on the code. The page field is shared between the
 * listeners, which set it before each request, and the callbacks, which use it to replace or
 * append rows and to roll back a failed later page. The first page is requested once in initView;
 * after that, only pulls fetch again.
 */
package com.dalsator.cn.ui.activity.mine;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsator.cn.R;
import com.dalsator.cn.adapter.MyTicketAdapter;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.TicketBean;
import com.dalsator.cn.bean.TicketListBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.tbs.PreviewActivity;
import com.dalsator.myokhttp.PublicBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 描述：我的邮轮票务
 */
@Route(path = "/app/MyTicketActivity")
public class MyTicketActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private MyTicketAdapter adapter;
    private MyPresenter presenter;
    /**
     * One-based number of the page most recently requested.
     */
    private int page = 1;
    /**
     * Also the row count below which a reply is treated as the last page.
     */
    private int pageSize = 10;
    @Override
    protected void initView() {
        presenter = new MyPresenter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyTicketAdapter();
        rv.setAdapter(adapter);

        setListener();

        // The first request is made only after the listeners are in place.
        presenter.ticketList(page, pageSize, TicketListBean.class, 87001);
    }

    private void setListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are read back from the adapter with a cast, so the adapter must hold
                // TicketListBean.DataBean.ListBean items.
                switch (view.getId()) {
                    case R.id.tv_ticket://登船凭证
                        // Requests the boarding pass for this row's order serial number and
                        // passenger id; the reply is handled under 87002.
                        presenter.getBoardTicket(((TicketListBean.DataBean.ListBean) MyTicketActivity.this.adapter.getItem(position))
                                        .getOrderSerialNumber(),
                                ((TicketListBean.DataBean.ListBean) MyTicketActivity.this.adapter.getItem(position)).getCrsPassengerId(),
                                TicketBean.class, 87002);
                        break;
                    case R.id.tv_info://查看详情
                        // Opens the passenger details screen with the whole row object.
                        PassengerInfoActivity.open(MyTicketActivity.this, (TicketListBean.DataBean.ListBean) MyTicketActivity.this.adapter.getItem(position));
                        break;
                }
            }
        });

        srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so the callback sees the page being loaded; a
                // failure steps it back.
                page++;
                srf.finishLoadMore(1500);
                presenter.ticketList(page, pageSize, TicketListBean.class, 87001);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                srf.finishRefresh(1500);
                presenter.ticketList(page, pageSize, TicketListBean.class, 87001);
            }
        });

        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void onRequestDataSuccess(int requestCode, PublicBean baseBean) throws Exception {
        super.onRequestDataSuccess(requestCode, baseBean);
        switch (requestCode) {
            case 87001:
                if (baseBean.success) {
                    TicketListBean basebean = (TicketListBean) baseBean.bean;
                    // On page 1 the adapter is always replaced, with null when data is missing.
                    // The placeholder shows when that list is null or empty, while the list view
                    // itself stays visible.
                    if (page == 1) {
                        if (basebean.getData() == null || basebean.getData().getList() == null || basebean.getData().getList().size() == 0) {
                            //空View
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            llNoData.setVisibility(View.GONE);
                        }
                        adapter.setNewData(basebean.getData() != null ? basebean.getData().getList() : null);
                    } else if (basebean.getData() != null && basebean.getData().getList() != null) {
                        adapter.addData(basebean.getData().getList());
                    }
                    // Example with pageSize 10: a reply of 10 rows keeps load-more on, while 4
                    // rows or missing data turn it off.
                    if (basebean.getData() == null || basebean.getData().getList() == null || basebean.getData().getList().size() < pageSize) {
                        //不能加载更多
                        srf.setEnableLoadMore(false);
                    } else {
                        //可以加载更多
                        srf.setEnableLoadMore(true);
                    }
                } else {
                    // Rolls back so the next pull retries the same page. For example, a failed
                    // page 2 sets page back to 1, and the next load-more asks for 2 again.
                    if (page > 1) page--;
                }
                break;

            case 87002:
                if (baseBean.success) {
                    TicketBean basebean = (TicketBean) baseBean.bean;
                    // Shows the returned data in PreviewActivity, titled "登船凭证" (boarding pass);
                    // an unsuccessful reply shows nothing.
                    PreviewActivity.show(this,
                            basebean.getData(),
                            "登船凭证",
                            0);
                }
                break;
        }

    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        // Only the list request rolls back; a failed boarding-pass request leaves page unchanged.
        if (requestCode == 87001 && page > 1) page--;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_ticket;
    }
}
