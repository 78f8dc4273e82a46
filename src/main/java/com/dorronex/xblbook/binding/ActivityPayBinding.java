/*
 * Abstract holder for the pay page's four views. A subclass finds them and passes them, with its
 * local field count, to this constructor, which stores each one in a final public field.
 */
package com.dorronex.xblbook.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Views of the pay page (activity_pay): back, the image list, the price and the pay button.
 */
public abstract class ActivityPayBinding extends ViewDataBinding {
    /**
     * A FrameLayout despite its prefix.
     */
    @NonNull
    public final FrameLayout ivBack;
    @NonNull
    public final XRecyclerView rvImages;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvPay;

    /**
     * tvPrice and tvPay are both TextViews, so swapping them compiles but binds each name to the
     * other view.
     */
    protected ActivityPayBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , FrameLayout ivBack
            , XRecyclerView rvImages
            , TextView tvPrice
            , TextView tvPay
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.rvImages = rvImages;
        this.tvPrice = tvPrice;
        this.tvPay = tvPay;
    }

}
