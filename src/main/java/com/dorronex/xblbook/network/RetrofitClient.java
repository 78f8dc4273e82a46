/*
 * Builds one Retrofit instance lazily through a holder class, so it is created on the first
 * getRetrofit call and shared after that. Its OkHttp client has 7-second connect, read and write
 * timeouts and retries failed connections. Every service call made through it passes the
 * common-parameter and throttle interceptors, plus a body-level logger in debug mode.
 */
package com.dorronex.xblbook.network;

import com.dorronex.xblbook.Constants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    public static Retrofit getRetrofit(){
        return RetrofitHolder.instance;
    }

    private static class RetrofitHolder{
        private static Retrofit instance = createRetrofit();

        public static Retrofit createRetrofit(){
            if (instance == null){
                OkHttpClient.Builder builder =  new OkHttpClient.Builder();
                builder.retryOnConnectionFailure(true);
                builder.connectTimeout(7L, TimeUnit.SECONDS);
                builder.readTimeout(7L, TimeUnit.SECONDS);
                builder.writeTimeout(7L, TimeUnit.SECONDS);
                // As a network interceptor, the throttle runs after ParamsInterceptor and the
                // debug logger. It runs again on each network attempt.
                builder.addNetworkInterceptor(new ThrottleInterceptor());
                builder.addInterceptor(new ParamsInterceptor());

                if (Constants.isDebugMode()){
                    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                    logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                    builder.addInterceptor(logging);
                }
                OkHttpClient client = builder.build();
                // Service paths begin with a slash, so Retrofit resolves them against the root of
                // the base URL's host and drops any path the base URL has.
                instance = new Retrofit.Builder().
                        baseUrl(Constants.getBaseUrl())
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build();
            }
            return instance;
        }
    }

}
