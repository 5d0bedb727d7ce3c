package com.dalsator.cn.bean;

/**
 * {
 * "message":"success",
 * "code":0,
 * "data":{"typeName":"SPA"}
 * }
 */
public class EntertainTypeNameBean {

    /**
     * message : success
     * code : 0
     * data : {"typeName":"SPA"}
     */

    private String message;
    /**
     * The sample payload pairs code 0 with message success, and data wraps typeName.
     */
    private int code;
    private DataBean data;

    public static class DataBean {
        /**
         * typeName : SPA
         */

        private String typeName;
    }
}
