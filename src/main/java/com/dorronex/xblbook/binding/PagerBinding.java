/*
 * Resolves a layout's root and eight id-tagged views into PagerBaseBinding's fields. mapBindings
 * fills a 9-slot array once. The private constructor casts the slots, clears the root's tag,
 * registers itself on the root and marks itself dirty. The layout has no variables, so a rebind
 * only zeroes mDirtyFlags.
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

import com.dorronex.xblbook.R;
import com.dorronex.xblbook.view.NoScrollViewPager;

public class PagerBinding extends PagerBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The initial -1 keeps the binding pending until its first executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot numbers index the bindings array; for example, R.id.vp_main at 1 must inflate to a
        // NoScrollViewPager for its cast to hold.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_main, 1);
        sViewsWithIds.put(R.id.ll_bottom_bar, 2);
        sViewsWithIds.put(R.id.search_tab, 3);
        sViewsWithIds.put(R.id.iv_tab_search, 4);
        sViewsWithIds.put(R.id.home_tab, 5);
        sViewsWithIds.put(R.id.iv_tab_home, 6);
        sViewsWithIds.put(R.id.profile_tab, 7);
        sViewsWithIds.put(R.id.iv_tab_profile, 8);
    }

    public PagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0 and the eight mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root, slot 0, is cast to RelativeLayout and stored as msgTab; no id is mapped for
        // it.
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (ImageView) bindings[4]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[2]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[7]
                , (NoScrollViewPager) bindings[1]
        );

        // msgTab is the root, so this clears the root's layout tag.
        msgTab.setTag(null);

        // Associates this binding with the root view.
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
        // Nothing observable is bound, so this returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset dirty flags
            long flags = mDirtyFlags;
            // Zero makes hasPendingBindings report false until invalidateAll runs.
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
            // The flag is set before requestRebind so the scheduled pass sees pending work.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
