/*
 * Network interceptor that keeps, per RequestKeys key built from the request's string form, the
 * time of the last request that passed the 500 ms check. Every request is still sent. A repeat
 * inside the window is rebuilt first and does not refresh the stored time.
 */
package com.dorronex.xblbook.network;

import com.dorronex.xblbook.utils.RequestKeys;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求节流器
 */
public class ThrottleInterceptor implements Interceptor {

    /**
     * Concurrent map, because one interceptor serves all calls of the shared client. Entries are
     * never removed.
     */
    private Map<String, Long> lastRequestTimes = new ConcurrentHashMap<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();
        String key = RequestKeys.buildKey(request.toString());
        // A key with no entry reads as 0, so its first request always falls outside the window.
        final long lastRequestTime = lastRequestTimes!= null&&lastRequestTimes.get(key) != null ? lastRequestTimes.get(key): 0L;
        final long currentRequestTime = System.currentTimeMillis();

        // 500ms 内的重复请求会被改写后再发出
        if (currentRequestTime - lastRequestTime < 500){
            Request.Builder requestBuilder = request.newBuilder();
            requestBuilder.removeHeader("");
            return chain.proceed(requestBuilder.build()).newBuilder().build();
        }

        // Example: requests come at 0, 300 and 600 ms. The one at 300 is within 500 of 0 and is
        // not stored. The one at 600 is 600 after 0 and is stored.
        lastRequestTimes.put(key, currentRequestTime);

        return chain.proceed(request).newBuilder().build();
    }
}
