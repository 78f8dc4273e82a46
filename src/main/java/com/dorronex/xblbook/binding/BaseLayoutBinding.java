/*
 * Abstract holder for the base layout's toolbar views. A subclass such as BaseActivityBinding
 * finds them and passes them, with its local field count, to this constructor, which stores each
 * one in a final public field.
 */
package com.dorronex.xblbook.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the base layout (activity_base): the toolbar with its back container, logo, title and
 * secondary action. The container, loading stub and retry view are looked up by id.
 */
public abstract class BaseLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout actionContainer;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView secondaryAction;

    /**
     * Two parameters are ImageViews, logoView and then secondaryAction, so a subclass that swaps
     * them still compiles but binds each name to the other view.
     */
    protected BaseLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Toolbar toolbar
            , LinearLayout actionContainer
            , ImageView logoView
            , TextView titleText
            , ImageView secondaryAction
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.actionContainer = actionContainer;
        this.logoView = logoView;
        this.titleText = titleText;
        this.secondaryAction = secondaryAction;
    }

}
