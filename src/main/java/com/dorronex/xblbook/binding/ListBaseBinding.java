/*
 * Holds ten views of a layout as final fields: two frames, three images, two relative layouts, two
 * text views and an XRecyclerView from the xrecyclerview library. A subclass resolves them from
 * the inflated tree and passes them to the constructor, which initializes ViewDataBinding and then
 * stores each one.
 */
package com.dorronex.xblbook.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout mineFrame;
    @NonNull
    public final FrameLayout planetFrame;
    @NonNull
    public final ImageView loginIcon;
    @NonNull
    public final ImageView planetIcon;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final TextView overlayText;
    @NonNull
    public final TextView subscribersText;
    @NonNull
    public final XRecyclerView listView;

    /**
     * Arguments bind by position. The three ImageViews go to loginIcon, planetIcon and bannerImage
     * in that order, so a subclass must cast its slots to match.
     */
    protected ListBaseBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout mineFrame
            , FrameLayout planetFrame
            , ImageView loginIcon
            , ImageView planetIcon
            , ImageView bannerImage
            , RelativeLayout bottomLayout
            , RelativeLayout topLayout
            , TextView overlayText
            , TextView subscribersText
            , XRecyclerView listView
    ) {
        // bindingComponent must be null or a DataBindingComponent for this cast to succeed.
        super((android.databinding.DataBindingComponent) bindingComponent, root, localFieldCount);
        this.mineFrame = mineFrame;
        this.planetFrame = planetFrame;
        this.loginIcon = loginIcon;
        this.planetIcon = planetIcon;
        this.bannerImage = bannerImage;
        this.bottomLayout = bottomLayout;
        this.topLayout = topLayout;
        this.overlayText = overlayText;
        this.subscribersText = subscribersText;
        this.listView = listView;
    }

}
