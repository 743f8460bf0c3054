/*
 * Backend stand-in (see BackendServer): 团币 recharge (the data's "rechargeAmounts" and "payWays") and
 * each user's 团币/积分 ledger (state "coinLog"; a new user's starts from the data's "newUserCoinLog").
 * Billing is a stand-in: a recharge order stays unpaid until a test's own call to markPaid.
 */
package backend;

import backend.BackendServer.ApiError;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class ApiPay {

    /** 明细类型: 团币 / 积分 (type of intf/user/coin/list); 变化类型: 收入 / 支出 */
    public static final int BCOIN = 0, INTEGRAL = 3, INCOME = 0, EXPENSE = 1;

    static void register(BackendServer s) {
        Store st = s.store;

        s.open("intf/pay/coin/list", r -> {
            JsonObject data = new JsonObject();
            data.add("list", st.array("rechargeAmounts"));
            return data;
        });
        s.open("intf/pay/list", r -> st.array("payWays"));
        // 下单 (relationType "0": 充值, relationOrderId 为充值金额的 recordId), 返回支付宝订单串或微信支付参数
        s.user("intf/pay/create", r -> {
            JsonObject way = st.need("payWays", "payCode", r.str("payCode"), "请选择支付方式");
            JsonObject amount = "0".equals(r.str("relationType")) ? st.find("rechargeAmounts", "recordId", r.str("relationOrderId")) : null;
            if (amount == null) {
                throw new ApiError("400", "充值金额不存在");
            }
            if (!amount.get("realPrice").getAsString().equals(r.str("payAmount"))) {
                throw new ApiError("400", "支付金额有误");
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderId", "P" + st.newId());
            order.addProperty("status", 0);
            order.addProperty("payCode", r.str("payCode"));
            order.add("amount", amount);
            r.user.array("payOrders").add(order);
            JsonObject data = new JsonObject();
            data.add("orderId", order.get("orderId"));
            data.addProperty("payInfo", "wxpay".equals(r.str("payCode")) ? wxPayInfo(way, order) : aliPayInfo(way, order));
            return data;
        });
        // 订单支付状态: status 0 未支付, 1 已支付
        s.user("intf/pay/verify", r -> {
            JsonObject order = Store.need(r.user.array("payOrders"), "orderId", r.str("orderId"), "订单不存在");
            JsonObject data = new JsonObject();
            data.addProperty("orderId", r.str("orderId"));
            data.add("status", order.get("status"));
            return data;
        });
        s.user("intf/user/coin/balance", r -> {
            JsonObject data = new JsonObject();
            data.add("bCoin", r.user.info.get("bCoin"));
            data.add("integral", r.user.info.get("integral"));
            return data;
        });
        // 明细: type 0 团币 / 3 积分, changeType 可选 (0 收入, 1 支出), 新的在前, 分页
        s.user("intf/user/coin/list", r -> {
            JsonArray all = new JsonArray();
            JsonArray log = coinLog(st, r.user);
            for (int i = log.size() - 1; i >= 0; i--) {
                JsonObject e = log.get(i).getAsJsonObject();
                if (e.get("type").getAsInt() == r.num("type", BCOIN)
                        && (r.str("changeType").isEmpty() || e.get("changeType").getAsInt() == r.num("changeType", 0))) {
                    all.add(e);
                }
            }
            int size = r.num("pageSize", 20), page = r.num("pageNumber", 1);
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                list.add(all.get(i));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("pageCount", (all.size() + size - 1) / size);
            return data;
        });
    }

    /**
     * What the payment service reports for a recharge order: it is paid, so the user gets the
     * amount's coins and its gift. Only a test calls this (billing is a stand-in).
     */
    public static void markPaid(Store st, String orderId) {
        synchronized (st) {
            for (Store.User user : st.usersByPhone.values()) {
                JsonObject order = Store.find(user.array("payOrders"), "orderId", orderId);
                if (order != null && order.get("status").getAsInt() == 0) {
                    order.addProperty("status", 1);
                    JsonObject amount = order.getAsJsonObject("amount");
                    record(st, user, BCOIN, INCOME, amount.get("coin").getAsDouble(), "充值" + amount.get("title").getAsString());
                    if (amount.get("give").getAsDouble() > 0) {
                        record(st, user, BCOIN, INCOME, amount.get("give").getAsDouble(), "充值赠送");
                    }
                    return;
                }
            }
        }
        throw new IllegalArgumentException("no unpaid order " + orderId);
    }

    /** Changes the user's 团币 or 积分 balance and writes the change into the ledger. */
    public static void record(Store st, Store.User user, int type, int changeType, double number, String des) {
        synchronized (st) {
            String key = type == INTEGRAL ? "integral" : "bCoin";
            double balance = user.info.get(key).getAsDouble() + (changeType == INCOME ? number : -number);
            user.info.addProperty(key, balance == Math.rint(balance) ? (Number) (long) balance : balance);
            JsonObject entry = new JsonObject();
            entry.addProperty("type", type);
            entry.addProperty("changeType", changeType);
            entry.addProperty("number", number);
            entry.addProperty("des", des);
            entry.addProperty("createTime", Store.now());
            coinLog(st, user).add(entry);
        }
    }

    private static JsonArray coinLog(Store st, Store.User user) {
        if (!user.state.has("coinLog")) {
            JsonArray log = new JsonArray();
            for (JsonElement e : st.array("newUserCoinLog")) {
                JsonObject entry = e.getAsJsonObject().deepCopy();
                entry.addProperty("createTime", Store.now());
                log.add(entry);
            }
            user.state.add("coinLog", log);
        }
        return user.state.getAsJsonArray("coinLog");
    }

    /** 支付宝 APP 支付订单串 (签名由本服务代算). */
    private static String aliPayInfo(JsonObject way, JsonObject order) {
        JsonObject amount = order.getAsJsonObject("amount");
        JsonObject biz = new JsonObject();
        biz.add("out_trade_no", order.get("orderId"));
        biz.addProperty("total_amount", amount.get("realPrice").getAsString());
        biz.add("subject", amount.get("title"));
        String info = "app_id=" + way.get("appId").getAsString() + "&biz_content="
                + URLEncoder.encode(biz.toString(), StandardCharsets.UTF_8) + "&charset=utf-8&method=alipay.trade.app.pay&version=1.0";
        // The sign is BackendServer.md5 of the order string itself, with no sign_type or timestamp
        // field. Alipay's alipay.trade.app.pay order strings instead carry an RSA or RSA2
        // signature made with the merchant's private key, with its kind named in sign_type.
        return info + "&sign=" + BackendServer.md5(info);
    }

    /** 微信 APP 支付参数 (PayReq 的字段). */
    private static String wxPayInfo(JsonObject way, JsonObject order) {
        JsonObject req = new JsonObject();
        req.add("appid", way.get("appId"));
        req.add("partnerid", way.get("partnerId"));
        req.addProperty("prepayid", "wx" + order.get("orderId").getAsString());
        req.addProperty("package", "Sign=WXPay");
        req.addProperty("noncestr", BackendServer.md5(order.get("orderId").getAsString()).substring(0, 16));
        req.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign is BackendServer.md5 of the JSON text of the fields set above. WeChat Pay
        // instead signs these fields as key=value pairs sorted by key, with the merchant's API key
        // appended, in upper-case hex.
        req.addProperty("sign", BackendServer.md5(req.toString()));
        return req.toString();
    }
}
