/*
 * Backend stand-in (see BackendServer): the mine tab's profile, interests and settings — profile
 * update (completing it once earns the launch data's infoReward), upload credentials for the
 * object-storage endpoint (BackendServer keeps what is PUT there), interest labels (the data's
 * "labels"), push switch, real-name certification and its detail (the data's "authGames"), the
 * identity check that lets a forgotten trade password be set anew, and the trade password.
 */
package backend;

import backend.BackendServer.ApiError;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

class ApiUser {

    /** What intf/user/update may change; all of them filled make the profile 100% complete. */
    static final List<String> PROFILE = Arrays.asList("nickname", "avatarUrl", "sex", "birthday",
            "hometown", "school", "area", "signature");

    static void register(BackendServer s) {
        Store st = s.store;

        s.user("intf/user/update", r -> {
            JsonObject info = r.user.info;
            for (String key : PROFILE) {
                if (r.p.has(key)) {
                    if (key.equals("nickname") && r.str(key).trim().isEmpty()) {
                        throw new ApiError("400", "昵称不能为空");
                    }
                    info.addProperty(key, r.str(key));
                }
            }
            int filled = 0;
            for (String key : PROFILE) {
                String v = info.get(key).getAsString();
                filled += v.isEmpty() || v.equals("0") ? 0 : 1;
            }
            info.addProperty("degree", filled * 100 / PROFILE.size());
            JsonObject answer = info.deepCopy();
            if (filled == PROFILE.size() && !r.user.state.has("profileRewarded")) {
                r.user.state.addProperty("profileRewarded", true);
                int reward = st.data.getAsJsonObject("launch").get("infoReward").getAsInt();
                ApiPay.record(st, r.user, ApiPay.INTEGRAL, ApiPay.INCOME, reward, "完善个人资料");
                answer.addProperty("integral", info.get("integral").getAsInt());
                answer.add("jumpTo", st.data.get("profileRewardJump"));
            }
            return answer;
        });
        s.user("intf/upload/sts", r -> {
            JsonObject sts = st.data.getAsJsonObject("oss").deepCopy();
            sts.addProperty("accessKeyId", "STS." + st.newId());
            sts.addProperty("accessKeySecret", BackendServer.md5(r.user.id() + st.newId()));
            sts.addProperty("securityToken", BackendServer.md5(st.newId()));
            sts.addProperty("expiration", System.currentTimeMillis() / 1000 + 3600);
            return sts;
        });

        // 兴趣标签: userId 非空为已选; 第一次保存有奖励
        s.user("intf/label/show", r -> {
            JsonArray chosen = labelsOf(r.user);
            JsonArray list = new JsonArray();
            for (JsonElement e : st.array("labels")) {
                JsonObject label = e.getAsJsonObject().deepCopy();
                label.addProperty("userId", chosen.contains(label.get("labelId")) ? r.user.id() : "");
                list.add(label);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("taskReward", r.user.state.has("labels") ? 0 : st.data.get("labelReward").getAsInt());
            return data;
        });
        s.user("intf/label/set", r -> {
            JsonArray chosen = new JsonArray();
            int[] perType = new int[3];
            for (String id : r.str("labels").split(",")) {
                if (id.isEmpty()) {
                    continue;
                }
                JsonObject label = st.need("labels", "labelId", id, "标签不存在");
                if (++perType[label.get("type").getAsInt()] > 3) {
                    throw new ApiError("400", "每类最多选择3个");
                }
                chosen.add(id);
            }
            if (chosen.size() == 0) {
                throw new ApiError("400", "请选择兴趣标签");
            }
            JsonObject data = new JsonObject();
            if (!r.user.state.has("labels")) {
                ApiPay.record(st, r.user, ApiPay.INTEGRAL, ApiPay.INCOME, st.data.get("labelReward").getAsInt(), "设置兴趣点");
                data.add("jumpTo", st.data.get("labelRewardJump"));
            }
            r.user.state.add("labels", chosen);
            return data;
        });
        s.user("intf/user/push/open", r -> {
            r.user.info.addProperty("pushFlag", r.num("flag", 0));
            return null;
        });

        // 实名认证: 一人一次, 一个身份证号只认证一人
        s.user("intf/user/auth/certification", r -> {
            if (r.user.info.get("isCertification").getAsInt() == 1) {
                throw new ApiError("400", "已完成实名认证");
            }
            if (r.str("realName").trim().isEmpty() || !r.str("identity").matches("\\d{17}[\\dXx]")) {
                throw new ApiError("400", "请输入正确的姓名和身份证号");
            }
            String identity = r.str("identity").toUpperCase();
            for (Store.User other : st.usersByPhone.values()) {
                if (other.state.has("identity") && other.state.get("identity").getAsString().equals(identity)) {
                    throw new ApiError("400", "该身份证号已被认证");
                }
            }
            r.user.state.addProperty("identity", identity);
            r.user.state.addProperty("realName", r.str("realName").trim());
            r.user.info.addProperty("isCertification", 1);
            return null;
        });
        s.user("intf/user/auth/detail", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("isCertification", r.user.info.get("isCertification").getAsInt());
            String name = r.user.state.has("realName") ? r.user.state.get("realName").getAsString() : "";
            data.addProperty("realName", name.isEmpty() ? "" : "*" + name.substring(1));
            data.add("gameList", st.array("authGames"));
            return data;
        });

        // 找回支付密码: 身份证号与短信验证码都对, 才可不验旧密码重设一次
        s.user("intf/user/identity/check", r -> {
            String phone = r.user.info.get("phone").getAsString();
            if (!r.user.state.has("identity")
                    || !r.user.state.get("identity").getAsString().equalsIgnoreCase(r.str("identity"))) {
                throw new ApiError("400", "身份证号与实名认证不符");
            }
            if (st.smsCode(phone) == null || !st.smsCode(phone).equals(r.str("verifyCode"))) {
                throw new ApiError("400", "验证码错误");
            }
            st.smsCodes.remove(phone);
            r.user.state.addProperty("identityChecked", true);
            return null;
        });
    }

    private static JsonArray labelsOf(Store.User user) {
        return user.state.has("labels") ? user.state.getAsJsonArray("labels") : new JsonArray();
    }
}
