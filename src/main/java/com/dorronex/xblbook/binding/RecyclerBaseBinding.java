/*
 * Holds a RelativeLayout and an XRecyclerView as final fields, set by a subclass after
 * ViewDataBinding is initialized with the component, root and observed-field count.
 */
package com.dorronex.xblbook.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final XRecyclerView recyclerView;

    /**
     * bindingComponent must be null or a DataBindingComponent, and the two views are stored in
     * parameter order.
     */
    protected RecyclerBaseBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout emptyLayout
            , XRecyclerView recyclerView
    ) {
        super((android.databinding.DataBindingComponent) bindingComponent, root, localFieldCount);
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
    }

}
