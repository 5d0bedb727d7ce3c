/*
 * Shows one page of messages for the title passed in by startActivity in a RecyclerView backed by
 * a StationAdapter. initView reads the title, sets up the presenter and list, shows loading, and
 * asks the presenter for page 1 of size 10 under request flag 87001. The reply comes back through
 * onRequestDataSuccess, which fills the adapter and hides the no-data view. onNetOk then calls
 * showSuccessful.
 */
package com.dalsator.cn.ui.activity.info;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsator.cn.R;
import com.dalsator.cn.adapter.StationAdapter;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.MessageListBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.myokhttp.PublicBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TripNotifycationActivity extends BaseActivity {
    @BindView(R.id.linear_no_data)
    LinearLayout linearNoData;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.lv_stroke)
    RecyclerView lvStroke;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MyPresenter presenter;
    private StationAdapter adapter;
    private String title;
    /**
     * Holds the last response's list; it is replaced, not appended to, on each successful 87001
     * reply.
     */
    private List<MessageListBean.DataBean.ListBean> list = new ArrayList<>();
    private static final int pageSize = 10;
    /**
     * Only page 1 is ever requested here.
     */
    private int pageNo = 1;

    public static void startActivity(Context context, String title) {
        Intent intent = new Intent(context, TripNotifycationActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_trip_notifycation;
    }

    @Override
    protected void initView() {
        // The title is both the header text and the first argument to messageList, so an empty or
        // missing title still triggers the request.
        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            tvPageTitle.setText(title);
        }
        presenter = new MyPresenter(this);
        lvStroke.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StationAdapter();
        lvStroke.setAdapter(adapter);
        showLoading();
        presenter.messageList(title, pageNo, pageSize, MessageListBean.class, 87001);

        // Tapping the title bar closes the screen.
        tvPageTitle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onRequestDataSuccess(int flag, PublicBean result) throws Exception {
        super.onRequestDataSuccess(flag, result);
        switch (flag) {
            case 87001:
                // Any code other than "200" is ignored, and so is an empty list, so the no-data
                // view stays as the layout left it in both cases.
                if ("200".equals(result.code)) {
                    MessageListBean bean = (MessageListBean) result.bean;
                    // Rebinds the field to the list from the response.
                    list = bean.getData().getList();
                    if (list.size() > 0) {
                        linearNoData.setVisibility(View.GONE);
                        adapter.setNewData(list);
                    }
                }
                break;
        }
    }

    @Override
    public void onNetOk(int flag) {
        super.onNetOk(flag);
        showSuccessful();
    }
}
