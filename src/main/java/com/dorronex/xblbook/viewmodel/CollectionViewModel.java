/*
 * Fetches the contents of one collection by id and hands them to the UI through a new
 * MutableLiveData for each call. The request uses the shared Retrofit client, is composed with
 * RxUtils.applySchedulers and wrapped in retryWhen with RetryFunction(3, 3000). A
 * CollectionCallback subscribes to it and writes the list or null.
 */
package com.dorronex.xblbook.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.dorronex.xblbook.XBLApplication;
import com.dorronex.xblbook.model.PictureBook;
import com.dorronex.xblbook.network.HomeService;
import com.dorronex.xblbook.network.RetrofitClient;
import com.dorronex.xblbook.network.RetryFunction;
import com.dorronex.xblbook.network.RxUtils;

import java.util.List;

import retrofit2.Retrofit;

public class CollectionViewModel extends AndroidViewModel {

    public CollectionViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<PictureBook>> loadCollection(String collectionId) {
        final MutableLiveData<List<PictureBook>> liveData = new MutableLiveData<>();

        Retrofit retrofit = RetrofitClient.getRetrofit();
        final HomeService service = retrofit.create(HomeService.class);
        service.getCollectionContent(collectionId).compose(RxUtils.applySchedulers(XBLApplication.getInstance()))
                .retryWhen(new RetryFunction(3, 3000))
                .subscribe(new CollectionCallback(this, liveData));

        // Returned before the request finishes, so it holds no value until the callback sets one.
        return liveData;
    }
}
