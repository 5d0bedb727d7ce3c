/*
 * In-memory cookie map keyed by scheme, domain, path and name, so a newer cookie with the same key
 * replaces the older one.
 */
package com.dalsator.myokhttp.cookie.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

/**
 * 内存中的 cookie 集合: 同名、同域、同路径的 cookie 只保留最新的一个
 */
public class SetCookieCache {

    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public synchronized void addAll(Collection<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            cookies.put(key(cookie), cookie);
        }
    }

    public synchronized void removeAll(Collection<Cookie> oldCookies) {
        for (Cookie cookie : oldCookies) {
            cookies.remove(key(cookie));
        }
    }

    public synchronized void clear() {
        cookies.clear();
    }

    public synchronized List<Cookie> getAll() {
        // A copy, so callers can iterate it while removing from the cache.
        return new ArrayList<>(cookies.values());
    }

    private static String key(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + " " + cookie.name();
    }
}
