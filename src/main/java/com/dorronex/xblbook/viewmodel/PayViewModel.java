/*
 * Wraps three PayService calls: fetching goods for a user, preparing a WeChat payment from a user
 * id, OpenID and pay type, and looking up the pay status for a user and order number. Each one
 * builds the service from the shared Retrofit client, composes RxUtils.applySchedulers, retries
 * through RetryFunction(3, 3000) and subscribes a callback to a LiveData made for that call. The
 * viewmodel holds nothing between calls, so any value loadPayStatus needs, such as the order
 * number, comes in as an argument.
 */
package com.dorronex.xblbook.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.dorronex.xblbook.XBLApplication;
import com.dorronex.xblbook.bean.GoodsBean;
import com.dorronex.xblbook.bean.PayStatuBean;
import com.dorronex.xblbook.bean.WeChatPayBean;
import com.dorronex.xblbook.network.PayService;
import com.dorronex.xblbook.network.RetrofitClient;
import com.dorronex.xblbook.network.RetryFunction;
import com.dorronex.xblbook.network.RxUtils;

import retrofit2.Retrofit;

public class PayViewModel extends AndroidViewModel {

    public PayViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<GoodsBean> loadGoods(String userId) {
        final MutableLiveData<GoodsBean> goodsBeanP = new MutableLiveData<>();

        Retrofit retrofit = RetrofitClient.getRetrofit();
        final PayService service = retrofit.create(PayService.class);
        service.getGoods(userId).compose(RxUtils.applySchedulers(XBLApplication.getInstance()))
                .retryWhen(new RetryFunction(3, 3000))
                .subscribe(new GoodsCallback(this, goodsBeanP));

        return goodsBeanP;
    }

    public MutableLiveData<WeChatPayBean> createWeChatPay(String userId, String openId, String payType) {
        final MutableLiveData<WeChatPayBean> weChatPayBeanP = new MutableLiveData<>();

        Retrofit retrofit = RetrofitClient.getRetrofit();
        final PayService service = retrofit.create(PayService.class);
        // retryWhen resubscribes to prepareWeChatPay, so a retry sends the same userId, openId and
        // payType again.
        service.prepareWeChatPay(userId, openId, payType)
                .compose(RxUtils.applySchedulers(XBLApplication.getInstance()))
                .retryWhen(new RetryFunction(3, 3000))
                .subscribe(new WeChatPayCallback(this, weChatPayBeanP));

        return weChatPayBeanP;
    }

    public MutableLiveData<PayStatuBean> loadPayStatus(String userId, String orderNumber) {
        final MutableLiveData<PayStatuBean> payStatuBeanP = new MutableLiveData<>();

        Retrofit retrofit = RetrofitClient.getRetrofit();
        final PayService service = retrofit.create(PayService.class);
        // Each call makes one status request, plus any retries. Checking again means calling this
        // method again, which returns a new LiveData each time.
        service.getPayStatus(userId, orderNumber)
                .compose(RxUtils.applySchedulers(XBLApplication.getInstance()))
                .retryWhen(new RetryFunction(3, 3000))
                .subscribe(new PayStatusCallback(this, payStatuBeanP));

        return payStatuBeanP;

    }
}
