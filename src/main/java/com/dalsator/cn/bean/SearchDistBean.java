/*
 * Wraps a list of code/value pairs used as filter options, and each pair carries a client-side
 * flag for whether it is picked.
 */
package com.dalsator.cn.bean;

import java.util.List;

/**
 * 字典列表（/app/dict/list）
 */
public class SearchDistBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Code and value are kept exactly as sent; nothing here pairs or checks them.
             */
            private String dictCode;
            private String dictValue;
            /**
             * Starts false on each new instance. The flags are independent, so nothing here stops
             * several items from being checked at once.
             */
            private boolean check;//本地：筛选项是否选中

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

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
