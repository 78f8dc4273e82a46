/*
 * Resolves a layout's root and three id-tagged views and passes them to the AppBarBaseBinding
 * constructor. mapBindings fills a 4-slot array once. The private constructor casts the slots,
 * clears rootLayout's tag, stores itself on the root and marks itself dirty. The layout has no
 * variables, so a rebind just zeroes mDirtyFlags.
 */
package com.dorronex.xblbook.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorronex.xblbook.R;

public class ToolbarBinding extends AppBarBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 keeps the binding pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        // The layout's view with this id fills slot 3 and must be a RelativeLayout.
        sViewsWithIds.put(R.id.container, 3);
    }

    public ToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0 plus the ids at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is cast to LinearLayout and passed third, between the RelativeLayout
        // from slot 3 and the Toolbar from slot 2.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (RelativeLayout) bindings[3]
                , (LinearLayout) bindings[0]
                , (Toolbar) bindings[2]
        );

        rootLayout.setTag(null);

        // Records this binding on the root view.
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
        // There are no observed fields, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset dirty flags
            long flags = mDirtyFlags;
            // Zero means hasPendingBindings returns false until invalidateAll runs again.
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
            // The binding is marked dirty under the lock, then the rebind is requested outside it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
