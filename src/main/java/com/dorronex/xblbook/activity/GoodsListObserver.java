/*
 * Reacts to the goods-list result for PayActivity. A result with a nonzero rc or no price data
 * fails with a toast, and nothing else happens. Any other result is passed to bindGoods, and
 * createOrder follows only when the hideLoading flag was set.
 */
package com.dorronex.xblbook.activity;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.dorronex.xblbook.bean.GoodsBean;

class GoodsListObserver implements Observer<GoodsBean> {
    final PayActivity activity;
    final boolean hideLoading;

    GoodsListObserver(PayActivity payActivity, boolean hideLoading) {
        this.activity = payActivity;
        this.hideLoading = hideLoading;
    }

    @Override
    public void onChanged(@Nullable GoodsBean goodsBean) {
        // Null, rc != 0 and a null price data all take the same failure path, so bindGoods never
        // sees a null price data.
        if (goodsBean == null || goodsBean.getRc() != 0 || goodsBean.getPriceData() == null) {
            Toast.makeText(this.activity, "获取商品列表失败~", Toast.LENGTH_SHORT).show();
            return;
        }
        this.activity.bindGoods(goodsBean);
        if (this.hideLoading) {
            this.activity.createOrder();
        }
    }
}
