/*
 * Provides a quantity stepper: a minus button, a plus button and an editable number field, with
 * the count held in amount and capped by goods_storage. Button taps, the public setters and typed
 * text all pass through afterTextChanged. That method parses the field, strips a leading zero and
 * clamps values above the limit. It then recolours the two buttons and reports the count to the
 * OnAmountChangeListener. setAmount greys the plus button only when the new count equals the
 * current storage, so the storage set before it decides that.
 */
package com.dalsator.cn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsator.cn.R;

public class AmountView_new extends LinearLayout implements View.OnClickListener, TextWatcher {
    private static final String TAG = "AmountView";
    private TextView btnDecrease;
    private TextView btnIncrease;
    private EditText etAmount;
    /**
     * Current count; each successful parse in afterTextChanged overwrites it, and the buttons step
     * it by one.
     */
    private int amount = 1;
    /**
     * Upper limit for the count: plus taps stop here, and typed values above it are replaced by
     * it.
     */
    private int goods_storage = 1;

    private OnAmountChangeListener mListener;
    private Context mContext;


    public AmountView_new(Context context) {
        super(context);
        this.mContext = context;
        initView(context, null);
    }

    public AmountView_new(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView(context, attrs);
    }

    public AmountView_new(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Inflates the layout into this LinearLayout and routes both buttons and the text watcher to
     * this object. It then sizes the children from the AmountView styled attributes, which are
     * read by index.
     */
    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_amount_new, this);
        etAmount = (EditText) findViewById(R.id.etAmount);
        btnDecrease = (TextView) findViewById(R.id.btnDecrease);
        btnIncrease = (TextView) findViewById(R.id.btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        etAmount.addTextChangedListener(this);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        // Defaults when an attribute is absent: buttons wrap their content, the field is 80 px
        // wide, and a text size of 0 keeps the layout's own size.
        int btnWidth = a.getDimensionPixelSize(1, LayoutParams.WRAP_CONTENT);
        int tvWidth = a.getDimensionPixelSize(3, 80);
        int tvTextSize = a.getDimensionPixelSize(2, 0);
        int btnTextSize = a.getDimensionPixelSize(0, 0);
        a.recycle();
        if (true) {
            // Both buttons share one params object: the configured width, and the full height of
            // this view.
            LayoutParams params = new LayoutParams(btnWidth, LayoutParams.MATCH_PARENT);
            btnDecrease.setLayoutParams(params);
            btnIncrease.setLayoutParams(params);
            if (btnTextSize != 0) {
                btnDecrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
                btnIncrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
            }
        }
        if (true) {
            LayoutParams params = new LayoutParams(tvWidth, LayoutParams.MATCH_PARENT);
            etAmount.setLayoutParams(params);
            if (tvTextSize != 0) {
                etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize);
            }
        }
        // The minus button starts grey because the count starts at 1.
        btnDecrease.setBackgroundResource(R.drawable.bg_square_line_gray);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        mListener = onAmountChangeListener;
    }

    /**
     * Resets the count to 1. setText runs afterTextChanged, which greys the minus button and
     * notifies the listener.
     */
    public void init() {
        amount = 1;
        etAmount.setText("1");
    }

    /**
     * At storage 0 the field is set to "0", which re-enters afterTextChanged and sets amount to 0.
     * Other values change no background here; the next afterTextChanged recolours the buttons.
     */
    public void setGoods_storage(int storage) {
        this.goods_storage = storage;
        if (goods_storage == 1) {
            btnIncrease.setBackgroundResource(R.drawable.bg_square_line_gray);
        }
        if (goods_storage == 0) {
            etAmount.setText("0");
            btnIncrease.setBackgroundResource(R.drawable.bg_square_line_gray);

        }
    }

    /**
     * setText first runs afterTextChanged with the new value, so clamping and notification happen
     * there. The grey backgrounds below are applied afterwards.
     */
    public void setAmount(int amount) {
        this.amount = amount;
        etAmount.setText(String.valueOf(amount));
        if (amount == 1) {
            btnDecrease.setBackgroundResource(R.drawable.bg_square_line_gray);
        }
        if (amount == goods_storage) {
            btnIncrease.setBackgroundResource(R.drawable.bg_square_line_gray);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every setText or replace in this method re-enters it at once with the new text. The
        // nested call updates the amount field before the outer call continues and reads it.
        String input = s.toString();
        try {
            // Empty input becomes "0", which re-enters this method. The outer call then continues
            // with amount 0 into the lower branch.
            if (input.isEmpty()) {
                amount = 0;
                etAmount.setText("0");
            } else {
                // Text that is not a number, or that overflows int, throws NumberFormatException,
                // which is caught below. amount then keeps its previous value and the buttons are
                // left as they were.
                amount = Integer.valueOf(input);
            }
            // strip a leading zero
            if (input.length() > 1 && input.startsWith("0")) {
                // Example: "05" gives amount 5, and the edit leaves "5". "007" becomes "07", and
                // the nested call turns that into "7".
                amount = Integer.valueOf(input.substring(1));
                s.replace(0, 1, "");
            }
            if (amount <= 1) {
                btnDecrease.setBackgroundResource(R.drawable.bg_square_line_gray);
                btnIncrease.setBackgroundResource(R.drawable.bg_square_line);
                etAmount.setSelection(1);
                etAmount.setSelection(etAmount.getText().length());
                if (mListener != null) {
                    mListener.onAmountChange(this, amount);
                }
            } else if (amount >= goods_storage) {
                // clamp to the available storage
                if (amount > goods_storage) {
                    // Example with storage 5 and input "8": setText("5") re-enters, sets amount to
                    // 5, greys the plus button and notifies 5. The outer call then greys plus
                    // again and notifies the same 5.
                    etAmount.setText("" + goods_storage);
                    etAmount.setSelection(etAmount.getText().length());
                }
                btnIncrease.setBackgroundResource(R.drawable.bg_square_line_gray);
                btnDecrease.setBackgroundResource(R.drawable.bg_square_line);
                if (mListener != null) {
                    mListener.onAmountChange(this, amount);
                }
            } else {
                btnDecrease.setBackgroundResource(R.drawable.bg_square_line);
                btnIncrease.setBackgroundResource(R.drawable.bg_square_line);
                etAmount.setSelection(etAmount.getText().length());
                if (mListener != null) {
                    mListener.onAmountChange(this, amount);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    @Override
    public void onClick(View v) {
        // Minus acts only above 1 and plus only below storage. A changed value goes through
        // setText, and so through afterTextChanged.
        int id = v.getId();
        if (id == R.id.btnDecrease) {
            if (amount > 1) {
                amount--;
                etAmount.setText(amount + "");
            }
        } else if (id == R.id.btnIncrease) {
            if (amount < goods_storage) {
                amount++;
                etAmount.setText(amount + "");
            }
        }
        // The listener is notified here on every tap, including taps at a bound that changed
        // nothing.
        etAmount.clearFocus();
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }

    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
