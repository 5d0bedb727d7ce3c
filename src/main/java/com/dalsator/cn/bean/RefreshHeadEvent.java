package com.dalsator.cn.bean;

/**
 * @Description 处理首页滑动事件，刷新顶部状态栏
 */
public class RefreshHeadEvent {
}
