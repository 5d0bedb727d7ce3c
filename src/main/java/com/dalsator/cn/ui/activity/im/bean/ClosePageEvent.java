package com.dalsator.cn.ui.activity.im.bean;

public class ClosePageEvent {//通知关闭界面的事件
}
