package com.dorronex.xblbook.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the views of a two-sided layout with a button, an icon and eight text views. All fields
 * are final and non-null.
 */
public abstract class ButtonTextBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RelativeLayout leftLayout;
    @NonNull
    public final RelativeLayout rightLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final TextView detailText;

    /**
     * Eight TextView parameters sit side by side, so swapping two still compiles but binds the
     * wrong view to the field. Keep call sites in this exact order.
     */
    protected ButtonTextBaseBinding(Object bindingComponent, View root, int localFieldCount
            , Button actionButton
            , ImageView iconView
            , RelativeLayout leftLayout
            , RelativeLayout rightLayout
            , TextView titleText
            , TextView subtitleText
            , TextView priceText
            , TextView countText
            , TextView dateText
            , TextView statusText
            , TextView remarkText
            , TextView detailText
    ) {
        super((android.databinding.DataBindingComponent) bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.countText = countText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.remarkText = remarkText;
        this.detailText = detailText;
    }

}
