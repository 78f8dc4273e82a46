/*
 * Abstract holder for the first home row's four views. A subclass finds them and passes them, with
 * its local field count, to this constructor, which stores each one in a final public field.
 */
package com.dorronex.xblbook.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the first home row (item_home_daily): the cover, the read count and the completed mark.
 */
public abstract class HomeFirstItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView readCountText;
    @NonNull
    public final LinearLayout completedLayout;
    @NonNull
    public final TextView completedText;

    /**
     * readCountText and completedText are both TextViews, so their positions must match the
     * subclass's arguments; a swap compiles but binds each name to the other view.
     */
    protected HomeFirstItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView coverImage
            , TextView readCountText
            , LinearLayout completedLayout
            , TextView completedText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.readCountText = readCountText;
        this.completedLayout = completedLayout;
        this.completedText = completedText;
    }

}
