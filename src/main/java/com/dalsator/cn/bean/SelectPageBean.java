/*
 * The reply's data is a bare list with no wrapper object, made of currency rows that hold a name,
 * a code, a numeric rate and a ship money code.
 */
package com.dalsator.cn.bean;

import java.util.List;

/**
 * 汇率列表（/app/rate/list）
 */
public class SelectPageBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String code;
        /**
         * A double, so a missing rate reads 0.0 rather than null, and callers cannot tell a
         * missing rate from zero.
         */
        private double rate;
        private String shipMoneyCode;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public double getRate() {
            return rate;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public String getShipMoneyCode() {
            return shipMoneyCode;
        }

        public void setShipMoneyCode(String shipMoneyCode) {
            this.shipMoneyCode = shipMoneyCode;
        }
    }
}
