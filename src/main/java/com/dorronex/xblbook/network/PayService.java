/*
 * Form-encoded POST calls for goods: listing them, preparing a WeChat payment for a goodsid and
 * tradetype, and checking a bill's status by billid. Every call sends auth, and ParamsInterceptor
 * adds the common parameters ahead of these fields.
 */
package com.dorronex.xblbook.network;

import com.dorronex.xblbook.bean.GoodsBean;
import com.dorronex.xblbook.bean.PayStatuBean;
import com.dorronex.xblbook.bean.WeChatPayBean;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PayService {

    /**
     * 获取商品列表
     */
    @FormUrlEncoded
    @POST("/goods/getGoods.app")
    Flowable<GoodsBean> getGoods(@Field("auth") String auth);

    /**
     * 获取微信支付信息
     */
    @FormUrlEncoded
    @POST("/wxpay/prepare.app")
    Flowable<WeChatPayBean> prepareWeChatPay(@Field("auth") String auth, @Field("goodsid") String goodsid, @Field("tradetype") String tradetype);

    /**
     * 查询是否支付成功
     */
    @FormUrlEncoded
    @POST("/wxpay/status.app")
    Flowable<PayStatuBean> getPayStatus(@Field("auth") String auth, @Field("billid") String billId);


}
