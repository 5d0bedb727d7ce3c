/*
 * Shows the user's saved voyages with pull-to-refresh and paged loading, and opens a route detail
 * when an item is tapped. Each fetch goes through MyPresenter.collectionList with request code
 * 87001, and the reply is handled in onRequestDataSuccess or onRequestDataFaild under that code.
 * The page field is shared between the refresh listeners and those callbacks. The listeners move
 * it before each request. The callbacks read it to choose between replacing and appending rows,
 * and roll it back when a later page fails. listBean mirrors the adapter's rows so that item
 * clicks can look up the tapped voyage.
 */
package com.dalsator.cn.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsator.cn.R;
import com.dalsator.cn.adapter.RecommendAdapter;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.RoutesListBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.util.WeexRouterUtil;
import com.dalsator.myokhttp.PublicBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：我的收藏
 */
public class MyCollectionActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private RecommendAdapter adapter;
    private MyPresenter presenter;

    /**
     * Kept in step with the adapter's rows so click positions match. It is replaced by the first
     * page's list, then set to the adapter's own list after each appended page.
     */
    private List<RoutesListBean.DataBean.ListBean> listBean = new ArrayList<>();
    /**
     * One-based number of the page most recently requested.
     */
    private int page = 1;
    /**
     * Also the threshold for load-more: a reply with fewer than 10 rows is treated as the last
     * page.
     */
    private int pageSize = 10;

    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, MyCollectionActivity.class));
    }

    @Override
    protected void initView() {
        presenter = new MyPresenter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecommendAdapter();
        rv.setAdapter(adapter);
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen returns to the foreground, so the list restarts at page 1
        // each time, for example after coming back from a route detail.
        showLoading();
        page = 1;
        presenter.collectionList(page, pageSize, RoutesListBean.class, 87001);
    }

    private void setListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes listBean, so listBean must hold the same rows in the same order
                // as the adapter.
                WeexRouterUtil.toRouteDetail(MyCollectionActivity.this,
                        listBean.get(position).getCrsVoyageId());
            }
        });

        srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so the callback sees the page being loaded; a
                // failure steps it back.
                page++;
                // Ends the footer animation after 1500 ms, whenever the reply arrives.
                srf.finishLoadMore(1500);
                presenter.collectionList(page, pageSize, RoutesListBean.class, 87001);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                srf.finishRefresh(1500);
                presenter.collectionList(page, pageSize, RoutesListBean.class, 87001);

            }
        });

        llBack.setOnClickListener(new NoDoubleClickListener() {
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
                    final RoutesListBean basebean = (RoutesListBean) baseBean.bean;
                    // Page 1 replaces the rows and later pages append. An empty first page hides
                    // the list and shows the placeholder, leaving the adapter and listBean as they
                    // were.
                    if (page == 1) {
                        if (basebean.getData() == null || basebean.getData().getList() == null || basebean.getData().getList().size() == 0) {
                            //空View
                            rv.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            rv.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                            listBean = basebean.getData().getList();
                            adapter.setNewData(basebean.getData().getList());
                        }
                    } else if (basebean.getData() != null && basebean.getData().getList() != null) {
                        adapter.addData(basebean.getData().getList());
                        listBean = adapter.getData();
                    }
                    // Example with pageSize 10: a reply of 7 rows disables load-more, while a
                    // reply of 10 keeps it on. Null data or a null list also disables it.
                    if (basebean.getData() == null || basebean.getData().getList() == null || basebean.getData().getList().size() < pageSize) {
                        //不能加载更多
                        srf.setEnableLoadMore(false);
                    } else {
                        //可以加载更多
                        srf.setEnableLoadMore(true);
                    }
                } else {
                    // Rolls back so the next load-more asks for the same page again. For example,
                    // a failed page 3 sets page back to 2, and the next pull requests 3.
                    if (page > 1) page--;
                }
                break;
        }

    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        // The same rollback for a failed request; page 1 is never decremented.
        if (requestCode == 87001 && page > 1) page--;
    }

    @Override
    public void onNetOk(int requestCode) {
        super.onNetOk(requestCode);
        // Ends the loading state that onResume started with showLoading.
        showSuccessful();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collection;
    }
}
