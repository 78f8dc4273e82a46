/*
 * Loads one page of the old home list. On rc 0 it advances OldHomeViewModel's page counter and
 * posts that page's PictureBook list. Errors and failed responses post null and leave the counter
 * alone.
 */
package com.dorronex.xblbook.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.dorronex.xblbook.bean.HomeListBean;
import com.dorronex.xblbook.bean.SpecialResult;
import com.dorronex.xblbook.model.PictureBook;
import com.dorronex.xblbook.network.ResultSubscriber;

import java.util.List;

class OldHomeListCallback extends ResultSubscriber {
    final OldHomeViewModel viewModel;
    final MutableLiveData liveData;

    OldHomeListCallback(OldHomeViewModel viewModel, MutableLiveData liveData) {
        this.viewModel = viewModel;
        this.liveData = liveData;
    }

    @Override
    public void handlerError(Throwable t) {
        // A transport error leaves page unchanged, so a retry asks for the same page again.
        liveData.setValue(null);
    }

    @Override
    public void handlerSuccess(SpecialResult result) {
        if (result == null || result.getRc() != 0) {
            liveData.setValue(null);
        } else {
            // The page is bumped before setValue, so an observer that asks for more from inside
            // its callback already gets the next page. For example, page 1 succeeds, page becomes
            // 2, and only then is the list delivered.
            viewModel.page ++;
            HomeListBean bean = (HomeListBean) result;
            List<PictureBook> lists = bean.getContent();
            // Whatever getContent returns, including an empty list, is posted as is.
            liveData.setValue(lists);
        }

    }
}
