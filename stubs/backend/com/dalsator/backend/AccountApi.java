// Part of the backend stand-in (see BackendStub): accounts, SMS codes, sessions, profile, passengers, contacts,
// station letters, favourites, uploads and the app version.
package com.dalsator.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

class AccountApi extends Api {
    private static final String[][] MSG_TYPES = {{"trip", "行程通知", "tripMessage"}, {"event", "活动通知", "eventMessage"},
            {"other", "其他通知", "otherMessage"}};
    private static final String BAD_CODE = "验证码错误或已过期", DISABLED = "该账户已被禁用，请联系客服";

    AccountApi(BackendStub s) {
        super(s);
        on("/app/member/verifyMobile", false, r -> byMobile(r.s("mobile")) != null ? ok("该手机号已注册", null)
                : fail("20000", "该手机号未注册"));
        on("/app/member/getPhoneVerificationCode", false, r -> {
            String phone = r.s("phone", "");
            need(phone.matches("1\\d{10}"), "1020", "请输入正确的手机号码");
            sendCode(phone);
            return ok("验证码已发送", null);
        });
        on("/app/member/register", false, r -> {   // loginType 2 (on the ship's network) needs no SMS code: the phone stays unverified
            int loginType = r.i("loginType", 1);
            need(byMobile(r.s("mobile")) == null, "20001", "该手机号已注册，请直接登录");
            need(loginType == 2 || codeOk(r.s("mobile"), r.s("verifyCode")), "1021", BAD_CODE);
            JSONObject m = obj("memberId", nextId("members", "memberId", 10001), "mobile", r.s("mobile"), "password", r.s("password"),
                    "icon", "", "phoneVerified", loginType != 2, "crsSynced", true);
            if (!blank(r.s("proxyAccount"))) {
                bindProxy(m, r.i("accountPlatform", 0), r.s("proxyAccount"));
            }
            list("members").add(m);
            return ok("注册成功", obj("memberId", m.get("memberId")));
        });
        on("/app/member/fillIn", false, r -> {   // the profile step of registering; it signs the member in
            JSONObject m = byMobile(r.s("mobile"));
            need(m != null, "20000", "该手机号未注册");
            need(r.i("loginType", 1) == 2 || codeOk(r.s("mobile"), r.s("verifyCode")), "1021", BAD_CODE);
            setProfile(m, r);
            return ok("注册成功", session(m, r.i("loginType", 1)));
        });
        on("/app/member/login", false, r -> {
            JSONObject m = byMobile(r.s("mobile"));
            need(m != null, "20000", "该账号尚未注册，请注册后登录");
            need(!m.getBooleanValue("disabled"), "1035", DISABLED);
            need(m.getString("password").equals(r.s("password")), "1033", "密码错误");
            JSONObject data = session(m, r.i("loginType", 1));
            if (!m.getBooleanValue("crsSynced")) {   // CRSPhoneActivity opens on a code already sent ("验证码还在有效期内")
                sendCode(m.getString("mobile"));
                return answer("1011", "您的账户尚未同步，请验证手机号", data);
            }
            return ok("登录成功", data);
        });
        on("/app/member/proxyAccountLogin", false, r -> {
            JSONObject m = proxyOwner(r.i("accountPlatform", 0), r.s("proxyAccount"));
            need(m != null, "20002", "该账号尚未绑定手机号");
            need(!m.getBooleanValue("disabled"), "1035", DISABLED);
            return ok("登录成功", session(m, 1));
        });
        on("/app/member/bindMobile", false, r -> {
            JSONObject m = byMobile(r.s("mobile"));
            need(m != null, "1033", "该手机号尚未注册");
            need(m.getString("password").equals(r.s("password")), "1034", "手机号或密码错误");
            need(!m.getBooleanValue("disabled"), "1035", DISABLED);
            bindProxy(m, r.i("accountPlatform", 0), r.s("proxyAccount"));
            return ok("绑定成功", session(m, 1));
        });
        on("/app/member/syncCrsUser", false, r -> {
            JSONObject m = byMobile(r.s("mobile"));
            need(m != null, "20000", "该手机号未注册");
            need(codeOk(r.s("mobile"), r.s("verifyCode")), "1021", BAD_CODE);
            m.putAll(obj("crsSynced", true, "phoneVerified", true));
            return ok("同步成功", null);
        });
        on("/app/member/logout", true, r -> {
            s.sessions.remove(r.token);
            return ok("退出成功", null);
        });
        on("/app/member/verifySign", true, r -> r.session.getIntValue("loginType") == 2 && !r.me.getBooleanValue("phoneVerified")
                ? fail("1900", "您的手机号未验证，请连接4G/5G网络后重新登录") : ok(null));
        on("/app/member/switchEnvironment", true, r -> ok(session(r.me, r.session.getIntValue("loginType"))));
        on("/app/member/getMemberInfo", true, r -> ok(member(r.me)));
        on("/app/member/updateMember", true, r -> {
            setProfile(r.me, r);
            return ok("修改成功", null);
        });
        on("/app/member/modifyPassword", true, r -> {
            need(r.me.getString("password").equals(r.s("passwordOld")), "1036", "原密码错误");
            r.me.put("password", r.s("password"));
            return ok("修改成功", null);
        });
        on("/app/member/updateIcon", true, r -> ok("头像修改成功", member(r.me.fluentPut("icon", r.s("icon")))));
        on("/app/passenger/list", true, r -> ok(page(people("passengers", r), r)));
        on("/app/passenger/save", true, r -> savePerson("passengers", r, null));
        on("/app/passenger/update", true, r -> savePerson("passengers", r, r.s("passengerId", "")));
        on("/app/contact/list", true, r -> ok(page(people("contacts", r), r)));
        on("/app/contact/save", true, r -> savePerson("contacts", r, null));
        on("/app/contact/update", true, r -> savePerson("contacts", r, r.s("passengerId", "")));
        on("/app/message/getCount", true, r -> {
            JSONObject data = obj();
            for (String[] t : MSG_TYPES) {
                List<JSONObject> msgs = messages(r.me, t[0]);
                long unread = msgs.stream().filter(m -> !readIds(r.me).contains(m.get("msgId"))).count();
                JSONObject last = msgs.isEmpty() ? obj("content", "", "createTime", "") : msgs.get(0);
                data.put(t[2], obj("count", unread, "content", last.get("content"), "gmtCreated", last.get("createTime")));
            }
            return ok(data);
        });
        on("/app/message/list", true, r -> {   // the screen sends the title ("行程通知"...) as msgType; the code works too
            String type = null;
            for (String[] t : MSG_TYPES) {
                type = t[0].equals(r.s("msgType")) || t[1].equals(r.s("msgType")) ? t[0] : type;
            }
            need(type != null, "400", "消息类型错误");
            JSONObject page = page(messages(r.me, type), r);
            for (Object m : page.getJSONArray("list")) {
                readIds(r.me).remove(((JSONObject) m).get("msgId"));
                readIds(r.me).add(((JSONObject) m).get("msgId"));
            }
            return ok(page);
        });
        on("/app/collect/list", true, r -> {
            List<JSONObject> voyages = new ArrayList<>();
            for (JSONObject c : where("collects", c -> r.me.get("mobile").equals(c.get("mobile")))) {
                voyages.add(CatalogApi.listed(voyage(c.get("crsVoyageId"))));
            }
            return ok(page(voyages, r));
        });
        on("/app/common/upload", false, r -> {
            need(!r.uploads.isEmpty(), "1060", "请选择要上传的文件");
            String name = (String) r.uploads.get(0)[0], type = (String) r.uploads.get(0)[1];
            String key = "upload/" + today().replace("-", "") + "/" + token().substring(0, 12)
                    + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg");
            s.files.put(key, new Object[]{r.uploads.get(0)[2], blank(type) ? "image/jpeg" : type});
            return ok("上传成功", obj("key", key, "url", "/files/" + key));
        });
        on("/app/common/getSts", true, r -> ok(obj("accessKeyId", "STS." + token().substring(16), "accessKeySecret", token(),
                "securityToken", token() + token(), "expiration", LocalDateTime.now().plusHours(1).format(TIME),
                "bucketName", s.db.getJSONObject("oss").get("bucketName"), "endpointOut", r.base + "/files")));
        on("/app/version/selectOne", false, r -> {
            List<JSONObject> all = newestFirst(where("appVersions", v -> v.get("verId").equals(r.s("verId"))), "version");
            need(!all.isEmpty(), "404", "未找到版本信息");
            return ok(all.get(0));
        });
    }

