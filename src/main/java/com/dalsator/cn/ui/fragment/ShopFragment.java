/*
 * Builds a shop home page from five presenter requests: cart count, default currency, Wi-Fi
 * offers, a page of goods and a restaurant row. Each request carries a numeric request code, and
 * onRequestDataSuccess switches on that code to fill or hide the matching view. The adapters are
 * created in initView, while the click handlers read the latest stored response beans or adapter
 * items to open detail screens. Pull-to-refresh resets pageNo and reissues four of the requests,
 * but not the cart count. An EventBus subscription re-requests the restaurant row; it is
 * registered in initView and unregistered in onDestroy.
 */
package com.dalsator.cn.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsator.cn.R;
import com.dalsator.cn.adapter.GoodsAdapter;
import com.dalsator.cn.adapter.GoodsMainAdapter;
import com.dalsator.cn.adapter.MainRestaurantAdapter;
import com.dalsator.cn.adapter.MainWiFiAdapter;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.fragment.BaseFragment;
import com.dalsator.cn.bean.GetCountBean;
import com.dalsator.cn.bean.GoodSselectPageBean;
import com.dalsator.cn.bean.RefreshMainAndMallEvent;
import com.dalsator.cn.bean.RestaurantListBean;
import com.dalsator.cn.bean.SelectDefaultBean;
import com.dalsator.cn.bean.WifiListBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.ui.activity.RestaurantActivity;
import com.dalsator.cn.ui.activity.RestaurantListActivity;
import com.dalsator.cn.ui.activity.commodity.CommodityDetails;
import com.dalsator.cn.ui.activity.commodity.ExchangeRatesActivity;
import com.dalsator.cn.ui.activity.commodity.SearchCommodityActivity;
import com.dalsator.cn.ui.activity.commodity.ShoppingActivity;
import com.dalsator.cn.ui.activity.commodity.WifiActivity;
import com.dalsator.cn.util.DensityUtil;
import com.dalsator.cn.widget.SpacesItemDecorationHor;
import com.dalsator.cn.widget.SpacesItemDecoration_shop;
import com.dalsator.myokhttp.PublicBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopFragment extends BaseFragment {
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_hkd)
    TextView tvHkd;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.wifi_recycler)
    RecyclerView wifiRecycler;
    @BindView(R.id.tv_commodity)
    TextView tvCommodity;
    @BindView(R.id.coin_recyclerview)
    RecyclerView coinRecyclerview;
    @BindView(R.id.iv_shopping)
    ImageView ivShopping;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;
    /**
     * Created in initView with this fragment as the callback target, so responses come back
     * through onRequestDataSuccess, netError and onNetOk with the request code that was passed in.
     */
    private MyPresenter presenter;
    /**
     * Shared by every click handler and replaced on each click, so it only ever holds the last
     * screen that was opened.
     */
    private Intent intent;
    private MainRestaurantAdapter adapter;
    /**
     * Holds the last successful 87003 response; the Wi-Fi click handler indexes its data by
     * adapter position, which lines up because the same list is handed to the adapter with
     * setNewData.
     */
    private WifiListBean wifiListBean;
    private MainWiFiAdapter mainWiFiAdapter;
    private static final String DUTYFREE = "dutyfree";
    /**
     * Holds the last successful 87004 response; the goods click handler reads the goods id from
     * its list by position.
     */
    private GoodSselectPageBean goodSelect;
    /**
     * Starts empty and is handed to GoodsAdapter at construction, so the grid shows nothing until
     * the first goods response calls setData.
     */
    private List<GoodSselectPageBean.DataBean.ListBean> data = new ArrayList<>();
    private GoodsAdapter goodsAdapter;

    /**
     * Filled only by a successful 87002 response and forwarded to the exchange-rate screen; until
     * then they are null.
     */
    private String shipMoneyCode, rate, code, name, shipMoney;
    private GetCountBean getCountBean;

    /**
     * Starts at 1, goes up by one on each load-more and goes back to 1 on refresh; with pageSize
     * 6, page 3 asks for goods 13 to 18.
     */
    private int pageNo = 1;
    private int pageSize = 6;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_j;
    }

    @Override
    protected void initView(View view) {
        // EventBus throws if an object registers twice, so the check keeps a repeated initView
        // from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        presenter = new MyPresenter(this);
        // Load-more is switched off, so the layout only offers pull-to-refresh and onLoadMore is
        // not triggered while this stays false.
        srf.setEnableLoadMore(false);
        // The cart count is requested only here, not on refresh, so tvNum keeps its first value
        // until the fragment is rebuilt.
        presenter.getCount(GetCountBean.class, 87005);
        presenter.selectDefault(SelectDefaultBean.class, 87002);
        presenter.getwifiselectPage(WifiListBean.class, 87003);
        presenter.goodsListPage(pageNo, pageSize, GoodSselectPageBean.class, 87004);
        wifiDate();
        dutyFree();
        // The row scrolls sideways only, because canScrollVertically returning false keeps the
        // manager from taking vertical scroll gestures.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvShop.setLayoutManager(manager);
        adapter = new MainRestaurantAdapter();
        rvShop.setAdapter(adapter);

        // The first load asks for 10 restaurants, while refresh and the EventBus handler ask for
        // 6, so the row can get shorter after a refresh.
        presenter.restaurantList(1, 10, RestaurantListBean.class, 87001);
        setListener();

    }

    private void wifiDate() {
        // The two spacings are given in dp (14 and 8) and converted to pixels, so the gaps scale
        // with screen density.
        int spacingInPixels3 = DensityUtil.dip2px(getContext(), 14);
        int spacingInPixels01 = DensityUtil.dip2px(getContext(), 8);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        wifiRecycler.setLayoutManager(manager);
        mainWiFiAdapter = new MainWiFiAdapter();
        wifiRecycler.setAdapter(mainWiFiAdapter);
        wifiRecycler.addItemDecoration(new SpacesItemDecorationHor(spacingInPixels3, spacingInPixels3, spacingInPixels01));
        mainWiFiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                intent = new Intent(getActivity(), WifiActivity.class);
                // The tapped offer is serialized to JSON with Gson under WIFI_DATA, so
                // WifiActivity must parse it back into a bean of the same shape.
                intent.putExtra(WIFI_DATA, new Gson().toJson(wifiListBean.getData().get(position)));
                startActivity(intent);
            }
        });
    }

    private static final String WIFI_DATA = "wifidata";

    private void dutyFree() {
        int spacing = DensityUtil.dip2px(getContext(), 8);
        // Goods are laid out as a two-column grid that scrolls vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        coinRecyclerview.setLayoutManager(gridLayoutManager);
        goodsAdapter = new GoodsAdapter(getActivity(), data);
        coinRecyclerview.setAdapter(goodsAdapter);
        coinRecyclerview.addItemDecoration(new SpacesItemDecoration_shop(spacing));
        goodsAdapter.setOnItemClickListener(new GoodsMainAdapter.OnItemClick() {
            @Override
            public void onClick(int position) {
                intent = new Intent(getActivity(), CommodityDetails.class);
                // The position indexes the list of the latest goods response, the same list last
                // passed to setData.
                intent.putExtra(DUTYFREE, goodSelect.getData().getList().get(position).getGoodsId());
                startActivity(intent);
            }
        });
    }

    private void setListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The ShopFragment.this qualifier is needed because the callback's own adapter
                // parameter hides the field.
                RestaurantActivity.open(getActivity(), ((RestaurantListBean.DataBean.ListBean) ShopFragment.this.adapter.getItem(position)).getRestaurantId());
            }
        });
        srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent; the 87004 handler then hands
                // that page's list to setData.
                pageNo++;
                presenter.goodsListPage(pageNo, pageSize, GoodSselectPageBean.class, 87004);
                // These notify and finish calls run as soon as the request is issued; they do not
                // depend on onRequestDataSuccess, so the indicator closes at once.
                goodsAdapter.notifyDataSetChanged();
                mainWiFiAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts paging at 1 for both goods and restaurants, and it reuses
                // pageSize, so 6 restaurants are requested here.
                pageNo = 1;
                presenter.restaurantList(pageNo, pageSize, RestaurantListBean.class, 87001);
                presenter.selectDefault(SelectDefaultBean.class, 87002);
                presenter.getwifiselectPage(WifiListBean.class, 87003);
                presenter.goodsListPage(pageNo, pageSize, GoodSselectPageBean.class, 87004);
                // The refresh indicator is closed right after the requests go out, not when their
                // responses are handled.
                goodsAdapter.notifyDataSetChanged();
                mainWiFiAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh(true);
            }
        });
        llMoney.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Passes the currency fields from the 87002 response; if that response has not
                // arrived or failed, the extras are null.
                ExchangeRatesActivity.open(getActivity(), shipMoneyCode, code, shipMoney, rate);
            }
        });

        tvMore.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                RestaurantListActivity.open(getActivity());
            }
        });

        tvCommodity.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                SearchCommodityActivity.open(getActivity());
            }
        });

        flLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ShoppingActivity.open(getActivity());

            }
        });
    }

    /**
     * Each case acts only when publicBean.success is true, so a failed response leaves that
     * section exactly as it was before.
     */
    @Override
    public void onRequestDataSuccess(int requestCode, PublicBean publicBean) throws Exception {
        super.onRequestDataSuccess(requestCode, publicBean);
        switch (requestCode) {
            case 87001:
                if (publicBean.success) {
                    RestaurantListBean restaurantListBean = (RestaurantListBean) publicBean.bean;
                    // The row is hidden when any link in the chain is null or the list is empty,
                    // and it is shown again when a later response has items.
                    if (restaurantListBean != null && restaurantListBean.getData() != null && restaurantListBean.getData().getList() != null && restaurantListBean.getData().getList().size() != 0) {
                        rvShop.setVisibility(View.VISIBLE);
                        adapter.setNewData(restaurantListBean.getData().getList());
                    } else {
                        rvShop.setVisibility(View.GONE);
                    }
                }
                break;
            // 主界面币种的
            case 87002:
                if (publicBean.success) {
                    SelectDefaultBean selectDefaultBean = (SelectDefaultBean) publicBean.bean;
                    // Only the bean is checked; its getData result is read without a null check.
                    if (selectDefaultBean != null) {
                        shipMoneyCode = selectDefaultBean.getData().getShipMoneyCode();
                        rate = selectDefaultBean.getData().getRate();
                        code = selectDefaultBean.getData().getCode();
                        name = selectDefaultBean.getData().getName();
                        shipMoney = selectDefaultBean.getData().getShipMoney();
                        // With shipMoney "100", shipMoneyCode "A", rate "0.9" and code "B", the
                        // two labels read "100A" and "1A=0.9B".
                        tvHkd.setText(shipMoney + shipMoneyCode);
                        tvCoin.setText("1" + shipMoneyCode + "=" + rate + code);

                    }
                }
                break;
            case 87003:
                if (publicBean.success) {
                    wifiListBean = (WifiListBean) publicBean.bean;
                    // Only a null bean or null data hides the row; an empty list still shows it,
                    // with no items.
                    if (wifiListBean != null && wifiListBean.getData() != null) {
                        wifiRecycler.setVisibility(View.VISIBLE);
                        mainWiFiAdapter.setNewData(wifiListBean.getData());
                    } else {
                        wifiRecycler.setVisibility(View.GONE);
                    }
                }
                break;
            case 87004:
                if (publicBean.success) {
                    goodSelect = (GoodSselectPageBean) publicBean.bean;
                    if (goodSelect != null && goodSelect.getData() != null && goodSelect.getData().getList() != null) {
                        coinRecyclerview.setVisibility(View.VISIBLE);
                        // setData gets only this page's list, so each goods response replaces what
                        // the grid showed before.
                        goodsAdapter.setData(goodSelect.getData().getList());
                    } else {
                        coinRecyclerview.setVisibility(View.GONE);
                    }
                }
                break;
            case 87005:
                if (publicBean.success) {
                    getCountBean = (GetCountBean) publicBean.bean;
                    // The count from the response is shown as plain text through String.valueOf.
                    tvNum.setText(String.valueOf(getCountBean.getData()));
                }
                break;
        }
    }

    @Override
    public void netError(int requestCode, Throwable error) {
        super.netError(requestCode, error);
        if (requestCode == 87001) {
            rvShop.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void refreshShopPage(RefreshMainAndMallEvent event) {
        if (event.isRefresh()) {
            showLoading();
            presenter.restaurantList(1, 6, RestaurantListBean.class, 87001);
        }
    }

    @Override
    public void onNetOk(int requestCode) {
        super.onNetOk(requestCode);
        showSuccessful();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the fragment gets no more events after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
