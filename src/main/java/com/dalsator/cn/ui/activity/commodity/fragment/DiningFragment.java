/*
 * Lists booking entries in a RecyclerView with two tabs, tvYh and tvTj. tvYh loads through
 * getAllBookingList and tvTj through getBookingList, and type records which of them is active.
 * Both requests use code 87001, so onRequestDataSuccess fills the adapter the same way for either
 * tab. A cancel button on a row asks for confirmation in a BookingDialog and then calls
 * updateStatus with code 87002. On success it reloads the first page of the active tab.
 */
package com.dalsator.cn.ui.activity.commodity.fragment;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsator.cn.R;
import com.dalsator.cn.adapter.DiningAdapter;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.fragment.BaseFragment;
import com.dalsator.cn.bean.BookingListBean;
import com.dalsator.cn.bean.CommonBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.widget.BookingDialog;
import com.dalsator.myokhttp.PublicBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class DiningFragment extends BaseFragment {


    @BindView(R.id.tv_yh)
    TextView tvYh;
    @BindView(R.id.tv_tj)
    TextView tvTj;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Read only in setData to choose the initial tab styling.
     */
    private boolean isRecommend;
    /**
     * Reset to 1 on each tab switch and after a successful cancel; page 1 replaces the list, and
     * any other page appends to it.
     */
    private int page = 1;
    private int pageSize = 10;

    private DiningAdapter diningAdapter;
    private MyPresenter presenter;
    /**
     * 0 selects the getAllBookingList source (tvYh) and 1 the getBookingList source (tvTj); read
     * after a cancel to refresh the same source.
     */
    private int type = 0;

    @Override
    protected void initView(View view) {
        presenter = new MyPresenter(this);
        presenter.getAllBookingList(page, pageSize, BookingListBean.class, 87001);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        diningAdapter = new DiningAdapter();
        recyclerView.setAdapter(diningAdapter);
        setData();
    }

    private void setData() {
        // When isRecommend is false, only tvTj is given the unselected look and tvYh keeps its
        // layout styling. That matches the initial type 0 and the first request, which goes
        // through getAllBookingList.
        if (isRecommend) {
            tvYh.setBackgroundResource(R.drawable.bg_search_check_yellow);
            tvYh.setTextColor(Color.WHITE);
        } else {
            tvTj.setBackgroundResource(R.drawable.bg_tv_search_option);
            tvTj.setTextColor(getResources().getColor(R.color.text_666666));
        }
        tvYh.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                tvYh.setBackgroundResource(R.drawable.bg_search_check_yellow);
                tvYh.setTextColor(Color.WHITE);
                tvTj.setBackgroundResource(R.drawable.bg_tv_search_option);
                tvTj.setTextColor(Color.parseColor("#666666"));
                type = 0;
                page = 1;
                presenter.getAllBookingList(page, pageSize, BookingListBean.class, 87001);
            }
        });
        tvTj.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                tvTj.setBackgroundResource(R.drawable.bg_search_check_yellow);
                tvTj.setTextColor(Color.WHITE);
                tvYh.setTextColor(Color.parseColor("#666666"));
                tvYh.setBackgroundResource(R.drawable.bg_tv_search_option);
                type = 1;
                page = 1;
                presenter.getBookingList(page, pageSize, BookingListBean.class, 87001);
            }
        });

        // Only tv_cancel child clicks are handled; clicks on any other child id are ignored.
        diningAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.tv_cancel) {
                    checkDialog2(position);
                }
            }
        });

    }

    /**
     * position is captured when the dialog is created, but the item is read only when confirm is
     * pressed, so it is whatever row sits at that index at that moment.
     */
    private void checkDialog2(int position) {
        BookingDialog dialog = new BookingDialog(getContext());
        // 使用setOnButtonClickListener来处理按钮的点击
        dialog.setOnButtonClickListener(new BookingDialog.OnButtonClickListener() {

            @Override
            public void onConfirmClick() {
                // 确认后取消该预订
                BookingListBean.DataBean.ListBean item = diningAdapter.getItem(position);
                // The result returns under 87002, which triggers the reload below.
                presenter.updateStatus(item.getRestOrderId(), CommonBean.class, 87002);
                dialog.dismiss();
            }

            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    @Override
    public void onRequestDataSuccess(int requestCode, PublicBean bean) throws Exception {
        super.onRequestDataSuccess(requestCode, bean);
        switch (requestCode) {
            case 87001:
                if (bean.success) {
                    BookingListBean bookingListBean = (BookingListBean) bean.bean;
                    // On page 1, a missing or empty list sets an empty list so that old rows are
                    // cleared; for example, a tab with no bookings shows nothing rather than the
                    // other tab's rows.
                    if (page == 1) {
                        if (bookingListBean.getData() != null && bookingListBean.getData().getList() != null && bookingListBean.getData().getList().size() != 0) {
                            Log.e("aaa", "bbb+" + bookingListBean.getData());
                            diningAdapter.setNewData(bookingListBean.getData().getList());
                        } else {
                            diningAdapter.setNewData(new ArrayList<>());
                        }
                    } else {
                        diningAdapter.addData(bookingListBean.getData().getList());
                    }
                }
                break;
            case 87002:
                if (bean.success) {
                    // After a successful cancel, page 1 of the current source is reloaded. For
                    // example, with type 1 (tvTj was tapped last) it calls getBookingList.
                    page = 1;
                    if (type == 0) {
                        presenter.getAllBookingList(page, pageSize, BookingListBean.class, 87001);
                    } else {
                        presenter.getBookingList(page, pageSize, BookingListBean.class, 87001);
                    }

                }
                break;
        }
    }

    @Override
    public void onNetOk(int requestCode) {
        super.onNetOk(requestCode);
        // Runs after the base handling for every request code, both 87001 and 87002.
        showSuccessful();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dining;
    }
}
