/*
 * Abstract holder for the loading view's image, root and text. A subclass finds them and passes
 * them, with its local field count, to this constructor, which stores each one in a final public
 * field.
 */
package com.dorronex.xblbook.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of the loading view (layout_loading_view): an image, a text and the root.
 */
public abstract class ImageTextBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView loadingImage;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView loadingText;

    /**
     * Each parameter has its own type, so a wrong order fails to compile.
     */
    protected ImageTextBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView loadingImage
            , RelativeLayout rootLayout
            , TextView loadingText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.loadingImage = loadingImage;
        this.rootLayout = rootLayout;
        this.loadingText = loadingText;
    }

}
