/*
 * Requests cold-start data through HomeService and returns it as LiveData. It uses the same shared
 * Retrofit client, RxUtils.applySchedulers composition and RetryFunction(3, 3000) retry policy as
 * the other viewmodels here.
 */
package com.dorronex.xblbook.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.dorronex.xblbook.XBLApplication;
import com.dorronex.xblbook.bean.ColdStarBean;
import com.dorronex.xblbook.network.HomeService;
import com.dorronex.xblbook.network.RetrofitClient;
import com.dorronex.xblbook.network.RetryFunction;
import com.dorronex.xblbook.network.RxUtils;

import retrofit2.Retrofit;

public class MainViewModel extends AndroidViewModel {
    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Cold-start data comes from getKnowledgeLinks for the given auth. ColdStarCallback fills
     * the returned LiveData, which starts with no value.
     */
    public MutableLiveData<ColdStarBean> loadColdStart(String auth) {
        final MutableLiveData<ColdStarBean> coldStarBeanP = new MutableLiveData<>();

        Retrofit retrofit = RetrofitClient.getRetrofit();
        final HomeService service = retrofit.create(HomeService.class);
        // retryWhen resubscribes to getKnowledgeLinks when RetryFunction signals a retry, so every
        // attempt reuses the same auth value.
        service.getKnowledgeLinks(auth).compose(RxUtils.applySchedulers(XBLApplication.getInstance()))
                .retryWhen(new RetryFunction(3, 3000))
                .subscribe(new ColdStarCallback(this, coldStarBeanP));

        // Returned before the response arrives; observe it rather than reading its value here.
        return coldStarBeanP;
    }
}
