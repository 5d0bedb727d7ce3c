/*
 * An empty class; instances carry no data, so any meaning comes from the type alone.
 */
package com.dalsator.cn.bean;

public class BoardSuccessEvent {
}
