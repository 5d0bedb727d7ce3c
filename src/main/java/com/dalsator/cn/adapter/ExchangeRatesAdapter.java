/*
 * Lists currencies with their rates and the base amount multiplied by each rate; setmBaseUnit
 * changes that amount and rebinds every row.
 */
package com.dalsator.cn.adapter;

import com.dalsator.cn.R;
import com.dalsator.cn.bean.SelectPageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;

public class ExchangeRatesAdapter extends BaseQuickAdapter<SelectPageBean.DataBean, BaseViewHolder> {

    private String mBaseUnit = "0";

    public ExchangeRatesAdapter() {
        super(R.layout.exchange_rates_item, null);
    }

    public void setmBaseUnit(String str) {
        mBaseUnit = str;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectPageBean.DataBean item) {


        double rate = item.getRate();
        BigDecimal bigDecimal1 = new BigDecimal(mBaseUnit);

        // Going through String.valueOf keeps the double's short decimal form, so a rate of 7.8
        // multiplies as 7.8 rather than its binary expansion; amount "100" then gives "780.0".
        BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(rate));

        String convertedAmount = "0";
        // Only the exact string "0" skips the product; "0.0" still multiplies, giving "0.00" for
        // rate 7.8.
        if (!mBaseUnit.equals("0")) {
            try {
                convertedAmount = bigDecimal1.multiply(bigDecimal2).toString();
            } catch (ArithmeticException ae) {
                if (rate != 0) {
                    convertedAmount = String.valueOf(bigDecimal1.divide(bigDecimal2, 4, BigDecimal.ROUND_HALF_UP));
                } else {
                    convertedAmount = "";
                }
            }
        }

        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_HongKong, convertedAmount);
        helper.setText(R.id.tv_hkd_usd, "1" + item.getShipMoneyCode() + "=" + item.getRate() + item.getCode());
    }
}
