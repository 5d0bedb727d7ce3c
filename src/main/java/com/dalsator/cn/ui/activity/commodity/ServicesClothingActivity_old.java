/*
 * Shows a voyage's shore products and excursions for an order passed in as JSON, lets the user
 * pick one item and a passenger, and sends that choice as an additional service on the order.
 * initView parses the order, requests the product list with request code 87001 and wires both
 * lists, and onRequestDataSuccess fills the two adapters from the reply. Tapping an item's reserve
 * button records its service id and a serviceType (2 for a product, 1 for an excursion) and
 * prepares a passenger dialog whose listener stores the chosen guest id. The submit button then
 * combines serviceType, the matching id and guestid into one request with code 87002. All
 * selection state sits in fields shared by these callbacks, so the latest tap or pick wins.
 */
package com.dalsator.cn.ui.activity.commodity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsator.cn.R;
import com.dalsator.cn.adapter.ExItemAdapter;
import com.dalsator.cn.adapter.ProductAdapter;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.AdditionalBean;
import com.dalsator.cn.bean.CreateAdditionalBean;
import com.dalsator.cn.bean.OrderDetailBean;
import com.dalsator.cn.bean.ProductListBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.util.ToastUtil;
import com.dalsator.cn.widget.PassengerDialog;
import com.dalsator.cn.widget.SpacesItemDecoration;
import com.dalsator.myokhttp.PublicBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ServicesClothingActivity_old extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.shore_recyclerview)
    RecyclerView shoreRecyclerview;
    @BindView(R.id.accessorial_recyclerview)
    RecyclerView accessorialRecyclerview;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private MyPresenter presenter;
    /**
     * Intent extra key that holds the order serialized as JSON, which initView parses with Gson
     * into dataBean.
     */
    private static final String GETDATA = "getData";
    private ProductAdapter productAdapter;
    private ExItemAdapter exItemAdapter;
    private ProductListBean productListBean;
    private OrderDetailBean.DataBean dataBean;
    /**
     * 1 marks an excursion and 2 a product. It is set by whichever reserve button was tapped last,
     * and submit uses it to choose between exItemId and productId.
     */
    public int serviceType;


    private List<ProductListBean.DataBean> mProduct = new ArrayList<>();
    private String productId;
    private PassengerDialog dialog1, dialog2;
    private String exItemId;
    private String guestid;
    /**
     * Rebuilt on every submit, so it holds exactly one AdditionalBean per request.
     */
    private List<AdditionalBean> mList;
    private List<OrderDetailBean.DataBean.PassengerBean> passenger = new ArrayList<>();
    /**
     * Separate copies of the order's passengers for the excursion dialog and the product dialog.
     * Each is filled only on first use.
     */
    private List<OrderDetailBean.DataBean.PassengerBean> exItemDatas = new ArrayList<>();
    private List<OrderDetailBean.DataBean.PassengerBean> prodDatas = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_services_clothing;
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);
        presenter = new MyPresenter(this);
        // Everything below dereferences dataBean, so the extra must carry a valid order.
        dataBean = new Gson().fromJson(getIntent().getStringExtra(GETDATA), OrderDetailBean.DataBean.class);
        //商品查询
        presenter.productList(dataBean.getCrsVoyageId(), ProductListBean.class, 87001);

        ShoreRecyclerview();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only pull-to-refresh is used, because the whole list arrives in a single 87001 response.
        srf.setEnableLoadMore(false);
        srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner closes after a 1500 ms delay, whether or not the reload below has
                // answered yet.
                srf.finishRefresh(1500);
                presenter.productList(dataBean.getCrsVoyageId(), ProductListBean.class, 87001);


            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
    }

    /**
     * Builds both vertical lists with 20-unit spacing and attaches their reserve-button handlers,
     * then the submit handler.
     */
    private void ShoreRecyclerview() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        shoreRecyclerview.setLayoutManager(manager);
        productAdapter = new ProductAdapter();
        shoreRecyclerview.setAdapter(productAdapter);
        shoreRecyclerview.addItemDecoration(new SpacesItemDecoration(20));
        productAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (view.getId() == R.id.tv_add_reserved) {
                    // The position indexes the same product list that was handed to
                    // productAdapter, so rows and data line up. productListBean is only set once a
                    // 87001 reply has arrived.
                    productId = productListBean.getData().getProduct().get(position).getServiceId();
                    serviceType = 2;
                    productDialog();
                }

            }
        });
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        accessorialRecyclerview.setLayoutManager(manager1);
        exItemAdapter = new ExItemAdapter();
        accessorialRecyclerview.setAdapter(exItemAdapter);
        accessorialRecyclerview.addItemDecoration(new SpacesItemDecoration(20));
        exItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_add_reserved) {
                    // Same pattern as the product list, but it reads the excursions list that
                    // backs exItemAdapter.
                    exItemId = productListBean.getData().getExcursions().get(position).getServiceId();
                    serviceType = 1;
                    exItemDialog();
                }
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.makeText(ServicesClothingActivity_old.this, "点击了");
                mList = new ArrayList<>();
                AdditionalBean additionalBean = new AdditionalBean();
                additionalBean.setGuest_id(guestid);
                // Example: tap an excursion (serviceType 1), then a product (serviceType 2), and
                // the productId is sent. The earlier exItemId stays in its field but is ignored.
                additionalBean.setService_id(serviceType == 1 ? exItemId : productId);
                // Sent as the string "1" or "2".
                additionalBean.setService_type(String.valueOf(serviceType));
                mList.add(additionalBean);
                // Code 87002 routes the server's reply to the matching case in
                // onRequestDataSuccess.
                presenter.createAdditional(dataBean.getOrderCode(), mList, CreateAdditionalBean.class, 87002);
                Log.e("aaa", "bbbb+" + passenger);
                finish();
            }
        });

    }

    private void exItemDialog() {
        if (dataBean.getPassenger() == null) {
            return;
        }
        // The passengers are copied in only while the list is empty, so later calls do not add
        // duplicates to the list dialog1 already holds.
        if (exItemDatas.size() == 0) {
            exItemDatas.addAll(dataBean.getPassenger());
        }

        // The dialog is created once and reused, while its listener is replaced on every call.
        if (dialog1 == null) {
            dialog1 = new PassengerDialog(ServicesClothingActivity_old.this, exItemDatas);
        }

        dialog1.setListner(new PassengerDialog.OnBindRoomListListener() {
            @Override
            public void unbind(OrderDetailBean.DataBean.PassengerBean bean) {
                // The chosen passenger's guest id becomes guestid for the next submit. This field
                // is shared with the product dialog, so the last pick in either dialog is the one
                // used.
                guestid = bean.getGuestId();
                String passengerName = bean.getPassengerName();
                String mobilePhone = bean.getMobilePhone();
            }

            @Override
            public void sureBtn(OrderDetailBean.DataBean.PassengerBean bean) {

            }

            @Override
            public void sureBtn(List<OrderDetailBean.DataBean.PassengerBean> list) {

            }
        }, exItemDatas);
    }

    private void productDialog() {

        // With no passengers on the order, no dialog is prepared and guestid keeps its previous
        // value.
        if (dataBean.getPassenger() == null) {
            return;
        }
        if (prodDatas.size() == 0) {
            prodDatas.addAll(dataBean.getPassenger());
        }

        if (dialog2 == null) {
            dialog2 = new PassengerDialog(ServicesClothingActivity_old.this, prodDatas);
        }

        dialog2.setListner(new PassengerDialog.OnBindRoomListListener() {
            @Override
            public void unbind(OrderDetailBean.DataBean.PassengerBean bean) {
                guestid = bean.getGuestId();
                String passengerName = bean.getPassengerName();
                String mobilePhone = bean.getMobilePhone();
            }

            @Override
            public void sureBtn(OrderDetailBean.DataBean.PassengerBean bean) {

            }

            @Override
            public void sureBtn(List<OrderDetailBean.DataBean.PassengerBean> list) {

            }
        }, prodDatas);


    }

    @Override
    public void onRequestDataSuccess(int method, PublicBean bean) throws Exception {
        super.onRequestDataSuccess(method, bean);

        // method is the request code given to the presenter call, 87001 for the product query and
        // 87002 for the submit.
        switch (method) {
            //商品查询
            case 87001:
                if (bean.success) {
                    productListBean = (ProductListBean) bean.bean;
                    // A null body or a null data section leaves both lists showing their previous
                    // contents.
                    if (productListBean == null || productListBean.getData() == null) {
                        return;
                    }
                    // mProduct gains one entry for each successful load, refreshes included.
                    mProduct.add(productListBean.getData());
                    // setNewData replaces the adapter's contents, so a refresh shows the new rows
                    // without duplicating old ones.
                    productAdapter.setNewData(productListBean.getData().getProduct());
                    exItemAdapter.setNewData(productListBean.getData().getExcursions());
                }
                break;
            case 87002:
                if (bean.success) {

                }
                break;
            default:
                break;
        }
    }
}
