/*
 * Abstract holder for an image row's single view. A subclass finds the ImageView and passes it,
 * with its local field count, to this constructor, which keeps it in a final public field.
 */
package com.dorronex.xblbook.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

/**
 * Views of an image row (item_image). The image sits in a LinearLayout, whose layout params
 * ScaledBitmapTarget resizes.
 */
public abstract class ImageItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;

    protected ImageItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView image
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }

}
