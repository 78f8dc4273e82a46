/*
 * A single form-encoded POST sends feedback as the auth, Ftype, Fdesc and Fphone fields, with
 * Ftype sent as an int. ParamsInterceptor adds the common parameters ahead of these fields.
 */
package com.dorronex.xblbook.network;

import com.dorronex.xblbook.bean.SpecialResult;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FeedbackService {

    /**
     * 提交反馈
     * @param fdesc  描述
     * @param fphone 联系方式
     */
    @FormUrlEncoded
    @POST("/feedback/addFeedback.app")
    Flowable<SpecialResult> addFeedback(@Field("auth") String auth, @Field("Ftype") int ftype, @Field("Fdesc") String fdesc, @Field("Fphone")String fphone);
}
