/*
 * Binds a layout's root view and twelve id-tagged views into the fields of ButtonTextBaseBinding.
 * The public constructor has mapBindings walk the view tree once into a 13-slot array, using
 * sViewsWithIds to place each id at a slot. The private constructor casts the slots into the base
 * fields, clears the root's tag, registers itself on the root and marks itself dirty. No variables
 * or observable fields exist, so a rebind only clears mDirtyFlags.
 */
package com.dorronex.xblbook.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorronex.xblbook.R;

public class ButtonTextScrollBinding extends ButtonTextBaseBinding {

    /**
     * There are no included layouts, so mapBindings resolves only views in this layout.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the array built by mapBindings; slot 0 is filled from the
     * root rather than from an id here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending until executeBindings
     * first runs; 0 means nothing to do.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ScrollView scrollView;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_detail_body, 1);
        sViewsWithIds.put(R.id.iv_detail_banner, 2);
        sViewsWithIds.put(R.id.rl_detail_info, 3);
        sViewsWithIds.put(R.id.tv_read_count, 4);
        sViewsWithIds.put(R.id.tv_detail_sub, 5);
        sViewsWithIds.put(R.id.tv_intro, 6);
        sViewsWithIds.put(R.id.tv_detail_label, 7);
        sViewsWithIds.put(R.id.tv_harvest, 8);
        sViewsWithIds.put(R.id.tv_tag_one, 9);
        sViewsWithIds.put(R.id.tv_tag_two, 10);
        sViewsWithIds.put(R.id.tv_tag_three, 11);
        sViewsWithIds.put(R.id.action_button, 12);
    }

    public ButtonTextScrollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one more than the highest mapped slot, 12, which leaves index 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ButtonTextScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in order: actionButton is slot 12 and introText is slot 6. Each
        // cast must match the view at its slot.
        super(bindingComponent, root, 0
                , (Button) bindings[12]
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
        );

        scrollView = (ScrollView) bindings[0];
        // Clears the layout tag that mapBindings read to place the root at slot 0.
        this.scrollView.setTag(null);

        // Stores this binding on the root so the library can find it from the view later.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * Returns false because nothing observable is bound, so no field change causes a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset dirty flags
            long flags = mDirtyFlags;
            // After this, hasPendingBindings returns false until invalidateAll sets the flag
            // again.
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
            // The flag is set before requestRebind so that the scheduled pass and
            // hasPendingBindings both see pending work.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
