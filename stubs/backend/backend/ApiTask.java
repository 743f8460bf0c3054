/*
 * Backend stand-in (see BackendServer): the task centre (the data's "tasks" and "taskCenter") with
 * each user's daily sign-in streak, tasks and points; and the in-app web pages. A done task's
 * points are taken through welfare/take (ApiWelfare), which hands task reward ids to takeReward.
 */
package backend;

import backend.BackendServer.ApiError;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

class ApiTask {

    /** 任务类型: 新人 / 日常 / 限时 */
    private static final String NEWER = "1", REGULAR = "2", LIMIT = "3";
    /** 任务状态 (TaskListAdapter; 0 去完成): 立即领分 / 已领取 / 待完成 / 待领取 */
    private static final int DONE = 1, TAKEN_REWARD = 2, DOING = 3, TO_TAKE = 4;

    /** 领取已完成任务的积分 (立即领分 → 已领取); false when the id is no task reward of the user. */
    static boolean takeReward(Store st, Store.User user, String rewardRecordId) {
        JsonObject task = Store.find(tasks(st, user), "rewardRecordId", rewardRecordId);
        if (task == null) {
            return false;
        }
        if (task.get("status").getAsInt() != DONE) {
            throw new ApiError("400", "奖励已领取");
        }
        task.addProperty("status", TAKEN_REWARD);
        ApiPay.record(st, user, ApiPay.INTEGRAL, ApiPay.INCOME, task.get("number").getAsInt(), task.get("name").getAsString());
        return true;
    }

    static void register(BackendServer s) {
        Store st = s.store;

        s.user("intf/task/center/index", r -> {
            JsonObject center = st.data.getAsJsonObject("taskCenter");
            JsonObject data = new JsonObject();
            data.addProperty("dayNum", streak(r.user));
            data.addProperty("allDayNum", r.user.state.has("signTotal") ? r.user.state.get("signTotal").getAsInt() : 0);
            data.add("signSettings", center.get("signSettings"));
            data.add("taskRule", center.get("taskRule"));
            for (int i = 1; i <= 3; i++) {
                data.add("cornerMarker" + i, center.get("cornerMarker" + i));
            }
            JsonArray newer = list(st, r.user, NEWER), regular = list(st, r.user, REGULAR), limit = list(st, r.user, LIMIT);
            // 新人任务的奖励全部领完后不再展示
            boolean newerLeft = false;
            for (JsonElement e : newer) {
                newerLeft |= e.getAsJsonObject().get("status").getAsInt() != TAKEN_REWARD;
            }
            data.add("taskNewer", newerLeft ? newer : new JsonArray());
            data.add("taskRegular", regular);
            data.add("taskTimeLimit", limit);
            return data;
        });
        // 签到: 每天一次, 连续签到第 day 天 (七天一轮), 奖励当天的积分
        s.user("intf/task/center/attendance", r -> {
            JsonObject state = r.user.state;
            String today = LocalDate.now().toString();
            if (state.has("signDate") && state.get("signDate").getAsString().equals(today)) {
                throw new ApiError("400", "今天已经签到过了");
            }
            int day = streak(r.user) + 1;
            if (r.num("day", 0) != day) {
                throw new ApiError("400", "签到天数不符, 请刷新");
            }
            int reward = st.data.getAsJsonObject("taskCenter").getAsJsonObject("signSettings").get("number" + day).getAsInt();
            ApiPay.record(st, r.user, ApiPay.INTEGRAL, ApiPay.INCOME, reward, "签到第" + day + "天");
            state.addProperty("signDays", day);
            state.addProperty("signDate", today);
            state.addProperty("signTotal", (state.has("signTotal") ? state.get("signTotal").getAsInt() : 0) + 1);
            JsonObject data = new JsonObject();
            data.addProperty("id", st.newId());
            return data;
        });
        // 任务详情: 截止时间和规则 (种子数据 "tasks", 与用户无关)
        s.open("intf/task/center/basic", r -> {
            JsonObject task = st.need("tasks", "id", r.str("id"), "任务不存在");
            JsonObject data = new JsonObject();
            data.add("id", task.get("id"));
            data.add("endTime", task.get("endTime"));
            data.add("rule", task.get("rule"));
            return data;
        });
        // 领取任务: 待领取 → 待完成
        s.user("intf/task/center/take", r -> {
            JsonObject task = Store.need(tasks(st, r.user), "id", r.str("id"), "任务不存在");
            if (task.get("status").getAsInt() != TO_TAKE) {
                throw new ApiError("400", "任务已领取");
            }
            task.addProperty("status", DOING);
            return null;
        });
        // WebViewActivity 打开的页面 (GET)
        st.putFile("web/invite.html", ("<html><head><title>邀请好友</title></head><body>"
                + "<a href=\"rule.html\">活动规则</a>"
                + "<button onclick=\"JSBGTInterface.share('" + s.baseUrl() + "web/invite.html?from=app')\">分享</button>"
                + "</body></html>").getBytes(StandardCharsets.UTF_8));
        st.putFile("web/rule.html", "<html><head><title>活动规则</title></head><body>邀请一位好友注册得 50 网费</body></html>"
                .getBytes(StandardCharsets.UTF_8));
    }

    /** The streak shown today: kept while the last sign-in was today or yesterday; a new round after day 7. */
    private static int streak(Store.User user) {
        if (!user.state.has("signDate")) {
            return 0;
        }
        LocalDate last = LocalDate.parse(user.state.get("signDate").getAsString());
        int days = user.state.get("signDays").getAsInt();
        if (last.equals(LocalDate.now())) {
            return days;
        }
        return last.equals(LocalDate.now().minusDays(1)) ? days % 7 : 0;
    }

    /** The user's own copy of the data's tasks, made on first use. */
    private static JsonArray tasks(Store st, Store.User user) {
        if (!user.state.has("tasks")) {
            user.state.add("tasks", st.array("tasks").deepCopy());
        }
        return user.state.getAsJsonArray("tasks");
    }

    private static JsonArray list(Store st, Store.User user, String type) {
        JsonArray list = new JsonArray();
        for (JsonElement e : tasks(st, user)) {
            if (e.getAsJsonObject().get("type").getAsString().equals(type)) {
                list.add(e);
            }
        }
        return list;
    }
}
