/*
 * Shows a list of events in a RecyclerView and opens ActiveDetailActivity for the event that is
 * tapped. initView sets up EventListAdapter, asks for page 1 with 10 items using request code
 * 87001, and sets up the item and back click handlers. When a "200" reply arrives, the list field
 * is replaced with the server's list and passed to the adapter. Item clicks use the tapped
 * position as an index into that same list field, so it must stay in step with the adapter's data.
 */
package com.dalsator.cn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsator.cn.R;
import com.dalsator.cn.adapter.EventListAdapter;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.EventListBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.myokhttp.PublicBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActiveListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.lv_active)
    RecyclerView lvActive;
    @BindView(R.id.tv_back)
    TextView tvBack;

    private MyPresenter presenter;

    /**
     * Only page 1 is ever requested here; the value is never changed.
     */
    private int page=1;

    private static final int pageSize=10;

    /**
     * Starts empty; item clicks look up event ids in this list by position.
     */
    private List<EventListBean.DataBean.ListBean> list=new ArrayList<>();

    private EventListAdapter adapter;

    public static void open(Context context)
    {
        Intent intent=new Intent(context,ActiveListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        lvActive.setLayoutManager(new LinearLayoutManager(this));
        adapter=new EventListAdapter();
        lvActive.setAdapter(adapter);
        presenter=new MyPresenter(this);
        showLoading();
        // The request code 87001 must match the check in onRequestDataSuccess.
        presenter.getEventList(page,pageSize,EventListBean.class,87001);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is used directly as an index into list, so list and the
                // adapter's data must be the same.
                ActiveDetailActivity.open(ActiveListActivity.this,list.get(position).getEventId());
            }
        });

        tvBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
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
    public void onRequestDataSuccess(int requestCode, PublicBean bean) throws Exception {
        super.onRequestDataSuccess(requestCode, bean);
        if (requestCode==87001)
        {
            // Emptied first, so a non-"200" reply leaves the list field empty.
            list.clear();
            if (bean.code.equals("200"))
            {
                // Replaces the field with the list from the reply rather than copying items into
                // the old one.
                list=((EventListBean)bean.bean).getData().getList();
                // An empty result does not update the adapter, so it keeps whatever rows it showed
                // before.
                if (list.size()>0)
                {
                    adapter.setNewData(list);
                }
            }
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable e) throws Exception {
        super.onRequestDataFaild(requestCode, e);
    }

    @Override
    public void onNetOk(int code) {
        super.onNetOk(code);
        // Leaves the loading state once the network reports success.
        showSuccessful();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_active_list;
    }
}
