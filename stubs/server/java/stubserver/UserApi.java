// Part of the stub server (see StubServer): the /api/User/* endpoints.
package stubserver;

import com.google.gson.JsonObject;

import java.util.UUID;
import java.util.stream.Collectors;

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
        api("User/pwdChange", call -> {
            if (!str(call.user, "pwd").equals(call.p("oldpwd"))) {
                throw new StubServer.Fail(400, "旧密码错误");
            }
            if (call.p("newpwd").trim().isEmpty() || !call.p("newpwd").equals(call.p("confirmpwd"))) {
                throw new StubServer.Fail(400, "两次输入的新密码不一致");
            }
            call.user.addProperty("pwd", call.p("newpwd"));
            call.user.addProperty("token", "");
            return "密码修改成功，请重新登录";
        });
        api("User/gettel", call -> {
            JsonObject tel = new JsonObject();
            tel.add("tel", StubServer.store.first("settings", r -> true).get("tel"));
            return tel;
        });
        api("User/feedback", call -> {
            String content = call.p("content", "").trim();
            if (content.isEmpty()) {
                throw new StubServer.Fail(400, "请输入意见建议");
            }
            JsonObject suggestion = new JsonObject();
            suggestion.addProperty("user_id", num(call.user, "id"));
            suggestion.addProperty("content", content);
            suggestion.addProperty("create_time", Store.now());
            StubServer.store.insert("suggestions", suggestion);
            return "提交成功";
        });
        api("User/getQuestion", call -> StubServer.page(PublicsApi.newest(StubServer.store.all("questions", q -> true)), call)
                .stream().map(q -> Store.pick(q, "id", "title", "tag", "author", "view", "create_time")).collect(Collectors.toList()));
        api("User/getQuestionDetail", call -> {
            JsonObject question = StubServer.store.byId("questions", call.i("quest_id"));
            if (question == null) {
                throw new StubServer.Fail(404, "问题不存在");
            }
            question.addProperty("view", num(question, "view") + 1);
            return question;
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
