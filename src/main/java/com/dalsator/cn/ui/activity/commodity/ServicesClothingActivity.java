/*
 * Lets the user attach add-on services, meaning goods and shore excursions, to passengers of an
 * existing order and then submit them. The order arrives as a JSON extra, and its voyage id drives
 * the service-list request (87001), which fills two adapters. Tapping the add button on a row
 * stores that row in positionChild and opens a bottom dialog of order passengers, pre-checked from
 * the row. Confirming writes the checked passengers back into that row. Submit turns every
 * row-passenger pair into an AdditionalBean and sends them with the order code (87002); on success
 * it posts a "ydSuccess" event and closes.
 */
package com.dalsator.cn.ui.activity.commodity;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsator.baseutils.MyToast;
import com.dalsator.cn.R;
import com.dalsator.cn.adapter.ExItemAdapter;
import com.dalsator.cn.adapter.ProductAdapter;
import com.dalsator.cn.adapter.SelectAdapter;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.AdditionalBean;
import com.dalsator.cn.bean.CreateAdditionalBean;
import com.dalsator.cn.bean.OrderDetailBean;
import com.dalsator.cn.bean.ProductListBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.ui.activity.im.bean.CommonEvent;
import com.dalsator.cn.widget.SpacesItemDecoration;
import com.dalsator.myokhttp.PublicBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 内容：增值服务添加
 */
public class ServicesClothingActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.accessorial_recyclerview)
    RecyclerView productRecyclerview;
    @BindView(R.id.shore_recyclerview)
    RecyclerView excuShoreRecyclerview;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    //加购集合
    private List<AdditionalBean> mList;
    //获取订单
    private static final String GETDATA = "getData";
    //数据bean类
    private OrderDetailBean.DataBean dataBean;
    private MyPresenter presenter;
    private ProductAdapter productAdapter;
    private ExItemAdapter exItemAdapter;
    private ProductListBean productListBean;
    private List<ProductListBean.DataBean> mProduct = new ArrayList<>();
    private View.OnClickListener onClickListener;
    public int serviceType;
    private String guestid;
    private String productId;
    private String exItemId;
    private List<OrderDetailBean.DataBean.PassengerBean> passenger = new ArrayList<>();
    private Dialog dialog;
    private RecyclerView recyclerView;
    private SelectAdapter selectAdapter;
    private TextView tv_confirm;
    private View view1;
    //商品，岸上，
    private int positionChild = -1;
    //岸上
    private List<OrderDetailBean.DataBean.PassengerBean> exItemDatas = new ArrayList<>();
    private List<OrderDetailBean.DataBean.PassengerBean> prodDatas = new ArrayList<>();

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        presenter = new MyPresenter(this);
        dataBean = new Gson().fromJson(getIntent().getStringExtra(GETDATA), OrderDetailBean.DataBean.class);
        presenter.productList(dataBean.getCrsVoyageId(), ProductListBean.class, 87001);
        ShoreRecyclerview();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        // Only pull-to-refresh is active, and it re-requests the service list.
        srf.setEnableLoadMore(false);
        srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the refresh header after 1.5 s whether or not the response has arrived.
                srf.finishRefresh(1500);
                presenter.productList(dataBean.getCrsVoyageId(), ProductListBean.class, 87001);
            }
        });

    }

    private void ShoreRecyclerview() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        productRecyclerview.setLayoutManager(manager);
        productAdapter = new ProductAdapter();
        productRecyclerview.setAdapter(productAdapter);
        productRecyclerview.addItemDecoration(new SpacesItemDecoration(20));
        productAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the add button of a row opens the passenger dialog.
                    case R.id.tv_add_reserved:
                        positionChild = position;
                        productDialog();
                        break;
                }
            }
        });

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(RecyclerView.VERTICAL);
        excuShoreRecyclerview.setLayoutManager(manager1);
        exItemAdapter = new ExItemAdapter();
        excuShoreRecyclerview.setAdapter(exItemAdapter);
        excuShoreRecyclerview.addItemDecoration(new SpacesItemDecoration(20));
        exItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_add_reserved:
                        positionChild = position;
                        exItemDialog();
                        break;
                }
            }
        });
        // Builds one entry for each passenger of each row. Excursions get service_type "1" and
        // goods get "2". Example: excursions with 3 and 1 passengers plus a good with 2 give 6
        // entries. Rows with no passengers add nothing.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mList = new ArrayList<>();
                for (ProductListBean.DataBean.ExcursionsBean pro : exItemAdapter.getData()) {
                    for (OrderDetailBean.DataBean.PassengerBean pass : pro.getPassenger()) {
                        AdditionalBean bean = new AdditionalBean();
                        bean.setGuest_id(pass.getGuestId());
                        bean.setService_id(pro.getServiceId());
                        bean.setService_type("1");
                        mList.add(bean);
                    }

                }
                for (ProductListBean.DataBean.ProductBean pro: productAdapter.getData()) {
                    for (OrderDetailBean.DataBean.PassengerBean pass:pro.getPassenger()){
                        AdditionalBean bean=new AdditionalBean();
                        bean.setGuest_id(pass.getGuestId());
                        bean.setService_id(pro.getServiceId());
                        bean.setService_type("2");
                        mList.add(bean);
                    }
                }

                // The list is rebuilt on every tap, so repeated submits send the current selection
                // each time.
                presenter.createAdditional(dataBean.getOrderCode(), mList, CreateAdditionalBean.class, 87002);
            }
        });
    }

    //岸上
    private void exItemDialog() {
        // Clones are made only once. Each open then clears every flag and checks only passengers
        // whose guestId already appears in the tapped row. Example: order has A, B and C and the
        // row holds B, so only B is checked.
        if (exItemDatas.size() == 0) {
            for (OrderDetailBean.DataBean.PassengerBean bean : dataBean.getPassenger()) {
                exItemDatas.add(bean.clone());
            }
        }
        List<OrderDetailBean.DataBean.PassengerBean> passengers = exItemAdapter.getPassenger(positionChild);
        for (OrderDetailBean.DataBean.PassengerBean bean : exItemDatas) {
            bean.setSelect(false);
            for (OrderDetailBean.DataBean.PassengerBean bean1 : passengers) {
                if (bean.getGuestId().equals(bean1.getGuestId())) {
                    bean.setSelect(true);
                    break;
                }
            }

        }
        // Type 0 tells openDialog that confirm writes into exItemAdapter.
        openDialog(exItemDatas, 0);

    }
