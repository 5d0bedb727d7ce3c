/*
 * Gson model of a saved contact entry: only ListBean carries data, and it exposes that data
 * through getters alone.
 */
package com.dalsator.cn.bean;

import java.io.Serializable;

/**
 * 常用联系人（/app/contact/list 的条目，由 AddContactActivity 经 Intent 接收）
 */
public class ContactListBean {

    /**
     * Has no fields of its own and only scopes ListBean.
     */
    public static class DataBean {

        /**
         * Serializable, so an instance can be placed in an Intent extra. With no setters, its
         * values come only from deserialization.
         */
        public static class ListBean implements Serializable {
            /**
             * 0 when the key is absent.
             */
            private int passengerId;
            private String chineseFirstName;
            private String chineseLastName;
            private String englishFirstName;
            private String englishLastName;
            private String mobile;
            private String email;
            /**
             * Read through isIs_default, and false when absent.
             */
            private boolean is_default;
            /**
             * With no setter, select stays false unless the deserialized input sets it.
             */
            private boolean select;

            public int getPassengerId() {
                return passengerId;
            }

            public String getChineseFirstName() {
                return chineseFirstName;
            }

            public String getChineseLastName() {
                return chineseLastName;
            }

            public String getEnglishFirstName() {
                return englishFirstName;
            }

            public String getEnglishLastName() {
                return englishLastName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getEmail() {
                return email;
            }

            public boolean isIs_default() {
                return is_default;
            }

            public boolean isSelect() {
                return select;
            }
        }
    }
}
