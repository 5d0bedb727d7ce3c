/*
 * Trims trailing zeros from decimal price strings, while a value with no decimal point, such as
 * "100", is returned unchanged so its zeros survive.
 */
package com.dalsator.cn.util;

public class PriceUtils {

    /**
     * 去掉价格小数部分末尾的 0: "12.50" -> "12.5", "12.00" -> "12"
     */
    public static String deleteLastZero(String price) {
        if (price == null) {
            return "";
        }
        if (price.indexOf('.') < 0) {
            return price;
        }
        // The second pass removes a point left bare, so "100.00" becomes "100." and then "100".
        return price.replaceAll("0+$", "").replaceAll("\\.$", "");
    }
}
