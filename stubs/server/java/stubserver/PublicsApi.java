// Part of the stub server (see StubServer): the /api/Publics/* endpoints, which take no token.
package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static stubserver.Store.num;
import static stubserver.Store.str;
import static stubserver.StubServer.api;

class PublicsApi {
    /** Articles: cate_id 1 policies, 2 notices, 3 videos; one id space for the detail page. */
    static final int POLICY = 1, NOTICE = 2, VIDEO = 3;

    static void register() {
        api("Publics/uploadImage", call -> {
            byte[] file = call.files.get("file");
            if (file == null || file.length == 0) {
                throw new StubServer.Fail(400, "请选择要上传的图片");
            }
            try {
                return StubServer.saveUpload(file, call.fileNames.get("file"));
            } catch (IOException e) {
                throw new StubServer.Fail(500, "上传失败");
            }
        });
        api("Publics/getBanner", call -> StubServer.store.all("banners", b -> str(b, "iden").equals(call.p("iden"))).stream()
                .map(b -> Store.pick(b, "id", "img_url")).collect(Collectors.toList()));
        api("Publics/latest", call -> newest(StubServer.store.all("articles", a -> num(a, "cate_id") != VIDEO)).stream()
                .limit(5).map(a -> Store.pick(a, "id", "title", "create_time")).collect(Collectors.toList()));
        api("Publics/index", call -> newest(articles(NOTICE)).stream()
                .map(a -> Store.pick(a, "id", "name", "title", "create_time")).collect(Collectors.toList()));
        api("Publics/issue", call -> {
            String keyword = call.p("keyword", "");
            return StubServer.page(newest(articles(POLICY)).stream().filter(a -> str(a, "title").contains(keyword))
                    .collect(Collectors.toList()), call);
        });
        api("Publics/getVideo", call -> StubServer.page(newest(articles(VIDEO)), call));
        api("Publics/issueDetail", call -> {
            JsonObject article = StubServer.store.byId("articles", call.i("id"));
            if (article == null) {
                throw new StubServer.Fail(404, "文章不存在");
            }
            JsonObject detail = article.deepCopy();
            detail.add("cateId", article.get("cate_id"));
            return detail;
        });
    }

    private static List<JsonObject> articles(int cate) {
        return StubServer.store.all("articles", a -> num(a, "cate_id") == cate);
    }

    static List<JsonObject> newest(List<JsonObject> rows) {
        return newest(rows, "create_time");
    }

    /** The rows, newest first by the time in the given field. */
    static List<JsonObject> newest(List<JsonObject> rows, String timeKey) {
        rows.sort(Comparator.comparing((JsonObject r) -> str(r, timeKey)).reversed());
        return rows;
    }
}
