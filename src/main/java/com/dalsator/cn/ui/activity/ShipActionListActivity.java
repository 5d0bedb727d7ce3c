/*
 * Shows the entertainment items of one category, whose name arrives as the "title" extra. initView
 * binds the views, shows the title and requests details with that same name under code 87001, then
 * sets up the list and the close handlers in DataList. onRequestDataSuccess fills the adapter from
 * the response.
 */
package com.dalsator.cn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsator.cn.R;
import com.dalsator.cn.adapter.ShipActionListAdapter;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.ShipActionListBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.myokhttp.PublicBean;

public class ShipActionListActivity extends BaseActivity {
    private ShipActionListAdapter shipActionListAdapter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.lv_ship_action)
    RecyclerView lvShipAction;
    private String title;
    private MyPresenter presenter;
    private ShipActionListBean shipActionListBean;


    public static void open(Context c, String title) {
        Intent i = new Intent(c, ShipActionListActivity.class);
        i.putExtra("title", title);
        c.startActivity(i);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        presenter = new MyPresenter(this);
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        // The title string is also the category key sent to getEntertainmentDetail, so the caller
        // must pass the exact name the server uses; ShipActivity passes its tag type names here.
        presenter.getEntertainmentDetail(title, ShipActionListBean.class, 87001);
        DataList();
    }

    private void DataList() {
        LinearLayoutManager mLayoutManager= new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        lvShipAction.setLayoutManager(mLayoutManager);
        shipActionListAdapter = new ShipActionListAdapter();
        lvShipAction.setAdapter(shipActionListAdapter);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tapping the title also closes the screen, the same as the back icon.
        tvTitle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void onRequestDataSuccess(int requestCode, PublicBean bean) throws Exception {
        super.onRequestDataSuccess(requestCode, bean);

        if (requestCode == 87001) {
            if (bean.success) {
                shipActionListBean = (ShipActionListBean) bean.bean;
                // A null bean or null data leaves the list as it was. A null list inside data is
                // passed to setNewData as is.
                if (shipActionListBean != null && shipActionListBean.getData() != null) {
                    shipActionListAdapter.setNewData(shipActionListBean.getData().getList());
                }
            }
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_ship_action_list;
    }
}
