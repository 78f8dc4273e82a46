/*
 * Binds a layout made of a root RelativeLayout with a recycler list and an image. mapBindings
 * fills three slots, and the private constructor casts them into the parent's fields before it
 * clears the root's tag, registers the binding and calls invalidateAll(). The layout has no
 * variables, so each binding pass only resets mDirtyFlags.
 */
package com.dorronex.xblbook.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorronex.xblbook.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ImageListBindingImpl extends ImageListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // view ids and their binding slots
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xrv_picture_books, 1);
        sViewsWithIds.put(R.id.image, 2);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // nonzero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ImageListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots are 0 for the root, 1 for xrv_picture_books and 2 for image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ImageListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Arguments follow the parent's order, image then recyclerView, so the slots run 2 then 1
        // rather than in numeric order.
        super(bindingComponent, root
            , 0
            , (ImageView) bindings[2]
            , (XRecyclerView) bindings[1]
            );
        // Slot 0 is the root; in this class the field is used only to clear its tag.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no observed fields were registered.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        // hasPendingBindings() stays true from here until the next executeBindings(), because this
        // sets bit 0 and only executeBindings() clears it. The initial value of -1 has the same effect.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
