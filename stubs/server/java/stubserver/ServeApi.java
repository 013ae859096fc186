// Part of the stub server (see StubServer): the services between enterprises and their officers,
// /api/Serve/* and the User/* endpoints that read them.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static stubserver.Store.num;
import static stubserver.Store.str;
import static stubserver.StubServer.api;
import static stubserver.StubServer.store;

class ServeApi {
    static JsonObject company(int id) {
        JsonObject company = store.byId("companies", id);
        if (company == null) {
            throw new StubServer.Fail(404, "企业不存在");
        }
        return company;
    }

    /** The company's officers: its chief first (type 1), then the others (type 0). */
    static List<JsonObject> officers(JsonObject company) {
        List<JsonObject> officers = new ArrayList<>();
        JsonObject chief = store.byId("users", num(company, "chief_id"));
        if (chief != null) {
            officers.add(chief);
        }
        for (String id : str(company, "officer_ids").split(",")) {
            if (!id.trim().isEmpty() && store.byId("users", Integer.parseInt(id.trim())) != null) {
                officers.add(store.byId("users", Integer.parseInt(id.trim())));
            }
        }
        return officers;
    }

    /** The companies in a staff member's charge: as chief, officer or the one who registered them. */
    static List<JsonObject> companiesOf(JsonObject user) {
        int id = num(user, "id");
        return store.all("companies", c -> num(c, "chief_id") == id || num(c, "admin_id") == id
                || Arrays.asList(str(c, "officer_ids").split(",")).contains(String.valueOf(id)));
    }

    /** The services a user may see: an enterprise its company's, an officer those of his companies. */
    static List<JsonObject> services(JsonObject user) {
        if ("1".equals(str(user, "type"))) {
            return store.all("services", s -> num(s, "company_id") == num(user, "company_id"));
        }
        List<Integer> companies = companiesOf(user).stream().map(c -> num(c, "id")).collect(Collectors.toList());
        return store.all("services", s -> companies.contains(num(s, "company_id")));
    }

    static JsonObject service(StubServer.Call call, String idKey) {
        int id = call.i(idKey);
        for (JsonObject service : services(call.user)) {
            if (num(service, "id") == id) {
                return service;
            }
        }
        throw new StubServer.Fail(404, "服务不存在");
    }

    /** The enterprise user's own company; a company_id naming another is refused. */
    static JsonObject ownCompany(StubServer.Call call) {
        if (!"1".equals(str(call.user, "type")) || num(call.user, "company_id") != call.i("company_id")) {
            throw new StubServer.Fail(403, "无权操作该企业");
        }
        return company(call.i("company_id"));
    }

    static JsonObject officerCard(JsonObject officer, int type) {
        JsonObject card = Store.pick(officer, "id", "nickname");
        card.addProperty("type", type);
        return card;
    }

