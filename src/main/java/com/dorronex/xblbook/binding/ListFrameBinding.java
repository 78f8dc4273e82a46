/*
 * Resolves a layout's root and nine id-tagged views into ListBaseBinding's fields. A single
 * mapBindings pass fills a 10-slot array from sViewsWithIds. The private constructor then casts
 * each slot into the base constructor, clears the root's tag, stores itself on the root and
 * requests a first rebind. No variables are bound, so executeBindings only resets mDirtyFlags.
 */
package com.dorronex.xblbook.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorronex.xblbook.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ListFrameBinding extends ListBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 means pending until the first executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1;

    static {
        // Each number is an index into the bindings array read by the casts below; for example,
        // R.id.xrv_home at 8 must inflate to an XRecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_home_banner, 1);
        sViewsWithIds.put(R.id.fl_home_mine, 2);
        sViewsWithIds.put(R.id.iv_login_state, 3);
        sViewsWithIds.put(R.id.fl_home_planet, 4);
        sViewsWithIds.put(R.id.iv_frame_icon, 5);
        sViewsWithIds.put(R.id.tv_subscribers, 6);
        sViewsWithIds.put(R.id.rl_content, 7);
        sViewsWithIds.put(R.id.xrv_home, 8);
        sViewsWithIds.put(R.id.tv_home_overlay, 9);
    }

    public ListFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0 plus the ids at 1 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ListFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 is cast to RelativeLayout and stored as topLayout, while slot 7
        // becomes bottomLayout.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (FrameLayout) bindings[4]
                , (ImageView) bindings[3]
                , (ImageView) bindings[5]
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (XRecyclerView) bindings[8]
        );

        // Clears the tag on the root, which topLayout holds.
        topLayout.setTag(null);

        // Records this binding on the root for later lookup.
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
        // There are no observed fields, so changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset dirty flags
            long flags = mDirtyFlags;
            // Zero tells hasPendingBindings there is nothing left to apply.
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
            // Marks the binding dirty under the lock, then schedules the rebind outside it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
