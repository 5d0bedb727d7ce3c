/*
 * Wraps one shared OkHttp client behind a singleton engine that sends GET, form POST and multipart
 * upload requests, plus file downloads. getInstance must run first: it builds the client once,
 * with a persistent cookie jar, a disk cache, an optional interceptor, proxy and certificates, and
 * a logging interceptor, so the static setters only matter if called before that build.
 * Asynchronous requests all pass through requestNet. It registers each Call with the HttpCallback,
 * handles special status codes, parses the body into a PublicBean and posts the outcome to the
 * main thread handler. The synchronous variants and the downloader use the shared client directly.
 */
package com.dalsator.myokhttp;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.dalsator.baseutils.ApplicationUtils;
import com.dalsator.baseutils.SPUtils;
import com.dalsator.myokhttp.cookie.PersistentCookieJar;
import com.dalsator.myokhttp.cookie.cache.SetCookieCache;
import com.dalsator.myokhttp.cookie.persistence.SharedPrefsCookiePersistor;
import com.dalsator.myokhttp.https.HttpsUtils;
import com.dalsator.myokhttp.inter.HttpCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpEngine {

    /**
     * Age handed to RequestUtils.setCache by the short get overloads, which give none of their
     * own.
     */
    private static final int DEFAULT_GET_AGE = 0;//默认是没有缓存的
    private static final int DEFAULT_POST_AGE = 0;//默认是没有缓存的
    private static final String DEFAULT_CACHE_FILE = "okhttp_cache";
    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes, the size limit of the okhttp_cache directory under the
     * app cache dir.
     */
    private static final int DEFAULT_CACHE_SIZE = 50 * 1024 * 1024;

    /**
     * onResponse checks these status codes before it reads any body: 620 reports a retry error
     * after 200 ms, 630 reports a network error, and 640 ends the call with neither callback.
     */
    public static final int RequestAgain = 620;//再次请求
    public static final int RequestFailure = 630;//请求失败 网络错误
    public static final int LoginAgain = 640;//重新登录

    public static final String sSessionExpired = "90001";//身份过期
    public static final String sNeedReLogin = "1001";//需要重新登录

    /**
     * Stays null until the first getInstance, so getOkHttpClient returns null before then.
     */
    private static OkHttpClient sOkHttpClient;
    /**
     * Created eagerly; all shared state lives in the static fields, so this one object serves
     * every caller.
     */
    private static OkHttpEngine okHttpEngine = new OkHttpEngine();
    private static Interceptor sInterceptor;
    private static Proxy sProxy;
    private static InputStream[] certificates = null;
    private static PersistentCookieJar cookieJar;
    public static long sLastTime;

    /**
     * Read only while getInstance builds the client, so a later call does not change it.
     */
    public static void setProxy(Proxy proxy) {
        OkHttpEngine.sProxy = proxy;
    }

    public static OkHttpClient getOkHttpClient() {
        return sOkHttpClient;
    }

    private OkHttpEngine() {
    }

    /**
     * Passed to HttpsUtils.getSslSocketFactory when the client is built; null by default.
     */
    public static void setCertificates(InputStream[] certificates) {
        OkHttpEngine.certificates = certificates;
    }

    public static void setInterceptor(Interceptor interceptor) {
        OkHttpEngine.sInterceptor = interceptor;
    }

    public static OkHttpEngine getInstance() {
        // The check is repeated inside the lock so two threads that pass the first check together
        // build only one client.
        if (sOkHttpClient == null) {
            synchronized (OkHttpEngine.class) {
                if (sOkHttpClient == null) {
                    // Needs ApplicationUtils.getContext() to be ready, because cookies are kept in
                    // SharedPreferences through SharedPrefsCookiePersistor.
                    cookieJar= new PersistentCookieJar(new SetCookieCache(),
                            new SharedPrefsCookiePersistor(ApplicationUtils.getContext()));
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .connectTimeout(25, TimeUnit.SECONDS) //连接超时
                            .readTimeout(40, TimeUnit.SECONDS) //读取超时
                            .writeTimeout(40, TimeUnit.SECONDS) //写入超时
                            .cookieJar(cookieJar)
                            .cache(new Cache(new File(ApplicationUtils.getContext().getCacheDir(), DEFAULT_CACHE_FILE), DEFAULT_CACHE_SIZE));
                    // Added before the logging interceptor, so it runs first and the log shows the
                    // request as it changed it.
                    if (sInterceptor != null) {
                        builder.addInterceptor(sInterceptor);
                    }

                    if (sProxy != null) {
                        builder.proxy(sProxy);
                    }

                    //https处理
                    HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory(certificates, null, null);
                    // When null, OkHttp keeps its default socket factory and trust manager.
                    if (sslParams != null) {
                        builder.sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager);
                    }

                    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                    // BODY logs the headers and full body of every request and response sent
                    // through this client.
                    logging.setLevel(HttpLoggingInterceptor.Level.BODY);

                    sOkHttpClient = builder.addInterceptor(logging)
                            .build();
                }
            }
        }
        return okHttpEngine;
    }

    public Call get(String url, int code, HttpCallback callback) {
        return get(url, null, code, callback);
    }

    public Call get(String url, HttpParams params, int code, HttpCallback callback) {
        return get(url, params, code, callback, DEFAULT_GET_AGE, sOkHttpClient);
    }

    /**
     * Appends the query string from params to url, adds its headers and sets the cache age.
     * okHttpClient must not be null, because requestNet calls newCall on it directly.
     */
    public Call get(String url, HttpParams params, final int code, HttpCallback callback, int age, OkHttpClient okHttpClient) {
        Request.Builder builder = new Request.Builder()
                .get();

        if (params != null) {
            RequestUtils.addHeader(builder, params.getHeaders());
            // Plain string concatenation, so the url and the result of toGetParams must fit
            // together as given.
            url += params.toGetParams();
        }

        builder.url(url);

        RequestUtils.setCache(builder, age);

        return requestNet(builder.build(), code, callback, url, params, okHttpClient);
    }

    public Call post(String url, HttpParams params, final int code, HttpCallback callback) {
        return post(url, params, code, callback, DEFAULT_POST_AGE, sOkHttpClient);
    }

    /**
     * params must not be null here, because the log lines read its params and headers without a
     * check.
     */
    public Call post(String url, HttpParams params, final int code, HttpCallback callback, int age, OkHttpClient okHttpClient) {

        Request.Builder requestBuilder = RequestUtils.getPostRequest(url, params);
        Log.d("xixim", "请求url:" + url);
        Log.d("xixim", "请求参数:" + JSON.toJSONString(params.getParams()));
        Log.d("xixim", "请求头:" + JSON.toJSONString(params.getHeaders()));
        RequestUtils.setCache(requestBuilder, age);
        return requestNet(requestBuilder.build(), code, callback, url, params, okHttpClient);
    }

    /**
     * Sends the file as one image/jpeg part, named fileName and carrying the file's own name,
     * followed by one text part per param. A null client falls back to the shared one.
     */
    public Call postFile(String url, HttpParams params, String fileName, File file, final int code, HttpCallback callback, OkHttpClient okHttpClient) {
        if (file == null) {
            throw new IllegalArgumentException("请设置上传文件");
        }

        Request.Builder builder = new Request.Builder()
                .url(url);

        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);

        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(fileName, file.getName(), fileBody);

        if (params != null) {
            RequestUtils.addHeader(builder, params.getHeaders());
            Map<String, Object> paramsMap = params.getParams();

            if (paramsMap != null && !paramsMap.isEmpty()) {
                String key;
                String value;
                Map.Entry<String, Object> mapEntry;
                for (Map.Entry<String, Object> stringObjectEntry : paramsMap.entrySet()) {
                    mapEntry = stringObjectEntry;
                    key = mapEntry.getKey();
                    // For example, an Integer 5 becomes "5", and a null value becomes null and is
                    // then sent as "".
                    value = mapEntry.getValue() == null ? null : String.valueOf(mapEntry.getValue());
                    if (TextUtils.isEmpty(value)) {
                        value = "";
                    }
                    multipartBodyBuilder.addFormDataPart(key, value);
                }
            }
        }

        builder.post(multipartBodyBuilder.build());
        return requestNet(builder.build(), code, callback, url, params, okHttpClient == null ? sOkHttpClient : okHttpClient);
    }

    /**
     * Enqueues the request on the given client and returns the Call at once. Both outcomes end
     * with a Runnable posted to the main thread and registered with the callback.
     */
    private Call requestNet(Request request, final int code, final HttpCallback callback, final String url, final HttpParams httpParams, OkHttpClient okHttpClient) {
        final Call newCall = okHttpClient.newCall(request);
        // The Call is registered before enqueue and removed again in both onFailure and
        // onResponse.
        callback.addCall(newCall);

        newCall.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, final IOException e) {
                if (callback == null) {
                    return;
                }

                callback.removeCall(newCall);

                // A cancelled call ends here, so the caller gets no error for its own
                // cancellation.
                if (call.isCanceled()) {
                    return;
                }

                postExceptionRunnable(code, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (callback == null) {
                    return;
                }

                callback.removeCall(newCall);

                // This is the HTTP status, not a code from the body.
                int errorCode = response.code();

                if (errorCode == RequestAgain) {
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            callback.netError(code, new Exception("token已更新，请重试"));
                        }
                    };

                    // Posted with a 200 ms delay.
                    postMainThread(runnable, callback, 200);
                    return;
                }

                // Nothing is posted for 640, so the callback hears neither success nor error.
                if (errorCode == LoginAgain) {
                    return;
                }

                if (errorCode == RequestFailure) {
                    postExceptionRunnable(code, new IOException("网络错误"), callback);
                    return;
                }

                try {
                    // The body can be read only once. Parse errors from PublicBean are caught
                    // below and posted as a netError with the same code.
                    final String resultString = response.body().string();
                    Log.d("xixim", "接口返回：" + resultString);
                    final PublicBean publicBean = new PublicBean(resultString, httpParams);
                    // Body codes "200203" and "401" clear the stored USER_TOKEN and open the login
                    // screen, yet netSuccess is still posted after this.
                    if ("200203".equals(publicBean.code)){
                        SPUtils.saveString("USER_TOKEN","");
                        ApplicationUtils.goToLogin();
                    }
                    if ("401".equals(publicBean.code)){
                        SPUtils.saveString("USER_TOKEN","");
                        ApplicationUtils.goToLogin();

                    }
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // The runnable stores itself on the bean when it runs, before
                            // netSuccess gets the bean.
                            publicBean.mRunnable = this;
                            callback.netSuccess(code, publicBean);
                        }
                    };

                    postMainThread(runnable, callback);
                } catch (Exception e) {
                    e.printStackTrace();
                    postExceptionRunnable(code, e, callback);
                }
            }
        });

        return newCall;
    }

    private void postExceptionRunnable(int code, Exception e, HttpCallback callback) {
        ExceptionRunnable runnable = new ExceptionRunnable(code, e, callback);
        postMainThread(runnable, callback);
    }

    private void postMainThread(Runnable runnable, HttpCallback callback) {
        postMainThread(runnable, callback, 0);
    }

    /**
     * Each posted runnable is also handed to the callback through addRunnable; the delay is in
     * milliseconds.
     */
    private void postMainThread(Runnable runnable, HttpCallback callback, long delay) {
        ApplicationUtils.getMainThreadHandler().postDelayed(runnable, delay);
        callback.addRunnable(runnable);
    }

    /**
     * Blocking call, so it must run off the Android main thread. FORCE_NETWORK skips the disk
     * cache, and the caller owns the Response and must close it.
     */
    public Response postExecute(String url, HttpParams params) throws IOException{
        Request.Builder requestBuilder = RequestUtils.getPostRequest(url, params);
        Request request = requestBuilder
                .cacheControl(CacheControl.FORCE_NETWORK)//不走缓存  每次取最新的资源
                .build();
        Call call = sOkHttpClient.newCall(request);
        return call.execute();
    }

    /**
     * Blocking like postExecute but sets no cache control, so the client's disk cache may answer
     * it.
     */
    public Response getExecute(String url, HttpParams params) throws IOException{
        Request.Builder builder = new Request.Builder()
                .get();

        if (params != null) {
            RequestUtils.addHeader(builder, params.getHeaders());
            url += params.toGetParams();
        }

        builder.url(url);
        final Request request = builder.build();
        Call call = sOkHttpClient.newCall(request);
        return call.execute();
    }

    /**
     * Static so that it holds no reference to the engine. It keeps its three values until run
     * delivers netError on the main thread.
     */
    private static class ExceptionRunnable implements Runnable {
        private int mCode;
        private Exception mException;
        private HttpCallback mCallback;

        public ExceptionRunnable(int code, Exception exception, HttpCallback callback) {
            mCode = code;
            mException = exception;
            mCallback = callback;
        }

        @Override
        public void run() {
            mCallback.netError(mCode, mException);
        }
    }

    /**
     * 子线程下载文件
     */
    public void downloadFile(final String url, final File file, final MyDownloadListener listener){
        // onStart runs on the caller's thread, while every other listener call runs on an OkHttp
        // worker thread, not the main thread.
        listener.onStart(url);
        Request request = new Request.Builder()
                .url(url)
                .cacheControl(CacheControl.FORCE_NETWORK)//不走缓存  每次取最新的资源
                .build();
        sOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure(url);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[1024];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // A status outside 200–299 closes the response and goes through this
                    // callback's own onFailure, which calls listener.onFailure(url).
                    if (!response.isSuccessful()) {
                        response.close();
                        onFailure(call, new IOException("下载失败:" + response.code()));
                        return;
                    }
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    // Parent directories are created first, and FileOutputStream then truncates
                    // any existing file.
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percent of contentLength written so far. For example, with total 2048,
                        // the first 1024-byte read gives 1024 * 100 / 2048 = 50.
                        int progress = (int) (sum * 100 / total);
                        listener.onProgress(progress,url);
                    }
                    fos.flush();
                    // unZip and then onFinish run after the flush, but before the streams are
                    // closed in finally.
                    listener.unZip(file,url);
                    listener.onFinish(file,url);
                } catch (IOException e) {
                     // IO errors during the copy are passed to listener.onFailure through this
                     // callback's onFailure.
                     onFailure(call, e);
                } finally {
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Does nothing before getInstance, because cookieJar is created there.
     */
    public static void logout(){
        if (cookieJar!=null){
            cookieJar.clear();
        }
    }

    /**
     * Returns an empty list until getInstance has created the cookie jar.
     */
    public static List<Cookie> getCookie(){
        List<Cookie> cookies = new ArrayList<>();
        if (cookieJar!=null){
            cookies = cookieJar.getCookie();
        }
        return cookies;
    }
}