    static void register() {
        api("Serve/subServe", call -> {
            JsonObject company = ownCompany(call);
            if (call.p("title").trim().isEmpty() || call.p("description").trim().isEmpty()) {
                throw new StubServer.Fail(400, "请填写服务主题和描述");
            }
            JsonObject service = new JsonObject();
            service.addProperty("company_id", num(company, "id"));
            service.addProperty("title", call.p("title"));
            service.addProperty("description", call.p("description"));
            service.addProperty("thumb", call.p("thumb", ""));
            service.addProperty("status", 1);
            service.addProperty("sign_status", 2);
            service.addProperty("is_remark", 0);
            service.addProperty("isrecommend", 2);
            service.addProperty("create_time", Store.now());
            store.insert("services", service);
            return "服务申请已提交";
        });
        api("Serve/serveList", call -> {
            int status = Integer.parseInt(call.p("status", "0"));
            return StubServer.page(PublicsApi.newest(services(call.user).stream()
                    .filter(s -> status == 0 || num(s, "status") == status).collect(Collectors.toList())), call)
                    .stream().map(s -> {
                        JsonObject row = Store.pick(s, "id", "title", "serve_star", "create_time", "status", "is_remark");
                        row.addProperty("company", str(company(num(s, "company_id")), "company"));
                        row.addProperty("content", str(s, "description"));
                        return row;
                    }).collect(Collectors.toList());
        });
        api("Serve/serviceDetail", call -> {
            JsonObject service = service(call, "serve_id");
            JsonObject detail = service.deepCopy();
            JsonObject company = company(num(service, "company_id"));
            for (String key : new String[]{"company", "phone", "address", "lat", "lng", "range"}) {
                detail.add(key, company.get(key));
            }
            return detail;
        });
        api("Serve/getServer", call -> {
            int companyId = call.params.containsKey("company_id") ? call.i("company_id") : call.i("id");
            if ("1".equals(str(call.user, "type")) && companyId != num(call.user, "company_id")) {
                throw new StubServer.Fail(403, "无权查看该企业");
            }
            List<JsonObject> officers = officers(company(companyId));
            List<JsonObject> cards = new ArrayList<>();
            for (int i = 0; i < officers.size(); i++) {
                cards.add(officerCard(officers.get(i), num(officers.get(i), "admin_cate_id") == 32 ? 1 : 0));
            }
            return cards;
        });
        api("Serve/subRemark", call -> {
            ownCompany(call);
            JsonObject service = service(call, "id");
            if (num(service, "status") == 3) {
                throw new StubServer.Fail(400, "该服务已评价");
            }
            int stars = call.i("serve_star");
            if (stars < 1 || stars > 5 || call.p("serve_remark").trim().isEmpty()) {
                throw new StubServer.Fail(400, "请填写评分和评价内容");
            }
            List<String> names = new ArrayList<>();
            JsonArray ids = new JsonArray();
            for (String id : call.p("serve_id").split(",")) {
                JsonObject officer = id.trim().isEmpty() ? null : store.byId("users", Integer.parseInt(id.trim()));
                if (officer == null || !officers(company(num(service, "company_id"))).contains(officer)) {
                    throw new StubServer.Fail(400, "请选择本企业的服务官");
                }
                names.add(str(officer, "nickname"));
                ids.add(num(officer, "id"));
            }
            service.addProperty("serve_star", stars);
            service.addProperty("serve_remark", call.p("serve_remark"));
            service.addProperty("serve_name", String.join(",", names));
            service.add("serve_ids", ids);
            service.addProperty("appraise_time", Store.now());
            service.addProperty("isrecommend", 2);
            service.addProperty("status", 3);
            return "评价成功";
        });
        api("User/user_center", call -> {
            List<JsonObject> services = services(call.user);
            JsonObject counts = new JsonObject();
            boolean staff = !"1".equals(str(call.user, "type"));
            counts.addProperty("com_count", staff ? companiesOf(call.user).size() : 0);
            counts.addProperty("serve_count", staff && num(call.user, "admin_cate_id") == 32 ? companiesOf(call.user).stream()
                    .flatMap(c -> officers(c).stream()).filter(u -> num(u, "id") != num(call.user, "id")).distinct().count() : 0);
            counts.addProperty("unaccept", services.stream().filter(s -> num(s, "status") == 1).count());
            counts.addProperty("accepting", services.stream().filter(s -> num(s, "status") == 2).count());
            counts.addProperty("accepted", services.stream().filter(s -> num(s, "status") == 3).count());
            counts.addProperty("unremark", services.stream().filter(s -> num(s, "is_remark") == 0).count());
            return counts;
        });
        api("User/myRemark", call -> {
            JsonObject company = ownCompany(call);
            return StubServer.page(PublicsApi.newest(store.all("services", s -> num(s, "company_id") == num(company, "id")
                    && num(s, "status") == 3), "appraise_time"), call).stream().map(s -> evaluation(s, company))
                    .collect(Collectors.toList());
        });
        api("User/myRemarkDetail", call -> {
            JsonObject company = ownCompany(call);
            JsonObject service = service(call, "id");
            if (num(service, "status") != 3) {
                throw new StubServer.Fail(404, "该服务尚未评价");
            }
            return evaluation(service, company);
        });
        api("User/companyInfo", call -> corporation(ownCompany(call)));
        api("User/subCompany", call -> {
            JsonObject company = ownCompany(call);
            if (call.params.containsKey("person")) {
                company.addProperty("person", call.p("person"));
            }
            if (call.params.containsKey("phone")) {
                company.addProperty("phone", call.p("phone"));
            }
            return "保存成功";
        });
        api("User/serveDetail", call -> {
            JsonObject officer = store.byId("users", call.i("admin_id"));
            if (officer == null || !"2".equals(str(officer, "type"))) {
                throw new StubServer.Fail(404, "服务官不存在");
            }
            JsonObject card = Store.pick(officer, "id", "nickname", "desc", "duty", "phone");
            JsonObject depart = store.byId("departments", num(officer, "depart_id"));
            card.addProperty("depart", depart == null ? "" : str(depart, "name"));
            return card;
        });
        api("Publics/getComment", call -> store.all("comments", c -> true));
        registerOfficers();
    }

