/*
 * Abstract holder for a section title row's four views. A subclass finds them and passes them,
 * with its local field count, to this constructor, which stores each one in a final public field.
 */
package com.dorronex.xblbook.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Views of a section title row (item_title_layout): title, sub-title mark and text, and "more".
 */
public abstract class HeaderItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    /**
     * Typed only as a plain View, so only View methods such as setVisibility apply to it.
     */
    @NonNull
    public final View subTitleMark;
    @NonNull
    public final TextView subTitleText;
    @NonNull
    public final TextView moreView;

    protected HeaderItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView titleText
            , View subTitleMark
            , TextView subTitleText
            , TextView moreView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subTitleMark = subTitleMark;
        this.subTitleText = subTitleText;
        this.moreView = moreView;
    }

}
