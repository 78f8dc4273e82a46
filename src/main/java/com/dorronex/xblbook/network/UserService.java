/*
 * Retrofit declarations for login and account calls, each a form-encoded POST, so
 * ParamsInterceptor adds the common parameters. Only getUserInfo sends auth. The Java parameters
 * logincode and mobilenum go out under the keys code and phone.
 */
package com.dorronex.xblbook.network;

import com.dorronex.xblbook.bean.SpecialResult;
import com.dorronex.xblbook.user.User;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserService {

    /**
     * 微信授权登录
     */
    @FormUrlEncoded
    @POST("/login/weixin.app")
    Flowable<User> loginWeixin(@Field("code") String code);

    /**
     * 手机号登录
     */
    @FormUrlEncoded
    @POST("/login/phone.app")
    Flowable<User> loginPhone(@Field("phone") String phone, @Field("code") String logincode);

    /**
     * 获取用户信息
     */
    @FormUrlEncoded
    @POST("/user/getInfo.app")
    Flowable<User> getUserInfo(@Field("auth") String auth);

    /**
     * 发送登录验证码
     */
    @FormUrlEncoded
    @POST("/sms/getLoginCode.app")
    Flowable<SpecialResult> sendLoginCode(@Field("phone") String mobilenum);
}
