/*
 * Part of the backend stand-in (see BackendServer): the welfare tab (points, reward bubbles,
 * recommended goods), the user's coupons, coupon packs (the data's "couponPacks") with their
 * orders, redemption codes (the data's "exchangeCodes") and the trade password that pays for packs.
 * Points are the user's info "integral", 团币 its "bCoin". The user's coupons are its state
 * "coupons" (entries with the ExpireInfoRsp names); this file adds to each entry "expiry_date"
 * (yyyy-MM-dd HH:mm:ss, set from expiry_days when first seen; expiry_days then counts the days
 * left) and "status" (0 unused, 1 used). Reward bubbles are the state "welfare"
 * [{rewardRecordId, rewardName, rewardNumber}], seeded from the data's "welfare" rewards.
 */
package backend;

import backend.BackendServer.ApiError;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;

public class ApiWelfare {

    private static final long DAY = 24 * 3600 * 1000L;

    static void register(BackendServer s) {
        Store st = s.store;
        // 券包抢购的开始/结束时间 (startIn/endIn 秒) 从服务启动时算起
        long started = System.currentTimeMillis();

        // 福利首页: 未登录时只有推荐任务和推荐商品
        s.open("intf/welfare/index", r -> {
            JsonObject w = st.data.getAsJsonObject("welfare");
            JsonObject d = new JsonObject();
            d.add("recommend_task", w.get("recommendTask"));
            d.add("recommend_group1", group(st, w.getAsJsonArray("group1")));
            d.add("recommend_group2", group(st, w.getAsJsonArray("group2")));
            int integral = r.user == null ? 0 : r.user.info.get("integral").getAsInt();
            d.add("welfareList", r.user == null ? new JsonArray() : rewards(st, r.user));
            d.addProperty("integral", integral);
            d.addProperty("toExpireIntegral", Math.min(integral, w.get("expiringIntegral").getAsInt()));
            return d;
        });
        // 领取一个奖励气泡 (也是任务中心的领分): 积分到账, 气泡消失
        s.user("intf/welfare/take", r -> {
            JsonArray list = rewards(st, r.user);
            for (int i = 0; i < list.size(); i++) {
                JsonObject reward = list.get(i).getAsJsonObject();
                if (reward.get("rewardRecordId").getAsString().equals(r.str("rewardRecordId"))) {
                    list.remove(i);
                    ApiPay.record(st, r.user, ApiPay.INTEGRAL, ApiPay.INCOME, reward.get("rewardNumber").getAsDouble(),
                            reward.get("rewardName").getAsString());
                    return null;
                }
            }
            if (ApiTask.takeReward(st, r.user, r.str("rewardRecordId"))) {
                return null;
            }
            throw new ApiError("400", "奖励不存在或已领取");
        });

        // 我的券: status 0 全部可用, 1 三天内过期, 2 已失效 (过期或已使用)
        s.user("intf/coupon/myCouponList", r -> {
            int status = r.num("status", 0);
            JsonArray list = new JsonArray();
            for (JsonElement e : coupons(r.user)) {
                JsonObject c = e.getAsJsonObject();
                int days = c.get("expiry_days").getAsInt();
                boolean invalid = days <= 0 || c.get("status").getAsInt() != 0;
                if (status == 2 ? invalid : !invalid && (status == 0 || days <= 3)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("couponName", c.get("coupon_name").getAsString());
                    item.addProperty("couponRule", c.get("des").getAsString());
                    item.addProperty("couponType", c.get("coupon_type").getAsString());
                    item.addProperty("gainType", c.get("gain_type").getAsString());
                    item.addProperty("relateId", c.get("relate_id").getAsString());
                    item.addProperty("expiryDate", c.get("expiry_date").getAsString());
                    item.addProperty("expiryDays", Math.max(0, days));
                    item.addProperty("status", c.get("status").getAsInt());
                    list.add(item);
                }
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            d.addProperty("count", list.size());
            d.addProperty("pageCount", 1);
            return d;
        });
        // 可用的券数; 卡 = 兑换指定商品的券 (relate_id 不为空)
        s.user("intf/coupon/myCouponCards", r -> {
            int coupons = 0;
            int cards = 0;
            for (JsonElement e : coupons(r.user)) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("expiry_days").getAsInt() > 0 && c.get("status").getAsInt() == 0) {
                    coupons++;
                    cards += c.get("relate_id").getAsString().isEmpty() ? 0 : 1;
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("coupons", coupons);
            d.addProperty("cards", cards);
            return d;
        });

        // 券包列表: coinType 3 为积分兑换的券包, 其余为团币券包; 已结束的抢购不再列出
        s.open("intf/coupon/packList", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : st.array("couponPacks")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject rec = recommend(p);
                if ((r.num("coinType", 0) == 3) != (p.get("coinType").getAsInt() == 3)
                        || rec != null && secondsTo(started, rec, "endIn") < 0) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.add("couponPackId", p.get("couponPackId"));
                item.add("couponPackName", p.get("couponPackName"));
                item.addProperty("channel", rec == null ? 0 : rec.get("channel").getAsInt());
                item.addProperty("timeLeft", rec == null ? 0 : Math.max(0, secondsTo(started, rec, "startIn")));
                item.addProperty("sellPrice", rec == null ? 0 : rec.get("price").getAsDouble());
                item.add("price", p.get("price"));
                list.add(item);
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            return d;
        });
        s.open("intf/coupon/packDetail", r -> {
            JsonObject p = pack(st, r.str("couponPackId"));
            JsonObject pack = new JsonObject();
            for (String key : new String[]{"couponPackName", "couponPackRule", "price", "number", "sellNumber"}) {
                pack.add(key, p.get(key));
            }
            JsonObject rec = recommend(p);
            JsonObject recommend = null;
            if (rec != null) {
                recommend = new JsonObject();
                recommend.add("price", rec.get("price"));
                recommend.add("channel", rec.get("channel"));
                recommend.add("limitNumber", rec.get("limitNumber"));
                recommend.addProperty("balanceTime", Math.max(0, secondsTo(started, rec, "endIn")));
            }
            JsonArray listDetail = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("coupons")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("couponName", c.get("coupon_name"));
                item.addProperty("couponType", c.get("coupon_type").getAsString());
                item.add("number", c.get("number"));
                item.add("expiryDay", c.get("expiry_days"));
                listDetail.add(item);
            }
            JsonObject d = new JsonObject();
            d.add("couponPack", pack);
            d.add("recommend", recommend);
            d.add("listDetail", listDetail);
            return d;
        });
        // 买券包: 扣积分或团币, 占库存, 券放入我的券, 记下订单 (state "packOrders")
        s.user("intf/coupon/createPackOrder", r -> {
            JsonObject p = pack(st, r.str("couponPackId"));
            JsonObject rec = recommend(p);
            double price = p.get("price").getAsDouble();
            if (rec != null) {
                if (secondsTo(started, rec, "startIn") > 0) {
                    throw new ApiError("400", "抢购尚未开始");
                }
                if (secondsTo(started, rec, "endIn") < 0) {
                    throw new ApiError("400", "抢购已结束");
                }
                price = rec.get("price").getAsDouble() > 0 ? rec.get("price").getAsDouble() : price;
            }
            if (p.get("sellNumber").getAsInt() >= p.get("number").getAsInt()) {
                throw new ApiError("400", "券包已抢光");
            }
            JsonArray orders = r.user.array("packOrders");
            int bought = 0;
            for (JsonElement e : orders) {
                bought += e.getAsJsonObject().get("couponPackId").equals(p.get("couponPackId")) ? 1 : 0;
            }
            if (rec != null && rec.get("limitNumber").getAsInt() > 0 && bought >= rec.get("limitNumber").getAsInt()) {
                throw new ApiError("400", "已达限购数量");
            }
            if (r.str("price").isEmpty() || Double.parseDouble(r.str("price")) != price) {
                throw new ApiError("400", "价格已变动，请刷新后重试");
            }
            int coinType = p.get("coinType").getAsInt();
            String balance = coinType == 3 ? "integral" : "bCoin";
            if (r.user.info.get(balance).getAsDouble() < price) {
                throw new ApiError("400", coinType == 3 ? "积分不足" : "团币余额不足");
            }
            ApiPay.record(st, r.user, coinType == 3 ? ApiPay.INTEGRAL : ApiPay.BCOIN, ApiPay.EXPENSE, price,
                    "购买" + p.get("couponPackName").getAsString());
            p.addProperty("sellNumber", p.get("sellNumber").getAsInt() + 1);
            JsonArray list = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("coupons")) {
                give(st, r.user, e.getAsJsonObject());
                JsonObject item = new JsonObject();
                item.add("couponName", e.getAsJsonObject().get("coupon_name"));
                item.addProperty("couponType", e.getAsJsonObject().get("coupon_type").getAsString());
                item.add("number", e.getAsJsonObject().get("number"));
                list.add(item);
            }
            String now = Store.now();
            JsonObject order = new JsonObject();
            order.addProperty("orderId", st.newId());
            order.addProperty("shopId", r.str("shopId"));
            order.add("couponPackId", p.get("couponPackId"));
            order.add("couponPackName", p.get("couponPackName"));
            order.add("sellName", p.get("sellName"));
            order.addProperty("coinType", coinType);
            order.addProperty("coinPrice", price);
            order.addProperty("price", price);
            order.addProperty("status", 6);
            order.addProperty("createTime", now);
            order.addProperty("updateTime", now);
            order.add("coupons", list);
            orders.add(order);
            JsonObject d = new JsonObject();
            d.add("orderId", order.get("orderId"));
            return d;
        });
        // 券包订单: 当前门店的, 新的在前, 按页
        s.user("intf/coupon/packOrderList", r -> {
            JsonArray orders = r.user.array("packOrders");
            JsonArray mine = new JsonArray();
            for (int i = orders.size() - 1; i >= 0; i--) {
                if (orders.get(i).getAsJsonObject().get("shopId").getAsString().equals(r.str("shopId"))) {
                    JsonObject item = orders.get(i).getAsJsonObject().deepCopy();
                    item.remove("coupons");
                    mine.add(item);
                }
            }
            int size = Math.max(1, r.num("pageSize", 20));
            int from = (Math.max(1, r.num("pageNumber", 1)) - 1) * size;
            JsonArray list = new JsonArray();
            for (int i = from; i < Math.min(mine.size(), from + size); i++) {
                list.add(mine.get(i));
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            d.addProperty("pageCount", (mine.size() + size - 1) / size);
            return d;
        });
        s.user("intf/coupon/packOrderDetail", r -> {
            JsonObject order = Store.need(r.user.array("packOrders"), "orderId", r.str("orderId"), "订单不存在").deepCopy();
            JsonObject d = new JsonObject();
            d.add("list", order.remove("coupons"));
            d.add("order", order);
            return d;
        });

        // 兑换码: 每个码只能兑换一次, 券放入我的券, 另有积分的加积分
        s.user("intf/coupon/exchangeCode", r -> {
            JsonObject code = st.need("exchangeCodes", "code", r.str("code"), "兑换码不存在");
            if (code.has("usedBy")) {
                throw new ApiError("400", "兑换码已被使用");
            }
            code.addProperty("usedBy", r.user.id());
            for (JsonElement e : code.getAsJsonArray("coupons")) {
                give(st, r.user, e.getAsJsonObject());
            }
            ApiPay.record(st, r.user, ApiPay.INTEGRAL, ApiPay.INCOME, code.get("integral").getAsDouble(), "兑换码");
            return null;
        });
    }

    /** The user's reward bubbles; the first call gives the data's welfare rewards. Tasks add theirs here. */
    public static JsonArray rewards(Store st, Store.User user) {
        if (!user.state.has("welfare")) {
            JsonArray list = new JsonArray();
            for (JsonElement e : st.data.getAsJsonObject("welfare").getAsJsonArray("rewards")) {
                JsonObject reward = e.getAsJsonObject().deepCopy();
                reward.addProperty("rewardRecordId", st.newId());
                list.add(reward);
            }
            user.state.add("welfare", list);
        }
        return user.state.getAsJsonArray("welfare");
    }

    /** The user's coupons, each with its expiry date and status, expiry_days counting the days left. */
    public static JsonArray coupons(Store.User user) {
        LocalDateTime now = LocalDateTime.now();
        for (JsonElement e : user.state.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.has("expiry_date")) {
                c.addProperty("expiry_date", now.plusDays(c.get("expiry_days").getAsInt()).format(Store.TIME));
                c.addProperty("status", 0);
            }
            long left = Duration.between(now, LocalDateTime.parse(c.get("expiry_date").getAsString(), Store.TIME)).toMillis();
            c.addProperty("expiry_days", left <= 0 ? 0 : (int) ((left + DAY - 1) / DAY));
        }
        return user.state.getAsJsonArray("coupons");
    }

    /** Adds "number" coupons of the template to the user's coupons. */
    private static void give(Store st, Store.User user, JsonObject template) {
        coupons(user);
        for (int i = 0; i < template.get("number").getAsInt(); i++) {
            JsonObject c = template.deepCopy();
            c.remove("number");
            c.addProperty("coupon_id", st.newId());
            user.state.getAsJsonArray("coupons").add(c);
        }
        coupons(user);
    }

    private static JsonArray group(Store st, JsonArray ids) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject c = st.find("commodities", "commodityId", id.getAsString());
            JsonObject item = new JsonObject();
            for (String key : new String[]{"commodityId", "images", "title", "coinType"}) {
                item.add(key, c.get(key));
            }
            item.addProperty("coinPrice", c.get("coinPrice").getAsBigDecimal().stripTrailingZeros().toPlainString());
            list.add(item);
        }
        return list;
    }

    private static JsonObject pack(Store st, String id) {
        return st.need("couponPacks", "couponPackId", id, "券包不存在");
    }

    private static JsonObject recommend(JsonObject pack) {
        return pack.get("recommend").isJsonNull() ? null : pack.getAsJsonObject("recommend");
    }

    /** Seconds from now to the recommend's start or end (startIn/endIn seconds after the server start). */
    private static long secondsTo(long started, JsonObject rec, String key) {
        return (started + rec.get(key).getAsLong() * 1000 - System.currentTimeMillis()) / 1000;
    }
}
