/*
 * Lists the parameter keys a ticket needs. Both classes implement Serializable so the whole object
 * can be written as one serialized value, which also requires the stored list to be serializable
 * at run time.
 */
package com.dalsator.cn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 船票登记需要的资料项（/app/ticketParam/getTicketConfig）
 */
public class TicketConfigBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String paramKey;

        public String getParamKey() {
            return paramKey;
        }

        public void setParamKey(String paramKey) {
            this.paramKey = paramKey;
        }
    }
}
