// Part of the backend stand-in (see BackendStub): what the path groups share - answers, records of the data, paging.
package com.dalsator.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

abstract class Api {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] PROFILE = {"chineseFirstName", "chineseLastName", "englishFirstName", "englishLastName", "email", "nationality",
            "gender", "birthday"};
    final BackendStub s;

    Api(BackendStub s) {
        this.s = s;
    }

    void on(String path, boolean memberOnly, BackendStub.Route route) {
        s.on(path, memberOnly, route);
    }

    static JSONObject answer(String code, String message, Object data) {
        return obj("code", code, "message", message, "data", data);
    }

    static JSONObject ok(Object data) {
        return answer("200", "操作成功", data);
    }

    static JSONObject ok(String message, Object data) {
        return answer("200", message, data);
    }

    static JSONObject fail(String code, String message) {
        return answer(code, message, null);
    }

    /** Stops the request with {code, message} unless the condition holds. */
    static void need(boolean condition, String code, String message) {
        if (!condition) {
            throw new BackendStub.Fail(fail(code, message));
        }
    }

    /** An ordered object from key, value, key, value... */
    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    static JSONObject copy(JSONObject o, String... drop) {
        JSONObject c = obj();
        c.putAll(o);
        for (String d : drop) {
            c.remove(d);
        }
        return c;
    }

    @SuppressWarnings("unchecked")
    static List<JSONObject> list(JSONObject db, String section) {
        if (db.getJSONArray(section) == null) {
            db.put(section, new JSONArray());
        }
        return (List<JSONObject>) (List<?>) db.getJSONArray(section);
    }

    List<JSONObject> list(String section) {
        return list(s.db, section);
    }

    static JSONObject find(JSONObject db, String section, String field, Object value) {
        for (JSONObject o : list(db, section)) {
            if (value != null && value.toString().equals(o.getString(field))) {
                return o;
            }
        }
        return null;
    }

    JSONObject find(String section, String field, Object value) {
        return find(s.db, section, field, value);
    }

    JSONObject voyage(Object crsVoyageId) {
        return get("voyages", "crsVoyageId", crsVoyageId, "航次不存在");
    }

    /** Like find, but a missing record stops the request with code "404". */
    JSONObject get(String section, String field, Object value, String message) {
        JSONObject o = find(section, field, value);
        need(o != null, "404", message);
        return o;
    }

    List<JSONObject> where(String section, Predicate<JSONObject> test) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject o : list(section)) {
            if (test.test(o)) {
                found.add(o);
            }
        }
        return found;
    }

    /** The next numeric id of a section (largest + 1, at least `first`). */
    String nextId(String section, String field, long first) {
        long max = first - 1;
        for (JSONObject o : list(section)) {
            String digits = String.valueOf(o.get(field)).replaceAll("\\D", "");
            max = digits.isEmpty() ? max : Math.max(max, Long.parseLong(digits));
        }
        return String.valueOf(max + 1);
    }

    /** {list, total, pageNo, pageSize} of one page: pageNo from 1, pageSize 10 unless sent. */
    static JSONObject page(List<?> all, BackendStub.Req r) {
        int no = Math.max(1, r.i("pageNo", 1)), size = Math.max(1, r.i("pageSize", 10)), from = Math.min(all.size(), (no - 1) * size);
        return obj("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))), "total", all.size(),
                "pageNo", no, "pageSize", size);
    }

    static List<JSONObject> newestFirst(List<JSONObject> list, String field) {
        list.sort((a, b) -> String.valueOf(b.get(field)).compareTo(String.valueOf(a.get(field))));
        return list;
    }

    static String today() {
        return LocalDate.now().format(DAY);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static LocalDateTime time(String s) {
        return s.length() == 10 ? LocalDate.parse(s, DAY).atStartOfDay() : LocalDateTime.parse(s.length() == 16 ? s + ":00" : s, TIME);
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A stored file key (or a path) as a path of this server. */
    static String fileUrl(String key) {
        return blank(key) ? "" : key.startsWith("http") || key.startsWith("/") ? key : "/files/" + key;
    }

    static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A member as the screens and the IM read it: profile without password, iconUrl, display name. */
    static JSONObject member(JSONObject m) {
        JSONObject v = copy(m, "password", "proxyAccounts", "readMsgIds");
        for (String k : PROFILE) {
            v.put(k, m.getString(k) == null ? "" : m.getString(k));
        }
        v.put("iconUrl", fileUrl(m.getString("icon")));
        v.put("name", blank(m.getString("chineseLastName")) ? "用户" + m.getString("mobile").substring(7)
                : m.getString("chineseLastName") + m.getString("chineseFirstName"));
        return v;
    }
}
