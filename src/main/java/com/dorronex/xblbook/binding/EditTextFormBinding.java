/*
 * Binds a form layout's root and thirteen id-tagged views into EditTextBaseBinding's fields.
 * mapBindings walks the inflated tree once into a 14-slot array keyed by sViewsWithIds. The
 * private constructor casts the slots, keeps the root in mboundView0, clears its tag, stores
 * itself on the root and marks itself dirty. With no variables or observables, executeBindings
 * only clears the dirty flags that invalidateAll sets.
 */
package com.dorronex.xblbook.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorronex.xblbook.R;

public class EditTextFormBinding extends EditTextBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The initial -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        // Each id's number is its index in the bindings array that the private constructor's casts
        // read, so renumbering an id means changing its cast too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_feedback_title, 1);
        sViewsWithIds.put(R.id.fl_feedback_back, 2);
        sViewsWithIds.put(R.id.iv_feedback_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_fb_sub, 5);
        sViewsWithIds.put(R.id.tv_type_one, 6);
        sViewsWithIds.put(R.id.tv_type_two, 7);
        sViewsWithIds.put(R.id.tv_type_three, 8);
        sViewsWithIds.put(R.id.tv_fb_value, 9);
        sViewsWithIds.put(R.id.et_content, 10);
        sViewsWithIds.put(R.id.tv_fb_label, 11);
        sViewsWithIds.put(R.id.et_contact, 12);
        sViewsWithIds.put(R.id.tv_submit, 13);
    }

    public EditTextFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array length of 14 covers the root at slot 0 and the highest mapped slot, 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private EditTextFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor, not slot numbers: contactInput takes slot 12 and
        // contentInput slot 10. A cast to the wrong type at any slot throws ClassCastException
        // here.
        super(bindingComponent, root, 0
                , (EditText) bindings[12]
                , (EditText) bindings[10]
                , (FrameLayout) bindings[2]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[13]
                , (TextView) bindings[4]
        );

        mboundView0 = (RelativeLayout) bindings[0];
        // Removes the root's layout tag once its slot is resolved.
        mboundView0.setTag(null);

        // Saves this binding on the root so it can be found from the view.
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
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset dirty flags
            long flags = mDirtyFlags;
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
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
            // The flag is set before requestRebind so the scheduled pass finds work pending.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
