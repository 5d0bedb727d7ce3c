// Part of the backend stand-in (see BackendStub): public content - dictionaries, countries, voyages and itineraries,
// banners, destination guides, ship info, entertainment, the daily bulletin, events, restaurants and menus,
// duty-free goods, Wi-Fi packages, exchange rates, add-on products and ticket parameters.
package com.dalsator.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

class CatalogApi extends Api {
    CatalogApi(BackendStub s) {
        super(s);
        on("/app/dict/list", false, r -> ok(obj("list", where("dicts", d -> d.getString("dictType").equals(r.s("dictType"))
                && (blank(r.s("dictCode")) || d.getString("dictCode").equals(r.s("dictCode")))))));
        on("/app/ticketParam/getCountryList", false, r -> ok(page(list("countries"), r)));
        on("/app/ticketParam/getTicketConfig", false, r -> {
            JSONArray params = new JSONArray();
            for (Object key : voyage(r.s("crsVoyageId")).getJSONArray("ticketParams")) {
                params.add(obj("paramKey", key, "paramName", s.db.getJSONObject("ticketParamNames").get(key)));
            }
            return ok(params);
        });
        on("/app/voyage/listDiscount", false, r -> ok(page(onSale(v -> v.getIntValue("isDiscount") == 1), r)));
        on("/app/voyage/listRecommend", false, r -> ok(page(onSale(v -> v.getIntValue("isRecommend") == 1), r)));
        on("/app/voyage/list", false, r -> ok(page(onSale(v -> matches(v, r)), r)));
        on("/app/voyage/getTrip", false, r -> {   // the itinerary, day i of the voyage dated start + i
            JSONObject v = voyage(r.s("crsVoyageId")), t = listed(v);
            JSONArray days = new JSONArray();
            for (int i = 0; i < v.getJSONArray("trip").size(); i++) {
                days.add(copy(v.getJSONArray("trip").getJSONObject(i)).fluentPut("tripDate", start(v).plusDays(i).format(DAY)));
            }
            return ok(t.fluentPut("trip", days));
        });
        on("/app/banner/list", false, r -> ok(obj("list", where("banners", b -> b.getString("showType").equals(r.s("showType", "1"))))));
        on("/app/destination/list", false, r -> ok(obj("list", list("destinations"))));
        on("/app/cruise/get", false, r -> ok(s.db.getJSONObject("cruise")));
        on("/app/entertainment/getType", false, r -> {
            JSONArray types = new JSONArray();
            entertainmentTypes().forEach(t -> types.add(obj("typeName", t)));
            return ok(types);
        });
        on("/app/entertainment/getTypeName", false, r -> ok(obj("typeName", String.join(",", entertainmentTypes()))));
        on("/app/entertainment/list", false, r -> ok(obj("list", where("entertainment", e -> e.getString("typeName").equals(r.s("typeName"))))));
        on("/app/daily/getDaily", false, r -> {   // today's bulletin, from the itinerary of the voyage sailing today
            JSONObject d = obj("currDate", today(), "portName", "", "markArea", "", "tripDesc", "");
            for (JSONObject v : list("voyages")) {
                long day = ChronoUnit.DAYS.between(start(v), LocalDate.now());
                if (day >= 0 && day < v.getJSONArray("trip").size()) {
                    JSONObject plan = v.getJSONArray("trip").getJSONObject((int) day);
                    d.putAll(obj("crsVoyageId", v.get("crsVoyageId"), "portName", plan.get("portName"), "tripDesc", plan.get("tripDesc"),
                            "markArea", plan.get("markArea") != null ? plan.get("markArea")
                                    : plan.get("arrTime") == null ? "" : "停靠" + plan.get("portName") + "港"));
                }
            }
            return ok(d);
        });
        on("/app/event/list", false, r -> {
            List<JSONObject> events = new ArrayList<>();
            list("events").forEach(e -> events.add(event(e)));
            events.sort(Comparator.comparing((JSONObject e) -> e.getIntValue("eventStatus") == 30).thenComparing(e -> e.getString("startTime")));
            return ok(page(events, r));
        });
        on("/app/event/get", false, r -> ok(event(get("events", "eventId", r.s("eventId"), "活动不存在"))));
        on("/app/restaurant/selectPage", false, r -> ok(page(list("restaurants"), r)));
        on("/app/restaurant/selectDetails", false, r -> ok(get("restaurants", "restaurantId", r.s("restaurantId"), "餐厅不存在")));
        on("/app/vegetables/selectPage", false, r -> ok(page(where("menus", m -> m.getString("restaurantId").equals(r.s("restaurantId"))), r)));
        on("/app/goods/list", false, r -> ok(page(where("goods", g -> g.getIntValue("status") != 3
                && g.getString("goodsName").toLowerCase().contains(r.s("goodsName", "").toLowerCase())), r)));
        on("/app/goods/get", false, r -> ok(get("goods", "goodsId", r.s("goodsId"), "商品不存在")));
        on("/app/wifi/list", false, r -> ok(list("wifi")));
        on("/app/rate/selectDefault", false, r -> {
            for (JSONObject rate : rates()) {
                if (rate.getString("code").equals(s.db.getJSONObject("rates").getString("defaultCode"))) {
                    return ok(rate.fluentPut("shipMoney", s.db.getJSONObject("rates").get("shipMoney")));
                }
            }
            return fail("404", "未设置默认币种");
        });
        on("/app/rate/list", false, r -> ok(rates()));
        on("/app/product/list", false, r -> {
            String id = voyage(r.s("crsVoyageId")).getString("crsVoyageId");
            return ok(obj("excursions", products(id, 1), "product", products(id, 2)));
        });
    }