    private JSONObject byMobile(String mobile) {
        return find("members", "mobile", mobile);
    }

    private JSONObject session(JSONObject m, int loginType) {
        String token = token();
        s.sessions.put(token, obj("memberId", m.get("memberId"), "loginType", loginType));
        return obj("authorization", token, "memberId", m.get("memberId"));
    }

    private void sendCode(String phone) {
        s.smsCodes.put(phone, new Object[]{String.format("%04d", s.random.nextInt(10000)), System.currentTimeMillis()});
    }

    /** The code last sent to the phone, used within 10 minutes. */
    private boolean codeOk(String phone, String code) {
        Object[] sent = s.smsCodes.get(String.valueOf(phone));
        return sent != null && sent[0].equals(code) && System.currentTimeMillis() - (Long) sent[1] < 600000;
    }

    private JSONObject proxyOwner(int platform, String account) {
        for (JSONObject m : list("members")) {
            for (Object p : m.getJSONArray("proxyAccounts") == null ? new JSONArray() : m.getJSONArray("proxyAccounts")) {
                if (((JSONObject) p).getIntValue("platform") == platform && ((JSONObject) p).get("account").equals(account)) {
                    return m;
                }
            }
        }
        return null;
    }

    /** Binds a WeChat (3) or Weibo (4) account to a member, taking it from whoever had it. */
    private void bindProxy(JSONObject m, int platform, String account) {
        need(!blank(account), "400", "缺少第三方账号");
        JSONObject old = proxyOwner(platform, account);
        if (old != null) {
            old.getJSONArray("proxyAccounts").removeIf(p -> ((JSONObject) p).get("account").equals(account));
        }
        if (m.getJSONArray("proxyAccounts") == null) {
            m.put("proxyAccounts", new JSONArray());
        }
        m.getJSONArray("proxyAccounts").add(obj("platform", platform, "account", account));
    }

