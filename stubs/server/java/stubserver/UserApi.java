// Part of the stub server (see StubServer): the /api/User/* endpoints.
package stubserver;

import com.google.gson.JsonObject;

import java.util.UUID;

import static stubserver.StubServer.api;
import static stubserver.Store.str;

class UserApi {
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
    }
}