    /** A voyage as the lists show it (without the itinerary). */
    static JSONObject listed(JSONObject v) {
        return copy(v, "trip", "ticketParams", "endCitys");
    }

    private static LocalDate start(JSONObject voyage) {
        return LocalDate.parse(voyage.getString("voyageStartDate"), DAY);
    }

    /** Voyages still on sale (not yet departed), by departure date. */
    private List<JSONObject> onSale(Predicate<JSONObject> test) {
        List<JSONObject> found = new ArrayList<>();
        where("voyages", v -> v.getString("voyageStartDate").compareTo(today()) > 0 && test.test(v)).forEach(v -> found.add(listed(v)));
        found.sort(Comparator.comparing(v -> v.getString("voyageStartDate")));
        return found;
    }

    /** The search: keyword, discount/recommend, departure cities, destinations, trip days, months ("yyyy-MM"). */
    private static boolean matches(JSONObject v, BackendStub.Req r) {
        JSONArray from = r.list("startCitys"), to = r.list("endCitys"), days = r.list("tripDays"), months = r.list("voyageStartDates");
        boolean toOk = to.isEmpty(), monthOk = months.isEmpty();
        for (Object c : v.getJSONArray("endCitys")) {
            toOk |= to.contains(c);
        }
        for (Object m : months) {
            monthOk |= v.getString("voyageStartDate").startsWith(String.valueOf(m));
        }
        return toOk && monthOk && (v.getString("voyageName") + v.getString("startCityName") + v.getString("voyageTag")).contains(r.s("queryName", ""))
                && (r.i("isDiscount", 0) != 1 || v.getIntValue("isDiscount") == 1)
                && (r.i("isRecommend", 0) != 1 || v.getIntValue("isRecommend") == 1)
                && (from.isEmpty() || from.contains(v.getString("startCity")))
                && (days.isEmpty() || days.contains(v.getString("tripDays")) || days.contains(v.getInteger("tripDays")));
    }

    /** eventStatus: 10 not started, 20 running, 30 ended. */
    private static JSONObject event(JSONObject e) {
        LocalDateTime now = LocalDateTime.now();
        return copy(e).fluentPut("eventStatus", now.isBefore(time(e.getString("startTime"))) ? 10
                : now.isAfter(time(e.getString("endTime"))) ? 30 : 20);
    }

    private Set<String> entertainmentTypes() {
        Set<String> types = new LinkedHashSet<>();
        list("entertainment").forEach(e -> types.add(e.getString("typeName")));
        return types;
    }

    private List<JSONObject> rates() {
        List<JSONObject> list = new ArrayList<>();
        for (Object rate : s.db.getJSONObject("rates").getJSONArray("list")) {
            list.add(copy((JSONObject) rate).fluentPut("shipMoneyCode", s.db.getJSONObject("rates").get("shipMoneyCode")));
        }
        return list;
    }

    /** Excursions (type 1) or on-board products (type 2) of a voyage (a product listing no voyage is on all). */
    private List<JSONObject> products(String voyageId, int type) {
        List<JSONObject> list = new ArrayList<>();
        where("products", p -> p.getIntValue("type") == type
                && (p.getJSONArray("crsVoyageIds").isEmpty() || p.getJSONArray("crsVoyageIds").contains(voyageId)))
                .forEach(p -> list.add(copy(p, "crsVoyageIds").fluentPut("passenger", new JSONArray())));
        return list;
    }
}
