/*
 * Wraps one currency record holding a name, a code, a rate, and a ship money amount with its own
 * code. All five are strings, unlike the rate list bean where the rate is a double, so code that
 * moves values between the two must convert them.
 */
package com.dalsator.cn.bean;

/**
 * 默认汇率（/app/rate/selectDefault）
 */
public class SelectDefaultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String code;
        private String rate;
        /**
         * shipMoney and shipMoneyCode belong together, but nothing here checks that one is set
         * when the other is.
         */
        private String shipMoney;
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

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getShipMoney() {
            return shipMoney;
        }

        public void setShipMoney(String shipMoney) {
            this.shipMoney = shipMoney;
        }

        public String getShipMoneyCode() {
            return shipMoneyCode;
        }

        public void setShipMoneyCode(String shipMoneyCode) {
            this.shipMoneyCode = shipMoneyCode;
        }
    }
}
