/*
 * Observes cold-start beans for MainActivity. When a non-null bean has rc 0, its knowledge link
 * replaces the browser URL kept in Constants; any other bean leaves the previous URL in place.
 */
package com.dorronex.xblbook;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.dorronex.xblbook.bean.ColdStarBean;

/**
 * Cold-start data of the main page.
 */
class AuthObserver implements Observer<ColdStarBean> {

    final MainActivity activity;

    AuthObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable ColdStarBean bean) {
        // A null bean or nonzero rc leaves the browser URL unchanged.
        if(bean == null || bean.getRc() != 0) {
            return;
        }
        //知识园地的公用链接
        Constants.setBrowserUrl(bean.getKnowledgeHref());
    }
}
