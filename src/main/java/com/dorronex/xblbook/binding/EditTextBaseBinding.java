/*
 * Keeps thirteen views of a form as final fields: two text inputs, a frame, an icon, a relative
 * layout and eight text views. A subclass resolves them from the inflated layout and hands them to
 * the constructor. The constructor initializes ViewDataBinding with the component, root and
 * observed-field count, then assigns each view.
 */
package com.dorronex.xblbook.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class EditTextBaseBinding extends ViewDataBinding {
    @NonNull
    public final EditText contactInput;
    @NonNull
    public final EditText contentInput;
    @NonNull
    public final FrameLayout backLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView typeTwoText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView typeOneText;
    @NonNull
    public final TextView typeThreeText;
    @NonNull
    public final TextView submitText;
    @NonNull
    public final TextView actionText;

    /**
     * Eight TextView parameters sit side by side, and typeTwoText comes before typeOneText. A
     * subclass that passes two of them in the wrong order still compiles but swaps the fields.
     */
    protected EditTextBaseBinding(Object bindingComponent, View root, int localFieldCount
            , EditText contactInput
            , EditText contentInput
            , FrameLayout backLayout
            , ImageView iconView
            , RelativeLayout rootLayout
            , TextView typeTwoText
            , TextView subtitleText
            , TextView labelText
            , TextView valueText
            , TextView typeOneText
            , TextView typeThreeText
            , TextView submitText
            , TextView actionText
    ) {
        // A non-null bindingComponent that is not a DataBindingComponent throws ClassCastException
        // at this cast.
        super((android.databinding.DataBindingComponent) bindingComponent, root, localFieldCount);
        this.contactInput = contactInput;
        this.contentInput = contentInput;
        this.backLayout = backLayout;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.typeTwoText = typeTwoText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.typeOneText = typeOneText;
        this.typeThreeText = typeThreeText;
        this.submitText = submitText;
        this.actionText = actionText;
    }

}
