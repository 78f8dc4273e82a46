package com.dorronex.xblbook.activity;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.dorronex.xblbook.bean.WeChatPayBean;

class PayOrderObserver implements Observer<WeChatPayBean> {
    final PayActivity activity;

    PayOrderObserver(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override
    public void onChanged(@Nullable WeChatPayBean weChatPayBean) {
        // handlePayOrder is reached only with a non-null bean and non-null data. Otherwise a short
        // toast is shown.
        if (weChatPayBean == null || weChatPayBean.getData() == null) {
            Toast.makeText(this.activity, "获取订单失败~", Toast.LENGTH_SHORT).show();
        } else {
            this.activity.handlePayOrder(weChatPayBean);
        }
    }
}
