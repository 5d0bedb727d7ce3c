// Part of the backend stand-in (see BackendStub): the member's cruise orders (CRS bookings, found by the contact
// phone), add-on services, ticket registration and boarding passes, the duty-free cart and goods orders, and
// restaurant bookings.
package com.dalsator.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;

class TradeApi extends Api {
    private static final String[] PHOTOS = {"idCardPhotoFront", "idCardPhotoBack", "passportPhoto", "hongKongMacauPhoto", "taiwanPhoto",
            "taiwanMacauPhoto", "nucleicAcidTestReport", "healthCodeIcon", "guardianAuthorization", "birthPhoto"};

    TradeApi(BackendStub s) {
        super(s);
        on("/app/order/list", true, r -> {
            List<JSONObject> orders = new ArrayList<>();
            where("orders", o -> r.me.get("mobile").equals(o.get("mobile"))).forEach(o -> orders.add(order(o, false)));
            return ok(page(newestFirst(orders, "createOrderTime"), r));
        });
        on("/app/order/get", true, r -> ok(order(myOrder(r), true)));
        on("/app/order/createAdditional", true, r -> {   // orderData: [{guest_id, service_id, service_type}]
            JSONObject o = myOrder(r);
            need(o.getIntValue("orderStatus") + o.getIntValue("payStatus") == 0, "1910", "仅未支付的订单可添加附加服务");
            need(!r.list("orderData").isEmpty(), "1911", "请选择附加服务及出行人");
            BigDecimal total = new BigDecimal(o.getString("totalPayPrice"));
            for (Object x : r.list("orderData")) {
                JSONObject item = (JSONObject) x, g = guest(o, item.getString("guest_id"));
                JSONObject p = get("products", "serviceId", item.get("service_id"), "服务不存在");
                need(g != null && p.getString("type").equals(item.getString("service_type")), "1912", "附加服务或出行人不属于该订单");
                o.getJSONArray("additionalService").add(obj("serviceId", p.get("serviceId"), "guestId", g.get("guestId"),
                        "titleName", p.get("title"), "salePrice", p.get("sellingPrice"), "membershipName", name(g)));
                total = total.add(new BigDecimal(p.getString("sellingPrice")));
            }
            o.put("totalPayPrice", total.toPlainString());
            return ok("预订成功", null);
        });
        on("/app/order/getByDocumentNo", true, this::byDocument);
        on("/app/order/getByDocumentNo2", true, this::byDocument);
        on("/app/ticket/add", true, r -> saveTicket(r, null));
        on("/app/ticket/update", true, r -> saveTicket(r, r.s("ticketId", "")));
        on("/app/user/ticketList", true, r -> {
            List<JSONObject> tickets = new ArrayList<>();
            for (JSONObject t : mine("tickets", r)) {
                JSONObject country = find("countries", "dictCode", t.get("nationality"));
                JSONObject v = copy(t).fluentPutAll(obj("username", name(t), "cruiseName", s.db.getJSONObject("cruise").get("cruiseName"),
                        "voyageName", voyage(t.get("crsVoyageId")).get("voyageName"),
                        "nationalityName", country == null ? t.get("nationality") : country.get("dictValue")));
                for (String k : PHOTOS) {
                    v.put(k + "Url", fileUrl(t.getString(k)));
                }
                tickets.add(v);
            }
            return ok(page(newestFirst(tickets, "voyageStartDate"), r));
        });
        on("/app/order/getBoardTicket", true, r -> {
            JSONObject t = ticket(r.s("orderCode"), r.s("guestId"));
            need(t != null, "1902", "该旅客尚未登记船票");
            return ok("/board/" + t.get("ticketId") + ".html");
        });
        on("/app/shopCart/add", true, r -> {
            JSONObject g = goods(r.s("goodsId")), line = null;
            sailing(r.s("crsVoyageId"));
            for (JSONObject c : mine("cart", r)) {
                boolean same = c.get("goodsId").equals(r.s("goodsId")) && c.get("cabinNum").equals(r.s("cabinNum"));
                line = same && c.get("crsVoyageId").equals(r.s("crsVoyageId")) ? c : line;
            }
            int num = r.i("num", 1) + (line == null ? 0 : line.getIntValue("num"));
            need(r.i("num", 1) > 0 && num <= g.getIntValue("stock"), "1922", "库存不足");
            if (line == null) {
                list("cart").add(line = obj("cartId", nextId("cart", "cartId", 1), "memberId", r.me.get("memberId"), "goodsId", g.get("goodsId"),
                        "cabinNum", r.s("cabinNum"), "crsVoyageId", r.s("crsVoyageId")));
            }
            return ok("加入购物车成功", obj("cartId", line.fluentPut("num", num).get("cartId")));
        });
        on("/app/shopCart/list", true, r -> {   // by cabin; a cabin whose voyage ends today or has ended is out of date
            Map<String, JSONObject> groups = new LinkedHashMap<>();
            for (JSONObject c : mine("cart", r)) {
                JSONObject v = voyage(c.get("crsVoyageId"));
                boolean ended = today().compareTo(v.getString("voyageEndDate")) >= 0;
                JSONObject group = groups.computeIfAbsent(c.getString("crsVoyageId") + c.get("cabinNum"), k -> obj("cabinNum", c.get("cabinNum"),
                        "crsVoyageId", c.get("crsVoyageId"), "voyageStartDate", v.get("voyageStartDate"), "outOfDate", ended,
                        "msg", ended ? "行程已结束" : "", "goods", new JSONArray()));
                group.getJSONArray("goods").add(copy(find("goods", "goodsId", c.get("goodsId"))).fluentPutAll(obj("cartId", c.get("cartId"),
                        "num", c.get("num"))));
            }
            return ok(new ArrayList<>(groups.values()));
        });
        on("/app/shopCart/upadteNum", true, r -> {   // shopCart: [{cartId, num}]; all are checked before any changes
            for (int apply = 0; apply < 2; apply++) {
                for (Object x : r.list("shopCart")) {
                    JSONObject change = (JSONObject) x, c = get("cart", "cartId", change.get("cartId"), "购物车商品不存在");
                    int num = change.getIntValue("num");
                    need(mine(c, r) && num > 0 && num <= goods(c.getString("goodsId")).getIntValue("stock"), "1922", "库存不足");
                    c.put("num", apply == 1 ? num : c.get("num"));
                }
            }
            return ok("修改成功", null);
        });
        on("/app/shopCart/delete", true, r -> {
            list("cart").removeIf(c -> r.list("cartIds").contains(c.get("cartId")) && mine(c, r));
            return ok("删除成功", null);
        });
        on("/app/shopCart/getCount", true, r -> ok(mine("cart", r).size()));
        on("/app/goodsOrder/add", true, this::goodsOrder);
        on("/app/goodsOrder/list", true, r -> statusPage("goodsOrders", r, "ctime",   // 1 to pick up; 3 expired once the voyage is over
                o -> o.getIntValue("status") == 1 && today().compareTo(o.getString("voyageEndDate")) > 0 ? 3 : o.getIntValue("status")));
        on("/app/restaurantOrder/add", true, this::book);
        on("/app/restaurantOrder/selectPage", true, r -> statusPage("restaurantOrders", r, "orderTime", TradeApi::bookingStatus));
        on("/app/restaurantOrder/updateStatus", true, r -> {
            JSONObject b = get("restaurantOrders", "restOrderId", r.s("restOrderId"), "预订不存在");
            need(mine(b, r) && bookingStatus(b) == 1, "1931", "该预订已失效，无法取消");
            b.put("status", 3);
            return ok("取消成功", null);
        });
    }

