// Part of the stub server (see StubServer): 企业直通车 requests ("marry": dispatched by 40, answered
// by 33) and every staff role's ledger (台账).
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.WeekFields;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import static stubserver.Store.num;
import static stubserver.Store.str;
import static stubserver.StubServer.api;
import static stubserver.StubServer.store;

class ExpressApi {
    /** The requests a user sees: the dispatcher (40) all, a department (33) those assigned to it. */
    static List<JsonObject> requests(JsonObject user) {
        int role = num(user, "admin_cate_id");
        return store.all("marry", m -> role == 40 || role == 33 && num(m, "serve_id") == num(user, "id"));
    }

    static JsonObject request(StubServer.Call call) {
        int id = call.i("id");
        return requests(call.user).stream().filter(m -> num(m, "id") == id).findFirst()
                .orElseThrow(() -> new StubServer.Fail(404, "诉求不存在"));
    }

    /** Whether the time ("yyyy-MM-dd ...") falls in the ledger tab: 0 all, 1 today, 2 this week, 3 this month. */
    static boolean within(String time, int tim) {
        if (tim == 0) {
            return true;
        }
        if (time.length() < 10) {
            return false;
        }
        LocalDate day = LocalDate.parse(time.substring(0, 10)), today = LocalDate.now();
        if (tim == 1) {
            return day.equals(today);
        }
        if (tim == 2) {
            WeekFields week = WeekFields.of(Locale.CHINA);
            return day.getYear() == today.getYear() && day.get(week.weekOfWeekBasedYear()) == today.get(week.weekOfWeekBasedYear());
        }
        return day.getYear() == today.getYear() && day.getMonth() == today.getMonth();
    }

    /** A role's ledger records, with the time the ledger goes by in "ledger_time". */
    static List<JsonObject> ledger(JsonObject user) {
        int role = num(user, "admin_cate_id"), id = num(user, "id");
        List<JsonObject> rows;
        String time;
        if (role == 39) {
            rows = store.all("supervisions", s -> num(s, "admin_id") == id);
            time = "create_time";
        } else if (role == 38) {
            rows = store.all("agents", a -> num(a, "admin_id") == id);
            time = "create_time";
        } else if (role == 40) {
            rows = store.all("marry", m -> num(m, "status") == 2);
            time = "completion_time";
        } else {
            rows = ServeApi.services(user).stream().filter(s -> num(s, "status") == 3).collect(Collectors.toList());
            time = "appraise_time";
        }
        return rows.stream().map(r -> {
            JsonObject row = r.deepCopy();
            row.addProperty("ledger_time", str(r, time));
            if (r.has("company_id")) {
                row.addProperty("company", str(ServeApi.company(num(r, "company_id")), "company"));
            }
            return row;
        }).sorted(Comparator.comparing((JsonObject r) -> str(r, "ledger_time")).reversed()).collect(Collectors.toList());
    }

    static void register() {
        api("User/serve", call -> store.all("users", u -> num(u, "admin_cate_id") == 33).stream()
                .map(u -> ServeApi.officerCard(u, 0)).collect(Collectors.toList()));
        api("User/marryList", call -> {
            List<JsonObject> visible = requests(call.user);
            int status = Integer.parseInt(call.p("status", "-1"));
            String order = "2".equals(call.p("sort", "1")) ? "completion_time" : "create_time";
            List<JsonObject> matching = PublicsApi.newest(visible.stream().filter(m -> status < 0 || num(m, "status") == status)
                    .collect(Collectors.toList()), order);
            JsonObject page = new JsonObject();
            page.addProperty("total", matching.size());
            page.addProperty("count", visible.stream().filter(m -> num(m, "status") == 0).count());
            page.add("data", StubServer.GSON.toJsonTree(StubServer.page(matching, call).stream()
                    .map(m -> Store.pick(m, "id", "company", "name", "content", "create_time", "status")).collect(Collectors.toList())));
            return page;
        });
        api("User/marryDetail", call -> {
            JsonObject detail = request(call).deepCopy();
            JsonObject assignee = store.byId("users", num(detail, "serve_id"));
            detail.addProperty("nickname", assignee == null ? "" : str(assignee, "nickname"));
            return detail;
        });
        api("User/tosever", call -> {
            JsonObject request = request(call);
            JsonObject department = store.byId("users", call.i("serve_id"));
            if (num(request, "status") != 0 || department == null || num(department, "admin_cate_id") != 33) {
                throw new StubServer.Fail(400, "该诉求不能分配");
            }
            request.addProperty("serve_id", num(department, "id"));
            request.addProperty("status", 1);
            request.addProperty("booking_time", Store.now());
            return "分配成功";
        });
        api("User/subMarry", call -> {
            JsonObject request = request(call);
            if (call.params.containsKey("feedback")) {
                if (num(request, "status") != 1 || call.p("feedback").trim().isEmpty()) {
                    throw new StubServer.Fail(400, "请填写反馈内容");
                }
                request.addProperty("feedback", call.p("feedback"));
                request.addProperty("feed_img", call.p("feed_img", ""));
                request.addProperty("istel", call.p("istel", "0"));
            } else if (call.i("status") == 1) {
                request.addProperty("booking_time", call.p("booking_time"));
            }
            int status = call.params.containsKey("feedback") ? 2 : call.i("status");
            request.addProperty("status", status);
            if (status == 2) {
                request.addProperty("completion_time", Store.now());
            }
            return "提交成功";
        });
        api("User/ledger", call -> {
            int tim = Integer.parseInt(call.p("tim", "0"));
            return StubServer.page(ledger(call.user).stream().filter(r -> within(str(r, "ledger_time"), tim))
                    .collect(Collectors.toList()), call);
        });
        api("User/ledgerDetail", call -> {
            int id = call.i("id");
            JsonObject row = ledger(call.user).stream().filter(r -> num(r, "id") == id).findFirst()
                    .orElseThrow(() -> new StubServer.Fail(404, "台账记录不存在"));
            if (!row.has("serve_name") && row.has("serve_id") && store.byId("users", num(row, "serve_id")) != null) {
                row.addProperty("nickname", str(store.byId("users", num(row, "serve_id")), "nickname"));
            } else {
                row.addProperty("nickname", str(call.user, "nickname"));
            }
            if (row.has("company_id")) {
                row.addProperty("person", str(ServeApi.company(num(row, "company_id")), "person"));
            }
            return row;
        });
    }
}
