/*
 * Resolves a three-view layout into ImageLayoutBinding's fields. mapBindings fills a 3-slot array
 * from the root and two ids. The private constructor casts the slots, clears the root's tag,
 * stores itself on the root and marks itself for a first rebind. The layout has no variables, so a
 * rebind just clears mDirtyFlags.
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

import com.dorronex.xblbook.R;

public class ImageLayoutsBinding extends ImageLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts as -1 so the binding reports pending work before its first executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_content, 1);
        // The view with this id fills slot 2 and is cast to ImageView. The first id fills slot 1
        // as webContentLayout.
        sViewsWithIds.put(R.id.iv_web_bg, 2);
    }

    public ImageLayoutsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0 and the two mapped ids at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ImageLayoutsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is cast to RelativeLayout and stored as footerLayout.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[0]
        );

        // footerLayout is the root here, and its layout tag is cleared after the slot lookup.
        footerLayout.setTag(null);

        // Links this binding to the root view.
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
        // Returns false because no observable data backs this layout.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset dirty flags
            long flags = mDirtyFlags;
            // After this, hasPendingBindings is false until invalidateAll runs.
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
            // The flag is set before requestRebind so the scheduled executeBindings has something
            // to clear.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