    private static boolean mine(JSONObject o, BackendStub.Req r) {
        return r.me.get("memberId").equals(o.get("memberId"));
    }

    private List<JSONObject> mine(String section, BackendStub.Req r) {
        return where(section, o -> mine(o, r));
    }

    private static String name(JSONObject person) {
        return person.getString("chineseLastName") + person.getString("chineseFirstName");
    }

    /** The member's records with their current status, filtered by the status sent, newest first. */
    private JSONObject statusPage(String section, BackendStub.Req r, String timeField, ToIntFunction<JSONObject> status) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : mine(section, r)) {
            JSONObject v = copy(o).fluentPut("status", status.applyAsInt(o));
            if (v.getString("status").equals(r.s("status", v.getString("status")))) {
                list.add(v);
            }
        }
        return ok(page(newestFirst(list, timeField), r));
    }

    /** 1 booked, 2 expired (its time passed), 3 cancelled, 4 dined. */
    private static int bookingStatus(JSONObject b) {
        boolean over = LocalDateTime.now().isAfter(time(b.getString("orderEndTime")));
        return b.getIntValue("status") == 1 && over ? 2 : b.getIntValue("status");
    }

    private JSONObject myOrder(BackendStub.Req r) {
        JSONObject o = get("orders", "orderCode", r.s("orderCode"), "订单不存在");
        need(r.me.get("mobile").equals(o.get("mobile")), "404", "订单不存在");
        return o;
    }

    /** An order for the lists or (detail) the detail screen; an unpaid order is cancelled after 72 hours. */
    private JSONObject order(JSONObject o, boolean detail) {
        JSONObject v = voyage(o.get("crsVoyageId")), out = copy(o, "guests");
        LocalDateTime payBefore = time(o.getString("createOrderTime")).plusHours(72);
        boolean unpaid = o.getIntValue("orderStatus") + o.getIntValue("payStatus") == 0;
        out.putAll(obj("voyageName", v.get("voyageName"), "startTime", v.get("voyageStartDate"), "endTime", v.get("voyageEndDate"),
                "mobilePhone", o.get("mobile"), "showOrderValidTime", unpaid ? payBefore.format(TIME) : "",
                "orderStatus", unpaid && LocalDateTime.now().isAfter(payBefore) ? 1 : o.get("orderStatus")));
        JSONArray passengers = new JSONArray();
        for (Object x : detail ? o.getJSONArray("guests") : new JSONArray()) {
            JSONObject g = (JSONObject) x;
            passengers.add(obj("guestId", g.get("guestId"), "passengerName", name(g), "chineseLastName", g.get("chineseLastName"),
                    "chineseFirstName", g.get("chineseFirstName"), "mobilePhone", g.get("mobile")));
        }
        return out.fluentPut("passenger", passengers);
    }

    private static JSONObject guest(JSONObject order, String guestId) {
        for (Object g : order.getJSONArray("guests")) {
            if (((JSONObject) g).get("guestId").equals(guestId)) {
                return (JSONObject) g;
            }
        }
        return null;
    }

    private JSONObject ticket(String orderCode, String guestId) {
        List<JSONObject> found = where("tickets", t -> t.get("orderSerialNumber").equals(orderCode) && t.get("crsPassengerId").equals(guestId));
        return found.isEmpty() ? null : found.get(0);
    }

    /** A traveller of a live booking by departure date and ID document (type I: ID card, P: passport), with the ticket if any. */
    private JSONObject byDocument(BackendStub.Req r) {
        for (JSONObject o : where("orders", o -> o.getIntValue("orderStatus") == 0)) {
            JSONObject v = voyage(o.get("crsVoyageId"));
            for (Object x : v.get("voyageStartDate").equals(r.s("voyageStartDate")) ? o.getJSONArray("guests") : new JSONArray()) {
                JSONObject g = (JSONObject) x, t = ticket(o.getString("orderCode"), g.getString("guestId"));
                if (g.get("documentType").equals(r.s("documentType")) && g.getString("documentNo").equalsIgnoreCase(r.s("documentNo", ""))) {
                    return ok(copy(t != null ? t : g).fluentPutAll(obj("I".equals(g.get("documentType")) ? "idCardNo" : "passportNo",
                            g.get("documentNo"), "orderSerialNumber", o.get("orderCode"), "crsPassengerId", g.get("guestId"),
                            "crsVoyageId", v.get("crsVoyageId"), "voyageStartDate", v.get("voyageStartDate"), "voyageEndDate",
                            v.get("voyageEndDate"), "tripDays", v.get("tripDays"), "cabinName", g.get("cabinName"),
                            "ticketStatus", t == null ? 0 : 1, "ticketId", t == null ? null : t.get("ticketId"))));
                }
            }
        }
        return fail("404", "未查询到有效的出行订单");
    }

    /** Registers (ticketId null) or updates the real-name ticket of one traveller of a booking. */
    private JSONObject saveTicket(BackendStub.Req r, String ticketId) {
        JSONObject t = ticketId == null ? obj() : get("tickets", "ticketId", ticketId, "船票不存在"), merged = copy(t).fluentPutAll(r.p);
        need(ticketId == null || mine(t, r), "404", "船票不存在");
        JSONObject o = get("orders", "orderCode", merged.get("orderSerialNumber"), "未查询到对应的出行订单");
        JSONObject v = voyage(o.get("crsVoyageId")), other = ticket(o.getString("orderCode"), merged.getString("crsPassengerId"));
        need(guest(o, merged.getString("crsPassengerId")) != null, "404", "未查询到对应的出行订单");
        need(other == null || other == t, "1901", "该船票已登记");
        t.putAll(merged.fluentPutAll(obj("ticketId", t.get("ticketId"), "memberId", r.me.get("memberId"), "crsVoyageId", v.get("crsVoyageId"),
                "voyageStartDate", v.get("voyageStartDate"), "voyageEndDate", v.get("voyageEndDate"))));
        if (ticketId == null) {
            list("tickets").add(t.fluentPut("ticketId", "T" + nextId("tickets", "ticketId", 50001)).fluentPut("createTime", now()));
        }
        return ok(ticketId == null ? "登记成功" : "修改成功", obj("ticketId", t.get("ticketId")));
    }

    /** The boarding pass page served at /board/{ticketId}.html, or null. */
    String boardingPass(String ticketId) {
        JSONObject t = find("tickets", "ticketId", ticketId);
        if (t == null) {
            return null;
        }
        JSONObject v = voyage(t.get("crsVoyageId")), o = find("orders", "orderCode", t.get("orderSerialNumber"));
        String[] rows = {"姓名", name(t) + " " + t.get("englishLastName") + " " + t.get("englishFirstName"), "航次", v.getString("voyageName"),
                "日期", v.get("voyageStartDate") + " 至 " + v.get("voyageEndDate"), "订单号", o.getString("orderCode"), "船票号", ticketId,
                "舱房号", guest(o, t.getString("crsPassengerId")).getString("cabinName")};
        StringBuilder h = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h2>")
                .append(s.db.getJSONObject("cruise").get("cruiseName")).append(" 登船凭证</h2>");
        for (int i = 0; i < rows.length; i += 2) {
            h.append("<p>").append(rows[i]).append("：").append(rows[i + 1].replace("<", "&lt;")).append("</p>");
        }
        return h.append("</body></html>").toString();
    }

    /** A voyage that has not ended (goods and tables are booked for a cabin of it). */
    private JSONObject sailing(String voyageId) {
        JSONObject v = voyage(voyageId);
        need(today().compareTo(v.getString("voyageEndDate")) < 0, "1920", "行程已结束，不可预订");
        return v;
    }

    private JSONObject goods(String goodsId) {
        JSONObject g = get("goods", "goodsId", goodsId, "商品不存在");
        need(g.getIntValue("status") != 3, "404", "商品已失效");
        return g;
    }

    /** goods: [{cabinNum, goodsId, num, crsVoyageId, source}]: one order per cabin, from stock (and from the cart when source is 2). */
    private JSONObject goodsOrder(BackendStub.Req r) {
        Map<String, Integer> wanted = new LinkedHashMap<>();
        for (Object x : r.list("goods")) {
            JSONObject l = (JSONObject) x, g = goods(l.getString("goodsId"));
            sailing(l.getString("crsVoyageId"));
            int num = wanted.merge(l.getString("goodsId"), l.getIntValue("num"), Integer::sum);
            need(l.getIntValue("num") > 0 && num <= g.getIntValue("stock"), "1922", g.getString("goodsName") + "库存不足");
        }
        need(!wanted.isEmpty(), "1911", "请选择商品");
        Map<String, JSONObject> orders = new LinkedHashMap<>();
        for (Object x : r.list("goods")) {
            JSONObject l = (JSONObject) x, g = goods(l.getString("goodsId")), v = sailing(l.getString("crsVoyageId"));
            JSONObject o = orders.computeIfAbsent(l.getString("crsVoyageId") + l.get("cabinNum"), k -> {
                String seq = nextId("goodsOrders", "seq", 1001);
                list("goodsOrders").add(obj("goodsOrderNumber", "G" + today().replace("-", "") + seq, "seq", seq, "memberId", r.me.get("memberId"),
                        "cabinNum", l.get("cabinNum"), "crsVoyageId", v.get("crsVoyageId"), "voyageStartDate", v.get("voyageStartDate"),
                        "voyageEndDate", v.get("voyageEndDate"), "orderValidity", v.get("voyageEndDate") + " 12:00:00", "ctime", now(),
                        "status", 1, "totalMoney", "0", "goods", new JSONArray()));
                return list("goodsOrders").get(list("goodsOrders").size() - 1);
            });
            BigDecimal money = new BigDecimal(g.getString("price")).multiply(new BigDecimal(l.getIntValue("num")));
            o.getJSONArray("goods").add(obj("goodsId", g.get("goodsId"), "goodsName", g.get("goodsName"), "goodsPicUrl", g.get("goodsPicUrl"),
                    "price", g.get("price"), "num", l.get("num")));
            o.put("totalMoney", new BigDecimal(o.getString("totalMoney")).add(money).toPlainString());
            g.put("stock", g.getIntValue("stock") - l.getIntValue("num"));
            if (l.getIntValue("source") == 2) {
                list("cart").removeIf(c -> mine(c, r) && c.get("goodsId").equals(l.get("goodsId")) && c.get("cabinNum").equals(l.get("cabinNum")));
            }
        }
        List<Object> numbers = new ArrayList<>();
        orders.values().forEach(o -> numbers.add(o.get("goodsOrderNumber")));
        return ok("下单成功", obj("goodsOrderNumbers", numbers));
    }

    /** A table: during the voyage, not in the past, within the restaurant's party sizes, with seats left at that time. */
    private JSONObject book(BackendStub.Req r) {
        JSONObject rest = get("restaurants", "restaurantId", r.s("restaurantId"), "餐厅不存在"), v = sailing(r.s("crsVoyageId"));
        LocalDateTime at = time(r.s("orderTime", ""));
        String day = at.format(DAY), orderTime = at.format(TIME);
        int num = r.i("num", 0), taken = num;
        for (JSONObject b : where("restaurantOrders", b -> b.get("restaurantId").equals(rest.get("restaurantId")))) {
            taken += b.get("orderTime").equals(orderTime) && bookingStatus(b) == 1 ? b.getIntValue("num") : 0;
        }
        need(num >= rest.getIntValue("minReserve") && num <= rest.getIntValue("maxReserve"), "1932", "用餐人数超出可预订范围");
        need(day.compareTo(v.getString("voyageStartDate")) >= 0 && day.compareTo(v.getString("voyageEndDate")) <= 0
                && at.isAfter(LocalDateTime.now()), "1930", "该时段不可预订，请重新选择");
        need(taken <= rest.getIntValue("maxNum"), "1935", "该时段座位已满，请选择其他时间");
        JSONObject b = obj("restOrderId", nextId("restaurantOrders", "restOrderId", 1), "memberId", r.me.get("memberId"),
                "restaurantId", rest.get("restaurantId"), "restaurantName", rest.get("name"), "pic", rest.get("picUrl"),
                "crsVoyageId", v.get("crsVoyageId"), "cabinNum", r.s("cabinNum"), "num", num, "orderTime", orderTime,
                "orderEndTime", at.plusMinutes(30).format(TIME), "status", 1);
        list("restaurantOrders").add(b);
        return ok("预订成功", obj("restOrderId", b.get("restOrderId")));
    }
}
