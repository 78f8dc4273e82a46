/*
 * Binds a layout with a wrapper, a container, an error panel holding an image, and a ViewStub.
 * mapBindings fills six slots, and the constructor casts them into the parent's fields, wrapping
 * the stub in a ViewStubProxy. The proxy is linked back to this binding. Each binding pass clears
 * mDirtyFlags and then runs the pending bindings of the stub's layout.
 */
package com.dorronex.xblbook.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorronex.xblbook.R;

public class MultiLayoutBindingImpl extends MultiLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // view ids and their binding slots
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_base_wrapper, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.errorContainer, 3);
        sViewsWithIds.put(R.id.iv_error, 4);
        sViewsWithIds.put(R.id.loading, 5);
    }
    // nonzero while a rebind is pending
    private long mDirtyFlags = -1L;

    public MultiLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MultiLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Fields do not match ids by name: container is slot 2, avatar is iv_error at 4, leftPanel
        // is errorContainer at 3, rightPanel is the root at 0, and footer is rl_base_wrapper at 1.
        super(bindingComponent, root
            , 0
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[1]
            , new android.databinding.ViewStubProxy((ViewStub) bindings[5])
            );
        // rightPanel holds the root, so this clears the root's tag.
        this.rightPanel.setTag(null);
        // Registers this binding with the proxy before invalidateAll() schedules the first pass.
        this.emptyViewStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no observed fields are registered.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The static call happens only when emptyViewStub.getBinding() returns non-null. Otherwise
        // this pass only clears the flags.
        if (emptyViewStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(emptyViewStub.getBinding());
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
