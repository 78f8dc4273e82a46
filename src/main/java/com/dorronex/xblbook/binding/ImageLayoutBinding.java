/*
 * Holds three views of a layout, one image and two relative layouts, as final fields that a
 * subclass resolves and passes in; the constructor initializes ViewDataBinding before storing
 * them.
 */
package com.dorronex.xblbook.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public abstract class ImageLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final RelativeLayout webContentLayout;
    @NonNull
    public final RelativeLayout footerLayout;

    /**
     * The order is the image, then the two layouts; swapping the two RelativeLayout arguments
     * would compile and swap the fields.
     */
    protected ImageLayoutBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView backgroundImage
            , RelativeLayout webContentLayout
            , RelativeLayout footerLayout
    ) {
        super((android.databinding.DataBindingComponent) bindingComponent, root, localFieldCount);
        this.backgroundImage = backgroundImage;
        this.webContentLayout = webContentLayout;
        this.footerLayout = footerLayout;
    }

}
