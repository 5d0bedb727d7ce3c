/*
 * Builds the home screen: a banner, a two-tab list, an event card area and a horizontal list,
 * whose content depends on whether the current Wi-Fi name equals "Piano Land". initView picks the
 * starting tab and adapter for that mode and fires presenter requests, each tagged with a numeric
 * type. Replies come back through onRequestDataSuccess, which switches on that tag to fill
 * adapters and views, while onNetOk and netError stop the swipe-refresh spinner. The listType
 * field is the state that ties tab clicks, pull-to-refresh and the "more" link together. EventBus
 * registration in initView is paired with unregistration in onDestroyView, and refreshPageAll
 * reruns the initial setup when a RefreshMainAndMallEvent arrives.
 */
package com.dalsator.cn.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dalsator.baseutils.LocalUrlUtils;
import com.dalsator.baseutils.MyToast;
import com.dalsator.cn.R;
import com.dalsator.cn.adapter.GkAdapter;
import com.dalsator.cn.adapter.GoodsMainAdapter;
import com.dalsator.cn.adapter.ImageNetAdapter;
import com.dalsator.cn.adapter.RecommendAdapter;
import com.dalsator.cn.adapter.RestaurantAdapter;
import com.dalsator.cn.adapter.TjAdapter;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.fragment.BaseFragment;
import com.dalsator.cn.bean.BannerBean;
import com.dalsator.cn.bean.CommonBean;
import com.dalsator.cn.bean.EventListBean;
import com.dalsator.cn.bean.GkListBean;
import com.dalsator.cn.bean.GoodSselectPageBean;
import com.dalsator.cn.bean.MessageCountBean;
import com.dalsator.cn.bean.OssCofigBean;
import com.dalsator.cn.bean.ReLoginBean;
import com.dalsator.cn.bean.RefreshMainAndMallEvent;
import com.dalsator.cn.bean.RestaurantListBean;
import com.dalsator.cn.bean.RoutesListBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.ui.activity.ActiveDetailActivity;
import com.dalsator.cn.ui.activity.ActiveListActivity;
import com.dalsator.cn.ui.activity.DailyActivity;
import com.dalsator.cn.ui.activity.GkActivity;
import com.dalsator.cn.ui.activity.RestaurantActivity;
import com.dalsator.cn.ui.activity.RestaurantListActivity;
import com.dalsator.cn.ui.activity.SearchActivity;
import com.dalsator.cn.ui.activity.SearchNotActivity;
import com.dalsator.cn.ui.activity.ShipActivity;
import com.dalsator.cn.ui.activity.TicketRegistActivity;
import com.dalsator.cn.ui.activity.WebViewActivity;
import com.dalsator.cn.ui.activity.commodity.CommodityDetails;
import com.dalsator.cn.ui.activity.commodity.SearchCommodityActivity;
import com.dalsator.cn.ui.activity.info.StationLetterActivity;
import com.dalsator.cn.ui.activity.login.LoginActivity;
import com.dalsator.cn.util.Constants;
import com.dalsator.cn.util.NetWorkUtil;
import com.dalsator.cn.util.UserManager;
import com.dalsator.cn.util.WeexRouterUtil;
import com.dalsator.cn.widget.RegistedDialog2;
import com.dalsator.myokhttp.PublicBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页
 */
