/*
 * Submits one feedback entry, with its type, text and contact details, through FeedbackService. It
 * reports the raw SpecialResult, or null, on a new LiveData for each call.
 */
package com.dorronex.xblbook.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.dorronex.xblbook.XBLApplication;
import com.dorronex.xblbook.bean.SpecialResult;
import com.dorronex.xblbook.network.FeedbackService;
import com.dorronex.xblbook.network.RetrofitClient;
import com.dorronex.xblbook.network.RetryFunction;
import com.dorronex.xblbook.network.RxUtils;

import retrofit2.Retrofit;

public class FeedBackViewModel extends AndroidViewModel {
    public FeedBackViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<SpecialResult> submitFeedback(String auth, int type, String content, String contactInformation) {
        final MutableLiveData<SpecialResult> liveData = new MutableLiveData<>();

        Retrofit retrofit = RetrofitClient.getRetrofit();
        final FeedbackService service = retrofit.create(FeedbackService.class);
        // retryWhen resubscribes to addFeedback whenever RetryFunction signals a retry, so each
        // retry issues the submission again.
        service.addFeedback(auth, type, content, contactInformation).compose(RxUtils.applySchedulers(XBLApplication.getInstance()))
                .retryWhen(new RetryFunction(3, 3000))
                .subscribe(new FeedBackCallback(this, liveData));

        // Returned before the request completes; read it by observing.
        return liveData;
    }
}
