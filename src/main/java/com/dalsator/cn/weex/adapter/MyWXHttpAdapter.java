/*
 * Runs Weex network requests through the app's shared OkHttp client. sendRequest builds an OkHttp
 * request from the WXRequest, adding the common headers from PublicHttpParams and then each
 * paramMap entry as a header, and enqueues it with the request's own timeout. It reports back
 * through the listener: onHttpStart first, onHeadersReceived when a response arrives, and
 * onHttpFinish once per request on both success and failure.
 */
package com.dalsator.cn.weex.adapter;

import android.text.TextUtils;

import com.dalsator.cn.util.PublicHttpParams;
import com.dalsator.myokhttp.OkHttpEngine;
import com.taobao.weex.adapter.IWXHttpAdapter;
import com.taobao.weex.common.WXRequest;
import com.taobao.weex.common.WXResponse;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * weex页面的网络请求（JS bundle、stream.fetch），走app的OkHttp，带上登录的memberId/authorization
 */
public class MyWXHttpAdapter implements IWXHttpAdapter {

    @Override
    public void sendRequest(WXRequest request, OnHttpListener listener) {
        listener.onHttpStart();
        Request.Builder builder = new Request.Builder().url(request.url);
        for (Map.Entry<String, String> header : new PublicHttpParams().getHeaders().entrySet()) {
            // Null header values become empty strings, because OkHttp rejects null header values.
            builder.header(header.getKey(), header.getValue() == null ? "" : header.getValue());
        }
        String contentType = "application/x-www-form-urlencoded";
        if (request.paramMap != null) {
            for (Map.Entry<String, String> param : request.paramMap.entrySet()) {
                // builder.header replaces any earlier value with the same name, so paramMap
                // entries override the common headers, and a Content-Type entry also sets the
                // media type of the body.
                builder.header(param.getKey(), param.getValue());
                if ("Content-Type".equalsIgnoreCase(param.getKey())) {
                    contentType = param.getValue();
                }
            }
        }
        String method = TextUtils.isEmpty(request.method) ? "GET" : request.method.toUpperCase();
        RequestBody body = null;
        // GET and HEAD are sent without a body, as OkHttp forbids one for those methods; every
        // other method gets the request body, or an empty string when it is null.
        if (!"GET".equals(method) && !"HEAD".equals(method)) {
            body = RequestBody.create(MediaType.parse(contentType), request.body == null ? "" : request.body);
        }
        builder.method(method, body);
        OkHttpEngine.getInstance();
        // newBuilder shares the base client's connection pool and interceptors but applies this
        // request's callTimeout; a timeoutMs of 0 means no timeout.
        OkHttpEngine.getOkHttpClient().newBuilder()
                .callTimeout(request.timeoutMs, TimeUnit.MILLISECONDS)
                .build()
                .newCall(builder.build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        WXResponse response = new WXResponse();
                        // Transport failures report status and error code "-1" together with the
                        // exception message.
                        response.statusCode = "-1";
                        response.errorCode = "-1";
                        response.errorMsg = e.getMessage();
                        listener.onHttpFinish(response);
                    }

                    @Override
                    public void onResponse(Call call, Response okResponse) throws IOException {
                        listener.onHeadersReceived(okResponse.code(), okResponse.headers().toMultimap());
                        WXResponse response = new WXResponse();
                        response.statusCode = String.valueOf(okResponse.code());
                        try {
                            response.originalData = okResponse.body().bytes();
                        } catch (IOException e) {
                            response.statusCode = "-1";
                            response.errorCode = "-1";
                            response.errorMsg = e.getMessage();
                            okResponse.close();
                            listener.onHttpFinish(response);
                            return;
                        }
                        // Responses outside the 2xx range still carry their body in originalData,
                        // with the HTTP status copied into errorCode.
                        if (!okResponse.isSuccessful()) {
                            response.errorCode = response.statusCode;
                            response.errorMsg = okResponse.message();
                        }
                        okResponse.close();
                        listener.onHttpFinish(response);
                    }
                });
    }
}
