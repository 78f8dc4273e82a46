/*
 * Abstract base whose subclasses find the four views of a book row and pass them in; the public
 * final fields let callers set the views directly.
 */
package com.dorronex.xblbook.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of a full-width book row (item_horizontal_layout): image, lock icon, name and description.
 */
public abstract class SmallItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView lockIcon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView descText;

    protected SmallItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView image
            , ImageView lockIcon
            , TextView nameText
            , TextView descText
    ) {
        // localFieldCount is passed to ViewDataBinding, which sizes its table of observed fields
        // from it; the subclass shown passes 0.
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.lockIcon = lockIcon;
        this.nameText = nameText;
        this.descText = descText;
    }

}
