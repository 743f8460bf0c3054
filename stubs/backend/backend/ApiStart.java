/*
 * Backend stand-in (see BackendServer): what the app asks for while it starts — launch screen,
 * update check, new-user gifts, expiring coupons and the user's location.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class ApiStart {

    static void register(BackendServer s) {
        Store st = s.store;

        st.putFile("files/app.apk", new byte[256 * 1024]);
        s.open("intf/home/start", r -> st.data.getAsJsonObject("launch"));
        s.open("intf/sys/update/get", r -> st.data.getAsJsonObject("update"));
        // 未登录: 新人礼包海报
        s.open("intf/home/newer/activity", r -> st.data.getAsJsonObject("newerGift"));
        // 已登录: 注册赠送的券, 只展示一次
        s.user("intf/home/newer/get", r -> {
            JsonArray list = new JsonArray();
            if (!r.user.state.has("newerShown")) {
                r.user.state.addProperty("newerShown", true);
                for (JsonElement e : r.user.state.getAsJsonArray("coupons")) {
                    JsonObject c = e.getAsJsonObject();
                    JsonObject item = new JsonObject();
                    item.addProperty("couponname", c.get("coupon_name").getAsString());
                    item.addProperty("coupontype", c.get("coupon_type").getAsString());
                    item.addProperty("gaintype", c.get("gain_type").getAsString());
                    item.addProperty("relateId", c.get("relate_id").getAsString());
                    item.addProperty("price", c.get("price").getAsDouble());
                    item.addProperty("coinType", c.get("coinType").getAsInt());
                    list.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        // 已登录: 三天内过期 (还未过期、未使用) 的第一张券
        s.user("intf/home/coupon/show/one", r -> {
            for (JsonElement e : ApiWelfare.coupons(r.user)) {
                int days = e.getAsJsonObject().get("expiry_days").getAsInt();
                if (days > 0 && days <= 3 && e.getAsJsonObject().get("status").getAsInt() == 0) {
                    return e;
                }
            }
            return null;
        });
        s.user("intf/home/locate", r -> {
            r.user.state.addProperty("longitude", r.str("longitude"));
            r.user.state.addProperty("latitude", r.str("latitude"));
            return null;
        });
    }
}
