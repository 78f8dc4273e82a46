package com.dorronex.xblbook.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Holds a list screen: two frames, three images, top and bottom layouts, two text views and an
 * XRecyclerView.
 */
public abstract class ListBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout leftFrame;
    @NonNull
    public final FrameLayout rightFrame;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final XRecyclerView listView;

    /**
     * Several parameters share a type: two FrameLayouts, three ImageViews, two RelativeLayouts and
     * two TextViews. Swapping within a type compiles and binds the wrong view.
     */
    protected ListBaseBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout leftFrame
            , FrameLayout rightFrame
            , ImageView coverImage
            , ImageView avatarImage
            , ImageView badgeImage
            , RelativeLayout bottomLayout
            , RelativeLayout topLayout
            , TextView titleText
            , TextView subtitleText
            , XRecyclerView listView
    ) {
        super((android.databinding.DataBindingComponent) bindingComponent, root, localFieldCount);
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.bottomLayout = bottomLayout;
        this.topLayout = topLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.listView = listView;
    }

}
