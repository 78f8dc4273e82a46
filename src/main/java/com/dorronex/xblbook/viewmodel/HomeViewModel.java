/*
 * Starts the three home-screen requests, for banners, the picture book list and topics, each keyed
 * only by the auth string. Every loader builds a HomeService from the shared Retrofit client,
 * composes RxUtils.applySchedulers and applies RetryFunction(3, 3000) through retryWhen. It then
 * subscribes a matching callback that receives this viewmodel and a LiveData created for that
 * call. The loaders share no state, so they may be called in any order, and each call issues a new
 * request.
 */
package com.dorronex.xblbook.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.dorronex.xblbook.XBLApplication;
import com.dorronex.xblbook.bean.BannerDataBean;
import com.dorronex.xblbook.bean.PictureBookListBean;
import com.dorronex.xblbook.bean.TopicDataBean;
import com.dorronex.xblbook.network.HomeService;
import com.dorronex.xblbook.network.RetrofitClient;
import com.dorronex.xblbook.network.RetryFunction;
import com.dorronex.xblbook.network.RxUtils;

import retrofit2.Retrofit;

public class HomeViewModel extends AndroidViewModel {
    public HomeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns at once; BannerCallback fills the LiveData when getBannerList completes.
     */
    public MutableLiveData<BannerDataBean> loadBanner(String auth) {
        final MutableLiveData<BannerDataBean> bannerDataBeanP = new MutableLiveData<>();

        Retrofit retrofit = RetrofitClient.getRetrofit();
        final HomeService service = retrofit.create(HomeService.class);
        service.getBannerList(auth).compose(RxUtils.applySchedulers(XBLApplication.getInstance()))
                .retryWhen(new RetryFunction(3, 3000))
                .subscribe(new BannerCallback(this, bannerDataBeanP));

        return bannerDataBeanP;
    }

    /**
     * PictureBookListCallback fills the returned LiveData from getPictureBookList; no page
     * argument is sent.
     */
    public MutableLiveData<PictureBookListBean> loadPictureBookList(String auth) {
        final MutableLiveData<PictureBookListBean> pictureBookListBeanP = new MutableLiveData<>();

        Retrofit retrofit = RetrofitClient.getRetrofit();
        final HomeService service = retrofit.create(HomeService.class);
        service.getPictureBookList(auth).compose(RxUtils.applySchedulers(XBLApplication.getInstance()))
                .retryWhen(new RetryFunction(3, 3000))
                .subscribe(new PictureBookListCallback(this, pictureBookListBeanP));

        return pictureBookListBeanP;
    }

    public MutableLiveData<TopicDataBean> loadTopics(String auth) {
        final MutableLiveData<TopicDataBean> topicDataBeanP = new MutableLiveData<>();

        Retrofit retrofit = RetrofitClient.getRetrofit();
        final HomeService service = retrofit.create(HomeService.class);
        // The topics come from getRecommendList for the same auth argument.
        service.getRecommendList(auth).compose(RxUtils.applySchedulers(XBLApplication.getInstance()))
                .retryWhen(new RetryFunction(3, 3000))
                .subscribe(new TopicCallback(this, topicDataBeanP));

        return topicDataBeanP;
    }
}
