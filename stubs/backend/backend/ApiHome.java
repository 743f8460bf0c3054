/*
 * Backend stand-in (see BackendServer): the home tab — the home page for a location (nearest or
 * chosen shop, banner, tiles, recommended, new-user and limited goods from the data's "home" and
 * "commodities"), the shop list and shop change, the user's balance at a shop, the computer the
 * user plays on at a shop (state "online", set as the shop's machines would). The task the home
 * banner offers is taken through the task centre's endpoints (ApiTask).
 */
package backend;

import backend.BackendServer.ApiError;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class ApiHome {

    static void register(BackendServer s) {
        Store st = s.store;
        JsonObject home = st.data.getAsJsonObject("home");

        s.open("intf/home/index", r -> {
            JsonObject data = new JsonObject();
            data.add("banner", home.get("banner"));
            JsonArray functions = new JsonArray();
            for (JsonElement marker : home.getAsJsonArray("cornerMarkers")) {
                JsonObject relation = new JsonObject();
                relation.add("cornerMarker", marker);
                JsonObject function = new JsonObject();
                function.add("relationObj", relation);
                functions.add(function);
            }
            data.add("function", functions);
            // 用户选过的门店优先, 否则离所给位置最近的门店; 没有位置也没选过则无门店
            JsonArray shop = new JsonArray();
            List<JsonObject> near = shops(st, r.str("longitude"), r.str("latitude"));
            JsonObject chosen = r.user == null || !r.user.state.has("shopId") ? null
                    : st.find("shops", "shopId", r.user.state.get("shopId").getAsString());
            if (chosen != null) {
                shop.add(withDistance(chosen, r.str("longitude"), r.str("latitude")));
            } else if (!r.str("longitude").isEmpty() && !near.isEmpty()) {
                shop.add(near.get(0));
            }
            data.add("shop", shop);
            // 积分兑换: 第一件有货的积分商品; 推荐: 其余有货的商品
            JsonArray top = new JsonArray();
            JsonArray recommend = new JsonArray();
            for (JsonElement e : st.array("commodities")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("residual").getAsInt() <= 0) {
                    continue;
                }
                if (top.isEmpty() && c.get("coinType").getAsInt() == 2) {
                    JsonObject item = new JsonObject();
                    item.add("relationObj", relation(c));
                    top.add(item);
                } else {
                    recommend.add(item(c, 0));
                }
            }
            data.add("recommend_top", top);
            data.add("recommend", recommend);
            // 新人专享: 未登录或还没有订单的用户
            JsonArray newer = new JsonArray();
            if (r.user == null || r.user.info.get("orderNum").getAsInt() == 0) {
                for (JsonElement e : home.getAsJsonArray("newer")) {
                    JsonObject n = e.getAsJsonObject();
                    newer.add(item(st.find("commodities", "commodityId", n.get("commodityId").getAsString()), 0));
                }
            }
            data.add("newer", newer);
            // 限时抢购: 当天有效, balanceTime 为到今天结束的毫秒数
            long left = ZonedDateTime.now().toLocalDate().plusDays(1).atStartOfDay(ZonedDateTime.now().getZone())
                    .toInstant().toEpochMilli() - System.currentTimeMillis();
            JsonArray limiter = new JsonArray();
            for (JsonElement e : home.getAsJsonArray("limiter")) {
                JsonObject n = e.getAsJsonObject();
                limiter.add(item(st.find("commodities", "commodityId", n.get("commodityId").getAsString()), left));
            }
            data.add("limiter", limiter);
            return data;
        });
        // 门店列表: 按名称搜索, 或按离所给位置的远近排序 (没有位置时按数据顺序, 不带距离)
        s.open("intf/home/shops", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject shop : shops(st, r.str("longitude"), r.str("latitude"))) {
                if (shop.get("shopName").getAsString().contains(r.str("shopName"))) {
                    list.add(shop);
                }
            }
            JsonObject data = new JsonObject();
            data.add("shopList", list);
            return data;
        });
        s.user("intf/home/shop/change", r -> {
            shop(st, r);
            r.user.state.addProperty("shopId", r.str("shopId"));
            return null;
        });
        // 用户在门店的网费余额 (state "shopBalances": shopId → {balance, awardAmount}); 没有记录则为空
        s.user("intf/home/my/balance", r -> {
            shop(st, r);
            JsonObject data = new JsonObject();
            JsonObject balances = r.user.state.getAsJsonObject("shopBalances");
            data.add("shopBalance", balances == null ? null : balances.get(r.str("shopId")));
            return data;
        });
        s.user("intf/home/computer/info", r -> computer(st, home, r));
        s.user("intf/home/computer/reward", r -> computer(st, home, r));
        // 下机: 结束上机, 发放当天的上机积分 (每天一次; 已领过则答 0 分) 并答复领取页面
        s.user("intf/home/computer/checkout", r -> {
            JsonObject data = computer(st, home, r);
            if (data.get("status").getAsInt() != 1) {
                throw new ApiError("400", "您还未上机");
            }
            r.user.state.remove("online");
            if (data.get("pointsGet").getAsInt() == 0) {
                ApiPay.record(st, r.user, ApiPay.INTEGRAL, ApiPay.INCOME, data.get("points").getAsInt(), "上机奖励");
                r.user.state.addProperty("onlineRewardDay", LocalDate.now().toString());
            } else {
                data.addProperty("points", 0);
            }
            data.addProperty("status", 0);
            data.addProperty("jumpTo", "6");
            return data;
        });
    }

    private static JsonObject shop(Store st, BackendServer.Req r) {
        return st.need("shops", "shopId", r.str("shopId"), "门店不存在");
    }

    /** 上机状态 (1 在此门店上机中), 今日上机积分 (已领过则 pointsGet 1) */
    private static JsonObject computer(Store st, JsonObject home, BackendServer.Req r) {
        JsonObject shop = shop(st, r);
        JsonObject data = new JsonObject();
        data.addProperty("status", r.user.state.has("online")
                && r.user.state.get("online").getAsString().equals(r.str("shopId")) ? 1 : 0);
        data.addProperty("points", home.get("onlinePoints").getAsInt());
        data.addProperty("pointsGet", r.user.state.has("onlineRewardDay")
                && r.user.state.get("onlineRewardDay").getAsString().equals(LocalDate.now().toString()) ? 1 : 0);
        data.addProperty("shopName", shop.get("shopName").getAsString());
        return data;
    }

    /** The shops with their distance from the location, nearest first (data order without one). */
    private static List<JsonObject> shops(Store st, String lon, String lat) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : st.array("shops")) {
            list.add(withDistance(e.getAsJsonObject(), lon, lat));
        }
        if (!lon.isEmpty() && !lat.isEmpty()) {
            list.sort(Comparator.comparingDouble(o -> km(o, lon, lat)));
        }
        return list;
    }

    private static JsonObject withDistance(JsonObject shop, String lon, String lat) {
        JsonObject o = shop.deepCopy();
        o.addProperty("distance", lon.isEmpty() || lat.isEmpty() ? "" : String.format("%.1fkm", km(shop, lon, lat)));
        return o;
    }

    /** Great-circle distance in km. */
    private static double km(JsonObject shop, String lon, String lat) {
        double la1 = Math.toRadians(Double.parseDouble(lat));
        double la2 = Math.toRadians(shop.get("latitude").getAsDouble());
        double dLon = Math.toRadians(shop.get("longitude").getAsDouble() - Double.parseDouble(lon));
        double a = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private static JsonObject relation(JsonObject c) {
        JsonObject relation = new JsonObject();
        for (String key : new String[]{"commodityId", "title", "images", "coinType", "coinPrice", "realPrice"}) {
            relation.add(key, c.get(key));
        }
        return relation;
    }

    /** A goods item at the price the order screen shows and the server charges (ApiOrder.price). */
    private static JsonObject item(JsonObject c, long balanceTime) {
        JsonObject item = new JsonObject();
        item.add("img", c.get("images"));
        item.addProperty("price", ApiOrder.price(c));
        item.addProperty("balanceTime", balanceTime);
        item.add("relationObj", relation(c));
        return item;
    }
}
