/*
 * Backend stand-in (see BackendServer): the message centre — activity and service messages (the
 * data's "messages", each of type "activity" or "service") with each user's read state, unread
 * counts and marking read (the ids of the messages a user has read: its state "readMessages").
 */
package backend;

import backend.BackendServer.ApiError;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class ApiMessage {

    static void register(BackendServer s) {
        Store st = s.store;

        s.user("intf/message/unread/count", r -> {
            int activity = unread(st, r.user, "activity");
            int service = unread(st, r.user, "service");
            JsonObject data = new JsonObject();
            data.addProperty("activityNum", activity);
            data.addProperty("serviceNum", service);
            data.addProperty("total", activity + service);
            return data;
        });
        // 带 messageId 标记一条已读, 不带则全部已读
        s.user("intf/message/read", r -> {
            JsonArray read = r.user.array("readMessages");
            if (r.str("messageId").isEmpty()) {
                for (JsonElement e : st.array("messages")) {
                    markRead(read, e.getAsJsonObject().get("messageId").getAsString());
                }
            } else if (st.find("messages", "messageId", r.str("messageId")) == null) {
                throw new ApiError("400", "消息不存在");
            } else {
                markRead(read, r.str("messageId"));
            }
            return null;
        });
        s.user("intf/message/activity", r -> page(st, r, "activity"));
        s.user("intf/message/service", r -> page(st, r, "service"));
    }

    private static void markRead(JsonArray read, String messageId) {
        for (JsonElement e : read) {
            if (e.getAsString().equals(messageId)) {
                return;
            }
        }
        read.add(messageId);
    }

    private static boolean isRead(Store.User user, JsonObject message) {
        for (JsonElement e : user.array("readMessages")) {
            if (e.getAsString().equals(message.get("messageId").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static int unread(Store st, Store.User user, String type) {
        int n = 0;
        for (JsonElement e : st.array("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("type").getAsString().equals(type) && !isRead(user, m)) {
                n++;
            }
        }
        return n;
    }

    /** One page (pageNumber from 1) of the messages of a type, each with the user's isRead. */
    private static JsonObject page(Store st, BackendServer.Req r, String type) {
        int size = r.num("pageSize", 10);
        int skip = (r.num("pageNumber", 1) - 1) * size;
        JsonArray list = new JsonArray();
        for (JsonElement e : st.array("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("type").getAsString().equals(type) && skip-- <= 0 && list.size() < size) {
                JsonObject item = m.deepCopy();
                item.addProperty("isRead", isRead(r.user, m) ? 1 : 0);
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }
}
