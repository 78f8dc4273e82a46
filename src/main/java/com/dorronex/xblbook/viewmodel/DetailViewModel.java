/*
 * Loads one picture book by auth and book id into a fresh MutableLiveData for each call. The
 * HomeService request goes through RxUtils.applySchedulers and a RetryFunction(3, 3000) retry
 * policy. DetailCallback then fills the LiveData with the book or with null.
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

import retrofit2.Retrofit;

public class DetailViewModel extends AndroidViewModel {
    public DetailViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<PictureBook> loadPictureBook(String auth, String bookId) {
        final MutableLiveData<PictureBook> liveData = new MutableLiveData<>();

        Retrofit retrofit = RetrofitClient.getRetrofit();
        final HomeService service = retrofit.create(HomeService.class);
        service.getBookContent(auth, bookId).compose(RxUtils.applySchedulers(XBLApplication.getInstance()))
                .retryWhen(new RetryFunction(3, 3000))
                .subscribe(new DetailCallback(this, liveData));

        // The LiveData is returned at once and stays empty until the request settles. Each call
        // starts a new request, even for the same book id.
        return liveData;
    }
}
