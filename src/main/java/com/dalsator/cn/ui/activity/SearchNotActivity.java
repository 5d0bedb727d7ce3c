/*
 * Runs a filtered, paged route search on one screen: a trimmed text query, two on/off flags, three
 * code lists picked from server-supplied dictionaries, and months picked from a per-year grid. The
 * four header tabs open one shared option panel, loading dictionary entries on first use and
 * switching the panel between the dictionary adapter and the month adapter. Checked state lives on
 * the cached list items themselves. getAllOption gathers every checked item into request lists and
 * asks the presenter for page 1. Results arrive in onRequestDataSuccess under the request code
 * passed with each call, and that callback either replaces or appends to the result list.
 */
package com.dalsator.cn.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchNotActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.ll4)
    LinearLayout ll4;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rv_option)
    RecyclerView rvOption;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.ll_option)
    LinearLayout llOption;
    @BindView(R.id.tv_cover)
    TextView tvCover;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.iv_last)
    ImageView ivLast;
    @BindView(R.id.ll_years)
    LinearLayout llYears;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    @BindView(R.id.tv_yh)
    TextView tvYh;
    @BindView(R.id.tv_tj)
    TextView tvTj;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * Each call passes a trailing request code, and onRequestDataSuccess switches on that code, so
     * every code used here needs a matching case below.
     */
    private MyPresenter presenter;
    private SearchOptionAdapter adapter;
    private SearchTimeAdapter timeAdapter;
    private SearchAdapter searchAdapter;
    /**
     * One-based page index. Each new search sets it to 1, and each load-more raises it by one. It
     * is lowered again when a later page fails, so the next scroll asks for the same page once
     * more.
     */
    private int pageNo = 1;
    /**
     * A result page shorter than this value turns load-more off. See the 87004 case.
     */
    private int pageSize = 20;
    /**
     * Selects the list that the shared option adapter is showing: 1 is fromList, 2 is toList, 3 is
     * numList. The item click handler indexes into that list by position, so this value must be
     * set before the adapter gets its data.
     */
    private int dictType;

    /**
     * Dictionary entries are cached after the first fetch, and their check flags hold the user's
     * picks. An empty list means the entries have not been fetched, so opening the tab requests
     * them again.
     */
    private List<SearchDistBean.DataBean.ListBean> fromList = new ArrayList<>();
    private List<SearchDistBean.DataBean.ListBean> toList = new ArrayList<>();
    private List<SearchDistBean.DataBean.ListBean> numList = new ArrayList<>();
    /**
     * Maps a year string to that year's ArrayList of twelve SearchTimeBean months. getTimeData
     * fills it lazily, and the reset, check and search code cast each value back to that type.
     */
    private Map<String, Object> map = new HashMap<>();

    /**
     * These request parameters are rebuilt from scratch on every getAllOption call. Load-more
     * reuses them unchanged, so each later page keeps the same filters as page 1.
     */
    private String queryName;
    private ArrayList<String> startCitys = new ArrayList<>();
    private ArrayList<String> endCitys = new ArrayList<>();
    private ArrayList<String> tripDays = new ArrayList<>();
    private ArrayList<String> voyageStartDates = new ArrayList<>();

    //年份
    private String currentYear = FormatUtils.formatTime(System.currentTimeMillis(), "yyyy");
    /**
     * nowYear is fixed when the activity is created, while currentYear is the year shown in the
     * month grid. The year arrows keep currentYear at either nowYear or the year after it.
     */
    private String nowYear = FormatUtils.formatTime(System.currentTimeMillis(), "yyyy");


    //是否优惠
    private Integer isDiscount = null;
    //是否推荐
    private Integer isRecommend = null;


    /**
     * Launches the screen with both flags as int extras. initView treats only the value 1 as on,
     * and any other value leaves that filter off.
     */
    public static void open(Activity activity, int isDiscount, int isRecommend) {
        Intent intent = new Intent(activity, SearchNotActivity.class);
        intent.putExtra("isDiscount", isDiscount);
        intent.putExtra("isRecommend", isRecommend);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {

        // For each flag, null means the filter is left out and 1 means it is on. A missing extra
        // defaults to 0, which the else branch turns into null.
        isDiscount = getIntent().getIntExtra("isDiscount", 0);
        if (isDiscount == 1) {
            tvYh.setBackgroundResource(R.drawable.bg_search_check_yellow);
            tvYh.setTextColor(Color.WHITE);
        } else {
            tvYh.setBackgroundResource(R.drawable.bg_tv_search_option);
            isDiscount = null;
        }
        isRecommend = getIntent().getIntExtra("isRecommend", 0);
        if (isRecommend == 1) {
            tvTj.setBackgroundResource(R.drawable.bg_search_check_yellow);
            tvTj.setTextColor(Color.WHITE);
        } else {
            tvTj.setBackgroundResource(R.drawable.bg_tv_search_option);
            isRecommend = null;
        }

        presenter = new MyPresenter(this);
        tvYear.setText(currentYear);
        // The custom filter runs first, and the 30-character length limit follows it.
        et.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(30)});
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        rvOption.setLayoutManager(manager);
        adapter = new SearchOptionAdapter();
        timeAdapter = new SearchTimeAdapter();
        rvOption.setAdapter(adapter);

        rv.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new SearchAdapter();
        rv.setAdapter(searchAdapter);

        setListener();

        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing the keyboard's search action runs a fresh page-1 search using the
                // current panel selections.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == KeyEvent.KEYCODE_ENTER) {
                    getAllOption();
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    private void setListener() {
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // While the option panel is open, taps on results do nothing, so a tap meant for
                // the panel cannot open a route detail.
                if (llOption.getVisibility() != View.VISIBLE) {
                    WeexRouterUtil.toRouteDetail(SearchNotActivity.this, searchAdapter.getItem(position).getCrsVoyageId());
                }
            }
        });

        srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If there are no results yet and we are still on page 1, there is no next page to
                // request, so load-more is switched off instead.
                if (searchAdapter.getData().size() == 0 && pageNo == 1) {
                    srf.setEnableLoadMore(false);
                } else {
                    pageNo++;
                    presenter.searchList(pageNo, pageSize, isDiscount, isRecommend, queryName, startCitys, endCitys, tripDays, voyageStartDates, RoutesListBean.class, 87004);
                    // The argument is a delay in milliseconds before the footer stops its loading
                    // state, whether or not the response has arrived.
                    srf.finishLoadMore(1500);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh runs the whole search again with the current selections.
                // getAllOption also resets pageNo itself.
                pageNo = 1;
                getAllOption();
                srf.finishRefresh(1500);
            }
        });

        tvConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                getAllOption();
            }
        });

        timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In the current year, only the current month and later months can be toggled. For
                // example, if the current month is 05 (parsed as 5), tapping month "3" is ignored
                // and tapping "5" toggles it. In the following year every month can be toggled.
                if (Integer.parseInt(currentYear) == Integer.parseInt(nowYear)) {
                    if (Integer.parseInt(FormatUtils.formatTime(System.currentTimeMillis(), "MM")) <= Integer.parseInt(timeAdapter.getItem(position).getMonth())) {
                        timeAdapter.getItem(position).setCheck(!timeAdapter.getItem(position).isCheck());
                        timeAdapter.notifyItemChanged(position);
                        checkSelect4();
                    }
                } else if (Integer.parseInt(currentYear) > Integer.parseInt(nowYear)) {
                    timeAdapter.getItem(position).setCheck(!timeAdapter.getItem(position).isCheck());
                    timeAdapter.notifyItemChanged(position);
                    checkSelect4();
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The same adapter serves all three dictionary tabs, so dictType decides which
                // cached list owns the tapped position.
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

        // The fourth tab shows the numList dictionary (dictType 3) in a four-column grid and hides
        // the year bar, which only the month tab uses.
        ll4.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                rvOption.setAdapter(adapter);
                llYears.setVisibility(View.GONE);
                llOption.setVisibility(View.VISIBLE);
                tvCover.setVisibility(View.VISIBLE);

                tv4.setTextColor(Color.parseColor("#333333"));
                tv4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                iv1.setBackgroundResource(R.mipmap.icon_sj_down);
                iv2.setBackgroundResource(R.mipmap.icon_sj_down);
                iv3.setBackgroundResource(R.mipmap.icon_sj_down);
                iv4.setBackgroundResource(R.mipmap.icon_sj_up);

                // dictType is set before the fetch or setNewData, so that item clicks index into
                // numList. On the first open the 87003 response fills numList and shows the panel.
                dictType = 3;
                if (numList.size() == 0) {
                    presenter.searchDist(dictType, SearchDistBean.class, 87003);
                } else {
                    adapter.setNewData(numList);
                }

                // The label colours of the other tabs are refreshed from their current selections.
                // checkSelect3 covers this tab's label tv4.
                checkSelect1();
                checkSelect2();
                checkSelect3();
            }
        });

        // The third tab swaps the month adapter into the panel and shows the year bar. The month
        // grid for currentYear is only built when the adapter holds nothing yet.
        ll3.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                tv3.setTextColor(Color.parseColor("#333333"));
                tv3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                rvOption.setAdapter(timeAdapter);
                llOption.setVisibility(View.VISIBLE);
                tvCover.setVisibility(View.VISIBLE);
                llYears.setVisibility(View.VISIBLE);

                iv1.setBackgroundResource(R.mipmap.icon_sj_down);
                iv2.setBackgroundResource(R.mipmap.icon_sj_down);
                iv3.setBackgroundResource(R.mipmap.icon_sj_up);
                iv4.setBackgroundResource(R.mipmap.icon_sj_down);
                // Once filled, the adapter keeps whichever year was last shown, so this builds the
                // grid only on the first open.
                if (timeAdapter.getData().size() == 0) {
                    getTimeData();
                }

                checkSelect1();
                checkSelect2();
                checkSelect4();
            }
        });

        // The second tab shows the toList dictionary (dictType 2). The 87002 response fills the
        // list and opens the panel on the first visit.
        ll2.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                llOption.setVisibility(View.VISIBLE);
                tvCover.setVisibility(View.VISIBLE);
                rvOption.setAdapter(adapter);
                llYears.setVisibility(View.GONE);
                tv2.setTextColor(Color.parseColor("#333333"));
                tv2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                iv1.setBackgroundResource(R.mipmap.icon_sj_down);
                iv2.setBackgroundResource(R.mipmap.icon_sj_up);
                iv3.setBackgroundResource(R.mipmap.icon_sj_down);
                iv4.setBackgroundResource(R.mipmap.icon_sj_down);

                dictType = 2;
                if (toList.size() == 0) {
                    presenter.searchDist(dictType, SearchDistBean.class, 87002);
                } else {
                    adapter.setNewData(toList);
                }

                checkSelect1();
                checkSelect3();
                checkSelect4();
            }
        });

        // The first tab shows the fromList dictionary (dictType 1). The 87001 response fills the
        // list and opens the panel on the first visit.
        ll1.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                llOption.setVisibility(View.VISIBLE);
                tvCover.setVisibility(View.VISIBLE);
                rvOption.setAdapter(adapter);
                llYears.setVisibility(View.GONE);
                tv1.setTextColor(Color.parseColor("#333333"));
                tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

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

        // Resets every filter except the text query and the two flags. It also empties the result
        // list and closes the panel, and it does not send a new search.
        tvReset.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Clearing the cached lists means the next tab open fetches the dictionary again,
                // with every entry unchecked.
                fromList.clear();
                toList.clear();
                numList.clear();
                for (SearchDistBean.DataBean.ListBean l : fromList) {
                    l.setCheck(false);
                }
                for (SearchDistBean.DataBean.ListBean l : toList) {
                    l.setCheck(false);
                }
                for (SearchDistBean.DataBean.ListBean l : numList) {
                    l.setCheck(false);
                }
                // Month grids stay cached in the map, so their check flags are cleared in place
                // for every year built so far.
                for (Map.Entry entry : map.entrySet()) {
                    ArrayList<SearchTimeBean> l = (ArrayList<SearchTimeBean>) entry.getValue();
                    for (SearchTimeBean s : l) {
                        s.setCheck(false);
                    }
                }
                adapter.notifyDataSetChanged();
                timeAdapter.notifyDataSetChanged();
                tv1.setTextColor(Color.parseColor("#666666"));
                tv2.setTextColor(Color.parseColor("#666666"));
                tv3.setTextColor(Color.parseColor("#666666"));
                tv4.setTextColor(Color.parseColor("#666666"));
                // The arrow icons are set from the tab that was last open, pointing the icon of
                // that tab up.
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
                // The list is cleared in place, so the adapter has to be told about the change.
                searchAdapter.getData().clear();
                searchAdapter.notifyDataSetChanged();
                llOption.setVisibility(View.GONE);
                tvCover.setVisibility(View.GONE);

            }
        });

        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        tvCancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        // Goes back one year, but only from the year after nowYear, so the grid never shows a year
        // before nowYear. For example, if nowYear is N, tapping here while showing N+1 returns to
        // N, and tapping again does nothing.
        ivLast.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!TextUtils.equals(currentYear, nowYear)) {
                    currentYear = String.valueOf(Integer.parseInt(currentYear) - 1);
                    tvYear.setText(currentYear);
                    getTimeData();
                }
            }
        });

        // Goes forward only from nowYear, to nowYear + 1. This and the back arrow together limit
        // the grid to these two years.
        ivNext.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (TextUtils.equals(currentYear, nowYear)) {
                    currentYear = String.valueOf(Integer.parseInt(currentYear) + 1);
                    tvYear.setText(currentYear);
                    getTimeData();
                }
            }
        });


        // Turning the first flag on clears the second flag and resets its style, so both are never
        // sent as 1 together. Turning it off leaves the second flag unchanged. Every tap starts a
        // new page-1 search.
        tvYh.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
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

        // This mirrors the first flag: turning this one on clears the first flag, and either
        // change starts a new page-1 search.
        tvTj.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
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
     * Builds the request from the current UI state and asks for page 1. It is called by the
     * confirm button, the keyboard search action, pull-to-refresh and both flag toggles.
     */
    private void getAllOption() {
        hideSoftKeyboard(this);
        llOption.setVisibility(View.GONE);
        tvCover.setVisibility(View.GONE);
        // Trimming means a query of only spaces is sent as an empty string.
        queryName = et.getText().toString().trim();
        // The lists are cleared first because they are reused fields. Without this, repeated
        // searches would pile up duplicate codes.
        startCitys.clear();
        endCitys.clear();
        tripDays.clear();
        voyageStartDates.clear();
        for (SearchDistBean.DataBean.ListBean l : fromList) {
            if (l.isCheck()) {
                startCitys.add(l.getDictCode());
            }
        }
        for (SearchDistBean.DataBean.ListBean l : toList) {
            if (l.isCheck()) {
                endCitys.add(l.getDictCode());
            }
        }
        for (SearchDistBean.DataBean.ListBean l : numList) {
            if (l.isCheck()) {
                tripDays.add(l.getDictCode());
            }
        }
        // Every year in the map is scanned, so checked months in both the current and the next
        // year are sent together.
        for (Map.Entry entry : map.entrySet()) {
            ArrayList<SearchTimeBean> l = (ArrayList<SearchTimeBean>) entry.getValue();
            for (SearchTimeBean s : l) {
                if (s.isCheck()) {
                    String month = s.getMonth();
                    if (TextUtils.isEmpty(month)) {
                        continue;
                    }
                    // Months are stored unpadded as "1" to "12", so they are padded to two digits
                    // here. For example, month "3" becomes year + "-03", and month "11" becomes
                    // year + "-11".
                    if (month.length() == 1)
                        voyageStartDates.add(s.getYear() + "-0" + s.getMonth());
                    else if (month.length() == 2)
                        voyageStartDates.add(s.getYear() + "-" + s.getMonth());
                }
            }
        }
        // A new filter set always starts again from the first page. The 87004 callback then
        // replaces the list instead of appending to it.
        pageNo = 1;
        presenter.searchList(pageNo, pageSize, isDiscount, isRecommend, queryName, startCitys, endCitys, tripDays, voyageStartDates, RoutesListBean.class, 87004);
    }

    /**
     * Shows the month grid for currentYear. The first time, it builds twelve unchecked entries for
     * months 1 to 12 and caches them in the map. Later calls reuse the cached entries, so checks
     * survive switching between years.
     */
    private void getTimeData() {
        if (map.get(currentYear) == null) {
            ArrayList<SearchTimeBean> data = new ArrayList<>();
            for (int i = 1; i < 13; i++) {
                SearchTimeBean s = new SearchTimeBean();
                s.setCheck(false);
                s.setMonth(i + "");
                s.setYear(currentYear);
                data.add(s);
            }
            map.put(currentYear, data);
            timeAdapter.setNewData(data);
        } else {
            timeAdapter.setNewData((List<SearchTimeBean>) map.get(currentYear));
        }
    }

    /**
     * Scans the cached months of every year and stops at the first checked one. It then sets the
     * colour of the month tab label tv3.
     */
    private void checkSelect4() {
        boolean has = false;
        for (Map.Entry entry : map.entrySet()) {
            ArrayList<SearchTimeBean> l = (ArrayList<SearchTimeBean>) entry.getValue();
            for (SearchTimeBean s : l) {
                if (s.isCheck()) {
                    has = true;
                    break;
                }
            }
            if (has) {
                break;
            }
        }
        if (has) {
            tv3.setTextColor(Color.parseColor("#333333"));
        } else {
            tv3.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Looks for any checked numList entry, which belongs to the fourth tab, and sets the colour of
     * that tab's label tv4.
     */
    private void checkSelect3() {
        boolean has = false;
        for (SearchDistBean.DataBean.ListBean l : numList) {
            if (l.isCheck()) {
                has = true;
                break;
            }
        }
        if (has) {
            tv4.setTextColor(Color.parseColor("#333333"));
        } else {
            tv4.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Looks for any checked toList entry and sets the colour of the second tab label from the
     * result.
     */
    private void checkSelect2() {
        boolean has = false;
        for (SearchDistBean.DataBean.ListBean l : toList) {
            if (l.isCheck()) {
                has = true;
                break;
            }
        }
        if (has) {
            tv2.setTextColor(Color.parseColor("#333333"));
        } else {
            tv2.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Looks for any checked fromList entry and sets the colour of the first tab label from the
     * result.
     */
    private void checkSelect1() {
        boolean has = false;
        for (SearchDistBean.DataBean.ListBean l : fromList) {
            if (l.isCheck()) {
                has = true;
                break;
            }
        }
        if (has) {
            tv1.setTextColor(Color.parseColor("#333333"));
        } else {
            tv1.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Codes 87001 to 87003 answer the three dictionary fetches, and 87004 answers a search page.
     * An unsuccessful dictionary response keeps the old list, so the tab fetches again on its next
     * open.
     */
    @Override
    public void onRequestDataSuccess(int requestType, PublicBean publicBean) throws Exception {
        super.onRequestDataSuccess(requestType, publicBean);
        switch (requestType) {
            case 87001:
                if (publicBean.success) {
                    // The field now points to the server's list, so later check flags are stored
                    // on these entries.
                    fromList = ((SearchDistBean) publicBean.bean).getData().getList();
                    adapter.setNewData(fromList);
                    llOption.setVisibility(View.VISIBLE);
                    tvCover.setVisibility(View.VISIBLE);
                }
                break;
            case 87002:
                if (publicBean.success) {
                    toList = ((SearchDistBean) publicBean.bean).getData().getList();
                    adapter.setNewData(toList);
                    llOption.setVisibility(View.VISIBLE);
                    tvCover.setVisibility(View.VISIBLE);
                }
                break;
            case 87003:
                if (publicBean.success) {
                    numList = ((SearchDistBean) publicBean.bean).getData().getList();
                    adapter.setNewData(numList);
                    llOption.setVisibility(View.VISIBLE);
                    tvCover.setVisibility(View.VISIBLE);
                }
                break;
            case 87004:
                if (publicBean.success) {
                    RoutesListBean bean = (RoutesListBean) publicBean.bean;
                    // Page 1 replaces the results and shows the empty view when nothing came back.
                    // Later pages append, and they are skipped when the response carries no list.
                    if (pageNo == 1) {
                        if (bean == null || bean.getData() == null || bean.getData().getList() == null || bean.getData().getList().size() == 0) {
                            llNoData.setVisibility(View.VISIBLE);
                            searchAdapter.setNewData(new ArrayList<>());
                        } else {
                            llNoData.setVisibility(View.GONE);
                            searchAdapter.setNewData(bean.getData().getList());
                        }
                    } else if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
                        searchAdapter.addData(bean.getData().getList());
                    }
                    // Load-more stays on only after a full page. For example, 20 items with a
                    // pageSize of 20 keep it on, while 13 items or a missing list turn it off.
                    if (bean == null || bean.getData() == null || bean.getData().getList() == null || bean.getData().getList().size() < pageSize) {
                        srf.setEnableLoadMore(false);
                    } else {
                        srf.setEnableLoadMore(true);
                    }
                } else {
                    // An unsuccessful later page rolls pageNo back, so the next load-more asks for
                    // the same page again.
                    if (pageNo > 1) pageNo--;
                }
                break;
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        // This does the same rollback on transport failure. For example, if page 3 fails, pageNo
        // returns to 2 and the next scroll asks for page 3 again.
        if (requestCode == 87004 && pageNo > 1) pageNo--;
    }

    /**
     * Rejects text input that contains any character matched by the pattern, and shows a toast
     * instead.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // The whole inserted text is checked, so one matching character drops all of it, not
            // just that character.
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                MyToast.show("不支持输入表情");
                // Under the InputFilter contract, returning an empty string discards the inserted
                // text.
                return "";
            }
            // Returning null accepts the inserted text unchanged.
            return null;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }
}
