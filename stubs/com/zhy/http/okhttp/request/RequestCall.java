// Stand-in for okhttputils' RequestCall (not served here): sends the request through OkHttpUtils' client and
// answers the callback on the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Request mRequest;

    public RequestCall(Request request) {
        mRequest = request;
    }

    public void execute(final StringCallback callback) {
        // The id is fixed at 0 here, whatever id the request was built with. onBefore and onAfter
        // are never called, unlike okhttputils.
        final int id = 0;
        OkHttpUtils.getOkHttpClient().newCall(mRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed , response's code is : " + response.code());
                    }
                    String body = response.body().string();
                    MAIN.post(() -> callback.onResponse(body, id));
                } catch (IOException e) {
                    MAIN.post(() -> callback.onError(call, e, id));
                } finally {
                    response.close();
                }
            }
        });
    }
}
