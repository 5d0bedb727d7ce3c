/*
 * Runs a route search screen where a text box, four dropdown filter panels (departure, arrival,
 * departure month, trip days) and two discount/recommend toggles feed a paged list request through
 * MyPresenter. Results come back in onRequestDataSuccess, routed by request code. Filter choices
 * live only as check flags on the beans themselves (fromList, toList, numList and the per-year
 * month lists in map). getAllOption turns those flags into string lists each time a search fires.
 * One option RecyclerView switches between two adapters, and dictType records which list the
 * option adapter shows. pageNo is reset to 1 by every new search, advanced on load more, and
 * rolled back when a page request fails.
 */
package com.dalsator.cn.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsator.baseutils.FormatUtils;
import com.dalsator.baseutils.MyToast;
import com.dalsator.cn.R;
import com.dalsator.cn.adapter.SearchAdapter;
import com.dalsator.cn.adapter.SearchOptionAdapter;
import com.dalsator.cn.adapter.SearchTimeAdapter;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.RoutesListBean;
import com.dalsator.cn.bean.SearchDistBean;
import com.dalsator.cn.bean.SearchTimeBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.util.WeexRouterUtil;
import com.dalsator.myokhttp.PublicBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @ Description: 线路搜索
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * The tv, iv and ll views numbered 1 to 4 are the four filter headers (1 departure, 2 arrival,
     * 3 month, 4 days), matching the click listeners set up in setListener; iv arrows point up for
     * the open panel.
     */
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rv_option)
    RecyclerView rvOption;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_option)
    LinearLayout llOption;
    /**
     * Shown and hidden together with llOption as an overlay behind the open filter panel.
     */
    @BindView(R.id.tv_cover)
    TextView tvCover;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.iv_last)
    ImageView ivLast;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.ll_years)
    LinearLayout llYears;
    @BindView(R.id.ll4)
    LinearLayout ll4;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.iv4)
    ImageView iv4;
    /**
     * Discount and recommend toggles, backed by isDiscount and isRecommend.
     */
    @BindView(R.id.tv_yh)
    TextView tvYh;
    @BindView(R.id.tv_tj)
    TextView tvTj;

    /**
     * Shared by the departure, arrival and days panels; its data is swapped with setNewData to
     * whichever of fromList, toList or numList matches dictType.
     */
    private SearchOptionAdapter adapter;
    /**
     * Month grid adapter; its data is always one of the twelve-month lists cached in map.
     */
    private SearchTimeAdapter timeAdapter;
    private SearchAdapter searchAdapter;
    /**
     * One-based page index for the results list; a failed page request steps it back by one.
     */
    private int pageNo = 1;
    /**
     * Also the end-of-data threshold: a page returning fewer rows than this turns load more off.
     */
    private int pageSize = 10;
    /**
     * Set to 1, 2 or 3 when the departure, arrival or days panel opens; it stays 0 until one of
     * them is opened, and the option click switch then does nothing.
     */
    private int dictType;
    private MyPresenter presenter;
    /**
     * Replaced wholesale by the server list on a successful dist response, so the check flags on
     * these beans are the selection state.
     */
    private List<SearchDistBean.DataBean.ListBean> fromList = new ArrayList<>();
    private List<SearchDistBean.DataBean.ListBean> toList = new ArrayList<>();
    private List<SearchDistBean.DataBean.ListBean> numList = new ArrayList<>();
    /**
     * Keyed by year string (as in currentYear); each value is an ArrayList of twelve
     * SearchTimeBean, stored as Object and cast back wherever it is read.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Rebuilt from the check flags by getAllOption; load more reuses whatever was built by the
     * last search.
     */
    private ArrayList<String> startCitys = new ArrayList<>();
    private ArrayList<String> endCitys = new ArrayList<>();
    private ArrayList<String> tripDays = new ArrayList<>();
    private ArrayList<String> voyageStartDates = new ArrayList<>();
    /**
     * Captured only when a search fires, so text typed afterwards doesn't affect later pages until
     * the next search.
     */
    private String queryName;
    /**
     * null means the filter is not sent, 1 means it is on; taps on the two toggles keep them from
     * both being on.
     */
    private Integer isDiscount = null;
    private Integer isRecommend = null;
    /**
     * Year currently shown in the month grid; nowYear stays at the year of creation, and the
     * arrows keep currentYear at nowYear or nowYear plus one.
     */
    private String currentYear = FormatUtils.formatTime(System.currentTimeMillis(), "yyyy");
    private String nowYear = FormatUtils.formatTime(System.currentTimeMillis(), "yyyy");

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * 打开搜索页
     *
     * @param activity
     */
    public static void open(Activity activity, int discount,int recommend) {
        // Any value other than 1 for either flag leaves that toggle off once initView reads it.
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("isDiscount",discount);
        intent.putExtra("isRecommend",recommend);
        activity.startActivity(intent);
    }


    @Override
    protected void initView() {
        // getIntExtra defaults to 0; the comparison is safe to unbox because a non-null value was
        // just assigned, and everything other than 1 is turned into null.
        isDiscount = getIntent().getIntExtra("isDiscount", 0);
        if (isDiscount == 1) {
            tvYh.setBackgroundResource(R.drawable.bg_search_check_yellow);
            tvYh.setTextColor(Color.WHITE);
        } else {
            tvYh.setBackgroundResource(R.drawable.bg_tv_search_option);
            isDiscount = null;
        }
        isRecommend = getIntent().getIntExtra("isRecommend", 0);
        if (isRecommend == 1){
            tvTj.setBackgroundResource(R.drawable.bg_search_check_yellow);
            tvTj.setTextColor(Color.WHITE);
        }else {
            tvTj.setBackgroundResource(R.drawable.bg_tv_search_option);
            isRecommend = null;
        }
        presenter = new MyPresenter(this);
        tvYear.setText(currentYear);
        // The emoji filter runs before the length filter, which caps input at 18 characters.
        et.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(18)});
        // Options are laid out four per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        rvOption.setLayoutManager(manager);
        adapter = new SearchOptionAdapter();
        timeAdapter = new SearchTimeAdapter();
        rvOption.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new SearchAdapter();
        rv.setAdapter(searchAdapter);
        setListener();
        // Initial search with only the intent toggles applied, since no filter panel has been
        // loaded yet.
        getAllOption();
    }


    private void setListener() {
        //跳转详情
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on results are ignored while a filter panel is open.
                if (llOption.getVisibility() != View.VISIBLE) {
                    WeexRouterUtil.toRouteDetail(SearchActivity.this,
                            searchAdapter.getItem(position).getCrsVoyageId());
                }
            }
        });
        //刷新 加载
        srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNo advances before the request; onRequestDataSuccess or onRequestDataFaild
                // step it back if the page doesn't load. The indicator closes after a fixed 1500
                // ms whatever the response.
                pageNo++;
                presenter.searchList(pageNo, pageSize, isDiscount,isRecommend,queryName, startCitys, endCitys,
                        tripDays, voyageStartDates, RoutesListBean.class, 87004);
                srf.finishLoadMore(1500);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reruns the whole search with the current filters and text.
                pageNo = 1;
                getAllOption();
                srf.finishRefresh(1500);
            }
        });
        //确定搜索
        tvConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                getAllOption();
            }
        });
        //选择时间
        timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When the grid shows the current year, only the current and later months toggle:
                // with "MM" at 05, tapping month "3" does nothing and "5" toggles. Any month of a
                // later year toggles.
                if (Integer.parseInt(currentYear) == Integer.parseInt(nowYear) &&
                        Integer.parseInt(FormatUtils.formatTime(System.currentTimeMillis(), "MM"))
                                <= Integer.parseInt(timeAdapter.getItem(position).getMonth())) {
                    timeAdapter.getItem(position).setCheck(!timeAdapter.getItem(position).isCheck());
                    timeAdapter.notifyItemChanged(position);
                    // checkSelect4 recolors the month header tv3 from the flags across every
                    // cached year.
                    checkSelect4();
                } else if (Integer.parseInt(currentYear) > Integer.parseInt(nowYear)) {
                    timeAdapter.getItem(position).setCheck(!timeAdapter.getItem(position).isCheck());
                    timeAdapter.notifyItemChanged(position);
                    checkSelect4();
                }
            }
        });
        //操作弹窗
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean toggled is in the same list object the adapter holds, so
                // notifyItemChanged shows the new flag directly.
                switch (dictType) {
                    case 1:
                        fromList.get(position).setCheck(!fromList.get(position).isCheck());
                        adapter.notifyItemChanged(position);
                        checkSelect1();
                        break;
                    case 2:
                        toList.get(position).setCheck(!toList.get(position).isCheck());
                        adapter.notifyItemChanged(position);
                        checkSelect2();
                        break;
                    case 3:
                        numList.get(position).setCheck(!numList.get(position).isCheck());
                        adapter.notifyItemChanged(position);
                        checkSelect3();
                        break;
                }
            }
        });
        //天数开始
        ll4.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens the days panel; numList and tv4 belong to dictType 3.
                rvOption.setAdapter(adapter);
                llYears.setVisibility(View.GONE);
                llOption.setVisibility(View.VISIBLE);
                tvCover.setVisibility(View.VISIBLE);
                tv4.setTextColor(Color.parseColor("#333333"));
                iv1.setBackgroundResource(R.mipmap.icon_sj_down);
                iv2.setBackgroundResource(R.mipmap.icon_sj_down);
                iv3.setBackgroundResource(R.mipmap.icon_sj_down);
                iv4.setBackgroundResource(R.mipmap.icon_sj_up);
                dictType = 3;
                // Fetches on first open only; otherwise reuses the cached list so earlier
                // selections stay checked.
                if (numList.size() == 0) {
                    presenter.searchDist(dictType, SearchDistBean.class, 87003);
                } else {
                    adapter.setNewData(numList);
                }
                // checkSelect3 also replaces the dark color just put on tv4 with gold when any day
                // option is checked.
                checkSelect1();
                checkSelect2();
                checkSelect3();
            }
        });
        //时间开始
        ll3.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                tv3.setTextColor(Color.parseColor("#333333"));
                // Switches the shared grid to months and shows the year bar; dictType keeps its
                // last value.
                rvOption.setAdapter(timeAdapter);
                llOption.setVisibility(View.VISIBLE);
                tvCover.setVisibility(View.VISIBLE);
                llYears.setVisibility(View.VISIBLE);
                iv1.setBackgroundResource(R.mipmap.icon_sj_down);
                iv2.setBackgroundResource(R.mipmap.icon_sj_down);
                iv3.setBackgroundResource(R.mipmap.icon_sj_up);
                iv4.setBackgroundResource(R.mipmap.icon_sj_down);

                // The first open builds the current year's months; later opens keep whichever year
                // was last shown.
                if (timeAdapter.getData().size() == 0) {
                    getTimeData();
                }
                checkSelect1();
                checkSelect2();
                checkSelect4();
            }
        });
        //到达开始
        ll2.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                llOption.setVisibility(View.VISIBLE);
                tvCover.setVisibility(View.VISIBLE);
                rvOption.setAdapter(adapter);
                llYears.setVisibility(View.GONE);
                tv2.setTextColor(Color.parseColor("#333333"));
                iv1.setBackgroundResource(R.mipmap.icon_sj_down);
                iv2.setBackgroundResource(R.mipmap.icon_sj_up);
                iv3.setBackgroundResource(R.mipmap.icon_sj_down);
                iv4.setBackgroundResource(R.mipmap.icon_sj_down);
                dictType = 2;
                if (toList.size() == 0) {
                    // On success, case 87002 stores the list, shows it and opens the panel.
                    presenter.searchDist(dictType, SearchDistBean.class, 87002);
                } else {
                    adapter.setNewData(toList);
                }
                checkSelect1();
                checkSelect3();
                checkSelect4();
            }
        });

        //出发开始
        ll1.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                llOption.setVisibility(View.VISIBLE);
                tvCover.setVisibility(View.VISIBLE);
                rvOption.setAdapter(adapter);
                llYears.setVisibility(View.GONE);
                tv1.setTextColor(Color.parseColor("#333333"));
                iv1.setBackgroundResource(R.mipmap.icon_sj_up);
                iv2.setBackgroundResource(R.mipmap.icon_sj_down);
                iv3.setBackgroundResource(R.mipmap.icon_sj_down);
                iv4.setBackgroundResource(R.mipmap.icon_sj_down);
                dictType = 1;
                if (fromList.size() == 0) {
                    presenter.searchDist(dictType, SearchDistBean.class, 87001);
                } else {
                    adapter.setNewData(fromList);
                }
                checkSelect2();
                checkSelect3();
                checkSelect4();
            }
        });
        //重置
        tvReset.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Dropping the cached dist lists makes the next panel open fetch them again from
                // the server.
                fromList.clear();
                toList.clear();
                numList.clear();
                startCitys.clear();
                endCitys.clear();
                voyageStartDates.clear();
                tripDays.clear();
                for (SearchDistBean.DataBean.ListBean bean : fromList) {
                    bean.setCheck(false);
                }
                for (SearchDistBean.DataBean.ListBean bean : toList) {
                    bean.setCheck(false);
                }
                for (SearchDistBean.DataBean.ListBean bean : numList) {
                    bean.setCheck(false);
                }
                // Unchecks every month in every cached year, not just the year on screen.
                Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Object> next = iterator.next();
                    ArrayList<SearchTimeBean> list = (ArrayList<SearchTimeBean>) next.getValue();
                    for (SearchTimeBean bean : list) {
                        bean.setCheck(false);
                    }
                }
                adapter.notifyDataSetChanged();
                timeAdapter.notifyDataSetChanged();
                tv1.setTextColor(Color.parseColor("#666666"));
                tv2.setTextColor(Color.parseColor("#666666"));
                tv3.setTextColor(Color.parseColor("#666666"));
                tv4.setTextColor(Color.parseColor("#666666"));
                // Arrow icons are set from dictType, which only the three dist panels change.
                switch (dictType) {
                    case 1:
                        iv1.setBackgroundResource(R.mipmap.icon_sj_up);
                        iv2.setBackgroundResource(R.mipmap.icon_sj_down);
                        iv3.setBackgroundResource(R.mipmap.icon_sj_down);
                        iv4.setBackgroundResource(R.mipmap.icon_sj_down);
                        break;
                    case 2:
                        iv1.setBackgroundResource(R.mipmap.icon_sj_down);
                        iv2.setBackgroundResource(R.mipmap.icon_sj_up);
                        iv3.setBackgroundResource(R.mipmap.icon_sj_down);
                        iv4.setBackgroundResource(R.mipmap.icon_sj_down);
                        break;
                    case 3:
                        iv1.setBackgroundResource(R.mipmap.icon_sj_down);
                        iv2.setBackgroundResource(R.mipmap.icon_sj_down);
                        iv3.setBackgroundResource(R.mipmap.icon_sj_up);
                        iv4.setBackgroundResource(R.mipmap.icon_sj_down);
                        break;
                    case 4:
                        iv1.setBackgroundResource(R.mipmap.icon_sj_down);
                        iv2.setBackgroundResource(R.mipmap.icon_sj_down);
                        iv3.setBackgroundResource(R.mipmap.icon_sj_down);
                        iv4.setBackgroundResource(R.mipmap.icon_sj_up);
                        break;
                }
                // Closes the panel and reruns the search; the search text and the discount and
                // recommend toggles are kept.
                getAllOption();
            }
        });
        //搜索UI退出
        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        //搜索UI退出
        tvCancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        //获取上一年
        ivLast.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Going back works only from the year after nowYear, and getTimeData reloads that
                // year from map with its checks intact.
                if (!TextUtils.equals(currentYear, nowYear)) {
                    int i = Integer.parseInt(currentYear);
                    currentYear = String.valueOf(i - 1);
                    tvYear.setText(currentYear);
                    getTimeData();
                }
            }
        });
        //获取下一年
        ivNext.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Going forward works only from nowYear, so the grid reaches at most one year
                // ahead.
                if (TextUtils.equals(currentYear, nowYear)) {
                    int i = Integer.parseInt(currentYear);
                    currentYear = String.valueOf(i + 1);
                    tvYear.setText(currentYear);
                    getTimeData();
                }
            }
        });
        //搜索优惠
        tvYh.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Turning discount on turns recommend off; turning it off leaves recommend as it
                // was. Every tap reruns the search.
                if (isDiscount == null) {
                    isDiscount = 1;
                    isRecommend = null;
                    tvYh.setBackgroundResource(R.drawable.bg_search_check_yellow);
                    tvYh.setTextColor(Color.WHITE);
                    tvTj.setBackgroundResource(R.drawable.bg_tv_search_option);
                    tvTj.setTextColor(Color.parseColor("#666666"));
                } else {
                    isDiscount = null;
                    tvYh.setTextColor(Color.parseColor("#666666"));
                    tvYh.setBackgroundResource(R.drawable.bg_tv_search_option);
                }
                getAllOption();
            }
        });
        //搜索推荐
        tvTj.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Mirrors the discount toggle: turning recommend on turns discount off.
                if (isRecommend == null) {
                    isRecommend = 1;
                    tvTj.setBackgroundResource(R.drawable.bg_search_check_yellow);
                    tvTj.setTextColor(Color.WHITE);
                    isDiscount = null;
                    tvYh.setTextColor(Color.parseColor("#666666"));
                    tvYh.setBackgroundResource(R.drawable.bg_tv_search_option);
                } else {
                    isRecommend = null;
                    tvTj.setBackgroundResource(R.drawable.bg_tv_search_option);
                    tvTj.setTextColor(Color.parseColor("#666666"));
                }
                getAllOption();
            }
        });
    }

    /**
     * Every search goes through here: it closes the panel, rebuilds the four filter lists from the
     * current check flags and requests page 1. The results handler then replaces the list because
     * pageNo is 1.
     */
    private void getAllOption() {
        pageNo = 1;
        // Hides the keyboard so it doesn't stay over the refreshed results.
        hideSoftKeyboard(this);
        llOption.setVisibility(View.GONE);
        tvCover.setVisibility(View.GONE);
        // A blank box is sent as an empty string after trimming.
        queryName = et.getText().toString().trim();
        startCitys.clear();
        endCitys.clear();
        tripDays.clear();
        voyageStartDates.clear();
        for (SearchDistBean.DataBean.ListBean bean : fromList) {
            if (bean.isCheck()) {
                startCitys.add(bean.getDictCode());
            }
        }
        for (SearchDistBean.DataBean.ListBean bean : toList) {
            if (bean.isCheck()) {
                endCitys.add(bean.getDictCode());
            }
        }
        for (SearchDistBean.DataBean.ListBean bean : numList) {
            if (bean.isCheck()) {
                tripDays.add(bean.getDictCode());
            }
        }
        // Walks every cached year, so months checked in different years all go into one request,
        // in HashMap order rather than by year.
        Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> next = iterator.next();
            ArrayList<SearchTimeBean> list = (ArrayList<SearchTimeBean>) next.getValue();
            for (SearchTimeBean bean : list) {
                if (bean.isCheck()) {
                    String month = bean.getMonth();
                    if (!TextUtils.isEmpty(month)) {
                        // Months are stored unpadded; for year Y, month "3" becomes "Y-03" and
                        // "11" becomes "Y-11". Empty months or months of other lengths are
                        // skipped.
                        if (month.length() == 1) {
                            voyageStartDates.add(bean.getYear() + "-0" + bean.getMonth());
                        } else if (month.length() == 2) {
                            voyageStartDates.add(bean.getYear() + "-" + bean.getMonth());
                        }
                    }
                }
            }
        }
        presenter.searchList(pageNo, pageSize, isDiscount, isRecommend,queryName, startCitys, endCitys,
                tripDays, voyageStartDates, RoutesListBean.class, 87004);
    }

    /**
     * Builds twelve unchecked months "1" to "12" for currentYear the first time that year is shown
     * and caches them in map. Because the adapter receives the cached list itself, toggling a
     * month writes straight into map, and switching years keeps the selections.
     */
    private void getTimeData() {
        if (map.get(currentYear) == null) {
            ArrayList<SearchTimeBean> list = new ArrayList<>();
            for (int i = 1; i < 13; i++) {
                SearchTimeBean searchTimeBean = new SearchTimeBean();
                searchTimeBean.setCheck(false);
                searchTimeBean.setMonth(i + "");
                searchTimeBean.setYear(currentYear);
                list.add(searchTimeBean);
            }
            map.put(currentYear, list);
            timeAdapter.setNewData(list);
        } else {
            timeAdapter.setNewData((List<SearchTimeBean>) map.get(currentYear));
        }
    }

    /**
     * Paints the month header tv3 gold (#C49B6C) if any month in any cached year is checked,
     * otherwise dark; the inner break and the outer check stop both loops at the first hit.
     */
    private void checkSelect4() {
        Iterator<Map.Entry<String, Object>> iterator1 = map.entrySet().iterator();
        boolean select3 = false;
        while (iterator1.hasNext()) {
            Map.Entry<String, Object> next = iterator1.next();
            ArrayList<SearchTimeBean> list = (ArrayList<SearchTimeBean>) next.getValue();
            for (SearchTimeBean bean1 : list) {
                if (bean1.isCheck()) {
                    select3 = true;
                    break;
                }
            }
            if (select3) {
                break;
            }
        }
        if (select3) {
            tv3.setTextColor(Color.parseColor("#C49B6C"));
        } else {
            tv3.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Colors the days header tv4 from numList, not tv3.
     */
    private void checkSelect3() {
        boolean select3 = false;
        for (SearchDistBean.DataBean.ListBean bean : numList) {
            if (bean.isCheck()) {
                select3 = true;
                break;
            }
        }
        if (select3) {
            tv4.setTextColor(Color.parseColor("#C49B6C"));
        } else {
            tv4.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Colors the arrival header tv2 gold if any arrival option is checked, otherwise dark.
     */
    private void checkSelect2() {
        boolean select2 = false;
        for (SearchDistBean.DataBean.ListBean bean : toList) {
            if (bean.isCheck()) {
                select2 = true;
                break;
            }
        }
        if (select2) {
            tv2.setTextColor(Color.parseColor("#C49B6C"));
        } else {
            tv2.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Colors the departure header tv1 gold if any departure option is checked, otherwise dark.
     */
    private void checkSelect1() {
        boolean select1 = false;
        for (SearchDistBean.DataBean.ListBean bean : fromList) {
            if (bean.isCheck()) {
                select1 = true;
                break;
            }
        }
        if (select1) {
            tv1.setTextColor(Color.parseColor("#C49B6C"));
        } else {
            tv1.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    public void onRequestDataSuccess(int requestCode, PublicBean value) throws Exception {
        super.onRequestDataSuccess(requestCode, value);
        // Codes 87001 to 87003 match the searchDist calls for dictType 1 to 3; 87004 is the
        // results list.
        switch (requestCode) {
            case 87001:
                if (value.success) {
                    // The fetched list becomes the cache, and the panel opens once data is
                    // present; a failed response leaves the cache empty, so the next open asks
                    // again.
                    fromList = ((SearchDistBean) value.bean).getData().getList();
                    adapter.setNewData(fromList);
                    llOption.setVisibility(View.VISIBLE);
                    tvCover.setVisibility(View.VISIBLE);
                }
                break;
            case 87002:
                if (value.success) {
                    toList = ((SearchDistBean) value.bean).getData().getList();
                    adapter.setNewData(toList);
                    llOption.setVisibility(View.VISIBLE);
                    tvCover.setVisibility(View.VISIBLE);
                }
                break;
            case 87003:
                if (value.success) {
                    numList = ((SearchDistBean) value.bean).getData().getList();
                    adapter.setNewData(numList);
                    llOption.setVisibility(View.VISIBLE);
                    tvCover.setVisibility(View.VISIBLE);
                }
                break;
            case 87004:
                if (value.success) {
                    RoutesListBean routesListBean = (RoutesListBean) value.bean;
                    // Page 1 replaces the list and shows the empty view when nothing came back.
                    // Later pages append only when a list exists.
                    if (pageNo == 1) {
                        if (routesListBean == null || routesListBean.getData() == null ||
                                routesListBean.getData().getList() == null ||
                                routesListBean.getData().getList().size() == 0) {
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            llNoData.setVisibility(View.GONE);
                        }
                        searchAdapter.setNewData(routesListBean == null || routesListBean.getData() == null ?
                                null : routesListBean.getData().getList());
                    } else if (routesListBean != null && routesListBean.getData() != null &&
                            routesListBean.getData().getList() != null) {
                        searchAdapter.addData(routesListBean.getData().getList());
                    }
                    // With pageSize 10, a page of 7 rows turns load more off. A full page of 10
                    // leaves it on, and if the next page then comes back empty, it turns off
                    // there.
                    if (routesListBean == null ||
                            routesListBean.getData() == null ||
                            routesListBean.getData().getList() == null ||
                            routesListBean.getData().getList().size() < pageSize) {
                        srf.setEnableLoadMore(false);
                    } else {
                        srf.setEnableLoadMore(true);
                    }
                } else {
                    // An unsuccessful response undoes the load-more increment so the next pull
                    // asks for the same page again; page 1 is never stepped below 1.
                    if (pageNo > 1) pageNo--;
                }
                break;
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        // A failed results request is rolled back the same way; failures of the dist requests
        // change nothing here.
        if (requestCode == 87004 && pageNo > 1) pageNo--;
    }

    //限制输入表情
    InputFilter inputFilter = new InputFilter() {
        // Matches any one character in the listed ranges; the first two are written as surrogate
        // pairs.
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The whole inserted source is checked, so one matching character rejects the entire
            // insertion, including a pasted string with ordinary text. Returning "" drops the
            // insertion and returning null keeps it unchanged.
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                MyToast.show("不支持输入表情");
                return "";
            }
            return null;
        }
    };
}
