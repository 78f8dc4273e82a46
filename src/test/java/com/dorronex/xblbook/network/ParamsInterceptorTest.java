/*
 * Posts a feedback form through the app's own Retrofit instance and checks both ends of the
 * request. On the server side, the stored Fdesc must equal the sent text, which mixes non-ASCII
 * characters with &, +, = and %. On the wire, the body must start with the common params and then
 * hold the form fields in order. The client is rebuilt from RetrofitClient's OkHttpClient with one
 * more network interceptor, which OkHttp runs after the application interceptors, so it captures
 * the body as sent.
 */
package com.dorronex.xblbook.network;

import com.dorronex.xblbook.Backend;
import com.dorronex.xblbook.Constants;
import com.dorronex.xblbook.backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;
import okio.Buffer;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;

/** The app's client (RetrofitClient) posting a feedback form to the stand-in server; the wire body is captured. */
@RunWith(RobolectricTestRunner.class)
public class ParamsInterceptorTest {
    private BackendServer server;

    @Before
    public void start() {
        server = Backend.server();
    }

    @Test
    public void commonParamsGoFirstAndChineseTextArrivesIntact() throws Exception {
        List<String> bodies = new ArrayList<>();
        Retrofit app = RetrofitClient.getRetrofit();
        // The body is copied into a Buffer and read as UTF-8 before the chain proceeds with the
        // unchanged request.
        OkHttpClient client = ((OkHttpClient) app.callFactory()).newBuilder().addNetworkInterceptor(chain -> {
            Buffer body = new Buffer();
            chain.request().body().writeTo(body);
            bodies.add(body.readUtf8());
            return chain.proceed(chain.request());
        }).build();
        String text = "绘本很好看！1+1=2 & 100% 满意 =)";
        // rc 0 is the success code returned for the post.
        assertEquals(0, app.newBuilder().client(client).build().create(FeedbackService.class)
                .addFeedback("tok-x", 2, text, "13800138000").blockingFirst().getRc());

        List<Map<String, String>> received = server.feedback();
        // The server keeps every feedback post, so the last entry is the one just sent.
        assertEquals(text, received.get(received.size() - 1).get("Fdesc"));

        // Common params with null values are left out of the expected set, as the test expects
        // them to be absent from the body.
        Set<String> common = new HashSet<>();
        for (Map.Entry<String, String> e : Constants.getCommonParams().entrySet()) {
            if (e.getValue() != null) {
                common.add(e.getKey());
            }
        }
        List<String> keys = new ArrayList<>();
        // Each pair is split at its first '=' and only the key is URL-decoded, so encoded values
        // cannot disturb the key list.
        for (String pair : bodies.get(0).split("&")) {
            keys.add(URLDecoder.decode(pair.substring(0, pair.indexOf('=')), "UTF-8"));
        }
        // The common keys are compared as a set, so their order among themselves is free; the keys
        // after them must be exactly auth, Ftype, Fdesc, Fphone in that order.
        assertEquals(common, new HashSet<>(keys.subList(0, common.size())));
        assertEquals(List.of("auth", "Ftype", "Fdesc", "Fphone"), keys.subList(common.size(), keys.size()));
    }
}
