/*
 * The reply's data is a bare list of categories, each holding only a type name and kept in the
 * order given.
 */
package com.dalsator.cn.bean;

import java.util.List;

/**
 * 娱乐分类（/app/entertainment/getType）
 */
public class ShipEntertainmentBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String typeName;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
