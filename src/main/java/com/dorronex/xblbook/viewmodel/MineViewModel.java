/*
 * An AndroidViewModel with only the required constructor; it keeps no state and issues no
 * requests.
 */
package com.dorronex.xblbook.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.support.annotation.NonNull;

public class MineViewModel extends AndroidViewModel {
    public MineViewModel(@NonNull Application application) {
        super(application);
    }
}
