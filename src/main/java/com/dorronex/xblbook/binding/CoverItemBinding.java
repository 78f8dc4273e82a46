/*
 * Abstract holder for a cover cell's three views. A subclass finds them and passes them, with its
 * local field count, to this constructor, which stores each one in a final public field.
 */
package com.dorronex.xblbook.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of a book cover cell (item_vertical_layout): cover, lock icon and name.
 */
public abstract class CoverItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView lockIcon;
    @NonNull
    public final TextView nameText;

    /**
     * image and lockIcon are both ImageViews, so their order must match the subclass's call.
     */
    protected CoverItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView image
            , ImageView lockIcon
            , TextView nameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.lockIcon = lockIcon;
        this.nameText = nameText;
    }

}
