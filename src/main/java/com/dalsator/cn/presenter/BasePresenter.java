package com.dalsator.cn.presenter;

import com.dalsator.myokhttp.inter.HttpCallback;

/**
 * 与 io.rong.imkit.presenter.BasePresenter 相同: 持有请求回调 mHttpCallback 和 mOkHttpEngine
 */
public class BasePresenter extends io.rong.imkit.presenter.BasePresenter {

    public BasePresenter(HttpCallback httpCallback) {
        super(httpCallback);
    }
}
