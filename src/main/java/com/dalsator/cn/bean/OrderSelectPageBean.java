/*
 * Models an order-list response: a status code and message wrap a list of orders, and each order
 * carries its own status, money, timing and order number plus a list of goods lines. DataBean is a
 * plain holder. GoodsBean can also travel through an Android Parcel, writing and reading its
 * fields in one fixed sequence, so those two methods must stay in step. The money type differs
 * between levels: totalMoney is a String on an order but an int on a goods line.
 */
package com.dalsator.cn.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**

 * @Description 我的订单
 * group item
 */
public class OrderSelectPageBean {
    /**
     * code : 0
     * message : success
     */

    private int code;
    private String message;
    /**
     * Stays null until setData is called, so callers that iterate it must handle null as well as
     * an empty list.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One order in the list; each String stays null and status stays 0 until its setter is called.
     */
    public static class DataBean {
        /**
         * status : 1
         * totalMoney : 30600
         * orderValidity : 30
         * ctime : 2022-08-30 16:37:00
         * goodsOrderNumber : AR32208300805010339
         */

        private String cabinNum;
        private int status;
        /**
         * Kept as a String here, unlike GoodsBean.totalMoney, which is an int, so comparing an
         * order total with its goods lines needs a parse first.
         */
        private String totalMoney;
        private String orderValidity;
        private String ctime;
        private String goodsOrderNumber;
        /**
         * Absent from the sample above and also present on each GoodsBean; nothing here keeps the
         * two values in agreement.
         */
        private String voyageStartDate;

        public String getVoyageStartDate() {
            return voyageStartDate;
        }

        public void setVoyageStartDate(String voyageStartDate) {
            this.voyageStartDate = voyageStartDate;
        }

        /**
         * The goods lines of this order; null until setGoods is called.
         */
        private List<GoodsBean> goods;

        public String getCabinNum() {
            return cabinNum;
        }

        public void setCabinNum(String cabinNum) {
            this.cabinNum = cabinNum;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getOrderValidity() {
            return orderValidity;
        }

        public void setOrderValidity(String orderValidity) {
            this.orderValidity = orderValidity;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getGoodsOrderNumber() { return goodsOrderNumber; }

        public void setGoodsOrderNumber(String goodsOrderNumber) {
            this.goodsOrderNumber = goodsOrderNumber;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        /**
         * One goods line of an order; it implements Parcelable so it can be flattened into a
         * Parcel and rebuilt from one.
         */
        public static class GoodsBean implements Parcelable{
            /**
             * crsVoyageId : KS
             * voyageStartDate : 2022-09-03
             * cabinNum : 104
             * goodsName : 夏威夷果2
             * totalMoney : 10680
             * goodsOrderNumber : AR32208300805010339
             * status : 1
             * ctime : null
             * orderValidity : 30
             * goodsDetails : 限定：送券给未登船的宾客
             * num : 3
             * price : 3560
             */

            private String crsVoyageId;
            private String voyageStartDate;
            private String cabinNum;
            private String goodsName;
            private String goodsOrderNumber;
            private String ctime;
            private String orderValidity;
            private String goodsDetails;
            private String num;
            private String price;
            private String goodsPicUrl;
            /**
             * Neither this nor goodsPicUrl appears in the sample above, yet both are written to
             * and read from the Parcel.
             */
            private String cabinNumAndDate;
            /**
             * An int here. The sample's 10680 equals num 3 times price 3560, but num and price are
             * Strings, and nothing in this class computes or checks the total.
             */
            private int totalMoney;
            private int status;

            /**
             * Leaves every String null and both ints 0; the setters fill the object in.
             */
            public GoodsBean() {
            }

            // read order must match writeToParcel
            protected GoodsBean(Parcel in) {
                // The sequence is not declaration order: cabinNumAndDate comes fourth, right after
                // cabinNum, and the two ints sit in the 12th and 14th slots.
                crsVoyageId = in.readString();
                voyageStartDate = in.readString();
                cabinNum = in.readString();
                cabinNumAndDate = in.readString();
                goodsDetails = in.readString();
                num = in.readString();
                goodsName = in.readString();
                price = in.readString();
                goodsPicUrl = in.readString();
                ctime = in.readString();
                orderValidity = in.readString();
                // readInt here pairs with writeInt(totalMoney); reading a String in this slot
                // would shift every later field.
                totalMoney = in.readInt();
                goodsOrderNumber = in.readString();
                status = in.readInt();
            }

            /**
             * Android looks up this public static field by the name CREATOR to rebuild GoodsBean
             * objects from a Parcel, so renaming or removing it breaks unparcelling.
             */
            public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
                @Override
                public GoodsBean createFromParcel(Parcel in) {
                    return new GoodsBean(in);
                }

                @Override
                public GoodsBean[] newArray(int size) {
                    // Returns an array of nulls of the requested size for the Parcel machinery to
                    // fill.
                    return new GoodsBean[size];
                }
            };

            public String getCrsVoyageId() {
                return crsVoyageId;
            }

            public void setCrsVoyageId(String crsVoyageId) {
                this.crsVoyageId = crsVoyageId;
            }

            public String getVoyageStartDate() {
                return voyageStartDate;
            }

            public void setVoyageStartDate(String voyageStartDate) {
                this.voyageStartDate = voyageStartDate;
            }

            public String getCabinNum() {
                return cabinNum;
            }

            public void setCabinNum(String cabinNum) {
                this.cabinNum = cabinNum;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsOrderNumber() {
                return goodsOrderNumber;
            }

            public void setGoodsOrderNumber(String goodsOrderNumber) {
                this.goodsOrderNumber = goodsOrderNumber;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getOrderValidity() {
                return orderValidity;
            }

            public void setOrderValidity(String orderValidity) {
                this.orderValidity = orderValidity;
            }

            public String getGoodsDetails() {
                return goodsDetails;
            }

            public void setGoodsDetails(String goodsDetails) {
                this.goodsDetails = goodsDetails;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getGoodsPicUrl() {
                return goodsPicUrl;
            }

            public void setGoodsPicUrl(String goodsPicUrl) {
                this.goodsPicUrl = goodsPicUrl;
            }

            public String getCabinNumAndDate() {
                return cabinNumAndDate;
            }

            public void setCabinNumAndDate(String cabinNumAndDate) {
                this.cabinNumAndDate = cabinNumAndDate;
            }

            public int getTotalMoney() {
                return totalMoney;
            }

            public void setTotalMoney(int totalMoney) {
                this.totalMoney = totalMoney;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            @Override
            public int describeContents() {
                // Returning 0 states that the flattened object holds no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Null Strings are allowed: Parcel.writeString records a null and readString
                // returns it as null, so an unset ctime, as in the sample, survives the round
                // trip.
                dest.writeString(crsVoyageId);
                dest.writeString(voyageStartDate);
                dest.writeString(cabinNum);
                dest.writeString(cabinNumAndDate);
                dest.writeString(goodsDetails);
                dest.writeString(num);
                dest.writeString(goodsName);
                dest.writeString(price);
                dest.writeString(goodsPicUrl);
                dest.writeString(ctime);
                dest.writeString(orderValidity);
                // Both ints go through writeInt; they can't be null and write 0 if never set.
                dest.writeInt(totalMoney);
                dest.writeString(goodsOrderNumber);
                dest.writeInt(status);

            }


        }
    }
}
