// Part of the stub server (see StubServer): company registration (37), business-registration
// agency (38) and service supervision (39).
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static stubserver.Store.num;
import static stubserver.Store.str;
import static stubserver.StubServer.api;
import static stubserver.StubServer.store;

class StaffApi {
    static JsonObject agent(StubServer.Call call) {
        JsonObject agent = store.byId("agents", call.i("id"));
        if (agent == null || num(agent, "admin_id") != num(call.user, "id")) {
            throw new StubServer.Fail(404, "代办事项不存在");
        }
        return agent;
    }

    static boolean unset(JsonObject row, String key) {
        return str(row, key).isEmpty() || "0".equals(str(row, key));
    }

    static void register() {
        api("User/saveCompany", call -> {
            for (String key : new String[]{"company", "address", "person", "phone", "sign_desc", "lat", "lng"}) {
                if (call.p(key).trim().isEmpty()) {
                    throw new StubServer.Fail(400, "请填写完整的企业信息");
                }
            }
            JsonObject company = new JsonObject();
            for (String key : new String[]{"company", "address", "person", "phone", "sign_desc", "lat", "lng"}) {
                company.addProperty(key, call.p(key).trim());
            }
            JsonObject depart = store.byId("departments", num(call.user, "depart_id"));
            company.addProperty("depart", depart == null ? "" : str(depart, "name"));
            company.addProperty("range", 500);
            company.addProperty("chief_id", 0);
            company.addProperty("officer_ids", "");
            company.addProperty("admin_id", num(call.user, "id"));
            company.addProperty("create_time", Store.now());
            store.insert("companies", company);
            return "企业录入成功";
        });
        api("User/agentList", call -> {
            int status = Integer.parseInt(call.p("status", "0"));
            return StubServer.page(PublicsApi.newest(store.all("agents", a -> num(a, "admin_id") == num(call.user, "id")
                    && (status == 0 || num(a, "status") == status))), call)
                    .stream().map(a -> Store.pick(a, "id", "company", "create_time", "status")).collect(Collectors.toList());
        });
        api("User/agentDetail", call -> agent(call));
        api("User/subAgent", call -> {
            JsonObject agent = agent(call);
            if (num(agent, "status") == 2) {
                throw new StubServer.Fail(400, "该代办事项已完成");
            }
            for (String key : new String[]{"join_time", "check_name_time", "submit_time", "thumb", "company_name", "depart_name"}) {
                String value = call.p(key, "").trim();
                if (!value.isEmpty() && (key.endsWith("_name") || key.equals("thumb") || unset(agent, key))) {
                    agent.addProperty(key, value);
                }
            }
            if (!unset(agent, "join_time") && !unset(agent, "check_name_time") && !unset(agent, "submit_time")
                    && !str(agent, "thumb").isEmpty()) {
                agent.addProperty("status", 2);
                agent.addProperty("end_time", Store.now().substring(0, 16));
            }
            return "保存成功";
        });
        api("Serve/getCompany", call -> store.all("companies", c -> true).stream()
                .map(c -> Store.pick(c, "id", "company")).collect(Collectors.toList()));
        api("Serve/subSuper", call -> {
            JsonObject company = ServeApi.company(call.i("company_id"));
            int accompany = call.i("is_accompany");
            if (call.p("content").trim().isEmpty() || call.p("thumb", "").isEmpty()) {
                throw new StubServer.Fail(400, "请填写监督内容并上传照片");
            }
            List<Integer> ids = new ArrayList<>();
            List<String> names = new ArrayList<>();
            if (accompany == 1) {
                List<String> all = new ArrayList<>();
                if (!call.p("chief", "").isEmpty()) {
                    all.add(call.p("chief"));
                }
                if (!call.p("serve_id", "").isEmpty()) {
                    all.addAll(java.util.Arrays.asList(call.p("serve_id").split(",", -1)));
                }
                for (String id : all) {
                    if (!id.trim().matches("\\d+")) {
                        throw new StubServer.Fail(400, "服务官参数有误");
                    }
                    JsonObject officer = store.byId("users", Integer.parseInt(id.trim()));
                    if (officer == null || !ServeApi.officers(company).contains(officer)) {
                        throw new StubServer.Fail(400, "请选择该企业的服务官");
                    }
                    ids.add(num(officer, "id"));
                    names.add(str(officer, "nickname"));
                }
                if (ids.isEmpty()) {
                    throw new StubServer.Fail(400, "请选择陪同的服务官");
                }
            }
            JsonObject supervision = new JsonObject();
            supervision.addProperty("admin_id", num(call.user, "id"));
            supervision.addProperty("company_id", num(company, "id"));
            supervision.addProperty("content", call.p("content"));
            supervision.addProperty("is_accompany", accompany);
            supervision.addProperty("serve_id", ids.stream().map(String::valueOf).collect(Collectors.joining(",")));
            supervision.addProperty("serve_name", String.join(",", names));
            supervision.addProperty("thumb", call.p("thumb"));
            supervision.addProperty("create_time", Store.now());
            store.insert("supervisions", supervision);
            return "提交成功";
        });
        api("Serve/getSupervision", call -> StubServer.page(PublicsApi.newest(store.all("supervisions",
                s -> num(s, "admin_id") == num(call.user, "id"))), call).stream().map(s -> {
                    JsonObject row = Store.pick(s, "id", "create_time");
                    row.addProperty("company", str(ServeApi.company(num(s, "company_id")), "company"));
                    return row;
                }).collect(Collectors.toList()));
        api("Serve/getSuperDetail", call -> {
            JsonObject supervision = store.byId("supervisions", call.i("id"));
            if (supervision == null || num(supervision, "admin_id") != num(call.user, "id")) {
                throw new StubServer.Fail(404, "监督记录不存在");
            }
            JsonObject detail = Store.pick(supervision, "id", "serve_id", "thumb", "serve_name", "content", "is_accompany", "create_time");
            detail.addProperty("nickname", str(call.user, "nickname"));
            detail.addProperty("company", str(ServeApi.company(num(supervision, "company_id")), "company"));
            return detail;
        });
    }
}
