/*
 * Loads the banner and a page of books through HomeService, each into a LiveData created for that
 * call, with RxUtils.applySchedulers and a RetryFunction(3, 3000) retry policy. loadBookList sends
 * the current value of page, which starts at 1 and which resetPage sets back to 1.
 */
package com.dorronex.xblbook.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.dorronex.xblbook.XBLApplication;
import com.dorronex.xblbook.bean.HomeBannerBean;
import com.dorronex.xblbook.model.PictureBook;
import com.dorronex.xblbook.network.HomeService;
import com.dorronex.xblbook.network.RetrofitClient;
import com.dorronex.xblbook.network.RetryFunction;
import com.dorronex.xblbook.network.RxUtils;

import java.util.List;

import retrofit2.Retrofit;

public class OldHomeViewModel extends AndroidViewModel {
    /**
     * Package-private, so other classes in this package can read or change it between calls.
     */
    int page = 1;

    public OldHomeViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<HomeBannerBean> loadHomeBanner(String auth) {
        final MutableLiveData<HomeBannerBean> liveData = new MutableLiveData<>();

        Retrofit retrofit = RetrofitClient.getRetrofit();
        final HomeService service = retrofit.create(HomeService.class);
        service.getBanner(auth).compose(RxUtils.applySchedulers(XBLApplication.getInstance()))
                .retryWhen(new RetryFunction(3, 3000))
                .subscribe(new HomeBannerCallback(this, liveData));

        return liveData;
    }

    public MutableLiveData<List<PictureBook>> loadBookList(String auth) {
        final MutableLiveData<List<PictureBook>> liveData = new MutableLiveData<>();

        Retrofit retrofit = RetrofitClient.getRetrofit();
        final HomeService service = retrofit.create(HomeService.class);
        // page is read when this line runs, so any retry resends the same page number, and a later
        // change to page does not alter this request.
        service.getBookList(auth, page).compose(RxUtils.applySchedulers(XBLApplication.getInstance()))
                .retryWhen(new RetryFunction(3, 3000))
                .subscribe(new OldHomeListCallback(this, liveData));

        return liveData;
    }

    public void resetPage() {
        page = 1;
    }
}
