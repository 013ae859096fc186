// Part of the stub server (see StubServer): the /api/User/* endpoints.
package stubserver;

import com.google.gson.JsonObject;

import java.util.UUID;

import static stubserver.StubServer.api;
import static stubserver.Store.num;
import static stubserver.Store.str;

class UserApi {
    /** Whether the message is addressed to the user: an enterprise by its company, staff by id. */
    static boolean mine(JsonObject message, JsonObject user) {
        return "1".equals(str(user, "type"))
                ? num(message, "revice_type") == 1 && num(message, "revice_id") == num(user, "company_id")
                : num(message, "revice_type") == 2 && num(message, "revice_id") == num(user, "id");
    }

    static JsonObject ownMessage(StubServer.Call call, String idKey) {
        JsonObject message = StubServer.store.byId("messages", call.i(idKey));
        if (message == null || !mine(message, call.user)) {
            throw new StubServer.Fail(404, "消息不存在");
        }
        return message;
    }

    static void register() {
        api("User/login", call -> {
            JsonObject user = StubServer.store.first("users", u -> str(u, "name").equals(call.p("user"))
                    && str(u, "type").equals(call.p("type")) && str(u, "pwd").equals(call.p("pwd")));
            if (user == null) {
                throw new StubServer.Fail(400, "账号或密码错误");
            }
            user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            user.addProperty("login_time", System.currentTimeMillis() / 1000);
            user.addProperty("login_ip", "127.0.0.1");
            return Store.pick(user, "id", "name", "nickname", "type", "thumb", "desc", "is_del", "depart_id",
                    "create_time", "login_time", "login_ip", "token", "company_id", "admin_cate_id", "isapp");
        });
        api("User/getMessage", call -> {
            int cate = Integer.parseInt(call.p("cate", "0"));
            return StubServer.page(PublicsApi.newest(StubServer.store.all("messages", m -> mine(m, call.user)
                    && (cate == 0 || num(m, "cate") == cate)), "sendtime"), call);
        });
        api("User/getMessageDetail", call -> ownMessage(call, "ser_id"));
        api("User/my_message_read", call -> {
            if (StubServer.store.byId("messages", call.i("id")) != null) {
                ownMessage(call, "id").addProperty("is_read", 1);
            }
            return "操作成功";
        });
        api("User/my_message_del", call -> {
            StubServer.store.remove("messages", ownMessage(call, "id"));
            return "删除成功";
        });
    }
}