    /** The officers' side: sign-ins, accepting and serving, evaluations, their companies. */
    static void registerOfficers() {
        api("Serve/getSignCompany", call -> companiesOf(call.user).stream().map(ServeApi::corporation).collect(Collectors.toList()));
        api("Serve/subSign", call -> {
            JsonObject company = myCompany(call, "company_id");
            JsonObject sign = new JsonObject();
            sign.addProperty("admin_id", num(call.user, "id"));
            sign.addProperty("company_id", num(company, "id"));
            sign.addProperty("thumb", call.p("thumb", ""));
            sign.addProperty("description", call.p("description", ""));
            sign.addProperty("create_time", Store.now());
            store.insert("signs", sign);
            return "签到成功";
        });
        api("Serve/signList", call -> StubServer.page(PublicsApi.newest(store.all("signs", g -> num(g, "admin_id") == num(call.user, "id"))), call)
                .stream().map(g -> {
                    JsonObject row = Store.pick(g, "id", "create_time");
                    row.addProperty("company", str(company(num(g, "company_id")), "company"));
                    return row;
                }).collect(Collectors.toList()));
        api("Serve/signDetail", call -> {
            JsonObject sign = store.byId("signs", call.i("id"));
            if (sign == null || num(sign, "admin_id") != num(call.user, "id")) {
                throw new StubServer.Fail(404, "签到记录不存在");
            }
            JsonObject detail = Store.pick(sign, "id", "thumb", "description", "create_time");
            detail.addProperty("nickname", str(call.user, "nickname"));
            return detail;
        });
        api("Serve/getComServe", call -> {
            JsonObject service = serviceIn(call, 1, "该服务已被接受");
            service.addProperty("status", 2);
            service.addProperty("receiver", num(call.user, "id"));
            service.addProperty("receive_time", Store.now());
            return "接受成功";
        });
        api("Serve/subServeSign", call -> {
            JsonObject service = serviceIn(call, 2, "该服务不在进行中");
            if (call.p("sign_thumb").trim().isEmpty()) {
                throw new StubServer.Fail(400, "请上传签到照片");
            }
            service.addProperty("sign_status", 1);
            service.addProperty("sign_thumb", call.p("sign_thumb"));
            service.addProperty("sign_time", Store.now());
            return "签到成功";
        });
        api("Serve/subFeedback", call -> {
            JsonObject service = serviceIn(call, 2, "该服务不在进行中");
            if (call.p("remark").trim().isEmpty()) {
                throw new StubServer.Fail(400, "请输入反馈内容");
            }
            service.addProperty("remark", call.p("remark"));
            service.addProperty("remark_image", call.p("remark_image", ""));
            service.addProperty("remark_time", Store.now());
            service.addProperty("is_remark", 1);
            return "反馈成功";
        });
        api("Serve/companyRemark", call -> StubServer.page(PublicsApi.newest(services(call.user).stream()
                .filter(s -> num(s, "status") == 3).collect(Collectors.toList()), "appraise_time"), call)
                .stream().map(s -> evaluation(s, company(num(s, "company_id")))).collect(Collectors.toList()));
        api("Serve/companyRemarkDetail", call -> {
            JsonObject service = service(call, "id");
            if (num(service, "status") != 3) {
                throw new StubServer.Fail(404, "该服务尚未评价");
            }
            return evaluation(service, company(num(service, "company_id")));
        });
        api("Serve/isRecommend", call -> {
            if (num(call.user, "admin_cate_id") != 32) {
                throw new StubServer.Fail(403, "只有首席服务官可以推荐");
            }
            JsonObject service = service(call, "id");
            int now = num(service, "isrecommend");
            service.addProperty("isrecommend", Integer.parseInt(call.p("isrecommend", String.valueOf(now == 1 ? 2 : 1))));
            return "操作成功";
        });
        api("Serve/chiefGetServe", call -> {
            if (num(call.user, "admin_cate_id") != 32) {
                return new ArrayList<JsonObject>();
            }
            String keyword = call.p("keyword", "");
            return companiesOf(call.user).stream().flatMap(c -> officers(c).stream())
                    .filter(u -> num(u, "id") != num(call.user, "id") && str(u, "nickname").contains(keyword))
                    .distinct().map(u -> officerCard(u, 0)).collect(Collectors.toList());
        });
        api("User/my_first", call -> companiesOf(call.user).stream().map(c -> store.byId("users", num(c, "chief_id")))
                .filter(u -> u != null && num(u, "id") != num(call.user, "id")).distinct()
                .map(u -> officerCard(u, 1)).collect(Collectors.toList()));
        api("User/adminInfo", call -> {
            JsonObject info = Store.pick(call.user, "nickname", "duty", "desc", "phone");
            JsonObject depart = store.byId("departments", num(call.user, "depart_id"));
            info.addProperty("depart", depart == null ? "" : str(depart, "name"));
            return info;
        });
        api("User/myCompany", call -> {
            String keyword = call.p("company", "");
            return companiesOf(call.user).stream().filter(c -> str(c, "company").contains(keyword))
                    .map(ServeApi::corporation).collect(Collectors.toList());
        });
        api("User/myCompanyDetail", call -> corporation(myCompany(call, "company_id")));
    }

