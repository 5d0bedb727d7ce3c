/*
 * Shows an amount and currency code passed in by the caller, and lets the user type an amount into
 * etHongKong. Each cleaned value goes to the list adapter through setmBaseUnit. open() packs four
 * strings into the Intent, and initView() reads them back. initView() then installs an input
 * filter, cursor listeners and a text watcher before building the list. The rows come from a
 * selectPage request tagged 87001, and onRequestDataSuccess hands its result to the same adapter.
 * The watcher writes into the adapter, so exchangeRates() creates the adapter before it seeds the
 * field with "0".
 */
package com.dalsator.cn.ui.activity.commodity;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsator.cn.R;
import com.dalsator.cn.adapter.ExchangeRatesAdapter;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.SelectPageBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.myokhttp.PublicBean;

public class ExchangeRatesActivity extends BaseActivity {

    /**
     * Created in exchangeRates(). Both the text watcher and onRequestDataSuccess write into it.
     */
    private ExchangeRatesAdapter exchangeRatesAdapter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_count)
    LinearLayout llCount;
    @BindView(R.id.tv_HongKong)
    TextView tvHongKong;
    @BindView(R.id.et_HongKong)
    EditText etHongKong;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.linearLayout3)
    LinearLayout linearLayout3;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private String etNum;
    private MyPresenter presenter;
    @BindView(R.id.tv_moneycode)
    TextView tvMoneycode;
    /**
     * Runs the delayed cursor moves. onDestroy clears its pending tasks.
     */
    private Handler mHandler = new Handler();
    private String shipMoneyCode;
    private String code;
    private String shipMoney;
    private String rate;
    private int maxDecimal = 4;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_rates;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        presenter = new MyPresenter(this);
        // Starts the request whose reply reaches onRequestDataSuccess, which checks for the same
        // code, 87001.
        presenter.selectPage(SelectPageBean.class, 87001);
        shipMoneyCode = getIntent().getStringExtra("shipMoneyCode");
        code = getIntent().getStringExtra("code");
        shipMoney = getIntent().getStringExtra("shipMoney");
        rate = getIntent().getStringExtra("rate");
        tvHongKong.setText(shipMoney);
        tvMoneycode.setText(shipMoneyCode);
        // Judges only the text already in the field (dest), not the incoming characters: returning
        // "" drops the input and null keeps it. With a dot at index i, input ending at dend ≥ i+5
        // is dropped. For example, in "12.3456" (i=2) a fifth decimal typed at the end gives 7−2=5
        // and is refused. If the dot sits past index 5, any further input is refused. Without a
        // dot, input is refused once the field holds more than five characters, so up to six
        // digits fit.
        etHongKong.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String dValue = dest.toString();
                if (dValue.contains(".")) {
                    int i = dValue.indexOf(".");
                    if (dend - i >= 5) {
                        return "";
                    } else {
                        if (i > 5) {
                            return "";
                        } else {
                            return null;
                        }
                    }
                } else {
                    if (dValue.length() > 5) {
                        return "";
                    } else {
                        return null;
                    }
                }
            }
        }});
        // Each click posts a move of the cursor to the end of the text, 100 ms later.
        etHongKong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        etHongKong.setSelection(etHongKong.length());
                    }
                }, 100);
            }
        });
        // Gaining focus does the same, so both tapping and focusing leave the cursor after the
        // last character.
        etHongKong.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            etHongKong.setSelection(etHongKong.length());
                        }
                    }, 100);
                }
            }
        });
        etHongKong.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits made through s or setText re-enter this watcher with the new text. Each
                // early return relies on that nested pass to push the corrected value to the
                // adapter.
                String value = s.toString();
                // An emptied field becomes "0", so Double.valueOf below is not handed an empty
                // string.
                if (TextUtils.isEmpty(value)) {
                    value = "0";
                    etHongKong.setText(value);
                }
                // A lone dot is rewritten as "0.".
                if (".".equals(value)) {
                    s.replace(0, 1, "0.");
                    return;
                }
                // Amounts above 100000 are clamped. For example, "100001" resets the field to
                // "100000".
                if (Double.valueOf(value) > 100000) {
                    etHongKong.setText("100000");
                    return;
                }
                // A leading zero is stripped unless a dot follows it: "05" becomes "5" while "0.5"
                // stays.
                if (value.length() > 1) {
                    if (value.startsWith("0")) {
                        if (value.indexOf(".") != 1) {
                            value = value.substring(1);
                            s.replace(0, 1, "");
                        }
                    }
                    // A leading dot, as in ".5", is removed and a dot appended, giving "5.", while
                    // value is set to "0.".
                    if (value.startsWith(".")) {
                        s.replace(0, 1, "");
                        s.append(".");
                        value = "0.";
                    }
                }
                // The adapter gets the cleaned value. The cursor is then put back at the end,
                // because the replacements above can move it.
                exchangeRatesAdapter.setmBaseUnit(value);
                etHongKong.setSelection(etHongKong.length());
            }
        });
        exchangeRates();
    }

    /**
     * Starts this screen from any FragmentActivity, with all four values carried as String extras.
     */
    public static void open(FragmentActivity activity, String code, String key, String shipMoney, String rate) {
        Intent intent = new Intent(activity, ExchangeRatesActivity.class);
        // The code argument is stored as "shipMoneyCode" and key as "code", matching the keys
        // initView reads.
        intent.putExtra("shipMoneyCode", code);
        intent.putExtra("code", key);
        intent.putExtra("shipMoney", shipMoney);
        intent.putExtra("rate", rate);
        activity.startActivity(intent);
    }

    @OnClick({R.id.iv_back})
    public void onClickNum(View view) {
        // Only the back button is routed here, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Sets up a vertical list with an empty adapter. Setting "0" afterwards fires the watcher
     * already attached in initView, so the adapter gets its first base value at once.
     */
    private void exchangeRates() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        exchangeRatesAdapter = new ExchangeRatesAdapter();
        recyclerview.setAdapter(exchangeRatesAdapter);
        exchangeRatesAdapter.notifyDataSetChanged();
        etHongKong.setText("0");
    }

    @Override
    public void onRequestDataSuccess(int requestCode, PublicBean result) throws Exception {
        super.onRequestDataSuccess(requestCode, result);
        // Handles only a successful 87001 reply. A null bean or null data leaves the list
        // unchanged.
        if (requestCode == 87001 && result.success) {
            SelectPageBean selectPageBean = (SelectPageBean) result.bean;
            if (selectPageBean!=null&&selectPageBean.getData()!=null){
                exchangeRatesAdapter.setNewData(selectPageBean.getData());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending cursor moves so that none runs after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        super.onDestroy();
    }
}
