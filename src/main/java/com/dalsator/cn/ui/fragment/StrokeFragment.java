/*
 * Shows the signed-in user's trips as a paged list, and a login prompt when no one is signed in.
 * onResume checks the login state and, when signed in, reloads page 1; pull-to-refresh does the
 * same, and load-more asks for the next page. Responses to request code 87001 replace the list on
 * page 1 and add to it on later pages. When a response is not "200" or the request fails, pageNo
 * steps back so the next load-more asks for the same page again.
 */
package com.dalsator.cn.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsator.cn.R;
import com.dalsator.cn.adapter.TripAdapter;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.fragment.BaseFragment;
import com.dalsator.cn.bean.TripListBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.ui.activity.TripDetailActivity;
import com.dalsator.cn.ui.activity.login.LoginActivity;
import com.dalsator.cn.util.UserManager;
import com.dalsator.myokhttp.PublicBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class StrokeFragment extends BaseFragment {
    @BindView(R.id.linear_no_data)
    LinearLayout linearNoData;
    @BindView(R.id.lv_stroke)
    RecyclerView lvStroke;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.linear_no_login)
    LinearLayout linearNoLogin;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    private int pageNo = 1;
    /**
     * Each request asks for 10 trips, so page 2 covers trips 11 to 20.
     */
    private static final int pageSize = 10;

    private MyPresenter presenter;
    private TripAdapter tripAdapter;
    /**
     * On page 1 this becomes the response's list and is given to the adapter; later pages are
     * added to this same list object, so the appended rows show only while the adapter still holds
     * it.
     */
    private List<TripListBean.DataBean.ListBean> data = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stroke;
    }

    @Override
    protected void initView(View view) {
        tripAdapter = new TripAdapter();
        lvStroke.setLayoutManager(new LinearLayoutManager(getContext()));
        lvStroke.setAdapter(tripAdapter);
        presenter = new MyPresenter(this);
        setListener();
    }

    private void setListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNo++;
                // The indicator closes after a fixed 1500 ms delay, whether or not the response
                // has arrived.
                refreshLayout.finishLoadMore(1500);
                presenter.tripList(pageNo, pageSize, TripListBean.class, 87001);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                refreshLayout.finishRefresh(1500);
                // 行程列表
                presenter.tripList(pageNo, pageSize, TripListBean.class, 87001);
            }
        });
        tripAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the trip detail screen with the tapped trip's voyage id, taken from the
                // adapter's current items.
                TripDetailActivity.open(getActivity(), tripAdapter.getItem(position).getCrsVoyageId());
            }
        });

        tvSure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // After login returns, onResume runs again and loads the trip list.
                LoginActivity.open(getActivity(), 1);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume goes back to page 1, so pages loaded earlier are dropped and reloaded from
        // the first page.
        if (UserManager.isUserLogin()) {
            linearNoLogin.setVisibility(View.GONE);
            showLoading();
            refreshLayout.setVisibility(View.VISIBLE);
            pageNo = 1;
            presenter.tripList(pageNo, pageSize, TripListBean.class, 87001);
        } else {
            linearNoLogin.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestDataSuccess(int requestCode, PublicBean publicBean) throws Exception {
        super.onRequestDataSuccess(requestCode, publicBean);
        switch (requestCode) {
            // 行程列表
            case 87001:
                // Success here is judged by the response code string "200", not by the success
                // flag.
                if ("200".equals(publicBean.code)) {
                    TripListBean tripListBean = (TripListBean) publicBean.bean;
                    if (pageNo == 1) {
                        data = tripListBean.getData().getList();
                        if (data.size() > 0) {
                            linearNoData.setVisibility(View.GONE);
                            tripAdapter.setNewData(data);
                        } else {
                            linearNoData.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // A later page is added after the rows already shown, and the
                        // notifyDataSetChanged below redraws the list.
                        data.addAll(tripListBean.getData().getList());
                    }
                    tripAdapter.notifyDataSetChanged();
                    break;
                } else {
                    // Stepping back undoes the increment from onLoadMore, so a retry asks for the
                    // same page; the guard keeps pageNo from going below 1.
                    if (pageNo > 1) pageNo--;
                }
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable e) throws Exception {
        super.onRequestDataFaild(requestCode, e);
        // A network failure rolls the page back the same way as a non-"200" response.
        if (requestCode == 87001 && pageNo > 1) pageNo--;
    }

    @Override
    public void onNetOk(int requestCode) {
        super.onNetOk(requestCode);
        // Ends the loading state started in onResume once any request completes.
        showSuccessful();
    }
}
