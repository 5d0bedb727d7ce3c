/*
 * Declares an empty class with no fields or methods.
 */
package com.dalsator.cn.widget;

public class CallPhoneDialog {
}
