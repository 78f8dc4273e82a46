/*
 * Loads the user's records for an auth string through RecordService into a new MutableLiveData for
 * each call. It uses the shared Retrofit client, RxUtils.applySchedulers and a RetryFunction(3,
 * 3000) retry policy, and RecordListCallback fills the result.
 */
package com.dorronex.xblbook.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.dorronex.xblbook.XBLApplication;
import com.dorronex.xblbook.bean.RecordListBean;
import com.dorronex.xblbook.network.RecordService;
import com.dorronex.xblbook.network.RetrofitClient;
import com.dorronex.xblbook.network.RetryFunction;
import com.dorronex.xblbook.network.RxUtils;

import retrofit2.Retrofit;

public class RecordViewModel extends AndroidViewModel {

    public RecordViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<RecordListBean> loadRecords(String auth) {
        final MutableLiveData<RecordListBean> recordsBeanP = new MutableLiveData<>();

        Retrofit retrofit = RetrofitClient.getRetrofit();
        final RecordService service = retrofit.create(RecordService.class);
        service.getUserRecords(auth).compose(RxUtils.applySchedulers(XBLApplication.getInstance()))
                .retryWhen(new RetryFunction(3, 3000))
                .subscribe(new RecordListCallback(this, recordsBeanP));

        // Returned before getUserRecords completes, so observers see a value only once
        // RecordListCallback sets one.
        return recordsBeanP;
    }
}
