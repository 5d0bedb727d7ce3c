/*
 * Holds the callback and shared OkHttpEngine instance that subclasses use to send requests; both
 * are fixed at construction.
 */
package io.rong.imkit.presenter;

import com.dalsator.myokhttp.OkHttpEngine;
import com.dalsator.myokhttp.inter.HttpCallback;

public class BasePresenter {
    protected HttpCallback mHttpCallback;
    protected OkHttpEngine mOkHttpEngine ;

    public BasePresenter(HttpCallback httpCallback) {
        mHttpCallback = httpCallback;
        mOkHttpEngine = OkHttpEngine.getInstance();
    }
}
