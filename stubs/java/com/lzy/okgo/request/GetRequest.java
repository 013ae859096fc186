// Stand-in for OkGo's GetRequest (see com.lzy.okgo.OkGo): the parameters go into the query.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request buildRequest(Headers headers) {
        HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
        // One value per name; OkGo's HttpParams keeps a list per name.
        for (Map.Entry<String, String> param : params.entrySet()) {
            query.addQueryParameter(param.getKey(), param.getValue());
        }
        return new okhttp3.Request.Builder().url(query.build()).headers(headers).get().build();
    }
}
