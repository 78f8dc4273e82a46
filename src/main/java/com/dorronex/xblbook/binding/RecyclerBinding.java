/*
 * Resolves a two-view layout into RecyclerBaseBinding's fields. mapBindings fills a 2-slot array
 * with the root and the id-mapped recycler view. The private constructor casts them, clears the
 * root's tag, registers itself and requests a first rebind. No variables exist, so a rebind only
 * clears mDirtyFlags.
 */
package com.dorronex.xblbook.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dorronex.xblbook.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RecyclerBinding extends RecyclerBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 keeps hasPendingBindings true until executeBindings first runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xrv_collection, 1);
    }

    public RecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root at 0 and R.id.xrv_collection at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 becomes emptyLayout.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (XRecyclerView) bindings[1]
        );

        // emptyLayout is the root, so this clears the root's layout tag.
        emptyLayout.setTag(null);

        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset dirty flags
            long flags = mDirtyFlags;
            // Clears the pending state that invalidateAll set.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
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
            // The flag is set first, then requestRebind schedules executeBindings to clear it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
