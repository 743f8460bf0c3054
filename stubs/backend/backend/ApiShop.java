/*
 * Backend stand-in (see BackendServer): shops and goods (the data's "shops", "categories" and
 * "commodities"); each shop sells every commodity of the data.
 */
package backend;

import backend.BackendServer.ApiError;

import com.google.gson.JsonObject;

class ApiShop {

    static void register(BackendServer s) {
        Store st = s.store;

        s.open("intf/commodity/basic", r -> {
            if (st.find("shops", "shopId", r.str("shopId")) == null) {
                throw new ApiError("400", "请先选择门店");
            }
            JsonObject commodity = st.find("commodities", "commodityId", r.str("commodityId"));
            if (commodity == null) {
                throw new ApiError("400", "商品不存在");
            }
            return commodity;
        });
    }
}
