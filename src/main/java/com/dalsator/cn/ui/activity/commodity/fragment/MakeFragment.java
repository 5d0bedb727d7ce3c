/*
 * Lists goods orders in a RecyclerView with two tabs: tvYh loads through goodsOrderAllSelectPage
 * and tvTj through goodsOrderSelectPage. Every request asks for page 1 of 10 rows under code
 * 87001. Each successful response is stored in orderSelectPageBean1 and replaces the adapter's
 * rows. Tapping a row, or any child view other than tv_text, opens OrderDetailsActivity with the
 * whole stored list and the tapped position. A tap on tv_text opens MainActivity instead.
 */
package com.dalsator.cn.ui.activity.commodity.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsator.cn.MainActivity;
import com.dalsator.cn.R;
import com.dalsator.cn.adapter.MakeAdapter;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.fragment.BaseFragment;
import com.dalsator.cn.bean.OrderSelectPageBean1;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.ui.activity.commodity.OrderDetailsActivity;
import com.dalsator.myokhttp.PublicBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;

public class MakeFragment extends BaseFragment {


    @BindView(R.id.tv_yh)
    TextView tvYh;
    @BindView(R.id.tv_tj)
    TextView tvTj;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private boolean isRecommend;

    /**
     * Bundle key under which the order list is passed to OrderDetailsActivity, next to the "pos"
     * index.
     */
    private static final String SELECTPAGE = "selectPage";


    /**
     * Latest successful page response. The click handlers read its list, so they rely on a
     * successful 87001 response having arrived before the first tap.
     */
    private OrderSelectPageBean1 orderSelectPageBean1;

    private MakeAdapter makeAdapter;
    private MyPresenter presenter;

    /**
     * Both values are final, so every request asks for page 1 with 10 rows.
     */
    private final int pageNo = 1;
    private final int pageSize = 10;

    public MakeFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the fragment with an empty argument Bundle.
     */
    public static MakeFragment newInstance(String selectPage, String param2) {
        MakeFragment fragment = new MakeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView(View view) {
        presenter = new MyPresenter(this);
        presenter.goodsOrderAllSelectPage(pageNo, pageSize, OrderSelectPageBean1.class, 87001);
        makeData();
        setData();
    }


    private void setData() {
        // With isRecommend false, only tvTj is given the unselected look, leaving tvYh looking
        // selected, which matches the first request through goodsOrderAllSelectPage.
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
                // No tab state is stored; both tabs use code 87001, so whichever response arrives
                // last decides which list is shown.
                presenter.goodsOrderAllSelectPage(pageNo, pageSize, OrderSelectPageBean1.class, 87001);

            }
        });

        tvTj.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                tvTj.setBackgroundResource(R.drawable.bg_search_check_yellow);
                tvTj.setTextColor(Color.WHITE);
                tvYh.setTextColor(Color.parseColor("#666666"));
                tvYh.setBackgroundResource(R.drawable.bg_tv_search_option);
                presenter.goodsOrderSelectPage(pageNo, pageSize, OrderSelectPageBean1.class, 87001);
            }
        });

    }


    private void makeData() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // mItemClickListener is a field initialised when the fragment is constructed, so it is
        // already set here. It is passed to the adapter's constructor and also registered with
        // setOnItemClickListener.
        makeAdapter = new MakeAdapter(mItemClickListener);

        recyclerView.setAdapter(makeAdapter);
        makeAdapter.setOnItemClickListener(mItemClickListener);

        makeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // tv_text opens MainActivity with position 1 and returns early; any other child id
                // falls through to the order details screen.
                if (view.getId() == R.id.tv_text) {
                    startActivity(new Intent(getContext(), MainActivity.class).putExtra("position", 1));
                    return;
                }
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);


                Bundle bundle = new Bundle();

                // The cast needs the runtime list to implement Serializable. The receiver gets the
                // whole list, and "pos" indexes into it; for example, a tap on the third row sends
                // pos 2.
                bundle.putSerializable(SELECTPAGE, (Serializable) orderSelectPageBean1.getData().getList());
                bundle.putInt("pos", position);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Row taps do the same thing as child taps other than tv_text: they open OrderDetailsActivity
     * with the stored list and the position.
     */
    private final BaseQuickAdapter.OnItemClickListener mItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);


            Bundle bundle = new Bundle();

            bundle.putSerializable(SELECTPAGE, (Serializable) orderSelectPageBean1.getData().getList());
            bundle.putInt("pos", position);
            intent.putExtras(bundle);
            startActivity(intent);


        }
    };

    @Override
    public void onRequestDataSuccess(int requestCode, PublicBean bean) throws Exception {
        super.onRequestDataSuccess(requestCode, bean);
        if (requestCode == 87001) {
            if (bean.success) {
                orderSelectPageBean1 = (OrderSelectPageBean1) bean.bean;

                // If the response has no data, the adapter is left unchanged, so the previous rows
                // stay on screen.
                if (orderSelectPageBean1 != null && orderSelectPageBean1.getData() != null) {
                    makeAdapter.setNewData(orderSelectPageBean1.getData().getList());
                }
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_make;
    }
}
