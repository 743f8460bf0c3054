/*
 * Backend stand-in (see BackendServer): the matches tab — games and match rooms (the data's
 * "matchHome", "games" and "matches"), match detail and results, the user's game roles, sign-up
 * (takes the fee and puts the role in the match's team), teams, fight records and share text.
 * A sign-up is a member of one of the match's "teams" (an individual match has one-member teams).
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class ApiMatch {

    static void register(BackendServer s) {
        Store st = s.store;

        s.open("intf/match/index", r -> {
            JsonObject home = st.data.getAsJsonObject("matchHome");
            JsonObject data = new JsonObject();
            String mine = r.user == null ? null : activeMatch(st, r.user);
            data.addProperty("entry", mine == null ? 0 : 1);
            data.addProperty("entryMatchId", mine == null ? "" : mine);
            data.add("banner", home.get("banner"));
            data.add("helper", home.get("helper"));
            data.add("qq", home.get("qq"));
            JsonArray games = page(st.array("games"), r.num("gPageNumber", 1), r.num("gPageSize", 100));
            JsonObject game = new JsonObject();
            game.add("list", games);
            data.add("game", game);
            String selectGame = games.size() == 0 ? "" : games.get(0).getAsJsonObject().get("gameId").getAsString();
            data.addProperty("selectGame", selectGame);
            data.add("matchList", rooms(st, selectGame, r.num("pageNumber", 1), r.num("pageSize", 20)));
            return data;
        });
        s.open("intf/match/list", r -> {
            JsonObject data = new JsonObject();
            data.add("list", rooms(st, r.str("gameId"), r.num("pageNumber", 1), r.num("pageSize", 20)));
            return data;
        });
        s.open("intf/match/detail", r -> {
            JsonObject m = match(st, r.str("matchId"));
            JsonObject game = st.find("games", "gameId", m.get("gameId").getAsString());
            JsonObject d = new JsonObject();
            for (String key : new String[]{"matchId", "sponsor", "sponsorImg", "areaServer", "teamConfig", "teamNum",
                    "coinType", "applyFee", "serviceFee", "rewardList", "matchModeName", "victoryConditions", "gameId"}) {
                d.add(key, m.get(key));
            }
            d.addProperty("gameName", game.get("gameName").getAsString());
            d.addProperty("progress", progress(m));
            int people = 0;
            for (JsonElement t : m.getAsJsonArray("teams")) {
                people += t.getAsJsonObject().getAsJsonArray("members").size();
            }
            d.addProperty("teamProgress", people + "人已报名");
            JsonObject team = r.user == null ? null : teamOf(m, r.user);
            int status = m.get("status").getAsInt();
            if (team != null && status < 3) {
                status = 2;
            } else if (status == 0 && full(m)) {
                status = 1;
            }
            d.addProperty("status", status);
            d.addProperty("teamLeaderId", team != null ? team.get("leaderId").getAsString() : r.str("teamLeaderId"));
            if (team != null) {
                d.addProperty("myTeamProgress", team.getAsJsonArray("members").size() + "/" + m.get("teamSize").getAsInt());
            }
            return d;
        });
        s.open("intf/match/result", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : match(st, r.str("matchId")).getAsJsonArray("teams")) {
                JsonObject item = new JsonObject();
                item.add("name", e.getAsJsonObject().get("teamName"));
                item.add("resultX", e.getAsJsonObject().get("result"));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        s.open("intf/match/share", r -> {
            JsonObject m = match(st, r.str("matchId"));
            JsonObject team = r.user == null ? null : teamOf(m, r.user);
            JsonObject data = new JsonObject();
            data.addProperty("info", "来包过团一起打比赛: " + m.get("matchModeName").getAsString() + " 房间号 "
                    + m.get("roomId").getAsString());
            data.addProperty("matchId", m.get("matchId").getAsString());
            data.addProperty("teamLeaderId", team == null ? "" : team.get("leaderId").getAsString());
            data.addProperty("shareUserId", r.user == null ? "" : r.user.id());
            return data;
        });

        // 游戏角色: state "roles" {gameId: {list: [{accountId, roleName}], selectRole}}
        s.user("intf/match/game/role/list", r -> roles(st, r));
        s.user("intf/match/game/role/add", r -> {
            if (r.str("roleName").trim().isEmpty()) {
                throw new ApiError("400", "请输入角色昵称");
            }
            JsonObject roles = roles(st, r);
            JsonObject role = new JsonObject();
            role.addProperty("accountId", st.newId());
            role.addProperty("roleName", r.str("roleName"));
            roles.getAsJsonArray("list").add(role);
            roles.add("selectRole", role.get("accountId"));
            JsonObject data = new JsonObject();
            data.add("accountId", role.get("accountId"));
            return data;
        });
        s.user("intf/match/game/role/del", r -> {
            JsonObject roles = roles(st, r);
            JsonObject role = role(roles, r.str("accountId"));
            roles.getAsJsonArray("list").remove(role);
            if (roles.get("selectRole").getAsString().equals(r.str("accountId"))) {
                roles.addProperty("selectRole", "");
            }
            return null;
        });

        // 报名: 费用按币种 (3 积分, 其余团币 bCoin) 取自用户余额
        s.user("intf/match/entry", r -> {
            JsonObject m = match(st, r.str("matchId"));
            role(roles(st, r.user, m.get("gameId").getAsString()), r.str("roleId"));
            double per = m.get("applyFee").getAsDouble();
            double total = per * (r.str("teamLeaderId").isEmpty() ? m.get("teamSize").getAsInt() : 1);
            JsonObject data = new JsonObject();
            data.addProperty("applyFee", total);
            data.addProperty("perApplyFee", per);
            data.addProperty("serviceFee", total * m.get("serviceFee").getAsInt() / 100);
            data.add("coinType", m.get("coinType"));
            data.addProperty("balanceIfEnough", r.user.info.get(coin(m)).getAsDouble() >= per ? 1 : 0);
            data.add("rewardInfo", m.get("signReward"));
            return data;
        });
        s.user("intf/match/createOrder", r -> {
            JsonObject m = match(st, r.str("matchId"));
            if (!r.user.state.has("tradePassword")
                    || !r.user.state.get("tradePassword").getAsString().equals(r.str("password"))) {
                throw new ApiError("400", "支付密码错误");
            }
            JsonObject roles = roles(st, r.user, m.get("gameId").getAsString());
            JsonObject role = role(roles, r.str("roleId"));
            if (activeMatch(st, r.user) != null) {
                throw new ApiError("400", "您已报名其他赛事");
            }
            JsonArray teams = m.getAsJsonArray("teams");
            JsonObject team = null;
            if (!r.str("teamLeaderId").isEmpty()) {
                team = Store.need(teams, "leaderId", r.str("teamLeaderId"), "队伍不存在");
            }
            if (m.get("status").getAsInt() != 0 || (team == null ? teams.size() >= m.get("teamNum").getAsInt()
                    : team.getAsJsonArray("members").size() >= m.get("teamSize").getAsInt())) {
                throw new ApiError("400", "来晚了，名额已满");
            }
            double fee = m.get("applyFee").getAsDouble();
            double balance = r.user.info.get(coin(m)).getAsDouble();
            if (balance < fee) {
                throw new ApiError("400", m.get("coinType").getAsInt() == 3 ? "积分不足" : "余额不足");
            }
            ApiPay.record(st, r.user, coin(m).equals("integral") ? ApiPay.INTEGRAL : ApiPay.BCOIN, ApiPay.EXPENSE, fee, "赛事报名费");
            JsonObject member = new JsonObject();
            member.addProperty("userId", r.user.id());
            member.add("phone", r.user.info.get("phone"));
            member.add("roleName", role.get("roleName"));
            member.add("avatar", r.user.info.get("avatarUrl"));
            member.addProperty("orderId", st.newId());
            member.addProperty("orderStatus", 1);
            if (team == null) {
                team = new JsonObject();
                team.addProperty("leaderId", r.user.id());
                team.addProperty("teamName", r.str("teamName").isEmpty() ? role.get("roleName").getAsString() : r.str("teamName"));
                team.addProperty("result", 0);
                team.add("members", new JsonArray());
                teams.add(team);
            }
            team.getAsJsonArray("members").add(member);
            roles.add("selectRole", role.get("accountId"));
            if (full(m)) {
                m.addProperty("status", 1);
            }
            JsonObject data = new JsonObject();
            data.add("orderId", member.get("orderId"));
            data.add("rewardInfo", m.get("signReward"));
            return data;
        });
        s.user("intf/match/teamInfo", r -> {
            JsonObject m = match(st, r.str("matchId"));
            JsonObject team = Store.find(m.getAsJsonArray("teams"), "leaderId", r.str("teamLeaderId"));
            team = team != null ? team : teamOf(m, r.user);
            if (team == null) {
                throw new ApiError("400", "还未加入队伍");
            }
            JsonObject data = new JsonObject();
            data.add("judgeQQ", m.get("judgeQQ"));
            data.add("judgeQr", m.get("judgeQr"));
            data.add("teamName", team.get("teamName"));
            data.add("status", m.get("status"));
            data.addProperty("teamProgress", team.getAsJsonArray("members").size() + "/" + m.get("teamSize").getAsInt());
            // 个人赛没有队伍成员
            data.add("teamList", m.get("teamConfig").getAsInt() == 0 ? new JsonArray() : team.get("members"));
            return data;
        });
        // 我的战绩: award 1 只列获奖的; 每页 10 条
        s.user("intf/match/matchOrderList", r -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : st.array("matches")) {
                JsonObject m = e.getAsJsonObject();
                JsonObject team = teamOf(m, r.user);
                if (team == null) {
                    continue;
                }
                int result = team.get("result").getAsInt();
                JsonArray rewards = m.getAsJsonArray("rewardList");
                double total = 0;
                for (JsonElement w : rewards) {
                    total += w.getAsJsonObject().get("rewardFee").getAsDouble();
                }
                boolean award = result >= 1 && result <= rewards.size();
                if (r.str("award").equals("1") && !award) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.add("matchId", m.get("matchId"));
                item.add("roomId", m.get("roomId"));
                item.add("status", m.get("status"));
                item.addProperty("statusStr", STATUS[m.get("status").getAsInt()]);
                item.add("orderStatus", memberOf(team, r.user).get("orderStatus"));
                item.add("coinType", m.get("coinType"));
                item.add("matchModeName", m.get("matchModeName"));
                item.addProperty("progress", progress(m));
                item.add("ranking", m.get("ranking"));
                item.add("gameName", st.find("games", "gameId", m.get("gameId").getAsString()).get("gameName"));
                item.addProperty("totalBonus", total);
                item.addProperty("resultX", result);
                item.addProperty("myBonus", award ? rewards.get(result - 1).getAsJsonObject().get("rewardFee").getAsDouble()
                        / team.getAsJsonArray("members").size() : 0);
                all.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", page(all, r.num("pageNo", 1), 10));
            data.addProperty("pageCount", (all.size() + 9) / 10);
            return data;
        });
    }

    private static final String[] STATUS = {"报名中", "待开赛", "比赛中", "已结束", "流局"};

    private static JsonObject match(Store st, String matchId) {
        return st.need("matches", "matchId", matchId, "赛事不存在");
    }

    private static String coin(JsonObject m) {
        return m.get("coinType").getAsInt() == 3 ? "integral" : "bCoin";
    }

    private static String progress(JsonObject m) {
        return m.getAsJsonArray("teams").size() + "/" + m.get("teamNum").getAsInt();
    }

    /** Every team is there and every team has all its members. */
    private static boolean full(JsonObject m) {
        JsonArray teams = m.getAsJsonArray("teams");
        boolean full = teams.size() >= m.get("teamNum").getAsInt();
        for (JsonElement t : teams) {
            full &= t.getAsJsonObject().getAsJsonArray("members").size() >= m.get("teamSize").getAsInt();
        }
        return full;
    }

    private static JsonArray page(JsonArray all, int page, int size) {
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < all.size() && i < page * size; i++) {
            list.add(all.get(i));
        }
        return list;
    }

    /** The game's rooms, a page of them, and the number of pages. */
    private static JsonObject rooms(Store st, String gameId, int page, int size) {
        JsonArray all = new JsonArray();
        for (JsonElement e : st.array("matches")) {
            JsonObject m = e.getAsJsonObject();
            if (!m.get("gameId").getAsString().equals(gameId)) {
                continue;
            }
            JsonObject room = new JsonObject();
            for (String key : new String[]{"matchId", "roomId", "areaServer", "ranking", "status", "coinType"}) {
                room.add(key, m.get(key));
            }
            room.add("mode", m.get("matchModeName"));
            room.addProperty("progress", progress(m));
            double fee = 0;
            for (JsonElement w : m.getAsJsonArray("rewardList")) {
                fee += w.getAsJsonObject().get("rewardFee").getAsDouble();
            }
            room.addProperty("rewardFee", fee);
            all.add(room);
        }
        JsonObject list = new JsonObject();
        list.add("list", page(all, page, size));
        list.addProperty("totalPage", (all.size() + size - 1) / size);
        return list;
    }

    private static JsonObject memberOf(JsonObject team, Store.User user) {
        for (JsonElement e : team.getAsJsonArray("members")) {
            JsonObject member = e.getAsJsonObject();
            if (member.get("userId").getAsString().equals(user.id())
                    || member.get("phone").getAsString().equals(user.info.get("phone").getAsString())) {
                return member;
            }
        }
        return null;
    }

    /** The user's team in the match, or null (seed members are known by their phone). */
    private static JsonObject teamOf(JsonObject m, Store.User user) {
        for (JsonElement t : m.getAsJsonArray("teams")) {
            if (memberOf(t.getAsJsonObject(), user) != null) {
                return t.getAsJsonObject();
            }
        }
        return null;
    }

    /** The match not yet over that the user signed up for, or null. */
    private static String activeMatch(Store st, Store.User user) {
        for (JsonElement e : st.array("matches")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("status").getAsInt() < 3 && teamOf(m, user) != null) {
                return m.get("matchId").getAsString();
            }
        }
        return null;
    }

    private static JsonObject roles(Store st, Req r) {
        if (st.find("games", "gameId", r.str("gameId")) == null) {
            throw new ApiError("400", "游戏不存在");
        }
        return roles(st, r.user, r.str("gameId"));
    }

    private static JsonObject roles(Store st, Store.User user, String gameId) {
        if (!user.state.has("roles")) {
            user.state.add("roles", new JsonObject());
        }
        JsonObject all = user.state.getAsJsonObject("roles");
        if (!all.has(gameId)) {
            JsonObject roles = new JsonObject();
            roles.add("list", new JsonArray());
            roles.addProperty("selectRole", "");
            all.add(gameId, roles);
        }
        return all.getAsJsonObject(gameId);
    }

    private static JsonObject role(JsonObject roles, String accountId) {
        return Store.need(roles.getAsJsonArray("list"), "accountId", accountId, "请选择角色");
    }
}
