/*
 * OkHttp cookie store: SetCookieCache holds every cookie in memory and SharedPrefsCookiePersistor
 * keeps the persistent ones. The constructor reloads stored cookies into the cache, responses add
 * to both, and each request drops expired cookies from both before returning the rest that match
 * its URL; all public methods lock on the jar.
 */
package com.dalsator.myokhttp.cookie;

import com.dalsator.myokhttp.cookie.cache.SetCookieCache;
import com.dalsator.myokhttp.cookie.persistence.SharedPrefsCookiePersistor;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * OkHttp 的 CookieJar: cookie 放在内存中, 持久 cookie 同时写入 SharedPreferences, 重启后仍可用
 */
public class PersistentCookieJar implements CookieJar {

    private final SetCookieCache cache;
    private final SharedPrefsCookiePersistor persistor;

    public PersistentCookieJar(SetCookieCache cache, SharedPrefsCookiePersistor persistor) {
        this.cache = cache;
        this.persistor = persistor;
        this.cache.addAll(persistor.loadAll());
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // Session cookies go to the cache only and are gone when the process ends.
        cache.addAll(cookies);
        List<Cookie> persistent = new ArrayList<>();
        for (Cookie cookie : cookies) {
            if (cookie.persistent()) {
                persistent.add(cookie);
            }
        }
        persistor.saveAll(persistent);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> expired = new ArrayList<>();
        List<Cookie> valid = new ArrayList<>();
        for (Cookie cookie : cache.getAll()) {
            // Every cached cookie is checked, so an expired cookie for another host is also purged
            // during this request.
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                expired.add(cookie);
            } else if (cookie.matches(url)) {
                valid.add(cookie);
            }
        }
        cache.removeAll(expired);
        persistor.removeAll(expired);
        return valid;
    }

    public synchronized void clear() {
        cache.clear();
        persistor.clear();
    }

    /**
     * 当前保存的所有 cookie
     */
    public synchronized List<Cookie> getCookie() {
        return cache.getAll();
    }
}
