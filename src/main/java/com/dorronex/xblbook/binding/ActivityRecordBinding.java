/*
 * Abstract holder for the reading-record page's views. A subclass finds them and passes them, with
 * its local field count, to this constructor, which stores each one in a final public field for
 * callers to update.
 */
package com.dorronex.xblbook.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Views of the reading-record page (activity_record): the VIP button, the two counts, the list and
 * the empty view. The back view is looked up by id.
 */
public abstract class ActivityRecordBinding extends ViewDataBinding {
    @NonNull
    public final TextView vipButton;
    @NonNull
    public final TextView readCountText;
    @NonNull
    public final TextView readDaysText;
    @NonNull
    public final XRecyclerView recyclerView;
    @NonNull
    public final TextView emptyView;

    /**
     * Parameters are positional and four of them are TextViews, so a subclass that swaps two of
     * those still compiles but binds the wrong views.
     */
    protected ActivityRecordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView vipButton
            , TextView readCountText
            , TextView readDaysText
            , XRecyclerView recyclerView
            , TextView emptyView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.vipButton = vipButton;
        this.readCountText = readCountText;
        this.readDaysText = readDaysText;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

}
