package com.dorronex.xblbook.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ImageRelativeBindingImpl extends ImageRelativeBinding  {

    @Nullable
    private static final ViewDataBinding.b_2 sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // view ids and their binding slots
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230913, 1);
    }
    // nonzero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ImageRelativeBindingImpl(@Nullable android.databinding.e_2 bindingComponent, @NonNull View root) {
        // Two slots: image at 1 from the id map, and slot 0, which is unmapped, as container.
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ImageRelativeBindingImpl(android.databinding.e_2 bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root
            , 0
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        this.container.setTag(null);
        b(root);
        h();
    }
    @Override
    protected void c() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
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
        // The flags are assigned, not OR-ed, so any other bits are replaced by 1. With only bit 0
        // in use, the result is the same.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        i();
    }
}
