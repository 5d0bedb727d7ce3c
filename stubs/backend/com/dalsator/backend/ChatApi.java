// Part of the backend stand-in (see BackendStub): the IM side. The Rong Cloud stand-in takes the IM token as the
// connected user id and the app names IM users "user"+memberId, so the token is "user"+memberId. Friendships:
// status 11 pending, 20 friends, 21 refused; groups: a leader, members, dissolved ("delete").
package com.dalsator.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class ChatApi extends Api {
    ChatApi(BackendStub s) {
        super(s);
        on("/app/chat/register", true, r -> {
            JSONObject me = member(r.me);
            return ok(obj("token", "user" + id(r.me), "userId", "user" + id(r.me), "userName", me.get("name"), "userPortrait", me.get("iconUrl")));
        });
        on("/app/chat/selectFriend", true, r -> ok(user(r.me, get("members", "mobile", r.s("phone"), "用户不存在"))));
        on("/app/chat/selectFriendDetails", true, r -> ok(user(r.me, get("members", "memberId", strip(r.s("friendId"), "user"), "用户不存在"))));
        on("/app/chat/addFriend", true, r -> {
            JSONObject m = get("members", "memberId", strip(r.s("friendId"), "user"), "用户不存在"), f = friendship(id(r.me), id(m));
            need(!id(m).equals(id(r.me)), "8002", "不可加自己为好友");
            need(f == null || f.getIntValue("status") != 20, "8003", "你们已经是好友了");
            if (f != null && f.getIntValue("status") == 11 && f.getString("toId").equals(id(r.me))) {
                f.put("status", 20);   // they had asked already
                return ok("已添加为好友", null);
            }
            if (f == null) {
                list("friendships").add(f = obj("friendshipId", nextId("friendships", "friendshipId", 1)));
            }
            f.putAll(obj("fromId", id(r.me), "toId", id(m), "status", 11, "createTime", now()));
            return ok("好友申请已发送，请等待对方同意", null);
        });
        on("/app/chat/selectFriendList", true, r -> {   // status 20: my friends; 11: requests waiting for me
            int status = r.i("status", 20);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject f : where("friendships", f -> f.getIntValue("status") == status)) {
                boolean toMe = f.getString("toId").equals(id(r.me));
                if (toMe || status == 20 && f.getString("fromId").equals(id(r.me))) {
                    JSONObject u = user(r.me, find("members", "memberId", f.get(toMe ? "fromId" : "toId")));
                    if (u.getString("name").contains(r.s("name", ""))) {
                        list.add(u);
                    }
                }
            }
            return ok(list);
        });
        on("/app/chat/updateFriendStatus", true, r -> {
            JSONObject f = get("friendships", "friendshipId", r.s("friendshipId"), "好友申请不存在");
            int status = r.i("status", 0);
            need(f.getString("toId").equals(id(r.me)) && f.getIntValue("status") == 11 && (status == 20 || status == 21),
                    "8005", "好友申请不存在或已处理");
            f.put("status", status);
            return ok(status == 20 ? "已添加为好友" : "已拒绝该好友申请", null);
        });
        on("/app/chat/delFriend", true, r -> {
            JSONObject f = get("friendships", "friendshipId", r.s("friendshipId"), "好友关系不存在");
            need(f.getString("toId").equals(id(r.me)) || f.getString("fromId").equals(id(r.me)), "8005", "好友关系不存在");
            list("friendships").remove(f);
            return ok("删除成功", null);
        });
        on("/app/chat/addGroup", true, r -> {
            JSONArray ids = new JSONArray();
            List<String> names = new ArrayList<>();
            for (Object m : r.list("memberIds").fluentAdd(0, id(r.me))) {
                JSONObject member = member(get("members", "memberId", strip(String.valueOf(m), "user"), "用户不存在"));
                if (!ids.contains(member.getString("memberId"))) {
                    ids.add(member.getString("memberId"));
                    names.add(member.getString("name"));
                }
            }
            need(ids.size() > 1, "8010", "至少选择一个好友");
            String name = String.join("、", names.subList(0, Math.min(3, names.size()))) + (names.size() > 3 ? "等" : "");
            JSONObject g = obj("groupId", nextId("groups", "groupId", 501), "groupName", name, "groupPic", "", "leaderId", id(r.me),
                    "memberIds", ids, "delete", false);
            list("groups").add(g);
            return ok("群聊已创建", obj("groupId", g.get("groupId"), "groupName", g.get("groupName")));
        });
        on("/app/chat/selectGroupDetails", true, r -> {
            JSONObject g = get("groups", "groupId", strip(r.s("groupId"), "group"), "群组不存在");
            need(g.getBooleanValue("delete") || g.getJSONArray("memberIds").contains(id(r.me)), "8007", "您不在此群");
            return ok(groupView(g, r.me));
        });
        on("/app/chat/addUserToGroup", true, r -> changeMembers(r, true));
        on("/app/chat/delUserToGroup", true, r -> changeMembers(r, false));
        on("/app/chat/updateGroup", true, r -> {
            JSONObject g = group(r, true);
            for (String k : new String[]{"groupName", "groupPic"}) {
                g.put(k, r.s(k, g.getString(k)));
            }
            return ok("修改成功", null);
        });
        on("/app/chat/quitGroup", true, r -> {
            JSONObject g = group(r, false);
            need(!g.getString("leaderId").equals(id(r.me)), "8009", "群主不能退出群聊，请解散该群");
            g.getJSONArray("memberIds").remove(id(r.me));
            return ok("已退出群聊", null);
        });
        on("/app/chat/dismissGroup", true, r -> {
            group(r, true).put("delete", true);
            return ok("群聊已解散", null);
        });
        on("/app/chat/scanAddGroup", true, r -> {
            JSONObject g = get("groups", "groupId", strip(r.s("groupId"), "group"), "该群已解散");
            need(!g.getBooleanValue("delete"), "8006", "该群已解散");
            JSONObject data = obj("groupId", g.get("groupId"), "groupName", g.get("groupName"));
            if (g.getJSONArray("memberIds").contains(id(r.me))) {
                return answer("8004", "您已在此群中", data);
            }
            g.getJSONArray("memberIds").add(id(r.me));
            return ok("加入成功", data);
        });
    }

    private static String id(JSONObject m) {
        return m.getString("memberId");
    }

    private static String strip(String id, String prefix) {
        return id != null && id.startsWith(prefix) ? id.substring(prefix.length()) : id;
    }

    private JSONObject friendship(String a, String b) {
        for (JSONObject f : list("friendships")) {
            if (f.get("fromId").equals(a) && f.get("toId").equals(b) || f.get("fromId").equals(b) && f.get("toId").equals(a)) {
                return f;
            }
        }
        return null;
    }

    /** A user as `me` sees it: friendId is the member id; status and friendshipId tell our friendship. */
    private JSONObject user(JSONObject me, JSONObject m) {
        JSONObject f = friendship(id(me), id(m)), v = member(m);
        return obj("friendId", id(m), "memberId", id(m), "name", v.get("name"), "headPic", v.get("iconUrl"), "phone", m.get("mobile"),
                "status", f == null ? "" : f.getString("status"), "friendshipId", f == null ? "" : f.getString("friendshipId"));
    }

    /** A live group I am in (and lead, when `lead`); stops the request otherwise. */
    private JSONObject group(BackendStub.Req r, boolean lead) {
        JSONObject g = get("groups", "groupId", strip(r.s("groupId"), "group"), "群组不存在");
        need(!g.getBooleanValue("delete"), "8006", "该群已解散");
        need(g.getJSONArray("memberIds").contains(id(r.me)), "8007", "您不在此群");
        need(!lead || g.getString("leaderId").equals(id(r.me)), "8008", "您无此权限");
        return g;
    }

    /** Group details for `me`, the leader first in the member list; a dissolved group has no members. */
    private JSONObject groupView(JSONObject g, JSONObject me) {
        JSONArray list = new JSONArray();
        List<Object> ids = new ArrayList<>(g.getJSONArray("memberIds"));
        ids.remove(g.getString("leaderId"));
        ids.add(0, g.getString("leaderId"));
        for (Object id : g.getBooleanValue("delete") ? new ArrayList<>() : ids) {
            list.add(user(me, find("members", "memberId", id)).fluentPut("groupLeader", id.equals(g.getString("leaderId"))));
        }
        return obj("groupId", g.get("groupId"), "groupName", g.get("groupName"), "groupPic", fileUrl(g.getString("groupPic")),
                "delete", g.get("delete"),
                "ifGroupLeader", g.getString("leaderId").equals(id(me)), "count", list.size(), "list", list);
    }

    /** Any member adds people to a group; only the leader removes them (never the leader). */
    private JSONObject changeMembers(BackendStub.Req r, boolean add) {
        JSONObject g = group(r, !add);
        JSONArray ids = r.list("memberIds");
        need(!ids.isEmpty(), "8010", "至少选择一个好友");
        List<String> found = new ArrayList<>();
        for (Object m : ids) {
            found.add(id(get("members", "memberId", strip(String.valueOf(m), "user"), "用户不存在")));
            need(add || !found.contains(g.getString("leaderId")), "8011", "不能移除群主");
        }
        for (String id : found) {
            g.getJSONArray("memberIds").remove(id);
            if (add) {
                g.getJSONArray("memberIds").add(id);
            }
        }
        return ok(add ? "添加成功" : "移除成功", null);
    }
}
