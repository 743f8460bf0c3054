/*
 * Backend stand-in (see BackendServer): shops and goods (the data's "shops", "categories" and
 * "commodities"); each shop sells every commodity of the data.
 */
package backend;

class ApiShop {

    static void register(BackendServer s) {
        Store st = s.store;

        s.open("intf/commodity/basic", r -> {
            st.need("shops", "shopId", r.str("shopId"), "请先选择门店");
            return st.need("commodities", "commodityId", r.str("commodityId"), "商品不存在");
        });
    }
}
