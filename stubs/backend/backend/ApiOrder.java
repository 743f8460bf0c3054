/*
 * Backend stand-in (see BackendServer): the shop's menu, internet-fee packages, usable coupons,
 * orders (create, detail, list, cancel, confirm receipt, delivery address) and the trade password.
 * An order takes stock from the goods, the user's balance (积分 for coinType 3, 团币 "bCoin" for
 * the others, as the app pays them) and marks the chosen coupon of the user's "coupons" used; an
 * internet-fee package goes to the user's balance at the shop. Orders are kept in the user's state
 * under "orders".
 */
package backend;

import backend.BackendServer.ApiError;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;

class ApiOrder {

    /** 1 待发货 (goods waiting to ship), 2 待收货, 4 仲裁中 (after-sale), 5 已取消, 6 已完成. */
    static final int TO_SHIP = 1, TO_RECEIVE = 2, AFTER_SALE = 4, CANCELLED = 5, DONE = 6;

    static void register(BackendServer s) {
        Store st = s.store;

        // 点餐: 门店的分类和商品
        s.open("intf/commodity/list/all", r -> {
            shop(st, r.str("shopId"));
            JsonArray list = new JsonArray();
            for (JsonElement e : st.array("commodities")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.addProperty("shopId", r.str("shopId"));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("listType", st.array("categories"));
            data.add("list", list);
            return data;
        });
        // 网费套餐
        s.open("intf/commodity/list/charge", r -> {
            JsonObject shop = shop(st, r.str("shopId"));
            JsonObject data = new JsonObject();
            data.add("shopId", shop.get("shopId"));
            data.add("shopName", shop.get("shopName"));
            data.add("list", st.array("chargeItems"));
            return data;
        });
        // 下单可用的优惠券
        s.user("intf/coupon/coupon/can/use/list", r -> {
            JsonObject commodity = commodity(st, r.str("commodityId"));
            JsonArray list = new JsonArray();
            for (JsonElement e : ApiWelfare.coupons(r.user)) {
                if (fits(st, e.getAsJsonObject(), commodity)) {
                    list.add(usable(e.getAsJsonObject()));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("info", list.size() > 0 ? list.size() + "张可用" : "暂无可用");
            data.add("list", list);
            return data;
        });
        s.user("intf/commodity/order/create", r -> createOrder(st, r));
        s.user("intf/commodity/order/basic", r -> order(r.user, r.str("orderId")));
        s.user("intf/commodity/order/list", r -> {
            JsonArray matching = new JsonArray();
            for (JsonElement e : r.user.array("orders")) {
                JsonObject o = e.getAsJsonObject();
                if ((r.str("shopId").isEmpty() || r.str("shopId").equals(o.get("shopId").getAsString()))
                        && (r.str("status").isEmpty() || r.num("status", 0) == o.get("status").getAsInt())) {
                    matching.add(o);
                }
            }
            int size = Math.max(1, r.num("pageSize", 20));
            int page = Math.max(1, r.num("pageNumber", 1));
            JsonArray list = new JsonArray();
            // 新订单在前
            for (int i = matching.size() - 1 - (page - 1) * size; i >= 0 && list.size() < size; i--) {
                list.add(matching.get(i));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("pageCount", (matching.size() + size - 1) / size);
            return data;
        });
        // 待发货的订单取消并退回余额和库存; 待收货的订单转入售后
        s.user("intf/commodity/order/cancel", r -> {
            JsonObject o = order(r.user, r.str("orderId"));
            int status = o.get("status").getAsInt();
            if (status == TO_SHIP) {
                o.addProperty("status", CANCELLED);
                o.addProperty("cancelTime", Store.now());
                JsonObject commodity = commodity(st, o.get("commodityId").getAsString());
                if (commodity.has("residual")) {
                    commodity.addProperty("residual", commodity.get("residual").getAsInt() + o.get("number").getAsInt());
                }
                ApiPay.record(st, r.user, o.get("coinType").getAsInt() == 3 ? ApiPay.INTEGRAL : ApiPay.BCOIN, ApiPay.INCOME,
                        o.get("charged").getAsInt(), "取消订单退款");
            } else if (status == TO_RECEIVE) {
                o.addProperty("status", AFTER_SALE);
            } else {
                throw new ApiError("400", "该订单不能取消");
            }
            o.addProperty("reason", r.str("reason"));
            return null;
        });
        s.user("intf/commodity/order/finish", r -> {
            JsonObject o = order(r.user, r.str("orderId"));
            if (o.get("status").getAsInt() != TO_RECEIVE) {
                throw new ApiError("400", "该订单不能确认收货");
            }
            o.addProperty("status", DONE);
            o.addProperty("finishTime", Store.now());
            return null;
        });
        s.user("intf/commodity/order/address/add", r -> {
            JsonObject o = order(r.user, r.str("orderId"));
            if (o.get("isDeliver").getAsInt() != 1 || o.get("status").getAsInt() != TO_SHIP) {
                throw new ApiError("400", "该订单无需收货地址");
            }
            if (r.str("consignee").isEmpty() || r.str("area").isEmpty() || r.str("address").isEmpty()
                    || !r.str("phone").matches("1\\d{10}")) {
                throw new ApiError("400", "请填写正确的收货信息");
            }
            for (String key : new String[]{"consignee", "phone", "area", "address"}) {
                o.addProperty(key, r.str(key));
            }
            return null;
        });

        // 支付密码 (state "tradePassword"; 充值、下单、券包、赛事共用): 设置/修改 (要带旧密码, 找回时
        // 身份核验过的一次除外), 校验
        s.user("intf/user/trade/password/set", r -> {
            if (!r.str("tradePassword").matches("\\d{6}")) {
                throw new ApiError("400", "支付密码为6位数字");
            }
            if (r.user.state.has("tradePassword") && !r.user.state.has("identityChecked")
                    && !r.user.state.get("tradePassword").getAsString().equals(r.str("oldTradePassword"))) {
                throw new ApiError("400", "原支付密码错误");
            }
            r.user.state.remove("identityChecked");
            r.user.state.addProperty("tradePassword", r.str("tradePassword"));
            r.user.info.addProperty("isTradePassword", 1);
            return null;
        });
        s.user("intf/user/trade/password/check", r -> {
            if (!r.user.state.has("tradePassword")) {
                throw new ApiError("400", "请先设置支付密码");
            }
            if (!r.user.state.get("tradePassword").getAsString().equals(r.str("tradePassword"))) {
                throw new ApiError("400", "支付密码错误");
            }
            return null;
        });
    }

    private static JsonObject createOrder(Store st, BackendServer.Req r) {
        JsonObject shop = shop(st, r.str("shopId"));
        JsonObject c = commodity(st, r.str("commodityId"));
        boolean charge = st.find("chargeItems", "commodityId", r.str("commodityId")) != null;
        int number = r.num("number", 1);
        int residual = c.has("residual") ? c.get("residual").getAsInt() : Integer.MAX_VALUE;
        int limit = c.has("limitNumber") ? c.get("limitNumber").getAsInt() : 0;
        if (number < 1 || number > residual) {
            throw new ApiError("400", "库存不足");
        }
        if (limit > 0 && number > limit) {
            throw new ApiError("400", "每单限购" + limit + "份");
        }
        double unit = price(c);
        if (r.str("commodityPrice").isEmpty() || Math.abs(Double.parseDouble(r.str("commodityPrice")) - unit) > 0.001) {
            throw new ApiError("400", "商品价格已变动，请刷新后重试");
        }
        double amount = unit * number;
        JsonObject coupon = null;
        double discount = 0;
        if (!r.str("recordId").isEmpty()) {
            coupon = Store.find(ApiWelfare.coupons(r.user), "coupon_id", r.str("recordId"));
            if (coupon == null || !fits(st, coupon, c)) {
                throw new ApiError("400", "优惠券不可用");
            }
            discount = Math.min(amount, discount(usable(coupon), amount));
        }
        int coinType = c.get("coinType").getAsInt();
        double total = round2(amount - discount);
        // 余额是整数 (app 以 int 读取): 实付不足一个币的部分按一个币扣
        int charged = (int) Math.ceil(total - 0.001);
        String balance = balanceKey(coinType);
        if (r.user.info.get(balance).getAsInt() < charged) {
            throw new ApiError("400", coinType == 3 ? "积分不足" : "团币余额不足");
        }
        ApiPay.record(st, r.user, coinType == 3 ? ApiPay.INTEGRAL : ApiPay.BCOIN, ApiPay.EXPENSE, charged, c.get("title").getAsString());
        if (residual != Integer.MAX_VALUE) {
            c.addProperty("residual", residual - number);
        }
        StringBuilder gain = new StringBuilder();
        if (coupon != null) {
            coupon.addProperty("status", 1);
            double give = usable(coupon).get("give").getAsDouble();
            if (give > 0) {
                r.user.info.addProperty("integral", r.user.info.get("integral").getAsInt() + (int) give);
                gain.append("赠送").append((int) give).append("积分 ");
            }
        }
        r.user.info.addProperty("orderNum", r.user.info.get("orderNum").getAsInt() + 1);

        JsonObject o = new JsonObject();
        String orderId = st.newId();
        o.addProperty("orderId", orderId);
        o.addProperty("shopId", shop.get("shopId").getAsString());
        o.addProperty("shopName", shop.get("shopName").getAsString());
        o.addProperty("sellerName", Store.str(c, "supplier"));
        o.addProperty("sellName", Store.str(c, "supplier"));
        o.addProperty("commodityId", r.str("commodityId"));
        o.addProperty("commodityImages", Store.str(c, "images"));
        o.addProperty("title", Store.str(c, "title"));
        JsonObject category = c.has("typeId") ? st.find("categories", "typeId", c.get("typeId").getAsString()) : null;
        o.addProperty("typeName", charge ? "网费" : category != null ? category.get("typeName").getAsString() : "");
        o.addProperty("number", number);
        o.addProperty("coinType", coinType);
        o.addProperty("price", unit);
        o.addProperty("orderPrice", total);
        o.addProperty("charged", charged);
        o.addProperty("discountAmount", round2(discount));
        o.addProperty("couponName", coupon == null ? "" : coupon.get("coupon_name").getAsString());
        o.addProperty("activity", Store.str(c, "shopActivity"));
        o.addProperty("recommendActivity", "");
        o.addProperty("createTime", Store.now());
        o.addProperty("cancelTime", "");
        o.addProperty("finishTime", "");
        int isDeliver = c.has("isDeliver") ? c.get("isDeliver").getAsInt() : 0;
        o.addProperty("isDeliver", isDeliver);
        o.addProperty("mealCode", "");
        o.addProperty("area", "");
        o.addProperty("consignee", "");
        o.addProperty("phone", "");
        o.addProperty("address", "");
        if (charge) {
            // 网费即时到账
            o.addProperty("status", DONE);
            o.addProperty("finishTime", Store.now());
            gain.append("网费").append(fmt(c.get("realPrice").getAsDouble() + c.get("give").getAsDouble()))
                    .append("元已充入").append(shop.get("shopName").getAsString());
            // 记入用户在该门店的网费余额 (state "shopBalances", ApiHome 的 my/balance)
            if (!r.user.state.has("shopBalances")) {
                r.user.state.add("shopBalances", new JsonObject());
            }
            JsonObject balances = r.user.state.getAsJsonObject("shopBalances");
            JsonObject b = balances.has(r.str("shopId")) ? balances.getAsJsonObject(r.str("shopId")) : new JsonObject();
            b.addProperty("balance", (b.has("balance") ? b.get("balance").getAsDouble() : 0) + c.get("realPrice").getAsDouble() * number);
            b.addProperty("awardAmount", (b.has("awardAmount") ? b.get("awardAmount").getAsDouble() : 0) + c.get("give").getAsDouble() * number);
            balances.add(r.str("shopId"), b);
        } else if (isDeliver == 1) {
            o.addProperty("status", TO_SHIP);
        } else {
            // 到店取餐: 凭取餐码
            o.addProperty("status", TO_RECEIVE);
            o.addProperty("mealCode", String.format("%04d", Integer.parseInt(orderId) % 10000));
        }
        o.addProperty("gainInfo", gain.toString().trim());
        r.user.array("orders").add(o);
        JsonObject data = new JsonObject();
        data.addProperty("orderId", orderId);
        return data;
    }

    private static JsonObject shop(Store st, String shopId) {
        return st.need("shops", "shopId", shopId, "请先选择门店");
    }

    /** Goods (of the menu, or sent by post: isDeliver 1) and internet-fee packages. */
    static JsonObject commodity(Store st, String commodityId) {
        for (String key : new String[]{"commodities", "chargeItems"}) {
            JsonObject c = st.find(key, "commodityId", commodityId);
            if (c != null) {
                return c;
            }
        }
        throw new ApiError("400", "商品不存在");
    }

    /** The unit price the app charges: the recommend price when there is one, else the coin price. */
    static double price(JsonObject c) {
        double recommend = c.has("recommendPrice") ? c.get("recommendPrice").getAsDouble() : 0;
        return recommend > 0 ? recommend : c.get("coinPrice").getAsDouble();
    }

    private static String balanceKey(int coinType) {
        return coinType == 3 ? "integral" : "bCoin";
    }

    /**
     * A coupon fits an order as the app's coupon list routes it: one with a relate_id for that
     * commodity only, otherwise gain_type "1" for internet fee and any other for goods; it must
     * be unused, not have expired and be in the commodity's coin.
     */
    private static boolean fits(Store st, JsonObject coupon, JsonObject commodity) {
        String relate = Store.str(coupon, "relate_id");
        String id = commodity.get("commodityId").getAsString();
        boolean charge = st.find("chargeItems", "commodityId", id) != null;
        boolean kind = relate.isEmpty() ? "1".equals(Store.str(coupon, "gain_type")) == charge : relate.equals(id);
        return kind && coupon.get("expiry_days").getAsInt() > 0 && coupon.get("status").getAsInt() == 0
                && (!coupon.has("coinType") || coupon.get("coinType").getAsInt() == commodity.get("coinType").getAsInt());
    }

    /** A user coupon as the order screens read it (CanUserCouponListRsp.CanUserCouponInfoSubBean). */
    private static JsonObject usable(JsonObject c) {
        String type = c.get("coupon_type").getAsString();
        String gain = Store.str(c, "gain_type");
        double price = c.has("price") ? c.get("price").getAsDouble() : 0;
        JsonObject u = new JsonObject();
        u.addProperty("record_id", c.get("coupon_id").getAsString());
        u.addProperty("coupon_name", c.get("coupon_name").getAsString());
        u.addProperty("coupon_type", type);
        u.addProperty("gain_type", gain);
        u.addProperty("expiry_date", LocalDateTime.now().plusDays(c.get("expiry_days").getAsInt()).format(Store.TIME));
        u.addProperty("achieve", type.equals("0") && !gain.equals("0") ? price : 0);
        u.addProperty("give", type.equals("0") && gain.equals("0") ? price : 0);
        u.addProperty("reduction", type.equals("1") ? price : 0);
        u.addProperty("discount", c.has("discount") ? c.get("discount").getAsDouble() : 0);
        return u;
    }

    /** What the coupon takes off the amount, as the app's coupon screen shows it. */
    private static double discount(JsonObject u, double amount) {
        switch (u.get("coupon_type").getAsString()) {
            case "0":
                return u.get("achieve").getAsDouble();
            case "1":
                return u.get("reduction").getAsDouble();
            default:
                return round2(u.get("discount").getAsDouble() * amount);
        }
    }

    private static JsonObject order(Store.User user, String orderId) {
        return Store.need(user.array("orders"), "orderId", orderId, "订单不存在");
    }

    private static double round2(double v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String fmt(double v) {
        return new BigDecimal(String.valueOf(v)).stripTrailingZeros().toPlainString();
    }
}
