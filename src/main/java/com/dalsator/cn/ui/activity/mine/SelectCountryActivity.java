/*
 * Country picker. It fetches the country list once in initView and reorders it in getSortList. It
 * also records the first row for each starting letter so the side letter bar can jump to it.
 * Pressing the keyboard's search action narrows the list by substring, clearing the search box
 * restores the sorted list and the index bar, and tapping a row finishes the screen with the
 * chosen item as result code 1000.
 */
package com.dalsator.cn.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsator.cn.R;
import com.dalsator.cn.adapter.CountryAdapter;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.CountryListBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.util.PwdInputUtil;
import com.dalsator.cn.widget.LetterIndexListView;
import com.dalsator.myokhttp.PublicBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCountryActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.letter_view)
    LetterIndexListView letterView;

    private MyPresenter presenter;
    private CountryAdapter adapter;
    public static String[] letters = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z",
            "#"};
    /**
     * Stays null until the list request succeeds, which is why the clear-text handler and doSearch
     * both check it first.
     */
    private CountryListBean countryListBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_country;
    }

    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, SelectCountryActivity.class));
    }

    @Override
    protected void initView() {
        presenter = new MyPresenter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CountryAdapter();
        rv.setAdapter(adapter);
        presenter.getCountryList(CountryListBean.class, 87001);
        setListener();
    }

    private void setListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs only when the box becomes empty, restoring the full sorted list and the
                // letter bar that doSearch hid; nothing happens before the data has arrived.
                if (s.length() == 0 && countryListBean != null) {
                    adapter.setNewData(getSortList(countryListBean.getData().getList()));
                    letterView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers filtering, and returning false leaves the event
                // unconsumed for default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftKeyboard(SelectCountryActivity.this);
                    doSearch();
                }
                return false;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The item is cast to Serializable to fit into the Intent, so ListBean must
                // implement Serializable or this cast throws.
                intent.putExtra("country", (Serializable) SelectCountryActivity.this.adapter.getItem(position));
                setResult(1000, intent);
                finish();
            }
        });
        letterView.setListener(new LetterIndexListView.OnSelectedListener() {
            @Override
            public void onSelected(String letter, int position) {
                // Selection position 0 always scrolls to the top; any other selection scrolls to
                // the row that adapter.getLetterIndex returns for that letter.
                if (position == 0) {
                    rv.smoothScrollToPosition(0);
                } else {
                    rv.smoothScrollToPosition(adapter.getLetterIndex(letter));
                }
            }
        });
        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    private void doSearch() {
        if (countryListBean == null) {
            return;
        }
        // The letter bar is hidden while filtered because the positions recorded by getSortList
        // refer to the full sorted list, not to the filtered one.
        letterView.setVisibility(View.GONE);
        ArrayList<CountryListBean.DataBean.ListBean> listBeans = new ArrayList<>();
        for (CountryListBean.DataBean.ListBean bean : countryListBean.getData().getList()) {
            // Case-sensitive substring match on the trimmed query. An all-space query trims to "",
            // which every value contains, so it shows the whole list in server order without
            // getSortList's reordering.
            if (bean.getDictValue().contains(etSearch.getText().toString().trim())) {
                listBeans.add(bean);
            }
        }
        adapter.setNewData(listBeans);
    }

    @Override
    public void onRequestDataSuccess(int requestCode, PublicBean result) throws Exception {
        super.onRequestDataSuccess(requestCode, result);
        if (requestCode == 87001 && result.success) {
            // Kept so that doSearch and the clear-text handler can rebuild the list later without
            // another request.
            countryListBean = (CountryListBean) result.bean;
            adapter.setNewData(getSortList(countryListBean.getData().getList()));
        }
    }

    /**
     * The first pass moves every entry whose first character PwdInputUtil.isAllChinese accepts to
     * the front. Each one is inserted at index 0, so those entries end up in reverse of their
     * incoming order: input [C1, "Brazil", C2, "Chile"] becomes [C2, C1, "Brazil", "Chile"]. The
     * second pass maps each accepted starting letter to its first index in that new list, giving
     * B→2 and C→3. An empty dictValue makes substring(0, 1) throw.
     */
    private List<CountryListBean.DataBean.ListBean> getSortList(List<CountryListBean.DataBean.ListBean> list) {
        List<CountryListBean.DataBean.ListBean> list_new = new ArrayList<>();
        Map<String, Integer> country = new HashMap<>();
        for (CountryListBean.DataBean.ListBean bean : list) {
            if (PwdInputUtil.isAllChinese(bean.getDictValue().substring(0, 1))) {
                list_new.add(0, bean);
            } else {
                list_new.add(bean);
            }
        }
        for (CountryListBean.DataBean.ListBean bean : list_new) {
            if (PwdInputUtil.isAllLetter(bean.getDictValue().substring(0, 1))) {
                // Only the first entry for each letter is recorded, so later entries with the same
                // first letter cannot move the jump target.
                if (!country.containsKey(bean.getDictValue().substring(0, 1))) {
                    country.put(bean.getDictValue().substring(0, 1), list_new.indexOf(bean));
                }
            }
        }
        // The map is handed to the adapter before the list is returned, so it is already in place
        // when the caller passes the list to setNewData.
        adapter.setCountry(country);
        return list_new;
    }
}
