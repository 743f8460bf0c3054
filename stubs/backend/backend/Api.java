/*
 * Endpoints of the backend stand-in (see BackendServer), grouped as the app's screens use them.
 */
package backend;

import backend.BackendServer.ApiError;

class Api {

    static void register(BackendServer s) {
        Store st = s.store;

        // 登录: 短信验证码, 验证码登录, 当前用户
        // 不带手机号: 发给已登录用户自己的手机 (找回支付密码)
        s.open("intf/sms/send", r -> {
            String phone = r.p.has("phone") || r.user == null ? r.str("phone") : r.user.info.get("phone").getAsString();
            if (!phone.matches("1\\d{10}")) {
                throw new ApiError("400", "手机号格式不正确");
            }
            st.newSmsCode(phone);
            return null;
        });
        s.open("intf/user/login", r -> {
            String code = st.smsCode(r.str("phone"));
            if (code == null || !code.equals(r.str("verifyCode"))) {
                throw new ApiError("400", "验证码错误");
            }
            st.smsCodes.remove(r.str("phone"));
            return st.login(r.str("phone")).info;
        });
        s.user("intf/user/my", r -> r.user.info);

        ApiStart.register(s);
        ApiShop.register(s);
        ApiHome.register(s);
        ApiOrder.register(s);
        ApiWelfare.register(s);
        ApiMessage.register(s);
        ApiHelp.register(s);
        ApiTask.register(s);
        ApiMatch.register(s);
        ApiUser.register(s);
        ApiPay.register(s);
    }
}
