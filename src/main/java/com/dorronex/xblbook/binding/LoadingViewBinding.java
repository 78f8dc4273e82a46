/*
 * Binds a loading view: a RelativeLayout root holding an ImageView and a TextView. Unlike the
 * other bindings, the root is not kept in a field here; it goes to ImageTextBaseBinding together
 * with the two inner views, and that class exposes it as rootLayout. As in the other bindings,
 * invalidateAll marks the binding dirty and requests a rebind, and executeBindings resets the
 * flag.
 */
package com.dorronex.xblbook.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorronex.xblbook.R;

/**
 * No variables are bound here, so a rebind only clears the dirty flag.
 */
public class LoadingViewBinding extends ImageTextBaseBinding {

    /**
     * Null, as the loading layout has no includes.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * View id to array slot, built once in the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so the binding reports pending work from the moment it is built.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // Keys are view ids and values are slots in the array from mapBindings. Slot 0 is the
        // root, so two ids give an array of 3.
        sViewsWithIds.put(R.id.loadingImageView, 1);
        sViewsWithIds.put(R.id.loadingTextView, 2);
    }

    public LoadingViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, loadingImageView at 1 and loadingTextView at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LoadingViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[2]
        );

        // rootLayout is set by the superclass call above, so this can only run after it; it
        // removes the root's mapping tag.
        rootLayout.setTag(null);

        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    /**
     * Every id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind, since no observable is watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The lock pairs with the one in invalidateAll and hasPendingBindings.
        synchronized(this) {
            // Reset dirty flags
            long flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true until the scheduled executeBindings clears the flag.
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 is enough, since any nonzero value means pending.
            mDirtyFlags = 1;
        }
        // Defers the rebind instead of running it on this call.
        requestRebind();
    }

}
