/*
 * Shows goods in a two-column grid, first as an unfiltered page and then as keyword search
 * results, and puts a count in tvNum. initView creates the presenter, fires the count request
 * (87005) and the first list page (87004), and then wires the adapter and listeners. Every list
 * request uses request code 87004 and the shared pageNo field. onRequestDataSuccess replaces the
 * list when pageNo is 1 and appends to it otherwise. A failed or unsuccessful list request for a
 * later page steps pageNo back, so the next load-more asks for the same page again.
 */
package com.dalsator.cn.ui.activity.commodity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsator.baseutils.MyToast;
import com.dalsator.cn.R;
import com.dalsator.cn.adapter.GoodsAdapter;
import com.dalsator.cn.adapter.GoodsMainAdapter;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.GetCountBean;
import com.dalsator.cn.bean.GoodSselectPageBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.widget.SpacesItemDecoration_shop;
import com.dalsator.myokhttp.PublicBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchCommodityActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.coin_recyclerview)
    RecyclerView coinRecyclerview;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private GoodsAdapter goodsAdapter;
    /**
     * Intent extra key that carries the tapped goods id to CommodityDetails.
     */
    private static final String DUTYFREE = "dutyfree";
    private MyPresenter presenter;
    /**
     * The same list instance is handed to GoodsAdapter and is indexed by the click handler. Item
     * positions in the grid therefore match positions in this list.
     */
    private List<GoodSselectPageBean.DataBean.ListBean> data = new ArrayList<>();
    private Intent intent;
    private GoodSselectPageBean goodSelect;
    /**
     * One-based page index. Load-more raises it before the request is sent, and the failure paths
     * lower it again.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private GetCountBean getCountBean;
    private String goodsName;
    public static void open(FragmentActivity activity){
        activity.startActivity(new Intent(activity,SearchCommodityActivity.class));
    }

    @Override
    protected void initView() {
        presenter=new MyPresenter(this);
        // Both requests go out together. Their responses are told apart only by the request code
        // in onRequestDataSuccess.
        presenter.getCount(GetCountBean.class, 87005);
        presenter.goodsListPage(pageNo,pageSize,GoodSselectPageBean.class,87004);
        // Builds goodsAdapter, which the 87004 branch of onRequestDataSuccess writes into.
        dutyFree();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        search();
        flLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Tapping the frame opens ShoppingActivity and closes this screen, so Back from
                // there does not return here.
                ShoppingActivity.open(SearchCommodityActivity.this);
                finish();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when there is text. It clears the text, restores the hint and reloads
                // page 1 through goodsListPage, which is the unfiltered listing, not a search for
                // "".
                if(!TextUtils.isEmpty(et.getText().toString())){
                    et.setText("");
                    et.setHint("搜索商品关键词");
                    pageNo=1;
                    presenter.goodsListPage(pageNo,pageSize,GoodSselectPageBean.class,87004);
                }

            }
        });
    }

    private void search(){
        // 限制表情
        InputFilter emojiFilter = new InputFilter() {
            Pattern emoji = Pattern.compile(
                    "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The whole inserted source is tested. Returning "" drops the entire insertion,
                // while null keeps it unchanged. For example, pasting "ab😀" inserts nothing.
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    MyToast.show("不支持输入表情");
                    return "";
                }
                return null;
            }
        };
        // The emoji filter runs before the 30-character LengthFilter, so rejected text never
        // counts against the limit.
        et.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(30)});
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Sets pageNo to 1 before searching, so the result replaces the grid instead of
                // being appended. Returning false leaves the action unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == KeyEvent.KEYCODE_ENTER) {
                    String s = et.getText().toString();
                    pageNo=1;
                    presenter.goodsSearchPage(pageNo,pageSize,s,GoodSselectPageBean.class,87004);
                    Log.e("aaa","bbb+"+s);
                }
                return false;
            }
        });
    }
    private void dutyFree(){
        // Two columns, so every row shows two goods.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        coinRecyclerview.setLayoutManager(gridLayoutManager);
        goodsAdapter = new GoodsAdapter(this, data);
        coinRecyclerview.setAdapter(goodsAdapter);
        coinRecyclerview.addItemDecoration(new SpacesItemDecoration_shop(20));
        goodsAdapter.setOnItemClickListener(new GoodsMainAdapter.OnItemClick() {
            @Override
            public void onClick(int position) {
                intent = new Intent(SearchCommodityActivity.this, CommodityDetails.class);
                // position indexes data, which holds exactly the items given to the adapter.
                intent.putExtra(DUTYFREE, data.get(position).getGoodsId());
                startActivity(intent);
            }
        });
        srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: pageNo goes from 1 to 2 and page 2 is requested. finishLoadMore(5000)
                // only schedules the footer to close after 5 s; a successful response closes it
                // earlier through closeHeaderOrFooter.
                pageNo++;
                refreshLayout.finishLoadMore(5000);
                // Load-more uses the current text, so it continues whatever the field now holds.
                presenter.goodsSearchPage(pageNo,pageSize,et.getText().toString(),GoodSselectPageBean.class,87004);


            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo=1;
                // Resetting to page 1 makes the response replace the list rather than append to
                // it.
                refreshLayout.finishRefresh(5000);
                presenter.goodsSearchPage(pageNo,pageSize,et.getText().toString(),GoodSselectPageBean.class,87004);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_commodity;
    }

    @Override
    public void onRequestDataSuccess(int requestCode, PublicBean publicBean) throws Exception {
        super.onRequestDataSuccess(requestCode, publicBean);
        // Runs for every successful response, including the count, and closes any open header or
        // footer.
        srf.closeHeaderOrFooter();
        switch (requestCode) {
            case 87004:
                if(publicBean.success){
                    goodSelect = (GoodSselectPageBean) publicBean.bean;
                    // A null bean, data or list shows the empty view. A non-null empty list takes
                    // the normal path and shows an empty grid.
                    if(goodSelect==null||goodSelect.getData()==null||goodSelect.getData().getList()==null){
                        llNoData.setVisibility(View.VISIBLE);
                        coinRecyclerview.setVisibility(View.GONE);
                        return;
                    }
                    llNoData.setVisibility(View.GONE);
                    coinRecyclerview.setVisibility(View.VISIBLE);
                    // Example: page 1 returns 10 items and data holds 10. Page 2 then adds 10 more
                    // and data holds 20.
                    if(pageNo==1){
                        data.clear();
                        data.addAll(goodSelect.getData().getList());
                        goodsAdapter.setData(data);
                    }else {
                        data.addAll(goodSelect.getData().getList());
                        goodsAdapter.setData(data);
                    }
                }else {
                    // Rolls back the optimistic increment from onLoadMore so the same page is
                    // retried.
                    if (pageNo > 1) pageNo--;
                }
                break;
            case 87005:
                if (publicBean.success) {
                    getCountBean = (GetCountBean) publicBean.bean;
                    // The count value is shown as text with String.valueOf.
                    tvNum.setText(String.valueOf(getCountBean.getData()));
                }
                break;
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        // Only list requests beyond page 1 are rolled back. Example: pageNo 3 fails and becomes 2,
        // so the next load-more asks for page 3 again.
        if (requestCode == 87004 && pageNo > 1) pageNo--;
    }
}
