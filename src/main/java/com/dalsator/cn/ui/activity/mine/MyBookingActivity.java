/*
 * Shows the user's bookings as a paged list with two tabs, pull-to-refresh, load-more and
 * cancellation. The fields page, pageSize and type are shared state: every list request sends the
 * current page and pageSize, picks getAllBookingList or getBookingList by type, and is tagged
 * 87001. All list results therefore arrive in onRequestDataSuccess, where page 1 replaces the list
 * and later pages append to it. A cancel is confirmed in a dialog, sent as an updateStatus request
 * tagged 87002, and on success reloads page 1 of the current tab. A failed list request steps page
 * back so the same page is asked for again.
 */
package com.dalsator.cn.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsator.cn.R;
import com.dalsator.cn.adapter.MyBookingAdapter;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.BookingListBean;
import com.dalsator.cn.bean.CommonBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.widget.BookingDialog;
import com.dalsator.myokhttp.PublicBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MyBookingActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_indicator1)
    TextView tvIndicator1;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_indicator2)
    TextView tvIndicator2;
    @BindView(R.id.ll_booking)
    LinearLayout llBooking;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_book)
    TextView tvBook;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Both adapter and presenter are created in initView. That must happen before setListener,
     * because the item-click listener is attached to the adapter.
     */
    private MyBookingAdapter adapter;
    private MyPresenter presenter;
    /**
     * Next page to request, starting at 1. It is reset to 1 on tab switch, refresh and after a
     * cancel, incremented on load-more, and stepped back when a list request fails.
     */
    private int page = 1;
    /**
     * Sent with every list request and also used as the threshold for keeping load-more enabled.
     */
    private int pageSize = 10;
    private int type = 0;// 0 all 1 booking

    /**
     * Starts this screen from any activity; no extras are passed.
     */
    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, MyBookingActivity.class));
    }

    @Override
    protected void initView() {
        presenter = new MyPresenter(this);
        // The first request asks for all bookings, matching the default type of 0.
        presenter.getAllBookingList(page, pageSize, BookingListBean.class, 87001);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyBookingAdapter();
        rv.setAdapter(adapter);
        // Listeners are attached last because they reference adapter, which must exist by now.
        setListener();
    }

    private void setListener() {
        // Tab 0 click restyles both tab labels and indicators, then reloads from page 1. Resetting
        // page is what makes the response replace the list rather than append to it.
        llAll.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                tvIndicator1.setVisibility(View.VISIBLE);
                tvIndicator2.setVisibility(View.INVISIBLE);
                tvAll.setTextColor(Color.parseColor("#333333"));
                tvBook.setTextColor(Color.parseColor("#666666"));
                tvAll.setTypeface(Typeface.DEFAULT_BOLD);
                tvBook.setTypeface(Typeface.DEFAULT);
                type = 0;
                page = 1;
                presenter.getAllBookingList(page, pageSize, BookingListBean.class, 87001);
            }
        });

        // Mirrors the tab 0 click but requests getBookingList. Setting type to 1 also routes later
        // refresh and load-more calls to that method.
        llBooking.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                tvIndicator1.setVisibility(View.INVISIBLE);
                tvIndicator2.setVisibility(View.VISIBLE);
                tvAll.setTextColor(Color.parseColor("#666666"));
                tvBook.setTextColor(Color.parseColor("#333333"));
                tvAll.setTypeface(Typeface.DEFAULT);
                tvBook.setTypeface(Typeface.DEFAULT_BOLD);
                type = 1;
                page = 1;
                presenter.getBookingList(page, pageSize, BookingListBean.class, 87001);
            }
        });

        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request, so a failed response must undo it. For
                // example, from page 2 a load-more asks for page 3, and if that fails page returns
                // to 2.
                page++;
                // Closes the footer after a 1500 ms delay, independent of when the response
                // arrives.
                srf.finishLoadMore(1500);
                if (type == 0) {
                    presenter.getAllBookingList(page, pageSize, BookingListBean.class, 87001);
                } else {
                    presenter.getBookingList(page, pageSize, BookingListBean.class, 87001);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // The header likewise closes after 1500 ms, independent of the request.
                srf.finishRefresh(1500);
                if (type == 0) {
                    presenter.getAllBookingList(page, pageSize, BookingListBean.class, 87001);
                } else {
                    presenter.getBookingList(page, pageSize, BookingListBean.class, 87001);
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the item's cancel button opens the confirmation; other child clicks are
                // ignored.
                if (view.getId() == R.id.tv_cancel) {
                    checkDialog2(position);
                }
            }
        });
    }

    /**
     * Confirmation dialog for cancelling the booking at position. The item is read from the
     * adapter only when the user confirms, and its rest order id is sent with request code 87002.
     */
    private void checkDialog2(int position) {
        BookingDialog dialog = new BookingDialog(this);
        dialog.setOnButtonClickListener(new BookingDialog.OnButtonClickListener() {
            @Override
            public void onConfirmClick() {
                showLoading();
                presenter.updateStatus(((BookingListBean.DataBean.ListBean)adapter.getItem(position)).getRestOrderId(), CommonBean.class, 87002);
                dialog.dismiss();
            }

            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void checkDialog(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_check_cancel,null);
        DialogPlus.newDialog(this)
            .setContentHolder(new ViewHolder(view))
            .setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(DialogPlus dialog, View view) {
                    dialog.getHolderView().findViewById(R.id.tv_cancel).setOnClickListener(view1 -> {
                        dialog.dismiss();
                    });

                    dialog.getHolderView().findViewById(R.id.tv_sure).setOnClickListener(view1 -> {
                        showLoading();

                        presenter.updateStatus(((BookingListBean.DataBean.ListBean)adapter.getItem(position)).getRestOrderId(), CommonBean.class, 87002);

                        dialog.dismiss();
                    });
                }
            })
            .setExpanded(false)
            .setGravity(Gravity.CENTER)
            .setContentBackgroundResource(R.color.transparent)
            .setCancelable(true)
            .create().show();
    }

    @Override
    public void onRequestDataSuccess(int msgWhat, PublicBean publicBean) throws Exception {
        super.onRequestDataSuccess(msgWhat, publicBean);

        // Dispatches on the request code that was passed with each presenter call.
        switch (msgWhat) {
            case 87001:{
                if (publicBean.success) {
                    BookingListBean bean = (BookingListBean) publicBean.bean;
                    // On page 1 the list is replaced, and the empty view is shown when data, its
                    // list, or the list's items are missing.
                    if (page == 1) {
                        if (bean.getData()==null||bean.getData().getList() == null||bean.getData().getList().size()==0) {
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            llNoData.setVisibility(View.GONE);
                        }
                        // Passing null when data is absent makes BaseQuickAdapter show an empty
                        // list instead of keeping the old rows.
                        adapter.setNewData(bean.getData() == null ? null : bean.getData().getList());
                    } else if (bean.getData() != null && bean.getData().getList() != null) {
                        adapter.addData(bean.getData().getList());
                    }
                    // A full page suggests more rows may follow. With pageSize 10, a reply of 10
                    // items keeps load-more on, while 7 items or a missing list turns it off, so
                    // the footer stops asking for further pages.
                    if (bean.getData() != null &&bean.getData().getList()!=null&& bean.getData().getList().size() >= pageSize) {
                        srf.setEnableLoadMore(true);
                    } else {
                        srf.setEnableLoadMore(false);
                    }
                } else {
                    // The server answered but reported failure, so the page advanced by onLoadMore
                    // is rolled back; page never drops below 1.
                    if (page > 1) page--;
                }
                break;
            }
            case 87002:{
                if (publicBean.success) {
                    // After a successful cancel, page 1 of the current tab is reloaded so the list
                    // reflects the change; a failed cancel leaves the list as is.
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
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        // Transport failures roll back page only for list requests; a failed cancel (87002) does
        // not touch paging.
        if (requestCode == 87001 && page > 1) page--;
    }

    @Override
    public void onNetOk(int msgWhat) {
        super.onNetOk(msgWhat);

        // Runs for every request code, list loads and cancels alike.
        showSuccessful();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_booking;
    }
}
