/*
 * Holds the full detail of one voyage order under data. It covers the order identity and times,
 * the amount and status flags, the contact person, and three lists of cabins, passengers and
 * additional services. Each nested type is a plain holder. Only PassengerBean adds behaviour: a
 * clone() whose copy can have select changed without affecting the original entry. Money values
 * and times are all raw Strings, so any arithmetic or date logic happens outside these classes.
 */
package com.dalsator.cn.bean;

import java.util.List;

/**
 * 订单详情（/app/order/get）
 * orderStatus: 0 未取消, 1 已取消; payStatus: 0 待付款, 1 已支付
 */
public class OrderDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Order fields; unset strings and lists stay null, and unset ints stay 0.
     */
    public static class DataBean {
        private String orderCode;
        /**
         * GoodsOrderAddBean also holds crsVoyageId as a String, so this value can be passed to it
         * unchanged.
         */
        private String crsVoyageId;
        private String voyageName;
        /**
         * startTime, endTime and createOrderTime are raw Strings; any comparison between them
         * needs parsing first.
         */
        private String startTime;
        private String endTime;
        private String createOrderTime;
        /**
         * Total amount as text; parse it before any arithmetic.
         */
        private String totalPayPrice;
        /**
         * An unset orderStatus is 0, the not-cancelled value, so a response without this key reads
         * as an active order.
         */
        private int orderStatus;
        /**
         * Likewise, an unset payStatus is 0, which reads as awaiting payment.
         */
        private int payStatus;
        /**
         * Order validity kept as text; no time arithmetic is done on it here.
         */
        private String showOrderValidTime;
        /**
         * The contact person's name, phone and email are stored apart from the passenger list.
         */
        private String lastName;
        private String firstName;
        private String mobilePhone;
        private String email;
        /**
         * Each of the three lists is null when the response lacks it, so a null list and an empty
         * one are different cases for callers.
         */
        private List<CabinBean> cabin;
        private List<PassengerBean> passenger;
        private List<AdditionalServiceBean> additionalService;

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getCrsVoyageId() {
            return crsVoyageId;
        }

        public void setCrsVoyageId(String crsVoyageId) {
            this.crsVoyageId = crsVoyageId;
        }

        public String getVoyageName() {
            return voyageName;
        }

        public void setVoyageName(String voyageName) {
            this.voyageName = voyageName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getCreateOrderTime() {
            return createOrderTime;
        }

        public void setCreateOrderTime(String createOrderTime) {
            this.createOrderTime = createOrderTime;
        }

        public String getTotalPayPrice() {
            return totalPayPrice;
        }

        public void setTotalPayPrice(String totalPayPrice) {
            this.totalPayPrice = totalPayPrice;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public String getShowOrderValidTime() {
            return showOrderValidTime;
        }

        public void setShowOrderValidTime(String showOrderValidTime) {
            this.showOrderValidTime = showOrderValidTime;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public List<CabinBean> getCabin() {
            return cabin;
        }

        public void setCabin(List<CabinBean> cabin) {
            this.cabin = cabin;
        }

        public List<PassengerBean> getPassenger() {
            return passenger;
        }

        public void setPassenger(List<PassengerBean> passenger) {
            this.passenger = passenger;
        }

        public List<AdditionalServiceBean> getAdditionalService() {
            return additionalService;
        }

        public void setAdditionalService(List<AdditionalServiceBean> additionalService) {
            this.additionalService = additionalService;
        }

        /**
         * One booked cabin, with its type label and a text price.
         */
        public static class CabinBean {
            private String cabinType;
            private String price;

            public String getCabinType() {
                return cabinType;
            }

            public void setCabinType(String cabinType) {
                this.cabinType = cabinType;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }

        /**
         * One passenger on the order; it implements Cloneable so that clone() below can use
         * Object.clone without throwing.
         */
        public static class PassengerBean implements Cloneable {
            /**
             * guestId is a String, while PassengerListBean uses an int passengerId, so matching
             * the two lists needs a conversion.
             */
            private String guestId;
            private String passengerName;
            private String chineseFirstName;
            private String chineseLastName;
            private String mobilePhone;
            /**
             * Defaults to false for every parsed passenger; only setSelect changes it.
             */
            private boolean select;

            public String getGuestId() {
                return guestId;
            }

            public void setGuestId(String guestId) {
                this.guestId = guestId;
            }

            public String getPassengerName() {
                return passengerName;
            }

            public void setPassengerName(String passengerName) {
                this.passengerName = passengerName;
            }

            public String getChineseFirstName() {
                return chineseFirstName;
            }

            public void setChineseFirstName(String chineseFirstName) {
                this.chineseFirstName = chineseFirstName;
            }

            public String getChineseLastName() {
                return chineseLastName;
            }

            public void setChineseLastName(String chineseLastName) {
                this.chineseLastName = chineseLastName;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            /**
             * Returns a shallow field copy through Object.clone. Every field is a String or a
             * boolean, so the copy shares only immutable values, and setSelect on the copy leaves
             * the original unchanged. The covariant return type spares callers a cast.
             */
            @Override
            public PassengerBean clone() {
                try {
                    return (PassengerBean) super.clone();
                } catch (CloneNotSupportedException e) {
                    // Cannot be reached while the class implements Cloneable; the unchecked
                    // AssertionError means callers need not handle a checked exception.
                    throw new AssertionError(e);
                }
            }
        }

        /**
         * One additional service line, with a title, a sale price as text and a membership name.
         */
        public static class AdditionalServiceBean {
            private String titleName;
            private String salePrice;
            private String membershipName;

            public String getTitleName() {
                return titleName;
            }

            public void setTitleName(String titleName) {
                this.titleName = titleName;
            }

            public String getSalePrice() {
                return salePrice;
            }

            public void setSalePrice(String salePrice) {
                this.salePrice = salePrice;
            }

            public String getMembershipName() {
                return membershipName;
            }

            public void setMembershipName(String membershipName) {
                this.membershipName = membershipName;
            }
        }
    }
}