public class MainFragment extends BaseFragment {
    @BindView(R.id.refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_tj)
    LinearLayout llTj;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_tj)
    TextView tvTj;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.toolbar)
    FrameLayout flToolbar;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_hangxian)
    LinearLayout llHangxian;
    @BindView(R.id.ll_active)
    LinearLayout llActive;
    @BindView(R.id.ll_ribao)
    LinearLayout llRibao;
    @BindView(R.id.ll_chuanpiao)
    LinearLayout llChuanpiao;
    @BindView(R.id.tv_indicator1)
    TextView tvIndicator1;
    @BindView(R.id.tv_indicator2)
    TextView tvIndicator2;
    @BindView(R.id.ll_search1)
    LinearLayout llSearch1;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.cc1)
    ConstraintLayout cc1;
    @BindView(R.id.cc2)
    ConstraintLayout cc2;
    @BindView(R.id.iv_only_one)
    ImageView ivOnlyOne;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_event_num)
    TextView tvEventNum;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.rv_gk)
    RecyclerView rvGk;
    @BindView(R.id.tv_only_one)
    TextView tvOnlyOne;
    @BindView(R.id.cc_gk)
    ConstraintLayout ccGk;
    @BindView(R.id.ll_gk)
    LinearLayout llGk;

    /**
     * Adapter for the second tab outside "Piano Land" mode; its data comes from replies tagged
     * 87002.
     */
    private RecommendAdapter recommendAdapter;

    /**
     * Records which tab content rv shows: 0 and 1 are set outside "Piano Land" mode, 2 and 3
     * inside it. refresh and the tvMore click read it, so every path that swaps rv's adapter also
     * sets this value.
     */
    private int listType = 0; //0 taijia  1 recommend  2restaurantVal 3 goodSession

    private TjAdapter tjAdapter;

    private RestaurantAdapter restaurantAdapter;
    private MyPresenter presenter;

    /**
     * Only assigned in netError, where it becomes an empty list handed to tjAdapter.
     */
    private List<RoutesListBean.DataBean.ListBean> tjList;

    /**
     * Banner items from the last banner reply; the banner click callback indexes into this field
     * by position, so it is replaced together with the banner adapter.
     */
    private List<BannerBean.DataBean.ListBean> listBeans;

    /**
     * Scroll distance in pixels over which the toolbar fades from transparent to opaque white; set
     * to 120 in initView.
     */
    private int toolbarHeight;

    /**
     * Event data from the last 87011 reply; the event image click listeners read its list, and it
     * stays null until such a reply arrives.
     */
    private EventListBean.DataBean bean;

    /**
     * Created anew on each 87013 reply rather than in initView, because its constructor takes the
     * goods list.
     */
    private GoodsMainAdapter goodsMainAdapter;

    private GkAdapter gkAdapter;

    /**
     * Last 87003 reply; gkAdapter's click listener reads item fields from this bean by position,
     * so it has to hold the same list that gkAdapter shows.
     */
    private GkListBean gkListBean;

    /**
     * Created on the first showDialog call and reused after that.
     */
    private RegistedDialog2 registedDialog2;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initView(View view) {

        // This name, read once, decides both the initial tab and the first requests below;
        // refresh, onResume and refreshPageAll read the name again, so a later network change is
        // picked up there.
        String netWorkWifiName = UserManager.getWifiName(getActivity());
        // Registered before any request is made; onDestroyView unregisters, so each initView after
        // a view rebuild registers again.
        EventBus.getDefault().register(this);
        presenter = new MyPresenter(this);

        // scrollY in the scroll listener is in pixels, so this fade distance is a fixed pixel
        // count on every screen density.
        toolbarHeight = 120;
        recommendAdapter = new RecommendAdapter();
        restaurantAdapter = new RestaurantAdapter();

        tjAdapter = new TjAdapter();

        // Outside "Piano Land" mode the first tab is a vertical list backed by tjAdapter (listType
        // 0); inside it, a two-column grid backed by restaurantAdapter (listType 2).
        if (!TextUtils.equals(netWorkWifiName, "Piano Land")) {
            listType = 0;
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            rv.setAdapter(tjAdapter);
        } else {
            //机上网
            listType = 2;
            rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
            rv.setAdapter(restaurantAdapter);
        }

        //攻略

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Horizontal orientation makes rvGk scroll sideways, unlike the vertical default used for
        // rv.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGk.setLayoutManager(layoutManager);
        gkAdapter = new GkAdapter();
        rvGk.setAdapter(gkAdapter);


        // Must run after the adapters above exist, since it attaches click listeners to them;
        // goodsMainAdapter does not exist yet and gets its listener in the 87013 reply instead.
        setListener();

        getBanner();
        // The same Wi-Fi test picks the first requests: 3 discount routes, or 10 events plus 6
        // restaurants. These page sizes match the counts the reply handlers compare against to
        // decide whether tvMore is shown.
        if (!TextUtils.equals(netWorkWifiName, "Piano Land")) {
            tvTj.setText("特价航线");
            tvRecommend.setText("推荐航线");
            presenter.listDiscount(1, 3, RoutesListBean.class, 87001);
        } else {
            //机上网
            presenter.getEventList(1, 10, EventListBean.class, 87011);
            presenter.restaurantList(1, 6, RestaurantListBean.class, 87012);
            tvTj.setText("餐厅");
            tvRecommend.setText("免税商品");
        }

        // A pull gesture goes through refresh, which re-requests data for the tab currently
        // selected.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                MainFragment.this.refresh();
            }
        });

    }


    /**
     * Re-requests the banner, the message count and the data of whichever tab listType marks as
     * selected, so a pull keeps the current tab. onNetOk or netError turn the spinner off when
     * replies come back. Example: outside "Piano Land" with listType 1, it requests 3 recommended
     * routes (87002) instead of discount routes (87001).
     */
    private void refresh() {
        refreshLayout.setRefreshing(true);
        getBanner();
        presenter.messageCount(MessageCountBean.class, 87009);

        if (!TextUtils.equals(UserManager.getWifiName(getActivity()), "Piano Land")) {
            tvTj.setText("特价航线");
            tvRecommend.setText("推荐航线");
            if (listType == 1) {
                presenter.listRecommend(1, 3, RoutesListBean.class, 87002);
            } else {
                presenter.listDiscount(1, 3, RoutesListBean.class, 87001);
            }
            // Only outside "Piano Land" mode is the horizontal list refreshed; inside it onResume
            // hides that section.
            presenter.gkList(GkListBean.class, 87003);
        } else {
            //机上网
            presenter.getEventList(1, 10, EventListBean.class, 87011);
            // Inside "Piano Land" mode, listType 3 means the goods tab is selected, so goods
            // (87013) are requested instead of restaurants (87012).
            if (listType == 3) {
                presenter.goodsListPage(1, 6, GoodSselectPageBean.class, 87013);
            } else {
                presenter.restaurantList(1, 6, RestaurantListBean.class, 87012);
            }
            tvTj.setText("餐厅");
            tvRecommend.setText("免税商品");
        }
    }

    /**
     * Runs on every return to this fragment, keeping the horizontal list and the unread-message
     * icon current without a pull.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Reads the Wi-Fi name through LocalUrlUtils, while initView and refresh use UserManager
        // for the same test.
        if (!"Piano Land".equals(LocalUrlUtils.getWifiName(getActivity()))) {
            presenter.gkList(GkListBean.class, 87003);
            ccGk.setVisibility(View.VISIBLE);
        } else {
            ccGk.setVisibility(View.GONE);
            // Inside "Piano Land" mode the section is hidden and its adapter given an empty list,
            // so items from an earlier mode do not remain.
            ArrayList<GkListBean.DataBean.ListBean> list = new ArrayList<>();
            gkAdapter.setNewData(list);

        }
        presenter.messageCount(MessageCountBean.class, 87009);
    }

    /**
     * Attaches every click and scroll handler; called once from initView after the adapters are
     * created.
     */
    private void setListener() {
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // With no network this click does nothing, while the discount-route click below
                // shows a toast instead.
                if (NetWorkUtil.isNetworkAvailable(getActivity())) {
                    WeexRouterUtil.toRouteDetail(getActivity(), ((RoutesListBean.DataBean.ListBean) (recommendAdapter.getItem(position))).getCrsVoyageId());
                }
            }
        });

        tjAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NetWorkUtil.isNetworkAvailable(getActivity())) {
                    WeexRouterUtil.toRouteDetail(getActivity(), ((RoutesListBean.DataBean.ListBean) (tjAdapter.getItem(position))).getCrsVoyageId());
                } else {
                    MyToast.show(R.string.network_invalid);
                }
            }
        });

        // Item fields are read from gkListBean by position, not from the adapter passed in.
        gkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivity(), GkActivity.class);
                    intent.putExtra("id", gkListBean.getData().getList().get(position).getId());
                    intent.putExtra("title", gkListBean.getData().getList().get(position).getTitle());
                    intent.putExtra("thumbnail", gkListBean.getData().getList().get(position).getImages());
                    intent.putExtra("introduction", gkListBean.getData().getList().get(position).getIntroduction());
                    startActivity(intent);
            }
        });

        ivAd.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                ShipActivity.open(getActivity());
            }
        });

        llHangxian.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                SearchActivity.open(getActivity(), 0, 0);
            }
        });

        llActive.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                ActiveListActivity.open(getActivity());
            }
        });

        llRibao.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                DailyActivity.open(getActivity());
            }
        });

        llChuanpiao.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Asks the server to verify first; the 87004 reply then opens ticket registration,
                // shows a dialog or sends the user to login.
                presenter.verifySign(CommonBean.class, 87004);
            }
        });

        llTj.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Selecting the first tab sets listType, swaps rv's adapter and requests fresh
                // data for that mode.
                if (!TextUtils.equals(UserManager.getWifiName(getContext()), "Piano Land")) {
                    listType = 0;
                    rv.setAdapter(tjAdapter);
                    presenter.listDiscount(1, 3, RoutesListBean.class, 87001);
                } else {
                    //机上网
                    listType = 2;
                    rv.setAdapter(restaurantAdapter);
                    presenter.restaurantList(1, 6, RestaurantListBean.class, 87012);
                }

                // Styles the selected tab bold at 18 and the other normal at 14, showing only the
                // selected tab's indicator; the second-tab handler below mirrors this.
                tvTj.setTextColor(Color.parseColor("#333333"));
                tvTj.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvTj.setTextSize(18);
                tvIndicator1.setVisibility(View.VISIBLE);
                tvRecommend.setTextColor(Color.parseColor("#666666"));
                tvRecommend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvRecommend.setTextSize(14);
                tvIndicator2.setVisibility(View.INVISIBLE);
            }
        });

        llRecommend.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Outside "Piano Land" mode the second tab shows recommended routes in
                // recommendAdapter with listType 1.
                if (!TextUtils.equals(UserManager.getWifiName(getContext()), "Piano Land")) {
                    listType = 1;
                    rv.setAdapter(recommendAdapter);
                    presenter.listRecommend(1, 3, RoutesListBean.class, 87002);
                } else {
                    //机上网
                    listType = 3;
                    // Inside "Piano Land" mode rv gets a two-column grid and goodsMainAdapter from
                    // the last 87013 reply; the new 87013 reply then sets its own fresh adapter on
                    // rv.
                    rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    rv.setAdapter(goodsMainAdapter);
                    presenter.goodsListPage(1, 6, GoodSselectPageBean.class, 87013);
                }

                tvTj.setTextColor(Color.parseColor("#666666"));
                tvTj.setTextSize(14);
                tvTj.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvIndicator1.setVisibility(View.INVISIBLE);
                tvRecommend.setTextColor(Color.parseColor("#333333"));
                tvRecommend.setTextSize(18);
                tvRecommend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvIndicator2.setVisibility(View.VISIBLE);
            }
        });

        tvMore.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Opens the full list for the selected tab; SearchActivity gets (1, 0) for
                // discount routes and (0, 1) for recommended routes.
                if (listType == 0) {
                    //特价航线
                    SearchActivity.open(getActivity(), 1, 0);
                } else if (listType == 1) {
                    //推荐航线
                    SearchActivity.open(getActivity(), 0, 1);
                } else if (listType == 2) {
                    //餐厅
                    RestaurantListActivity.open(getActivity());
                } else if (listType == 3) {
                    //免税
                    SearchCommodityActivity.open(getActivity());
                }
            }
        });


        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Below the top the toolbar alpha grows linearly with scroll. Example: scrollY 60
                // with toolbarHeight 120 gives scale 0.5 and alpha 127.5, cast to 127, so the
                // toolbar is about half-opaque white. The search box background changes only at
                // the two ends, not during the fade.
                if (scrollY <= 0) {   //设置标题的背景颜色
                    flToolbar.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                    llSearch1.setBackgroundResource(R.drawable.bg_ll_search);
                } else if (scrollY > 0 && scrollY <= toolbarHeight) { //滑动距离小于标题栏高度时，背景颜色透明度渐变
                    float scale = (float) scrollY / toolbarHeight;
                    float alpha = (255 * scale);
                    flToolbar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {    //超出标题栏高度后设置不透明背景
                    flToolbar.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
                    llSearch1.setBackgroundResource(R.drawable.bg_ll_search_gray);
                }
            }
        });

        llSearch1.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                SearchNotActivity.open(getActivity(), 0, 0);
            }
        });

        ivMsg.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Logged-in users go to the message screen; others are sent to login with argument
                // 1.
                if (UserManager.isUserLogin()) {
                    StationLetterActivity.startStationLetterActivity(getActivity());
                } else {
                    LoginActivity.open(getActivity(), 1);
                }
            }
        });

        ivOnlyOne.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // This card is only drawn by setView when total is 1, so only a single-entry list
                // opens event 0 here.
                if (bean.getList().size() == 1) {
                    ActiveDetailActivity.open(getActivity(), bean.getList().get(0).getEventId());
                }
            }
        });

        imageView2.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // In the two-event card imageView2 opens the first event and imageView3 the
                // second; both check for more than one entry before indexing.
                if (bean.getList().size() > 1) {
                    ActiveDetailActivity.open(getActivity(), bean.getList().get(0).getEventId());
                }
            }
        });

        imageView3.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (bean.getList().size() > 1) {
                    ActiveDetailActivity.open(getActivity(), bean.getList().get(1).getEventId());
                }
            }
        });

        ivMore.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                ActiveListActivity.open(getActivity());
            }
        });

    }

    /**
     * Dispatches each reply by the numeric tag given when the request was made. Route, banner,
     * ticket, config, token and guide replies test publicBean.success, while message, event,
     * restaurant and goods replies test for code "200".
     */
    @Override
    public void onRequestDataSuccess(int type, PublicBean publicBean) throws Exception {
        super.onRequestDataSuccess(type, publicBean);
        switch (type) {
            case 87001:
                if (publicBean.success) {
                    RoutesListBean routesListBean = (RoutesListBean) (publicBean.bean);

                    // tvMore appears only when exactly the requested 3 routes came back; for
                    // example 2 routes hide it.
                    if(routesListBean.getData().getList().size() == 3){
                        tvMore.setText("查看更多航线");
                        tvMore.setVisibility(View.VISIBLE);
                    }else {
                        tvMore.setVisibility(View.GONE);
                    }

                    // Sets tjAdapter on rv again for a discount reply, so discount routes are
                    // shown whatever adapter rv held before.
                    rv.setAdapter(tjAdapter);
                    tjAdapter.setNewData(routesListBean.getData().getList());
                }
                break;
            case 87002:
                if (publicBean.success) {
                    RoutesListBean routesListBean = (RoutesListBean) (publicBean.bean);
                    if(routesListBean.getData().getList().size() == 3){
                        tvMore.setText("查看更多航线");
                        tvMore.setVisibility(View.VISIBLE);
                    }else {
                        tvMore.setVisibility(View.GONE);
                    }
                    recommendAdapter.setNewData(routesListBean.getData().getList());
                }
                break;
            case 87004:
                // On failure, code "1900" shows a dialog asking for a 4G/5G connection and "401"
                // opens login; other failure codes do nothing.
                String code = publicBean.code;
                if (publicBean.success) {
                    TicketRegistActivity.open(getActivity());
                } else {
                    if ("1900".equals(code)) {
                        showDialog("请连接4G/5G网络后操作");
                    } else if ("401".equals(code)) {
                        LoginActivity.open(getActivity(), 1);
                    }
                }
                break;
            case 87005:
                if (publicBean.success) {
                    BannerBean bannerBean = (BannerBean) (publicBean.bean);
                    listBeans = bannerBean.getData().getList();
                    // A new banner adapter is built per reply; the click callback reads listBeans,
                    // which was just replaced with this reply's list.
                    ImageNetAdapter adapter = new ImageNetAdapter(listBeans);
                    banner.setAdapter(adapter)
                            .addBannerLifecycleObserver(getActivity())
                            .setOnBannerListener((data, position) -> {
                                banner2Detail(listBeans.get(position).getLink(), listBeans.get(position).getLinkType());
                            });
                }
                break;
            case 87008:
                if (publicBean.success) {
                    // Stores the storage bucket name and endpoint in static Constants fields for
                    // use elsewhere.
                    OssCofigBean aliBean = (OssCofigBean) (publicBean.bean);
                    Constants.OSS_BUCKNAME = aliBean.getData().getBucketName();
                    Constants.OSS_ENPOINT = aliBean.getData().getEndpointOut();
                }
            case 87009:
                if ("200".equals(publicBean.code)) {
                    MessageCountBean messageCountBean = (MessageCountBean) (publicBean.bean);
                    MessageCountBean.DataBean data = messageCountBean.getData();
                    // The icon shows "no message" only when the event, other and trip counts are
                    // all zero; any nonzero count gives the "has message" icon.
                    if (data.getEventMessage().getCount() == 0 && data.getOtherMessage().getCount() == 0 && data.getTripMessage().getCount() == 0) {
                        ivMsg.setImageResource(R.mipmap.info_no_msg);
                    } else {
                        ivMsg.setImageResource(R.mipmap.info_has_msg);
                    }
                }
                break;
            case 87010:
                if (publicBean.success) {
                    // Saves the refreshed token and member id through UserManager.
                    ReLoginBean loginBean = (ReLoginBean) publicBean.bean;
                    UserManager.saveToken(loginBean.getData().getAuthorization());
                    UserManager.saveMemberId(loginBean.getData().getMemberId());
                }
                break;
            case 87011:
                if ("200".equals(publicBean.code)) {
                    EventListBean eventListBean = (EventListBean) (publicBean.bean);
                    // bean is stored before setView, so the event click listeners read the same
                    // list that setView drew.
                    bean = eventListBean.getData();
                    setView(bean);
                }
                break;
            case 87012:
                if ("200".equals(publicBean.code)) {
                    RestaurantListBean restaurantListBean  = (RestaurantListBean) (publicBean.bean);
                    // As with routes, tvMore shows only when the full page of 6 restaurants came
                    // back.
                    if(restaurantListBean.getData().getList().size() == 6){
                        tvMore.setText("查看更多餐厅");
                        tvMore.setVisibility(View.VISIBLE);
                    }else {
                        tvMore.setVisibility(View.GONE);
                    }
                    restaurantAdapter.setNewData(restaurantListBean.getData().getList());
                    // The listener is set again on each reply so its closure indexes into this
                    // reply's list by position.
                    restaurantAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            RestaurantActivity.open(getActivity(),restaurantListBean.getData().getList().get(position).restaurantId);
                        }
                    });
                }
                break;
            case 87013:
                if ("200".equals(publicBean.code)) {
                    GoodSselectPageBean goodSselectPageBean = (GoodSselectPageBean) (publicBean.bean);
                    List<GoodSselectPageBean.DataBean.ListBean> goodsList = goodSselectPageBean.getData().getList();
                    if(goodsList.size() == 6){
                        tvMore.setText("查看更多免税商品");
                        tvMore.setVisibility(View.VISIBLE);
                    } else {
                        tvMore.setVisibility(View.GONE);
                    }
                    // A new adapter is built per reply because it takes the goods list in its
                    // constructor; its click listener reads goodsList from this reply.
                    goodsMainAdapter  = new GoodsMainAdapter(getActivity(),goodsList);
                    rv.setAdapter(goodsMainAdapter);
                    goodsMainAdapter.setOnItemClickListener(new GoodsMainAdapter.OnItemClick() {
                        @Override
                        public void onClick(int position) {
                            CommodityDetails.open(getActivity(), goodsList.get(position).getGoodsId());
                        }
                    });

                }
                break;
            case 87003:
                if (publicBean.success) {
                    gkListBean = (GkListBean) (publicBean.bean);
                    // An empty list hides the whole llGk row and leaves the adapter's earlier data
                    // in place; a non-empty list replaces it and shows the row.
                    if (gkListBean.getData().getList().size() > 0) {
                        gkAdapter.setNewData(gkListBean.getData().getList());
                        llGk.setVisibility(View.VISIBLE);
                    } else {
                        llGk.setVisibility(View.GONE);
                    }

                }
                break;
            default:
                break;
        }

    }

    /**
     * Requests banner channel "2" in "Piano Land" mode and "1" otherwise; both replies arrive
     * tagged 87005.
     */
    private void getBanner() {
        if (TextUtils.equals(UserManager.getWifiName(getActivity()), "Piano Land")) {
            presenter.bannerList("2", BannerBean.class, 87005);
        } else {
            presenter.bannerList("1", BannerBean.class, 87005);
        }
    }

    /**
     * Routes a banner tap by its link type; an empty link does nothing. Types 3 and 4 open
     * commodity or event detail with the link whether or not it contains "http". Type 2 opens a
     * web view when the link contains "http", otherwise the route detail through WeexRouterUtil.
     * Type 1 always opens a web view, and any other type does nothing.
     */
    private void banner2Detail(String link, int type) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        if ((link).contains("http")) {
            if (type == 2) {
                //航线详情
                WebViewActivity.open(getActivity(), link, "航线详情");
            } else if (type == 3) {
                //去免税
                CommodityDetails.open(getActivity(), link);
            } else if (type == 4) {
                //活动
                ActiveDetailActivity.open(getActivity(), link);
            }
        } else {
            if (type == 2) {
                WeexRouterUtil.toRouteDetail(getActivity(), link);
            } else if (type == 3) {
                //去免税
                CommodityDetails.open(getActivity(), link);
            } else if (type == 4) {
                //活动
                ActiveDetailActivity.open(getActivity(), link);
            }
        }

        if (type == 1) {
            //url地址
            WebViewActivity.open(getActivity(), link, "网页");
        }
    }


    /**
     * Reuses one dialog instance, setting its title, content and buttons each call: left dismisses
     * it, right goes to login through UserManager.goToLogin.
     */
    private void showDialog(String des) {
        if (registedDialog2 == null) {
            registedDialog2 = new RegistedDialog2(getActivity());
        }
        registedDialog2.setTitle("登录超时，请重新登录");
        registedDialog2.setContent(des);
        registedDialog2.setOnClickItemListener(new RegistedDialog2.ClickItemListener() {
            @Override
            public void clickLeft() {
                registedDialog2.dismiss();
            }

            @Override
            public void clickRight() {
                UserManager.goToLogin(getActivity(), 1);
            }
        });
    }

    /**
     * Called after a request succeeds; stops the pull spinner and switches the base fragment to
     * its success state.
     */
    @Override
    public void onNetOk(int type) {
        super.onNetOk(type);
        refreshLayout.setRefreshing(false);
        showSuccessful();
    }

    /**
     * Handles RefreshMainAndMallEvent; events whose isRefresh is false are ignored. Otherwise it
     * reruns the initial setup: loading state, banner, first-tab requests, and the default tab and
     * layout manager.
     */
    @Subscribe
    public void refreshPageAll(RefreshMainAndMallEvent event) {
        if (!event.isRefresh()) {
            return;
        }
        showLoading();
        getBanner();

        if (!TextUtils.equals(LocalUrlUtils.getWifiName(getActivity()), "Piano Land")) {
            // Outside "Piano Land" mode both event cards are hidden, since no event list is
            // requested in that mode.
            cc2.setVisibility(View.GONE);
            cc1.setVisibility(View.GONE);
            tvTj.setText("特价航线");
            tvRecommend.setText("推荐航线");
            presenter.listDiscount(1, 3, RoutesListBean.class, 87001);
        } else {
            //机上网
            presenter.getEventList(1, 10, EventListBean.class, 87011);
            presenter.restaurantList(1, 6, RestaurantListBean.class, 87012);
            tvTj.setText("餐厅");
            tvRecommend.setText("免税商品");
        }

        //设置默认tab list
        if (!TextUtils.equals(LocalUrlUtils.getWifiName(getActivity()), "Piano Land")) {
            // listType goes back to 0 or 2 whatever tab was selected before, matching the
            // first-tab data requested above.
            listType = 0;
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            rv.setAdapter(tjAdapter);
        } else {
            //机上网
            listType = 2;
            rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
            rv.setAdapter(restaurantAdapter);
        }

        //需要重新刷新个人中心数据
        MineFragment.infoReady = false;
        //登录状态刷新
        if (!TextUtils.isEmpty(UserManager.getToken())) {
            presenter.refreshTokenByNetChange(ReLoginBean.class, 87010);
        }
    }

    /**
     * Unregisters the subscriber registered in initView, so EventBus events stop reaching this
     * fragment once its view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every failure stops the spinner. Either route tag (87001 or 87002) empties tjAdapter, and a
     * banner failure installs an empty banner adapter so earlier images are removed; other tags
     * change nothing else.
     */
    @Override
    public void netError(int type, Throwable e) {
        super.netError(type, e);
        refreshLayout.setRefreshing(false);
        switch (type) {
            case 87001:
            case 87002:
                tjList = new ArrayList<>();
                tjAdapter.setNewData(tjList);
                break;
            case 87005:
                listBeans = new ArrayList<>();
                ImageNetAdapter adapter = new ImageNetAdapter(listBeans);
                banner.setAdapter(adapter)
                        .addBannerLifecycleObserver(getActivity())
                        .setOnBannerListener((data, position) -> {
                            banner2Detail(listBeans.get(position).getLink(), listBeans.get(position).getLinkType());

                        });

                break;
        }
    }

    /**
     * Picks the event card from bean.getTotal(), not from the list size: 0 hides both cards, 1
     * shows cc1 with event 0, and 2 or more shows cc2 with the total and events 0 and 1. An empty
     * title or image URL leaves the view's earlier text or image in place. Example: total 5 shows
     * "5" in tvEventNum and the first two events.
     */
    private void setView(EventListBean.DataBean bean) {
        int total = bean.getTotal();
        if (total == 0) {
            cc1.setVisibility(View.GONE);
            cc2.setVisibility(View.GONE);
        } else if (total == 1) {
            cc1.setVisibility(View.VISIBLE);
            cc2.setVisibility(View.GONE);
            EventListBean.DataBean.ListBean listBean = bean.getList().get(0);
            String urlOne = listBean.getImgUrl();
            String contentOne = listBean.getTitle();
            if (!TextUtils.isEmpty(contentOne)) {
                tvOnlyOne.setText(contentOne);
            }
            if (!TextUtils.isEmpty(urlOne)) {
                RequestOptions options = new RequestOptions();
                // RoundedCorners takes its radius in pixels, so corners are 38 pixels on every
                // screen.
                options = RequestOptions.bitmapTransform(new RoundedCorners(38));//设置圆角半径
                Glide.with(getActivity())
                        .load(urlOne)
                        .apply(options)
                        .into(ivOnlyOne);
            }

        } else if (total >= 2) {
            cc1.setVisibility(View.GONE);
            cc2.setVisibility(View.VISIBLE);

            EventListBean.DataBean.ListBean listBeanTwo = bean.getList().get(0);
            EventListBean.DataBean.ListBean listBeanThree = bean.getList().get(1);
            tvEventNum.setText(total + "");

            String urlTwo = listBeanTwo.getImgUrl();

            String contentTwo = listBeanTwo.getTitle();

            String urlThree = listBeanThree.getImgUrl();

            String contentThree = listBeanThree.getTitle();
            RequestOptions options = new RequestOptions();
            options = RequestOptions.bitmapTransform(new RoundedCorners(38));//设置圆角半径
            // imageView always gets the local ic_more_event image with the same rounded corners,
            // whatever the event data holds.
            Glide.with(getActivity())
                    .load(R.mipmap.ic_more_event)
                    .apply(options)
                    .into(imageView);

            if (!TextUtils.isEmpty(urlTwo)) {
                Glide.with(getActivity())
                        .load(urlTwo)
                        .apply(options)
                        .into(imageView2);
            }
            if (!TextUtils.isEmpty(urlThree)) {
                Glide.with(getActivity())
                        .load(urlThree)
                        .apply(options)
                        .into(imageView3);
            }

            if (!TextUtils.isEmpty(contentTwo)) {
                textView1.setText(contentTwo);
            }


            if (!TextUtils.isEmpty(contentThree)) {
                textView2.setText(contentThree);
            }

        }
    }


}
