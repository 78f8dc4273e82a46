/*
 * Application interceptor that merges Constants.getCommonParams into each outgoing request. For
 * GET it adds them as query parameters, and for form-encoded bodies it adds them as leading form
 * fields. When the map is null, or the request is neither a GET nor a form body, the request goes
 * on unchanged.
 */
package com.dorronex.xblbook.network;

import com.dorronex.xblbook.Constants;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ParamsInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Map<String, String> commonParams = Constants.getCommonParams();
        if (commonParams == null)return chain.proceed(request);

        Request.Builder requestBuilder = request.newBuilder();
        if("GET".equalsIgnoreCase(request.method())) {
            HttpUrl.Builder urlBuilder = request.url().newBuilder();
            for (String key : commonParams.keySet()) {
                urlBuilder.addQueryParameter(key, commonParams.get(key));
            }
            requestBuilder.url(urlBuilder.build());
        } else if(request.body() instanceof FormBody){
            // The common params go in first and the request's own fields follow, with no
            // deduplication. For example, common {a=1} plus body x=2 gives a=1&x=2.
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            for (String key : commonParams.keySet()) {
                String value = commonParams.get(key);
                if (value == null)continue;
                bodyBuilder.add(key, value);
            }
            FormBody requestBody = (FormBody) request.body() ;
            int size = requestBody.size();
            for (int i = 0; i < size; i++) {
                bodyBuilder.add(requestBody.name(i), requestBody.value(i));
            }
            // post() rebuilds the request with POST as its method and the merged body.
            requestBuilder.post(bodyBuilder.build());
        }
        return chain.proceed(requestBuilder.build()).newBuilder().build();
    }
}
