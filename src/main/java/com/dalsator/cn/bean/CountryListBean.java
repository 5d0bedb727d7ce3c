/*
 * Gson model of the country list: data wraps a list of code and value string pairs.
 */
package com.dalsator.cn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 国家列表（/app/ticketParam/getCountryList）
 */
public class CountryListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when the key is absent.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Only this entry class is Serializable, so a single entry, not the whole reply, can go
         * into an Intent or Bundle.
         */
        public static class ListBean implements Serializable {
            /**
             * Both parts are strings, so codes keep any leading zeros.
             */
            private String dictCode;
            private String dictValue;

            public String getDictCode() {
                return dictCode;
            }

            public void setDictCode(String dictCode) {
                this.dictCode = dictCode;
            }

            public String getDictValue() {
                return dictValue;
            }

            public void setDictValue(String dictValue) {
                this.dictValue = dictValue;
            }
        }
    }
}
