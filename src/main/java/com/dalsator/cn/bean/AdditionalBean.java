/*
 * Holds one add-on booking entry, which is filled in through its setters and then serialized.
 */
package com.dalsator.cn.bean;

/**
 * 附加服务预订项（/app/order/createAdditional 的 orderData，Gson 序列化）
 * service_type: "1" 岸上观光, "2" 商品
 */
public class AdditionalBean {
    private String guest_id;
    private String service_id;
    /**
     * All three values are strings, including the service_type codes.
     */
    private String service_type;

    public void setGuest_id(String guest_id) {
        this.guest_id = guest_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }
}
