/*
 * Abstract holder for a home list row's eight views. A subclass such as ItemHomeCommonBinding
 * finds them and passes them, with its local field count, to this constructor, which stores each
 * one in a final public field.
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
 * Views of a home list row (item_home_common): the cover, the tags, the badge, the read count and
 * the completed mark.
 */
public abstract class HomeItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final TextView vipTag;
    @NonNull
    public final TextView lockTag;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final TextView readCountText;
    @NonNull
    public final LinearLayout completedLayout;
    @NonNull
    public final TextView completedText;

    /**
     * Parameters are positional and several share a type: four TextViews, two ImageViews and two
     * LinearLayouts. A subclass that swaps two of one type still compiles but binds the wrong
     * views. ItemHomeCommonBinding passes slots 1 to 8 in this order.
     */
    protected HomeItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView coverImage
            , LinearLayout tagLayout
            , TextView vipTag
            , TextView lockTag
            , ImageView badgeView
            , TextView readCountText
            , LinearLayout completedLayout
            , TextView completedText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.tagLayout = tagLayout;
        this.vipTag = vipTag;
        this.lockTag = lockTag;
        this.badgeView = badgeView;
        this.readCountText = readCountText;
        this.completedLayout = completedLayout;
        this.completedText = completedText;
    }

}
