/*
 * Abstract holder for the about page's back button, which the constructor stores as final. A
 * subclass locates the view and passes it in together with its local field count for
 * ViewDataBinding.
 */
package com.dorronex.xblbook.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

/**
 * Views of the about page (activity_about).
 */
public abstract class AboutXblBookBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;

    protected AboutXblBookBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView backButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
    }

}