    private void setProfile(JSONObject m, BackendStub.Req r) {
        for (String k : PROFILE) {
            m.put(k, r.s(k, m.getString(k)));
        }
        JSONObject country = find("countries", "dictValue", m.get("nationality"));
        if (country != null) {   // the country picker of EditInfoActivity hands back the name, not the code
            m.put("nationality", country.get("dictCode"));
        }
    }

    private List<JSONObject> people(String section, BackendStub.Req r) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject p : where(section, p -> r.me.get("memberId").equals(p.get("memberId")))) {
            found.add(copy(p).fluentPut("self", p.getIntValue("is_self") == 1));
        }
        return found;
    }

    /** Saves (id null) or updates a passenger or contact; both keep their id in "passengerId". */
    private JSONObject savePerson(String section, BackendStub.Req r, String id) {
        Object memberId = r.me.get("memberId");
        boolean passenger = section.equals("passengers");
        JSONObject p = id == null ? obj() : get(section, "passengerId", id, "记录不存在");
        need(id == null || memberId.equals(p.get("memberId")), "404", "记录不存在");
        String flag = passenger ? "is_self" : "is_default";
        boolean set = r.i(flag, 0) == 1;
        for (JSONObject o : where(section, o -> set && memberId.equals(o.get("memberId")))) {   // one "myself" passenger, one default contact
            o.put(flag, passenger ? (Object) 0 : (Object) false);
        }
        p.putAll(r.p);
        p.putAll(obj("memberId", memberId, flag, passenger ? (Object) (set ? 1 : 0) : (Object) set));
        if (id == null) {
            list(section).add(p.fluentPut("passengerId", nextId(section, "passengerId", passenger ? 3001 : 5001)));
        }
        return ok("保存成功", obj("passengerId", p.get("passengerId")));
    }

    /** Station letters of one type the member sees (to all, or to the member's phone), newest first. */
    private List<JSONObject> messages(JSONObject me, String type) {
        String now = now();
        return newestFirst(where("messages", m -> m.get("type").equals(type) && m.getString("createTime").compareTo(now) <= 0
                && (m.get("mobile") == null || m.get("mobile").equals(me.get("mobile")))), "createTime");
    }

    private static JSONArray readIds(JSONObject me) {
        if (me.getJSONArray("readMsgIds") == null) {
            me.put("readMsgIds", new JSONArray());
        }
        return me.getJSONArray("readMsgIds");
    }
}