    /** A company as the app's CorporationBean: with its chief's and officers' names. */
    static JsonObject corporation(JsonObject company) {
        JsonObject info = Store.pick(company, "id", "company", "address", "phone", "depart", "person",
                "create_time", "lat", "lng", "range");
        List<JsonObject> officers = officers(company);
        boolean chief = !officers.isEmpty() && num(officers.get(0), "id") == num(company, "chief_id");
        info.addProperty("chief", chief ? str(officers.get(0), "nickname") : "");
        info.addProperty("serve", officers.stream().skip(chief ? 1 : 0).map(o -> str(o, "nickname")).collect(Collectors.joining(",")));
        return info;
    }

    /** A company in the caller's charge; any other is refused. */
    static JsonObject myCompany(StubServer.Call call, String idKey) {
        int id = call.i(idKey);
        for (JsonObject company : companiesOf(call.user)) {
            if (num(company, "id") == id) {
                return company;
            }
        }
        throw new StubServer.Fail(403, "不是您负责的企业");
    }

    /** The service is in the caller's charge and in the given status. */
    static JsonObject serviceIn(StubServer.Call call, int status, String refusal) {
        JsonObject service = service(call, "serve_id");
        if (num(service, "status") != status) {
            throw new StubServer.Fail(400, refusal);
        }
        return service;
    }

    static JsonObject evaluation(JsonObject service, JsonObject company) {
        JsonObject row = Store.pick(service, "id", "serve_star", "serve_remark", "isrecommend", "appraise_time");
        row.addProperty("serve", str(service, "serve_name"));
        row.addProperty("company", str(company, "company"));
        return row;
    }
}
