/*
 * Base type for a layout binding. It holds twelve view references that a subclass resolves from
 * the inflated layout and passes in, so callers reach the views as fields instead of looking them
 * up. The constructor first forwards the binding component, root and observed-field count to
 * ViewDataBinding, then assigns each view.
 */
package com.dorronex.xblbook.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the views of the book detail layout: two layouts, a button, a banner image and eight text
 * views. All fields are final and non-null.
 */
public abstract class ButtonTextBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final RelativeLayout leftLayout;
    @NonNull
    public final RelativeLayout infoLayout;
    @NonNull
    public final TextView introText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView tagOneText;
    @NonNull
    public final TextView tagThreeText;
    @NonNull
    public final TextView tagTwoText;
    @NonNull
    public final TextView readCountText;
    @NonNull
    public final TextView harvestText;
    @NonNull
    public final TextView detailText;

    /**
     * Views arrive in this parameter order and are stored as given. A subclass must pass each view
     * in the matching position: two TextViews swapped here would compile and silently swap the
     * fields.
     */
    protected ButtonTextBaseBinding(Object bindingComponent, View root, int localFieldCount
            , Button actionButton
            , ImageView bannerImage
            , RelativeLayout leftLayout
            , RelativeLayout infoLayout
            , TextView introText
            , TextView subtitleText
            , TextView tagOneText
            , TextView tagThreeText
            , TextView tagTwoText
            , TextView readCountText
            , TextView harvestText
            , TextView detailText
    ) {
        // bindingComponent must be null or a DataBindingComponent; any other object throws
        // ClassCastException here, before any field is set.
        super((android.databinding.DataBindingComponent) bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.bannerImage = bannerImage;
        this.leftLayout = leftLayout;
        this.infoLayout = infoLayout;
        this.introText = introText;
        this.subtitleText = subtitleText;
        this.tagOneText = tagOneText;
        this.tagThreeText = tagThreeText;
        this.tagTwoText = tagTwoText;
        this.readCountText = readCountText;
        this.harvestText = harvestText;
        this.detailText = detailText;
    }

}
