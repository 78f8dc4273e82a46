/*
 * Holds fourteen views of a form inside a card as final fields: two buttons, a CardView, two text
 * inputs, a frame, an icon, four relative layouts and three text views. A subclass resolves them
 * once and passes them in. The constructor first passes the component, root and observed-field
 * count to ViewDataBinding, then stores each view in declaration order.
 */
package com.dorronex.xblbook.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Abstract because a subclass supplies the slot lookup for its layout and the rebind methods that
 * ViewDataBinding requires.
 */
public abstract class CardFormBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final FrameLayout backLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final RelativeLayout middleLayout;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final RelativeLayout wechatLoginLayout;
    @NonNull
    public final TextView getCodeText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView hintText;

    /**
     * Parameter order fixes which view lands in which field. For example, the second Button
     * becomes cancelButton, so a subclass that passes the buttons swapped compiles but wires the
     * wrong one.
     */
    protected CardFormBaseBinding(Object bindingComponent, View root, int localFieldCount
            , Button confirmButton
            , Button cancelButton
            , CardView cardView
            , EditText phoneInput
            , EditText codeInput
            , FrameLayout backLayout
            , ImageView iconView
            , RelativeLayout topLayout
            , RelativeLayout middleLayout
            , RelativeLayout bottomLayout
            , RelativeLayout wechatLoginLayout
            , TextView getCodeText
            , TextView valueText
            , TextView hintText
    ) {
        // bindingComponent must be null or a DataBindingComponent; otherwise this cast throws
        // before any view is stored.
        super((android.databinding.DataBindingComponent) bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.cardView = cardView;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.backLayout = backLayout;
        this.iconView = iconView;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.wechatLoginLayout = wechatLoginLayout;
        this.getCodeText = getCodeText;
        this.valueText = valueText;
        this.hintText = hintText;
    }

}
