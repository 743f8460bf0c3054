/*
 * Backend stand-in (see BackendServer): help and feedback — help questions grouped by type (the
 * data's "helpers"), useful votes, the public feedback list with praises (the data's
 * "suggestions", which new feedback joins) and the user's own feedback with the official replies.
 */
package backend;

import backend.BackendServer.ApiError;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

class ApiHelp {

    static void register(BackendServer s) {
        Store st = s.store;

        // 常见问题: 点击最多的五个
        s.open("intf/user/helper/list", r -> {
            List<JsonObject> helpers = helpers(st);
            helpers.sort(Comparator.comparingInt((JsonObject h) -> h.get("clickNum").getAsInt()).reversed());
            JsonObject data = new JsonObject();
            data.add("helperList", array(helpers.subList(0, Math.min(5, helpers.size()))));
            return data;
        });
        // 全部问题: 分类和所有问题, 由客户端按 helperTypeId 归类
        s.open("intf/user/helper/type/list", r -> {
            JsonArray types = new JsonArray();
            for (JsonElement e : st.array("helpers")) {
                JsonObject type = e.getAsJsonObject().deepCopy();
                type.remove("helperList");
                types.add(type);
            }
            JsonObject data = new JsonObject();
            data.add("helperTypeList", types);
            data.add("helperList", array(helpers(st)));
            return data;
        });
        s.open("intf/user/helper/detail", r -> {
            JsonObject helper = helper(st, r.str("helperId"));
            helper.addProperty("clickNum", helper.get("clickNum").getAsInt() + 1);
            JsonObject data = helper.deepCopy();
            JsonObject votes = r.user == null ? null : r.user.state.getAsJsonObject("helpful");
            data.add("helpful", votes == null ? null : votes.get(r.str("helperId")));
            return data;
        });
        // 有用/没用: 每人一票, 再评则改票
        s.user("intf/user/helper/helpful", r -> {
            JsonObject helper = helper(st, r.str("helperId"));
            int helpful = r.num("helpful", -1);
            if (helpful != 0 && helpful != 1) {
                throw new ApiError("400", "参数错误");
            }
            if (!r.user.state.has("helpful")) {
                r.user.state.add("helpful", new JsonObject());
            }
            JsonObject votes = r.user.state.getAsJsonObject("helpful");
            if (votes.has(r.str("helperId"))) {
                count(helper, votes.get(r.str("helperId")).getAsInt(), -1);
            }
            votes.addProperty(r.str("helperId"), helpful);
            count(helper, helpful, 1);
            return null;
        });

        // 反馈列表: 点赞多的在前, praiseTag 为 1 表示当前用户已赞
        s.open("intf/user/suggestion/list", r -> {
            List<JsonObject> suggestions = new ArrayList<>();
            for (JsonElement e : st.array("suggestions")) {
                suggestions.add(e.getAsJsonObject());
            }
            suggestions.sort(Comparator.comparingInt((JsonObject o) -> o.get("praiseNum").getAsInt()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject o : suggestions) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"suggestionId", "avatarUrl", "nickname", "createTime", "content", "praiseNum"}) {
                    item.add(key, o.get(key));
                }
                item.addProperty("praiseTag", r.user != null && r.user.array("praised").contains(o.get("suggestionId")) ? 1 : 0);
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        // 点赞: 每人每条只算一次
        s.user("intf/user/suggestion/praise", r -> {
            JsonObject suggestion = st.need("suggestions", "suggestionId", r.str("suggestionId"), "反馈不存在");
            if (r.user.array("praised").contains(suggestion.get("suggestionId"))) {
                throw new ApiError("400", "您已经赞过了");
            }
            r.user.array("praised").add(suggestion.get("suggestionId"));
            suggestion.addProperty("praiseNum", suggestion.get("praiseNum").getAsInt() + 1);
            return null;
        });
        s.user("intf/user/suggestion/create", r -> {
            if (r.str("content").trim().isEmpty()) {
                throw new ApiError("400", "请填写反馈内容");
            }
            if (!r.str("img").isEmpty() && r.str("img").split(",").length > 3) {
                throw new ApiError("400", "最多上传三张图片");
            }
            JsonObject suggestion = new JsonObject();
            suggestion.addProperty("suggestionId", st.newId());
            suggestion.addProperty("userId", r.user.id());
            suggestion.add("nickname", r.user.info.get("nickname"));
            suggestion.add("avatarUrl", r.user.info.get("avatarUrl"));
            suggestion.addProperty("content", r.str("content").trim());
            suggestion.addProperty("img", r.str("img"));
            suggestion.addProperty("channel", r.str("channel"));
            suggestion.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            suggestion.addProperty("praiseNum", 0);
            suggestion.addProperty("replyContent", "");
            suggestion.addProperty("replyTime", "");
            st.array("suggestions").add(suggestion);
            return null;
        });
        // 我的互动: 自己的反馈, 新的在前, 带官方回复
        s.user("intf/user/suggestion/my", r -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : st.array("suggestions")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("userId").getAsString().equals(r.user.id())) {
                    JsonObject item = new JsonObject();
                    item.add("content", o.get("content"));
                    item.add("createTime", o.get("createTime"));
                    item.add("user_avartar", r.user.info.get("avatarUrl"));
                    item.add("replyContent", o.get("replyContent"));
                    item.add("replyTime", o.get("replyTime"));
                    item.addProperty("official_avartar", "");
                    mine.add(item);
                }
            }
            int size = r.num("pageSize", 10);
            int from = (r.num("pageNumber", 1) - 1) * size;
            JsonArray list = new JsonArray();
            for (int i = mine.size() - 1 - from; i >= 0 && list.size() < size; i--) {
                list.add(mine.get(i));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
    }

    /** Every question of every type, each with its helperTypeId. */
    private static List<JsonObject> helpers(Store st) {
        List<JsonObject> helpers = new ArrayList<>();
        for (JsonElement type : st.array("helpers")) {
            for (JsonElement e : type.getAsJsonObject().getAsJsonArray("helperList")) {
                JsonObject helper = e.getAsJsonObject();
                helper.add("helperTypeId", type.getAsJsonObject().get("helperTypeId"));
                helpers.add(helper);
            }
        }
        return helpers;
    }

    private static JsonObject helper(Store st, String helperId) {
        for (JsonObject helper : helpers(st)) {
            if (helper.get("helperId").getAsString().equals(helperId)) {
                return helper;
            }
        }
        throw new ApiError("400", "问题不存在");
    }

    private static void count(JsonObject helper, int helpful, int add) {
        String key = helpful == 1 ? "helpNum" : "notHelpNum";
        helper.addProperty(key, helper.get(key).getAsInt() + add);
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }
}
