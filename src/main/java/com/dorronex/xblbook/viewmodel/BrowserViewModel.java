/*
 * An AndroidViewModel with only the constructor that takes the application; it holds no state and
 * starts no requests.
 */
package com.dorronex.xblbook.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.support.annotation.NonNull;

public class BrowserViewModel extends AndroidViewModel {
    public BrowserViewModel(@NonNull Application application) {
        super(application);
    }
}
