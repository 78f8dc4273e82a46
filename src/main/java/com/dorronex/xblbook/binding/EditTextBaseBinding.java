package com.dorronex.xblbook.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds two input fields, a frame, an icon, a RelativeLayout named rootLayout and eight text
 * views. All are final and non-null.
 */
public abstract class EditTextBaseBinding extends ViewDataBinding {
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView iconView;
    /**
     * In EditTextFormBinding this is the view at slot 1, not the layout root.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView actionText;

    /**
     * Eight TextView and two EditText parameters share types. A wrong order still compiles and
     * silently binds the wrong view.
     */
    protected EditTextBaseBinding(Object bindingComponent, View root, int localFieldCount
            , EditText searchInput
            , EditText passwordInput
            , FrameLayout frameLayout
            , ImageView iconView
            , RelativeLayout rootLayout
            , TextView titleText
            , TextView subtitleText
            , TextView labelText
            , TextView valueText
            , TextView hintText
            , TextView descText
            , TextView footerText
            , TextView actionText
    ) {
        super((android.databinding.DataBindingComponent) bindingComponent, root, localFieldCount);
        this.searchInput = searchInput;
        this.passwordInput = passwordInput;
        this.frameLayout = frameLayout;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.descText = descText;
        this.footerText = footerText;
        this.actionText = actionText;
    }

}
