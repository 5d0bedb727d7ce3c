/*
 * Receiver of one request's life: in-flight Calls and posted Runnables are registered, then
 * success or failure arrives tagged with requestCode.
 */
package com.dalsator.myokhttp.inter;

import com.dalsator.myokhttp.PublicBean;

import okhttp3.Call;

/**
 * OkHttpEngine 的请求回调: 页面记录进行中的请求和主线程任务, 销毁时取消
 */
public interface HttpCallback {

    void addCall(Call call);

    void removeCall(Call call);

    void addRunnable(Runnable runnable);

    void netSuccess(int requestCode, PublicBean publicBean);

    void netError(int requestCode, Throwable throwable);
}
