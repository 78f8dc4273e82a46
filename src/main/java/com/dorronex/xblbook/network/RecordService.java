/*
 * One form-encoded POST fetches the user's records by auth. ParamsInterceptor adds the common
 * parameters ahead of that field.
 */
package com.dorronex.xblbook.network;

import com.dorronex.xblbook.bean.RecordListBean;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RecordService {

    /**
     * 获取用户记录
     */
    @FormUrlEncoded
    @POST("/record/getUserRecord.app")
    Flowable<RecordListBean> getUserRecords(@Field("auth") String auth);
}
