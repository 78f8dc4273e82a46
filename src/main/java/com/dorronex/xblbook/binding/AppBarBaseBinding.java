/*
 * Abstract holder for the old base layout's four views. A subclass finds them and passes them,
 * with its local field count, to this constructor, which stores each one in a final public field.
 */
package com.dorronex.xblbook.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Views of the old base layout (activity_base_old): the app bar, which adjustContentLayout
 * can fold to height 0, its toolbar, the root and the container that takes the page.
 */
public abstract class AppBarBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout headerView;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Each parameter has a distinct type, so passing them in the wrong order fails to compile
     * rather than binding the wrong view.
     */
    protected AppBarBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , AppBarLayout headerView
            , RelativeLayout container
            , LinearLayout rootLayout
            , Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.container = container;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }

}
