/*
 * Binds activity_pay: a back frame, an XRecyclerView of images, a price text and a pay text under
 * a LinearLayout root. The public constructor gets five slots from mapBindings, and the private
 * one passes slots 1 to 4 to ActivityPayBinding and keeps the root. Besides the views, the object
 * holds only the dirty flag, which invalidateAll sets and executeBindings clears.
 */
package com.dorronex.xblbook.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorronex.xblbook.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binding of layout/activity_pay. No variables are bound here, so a rebind only clears the dirty
 * flag.
 */
public class PayActivityBinding extends ActivityPayBinding {

    /**
     * Null because the pay layout includes nothing.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Four ids, slots 1 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;
    /**
     * The root from slot 0.
     */
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 4 in the layout's document order; the root in slot 0 makes 5.
        sViewsWithIds.put(R.id.fl_pay_back, 1);
        sViewsWithIds.put(R.id.rv_images, 2);
        sViewsWithIds.put(R.id.tv_price, 3);
        sViewsWithIds.put(R.id.tv_pay, 4);
    }

    public PayActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the four ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PayActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 must be the XRecyclerView library class, not a plain RecyclerView, or the cast
        // fails.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (XRecyclerView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );

        mboundView0 = (LinearLayout) bindings[0];
        // Removes the root's mapping tag.
        mboundView0.setTag(null);

        // Stores this binding on the root view.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    /**
     * False for every id, as the layout has no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flag; nothing is bound, so the views are left as they are.
        synchronized(this) {
            // Reset dirty flags
            long flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Lock shared with the writers of the flag.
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
        // Runs the rebind later instead of on this call.
        requestRebind();
    }

}
