/*
 * Binds the item_home_common view tree. The public constructor has ViewDataBinding.mapBindings
 * fill a nine-slot array from the root, and the private constructor hands slots 1 to 8 to
 * HomeItemBinding and keeps slot 0, the RelativeLayout root, for itself. The long dirty flag is
 * guarded by this object's monitor. invalidateAll sets it to 1 and requests a rebind,
 * executeBindings resets it to 0, and hasPendingBindings is true exactly while it is nonzero.
 */
package com.dorronex.xblbook.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorronex.xblbook.R;

/**
 * Binding of layout/item_home_common. No variables are bound here, so a rebind only clears the dirty
 * flag.
 */
public class ItemHomeCommonBinding extends HomeItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 8 in the layout's document order; the root in slot 0 makes 9.
        sViewsWithIds.put(R.id.iv_home_cover, 1);
        sViewsWithIds.put(R.id.ll_home_tag, 2);
        sViewsWithIds.put(R.id.tv_tag_vip, 3);
        sViewsWithIds.put(R.id.tv_tag_lock, 4);
        sViewsWithIds.put(R.id.iv_home_badge, 5);
        sViewsWithIds.put(R.id.tv_home_read_count, 6);
        sViewsWithIds.put(R.id.ll_home_completed, 7);
        sViewsWithIds.put(R.id.tv_home_completed, 8);
    }

    public ItemHomeCommonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null, so mapBindings looks for no included layouts while filling the slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemHomeCommonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match both the static block and the HomeItemBinding parameters. For
        // example, the view with id tv_home_read_count is put in slot 6 and becomes readCountText.
        // If two same-typed slots were mismatched, the casts would still succeed without error.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[8]
        );

        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);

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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