//商品
    private void productDialog() {
        // Same pre-check as exItemDialog, but for goods rows using prodDatas.
        if (prodDatas.size() == 0) {
            for (OrderDetailBean.DataBean.PassengerBean bean : dataBean.getPassenger()) {
                prodDatas.add(bean.clone());
            }
        }
        List<OrderDetailBean.DataBean.PassengerBean> passengers = productAdapter.getPassenger(positionChild);
        for (OrderDetailBean.DataBean.PassengerBean bean : prodDatas) {
            bean.setSelect(false);
            for (OrderDetailBean.DataBean.PassengerBean bean1 : passengers) {
                if (bean.getGuestId().equals(bean1.getGuestId())) {
                    bean.setSelect(true);
                    break;
                }
            }
        }
        // Type 1 routes confirm to productAdapter.
        openDialog(prodDatas, 1);

    }

    private void openDialog(List<OrderDetailBean.DataBean.PassengerBean> datas, int type) {
        // The dialog view is inflated once. Its confirm button and list are kept in fields and
        // reused on every open.
        if (view1 == null) {
            view1 = LayoutInflater.from(this).inflate(R.layout.dialog_passenger_new, ll_parent, false);
            ImageView iv_cancel = view1.findViewById(R.id.iv_cancel);
            tv_confirm = view1.findViewById(R.id.tv_confirm);
            recyclerView = view1.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            iv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        // Replaced on each open so it uses the current datas and type. Checked passengers are
        // cloned, so later toggling in the dialog does not change a row until confirm is pressed
        // again.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<OrderDetailBean.DataBean.PassengerBean> chosen = new ArrayList<>();
                for (OrderDetailBean.DataBean.PassengerBean bean : datas) {
                    if (bean.isSelect()) {
                        chosen.add(bean.clone());
                    }
                }
                if (type == 0) {
                    exItemAdapter.setDatas(chosen, positionChild);
                } else {
                    productAdapter.setDatas(chosen, positionChild);
                }
                dialog.dismiss();
            }
        });


        // The first open creates the adapter with datas. Later opens swap in the list that matches
        // type, which is the same list that was just passed as datas.
        if (selectAdapter == null) {
            selectAdapter = new SelectAdapter(datas);
            recyclerView.setAdapter(selectAdapter);
        } else {
            if (type == 0) {
                selectAdapter.setData(exItemDatas);
            } else {
                selectAdapter.setData(prodDatas);
            }
        }
        // Created once: pinned to the bottom, full width and wrapping its content height.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.alert_dialog_bottom);
            dialog.setContentView(view1);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.animation_bottom);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    @Override
    public void onRequestDataSuccess(int requestCode, PublicBean publicBean) throws Exception {
        super.onRequestDataSuccess(requestCode, publicBean);
        switch (requestCode) {
            case 87001:
                if (publicBean.success) {
                    productListBean = (ProductListBean) publicBean.bean;
                    // A missing payload leaves both lists as they are. Otherwise the rows of both
                    // lists are replaced with those from the response.
                    if (productListBean == null || productListBean.getData() == null) {
                        return;
                    } else {
                        mProduct.add(productListBean.getData());
                        productAdapter.setNewData(productListBean.getData().getProduct());
                        exItemAdapter.setNewData(productListBean.getData().getExcursions());
                    }
                }
                break;
            case 87002:
                if (publicBean.success) {
                    // Other screens learn of the successful booking through the "ydSuccess" event,
                    // and this screen closes.
                    EventBus.getDefault().post(new CommonEvent<>("ydSuccess"));
                    finish();
                } else {
                    // A null server message becomes an empty string before it is passed to the
                    // toast.
                    MyToast.show(publicBean.message == null ? "" : publicBean.message);
                }
                break;

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus delivery to this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_services_clothing;
    }
}
