package com.dorronex.xblbook.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public class RelativeContainerBindingImpl extends RelativeContainerBinding  {

    @Nullable
    private static final ViewDataBinding.b_2 sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // nonzero while a rebind is pending
    private long mDirtyFlags = -1L;

    public RelativeContainerBindingImpl(@Nullable android.databinding.e_2 bindingComponent, @NonNull View root) {
        // With no id map and a count of 1, only slot 0 exists, and it becomes container.
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private RelativeContainerBindingImpl(android.databinding.e_2 bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root
            , 0
            , (RelativeLayout) bindings[0]
            );
        this.container.setTag(null);
        b(root);
        // h() sets the flags to 1, so a new binding reports pending work through g() until c()
        // runs.
        h();
    }
    @Override
    protected void c() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            // Reading and clearing happen under one lock. An h() racing with this is either
            // cleared here or survives for the next pass.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean g() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void h() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        i();
    }
}
