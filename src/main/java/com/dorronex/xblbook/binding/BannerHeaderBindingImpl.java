/*
 * Binds the banner header layout. mapBindings walks the root view and fills a 12-element array:
 * slot 0 is the root, and slots 1 to 11 are the views whose ids are listed in sViewsWithIds. The
 * private constructor casts those slots into the parent's fields, registers the binding on the
 * root and calls invalidateAll(). The layout has no variables or observed fields, so
 * executeBindings() only clears mDirtyFlags, and the flag mainly drives hasPendingBindings().
 */
package com.dorronex.xblbook.binding;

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
import com.youth.banner.Banner;

public class BannerHeaderBindingImpl extends BannerHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // view ids and their binding slots
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_home, 1);
        sViewsWithIds.put(R.id.ll_indicator, 2);
        sViewsWithIds.put(R.id.leftPanel, 3);
        sViewsWithIds.put(R.id.iv_entry_left, 4);
        sViewsWithIds.put(R.id.tv_entry_left, 5);
        sViewsWithIds.put(R.id.rightPanel, 6);
        sViewsWithIds.put(R.id.iv_entry_right, 7);
        sViewsWithIds.put(R.id.tv_entry_right, 8);
        sViewsWithIds.put(R.id.bottomPanel, 9);
        sViewsWithIds.put(R.id.iv_entry_bottom, 10);
        sViewsWithIds.put(R.id.tv_entry_bottom, 11);
    }
    // views
    @NonNull
    private final RelativeLayout root;
    // nonzero while a rebind is pending
    private long mDirtyFlags = -1L;

    public BannerHeaderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private BannerHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Slot order differs from parameter order; for example, banner is slot 1 but leftIcon is
        // slot 4. Each cast must match the view type at its slot.
        super(bindingComponent, root
            , 0
            , (Banner) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[10]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            );
        // Slot 0 is the root view itself, since no id in sViewsWithIds maps to 0; this cast needs
        // the layout's root to be a RelativeLayout.
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        // setRootTag receives the View parameter named root, which shadows the RelativeLayout field
        // of the same name.
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings() reports true until the
        // first executeBindings() pass.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the constructor passes 0 as the local field
        // count, so no field change ever causes a rebind here.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction, through either the initial -1 or invalidateAll(),
            // until executeBindings() sets the flags to 0.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
