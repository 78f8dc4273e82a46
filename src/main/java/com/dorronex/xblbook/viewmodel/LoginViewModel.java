/*
 * Runs three UserService calls: a WeChat code login, a login by phone number and code, and a
 * request for a login code by phone. Each method creates the service from the shared Retrofit
 * client, composes RxUtils.applySchedulers and retries through RetryFunction(3, 3000). It then
 * subscribes its own callback, LoginResultCallback, LoginPassThroughCallback or
 * VerifyCodeCallback, to a LiveData made for that call. The class keeps no state, so it does not
 * check that verifyCode ran before login.
 */
package com.dorronex.xblbook.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.dorronex.xblbook.XBLApplication;
import com.dorronex.xblbook.bean.SpecialResult;
import com.dorronex.xblbook.network.RetrofitClient;
import com.dorronex.xblbook.network.RetryFunction;
import com.dorronex.xblbook.network.RxUtils;
import com.dorronex.xblbook.network.UserService;

import retrofit2.Retrofit;

public class LoginViewModel extends AndroidViewModel {
    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Passes the WeChat code to UserService.loginWeixin. LoginResultCallback delivers the result
     * on the returned LiveData.
     */
    public MutableLiveData<SpecialResult> sendCode(String code) {
        final MutableLiveData<SpecialResult> liveData = new MutableLiveData<>();

        Retrofit retrofit = RetrofitClient.getRetrofit();
        final UserService service = retrofit.create(UserService.class);
        service.loginWeixin(code).compose(RxUtils.applySchedulers(XBLApplication.getInstance()))
                .retryWhen(new RetryFunction(3, 3000))
                .subscribe(new LoginResultCallback(this, liveData));

        return liveData;
    }

    /**
     * Sends the phone number and code to loginPhone, and LoginPassThroughCallback fills the
     * returned LiveData. Each call starts a separate request with its own LiveData, so observers
     * of an earlier call see nothing from a later one.
     */
    public MutableLiveData<SpecialResult> login(String phoneNumber, String code) {
        final MutableLiveData<SpecialResult> liveData = new MutableLiveData<>();

        Retrofit retrofit = RetrofitClient.getRetrofit();
        final UserService service = retrofit.create(UserService.class);
        service.loginPhone(phoneNumber, code).compose(RxUtils.applySchedulers(XBLApplication.getInstance()))
                .retryWhen(new RetryFunction(3, 3000))
                .subscribe(new LoginPassThroughCallback(this, liveData));

        return liveData;
    }

    /**
     * Passes the phone number to sendLoginCode. Each call gets its own LiveData, filled by
     * VerifyCodeCallback.
     */
    public MutableLiveData<SpecialResult> verifyCode(String phoneNumber) {
        final MutableLiveData<SpecialResult> liveData = new MutableLiveData<>();

        Retrofit retrofit = RetrofitClient.getRetrofit();
        final UserService service = retrofit.create(UserService.class);
        // Each retry through retryWhen calls sendLoginCode again for the same number.
        service.sendLoginCode(phoneNumber).compose(RxUtils.applySchedulers(XBLApplication.getInstance()))
                .retryWhen(new RetryFunction(3, 3000))
                .subscribe(new VerifyCodeCallback(this, liveData));

        return liveData;
    }
}
