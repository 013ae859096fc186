// Part of the stub server (see StubServer): the /api/Publics/* endpoints, which take no token.
package stubserver;

import static stubserver.StubServer.api;

class PublicsApi {
    static void register() {
        api("Publics/uploadImage", call -> {
            byte[] file = call.files.get("file");
            if (file == null || file.length == 0) {
                throw new StubServer.Fail(400, "请选择要上传的图片");
            }
            try {
                return StubServer.saveUpload(file, call.fileNames.get("file"));
            } catch (java.io.IOException e) {
                throw new StubServer.Fail(500, "上传失败");
            }
        });
    }
}
