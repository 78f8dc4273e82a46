/*
 * Binds activity_mine, the account page: a back frame, a round avatar, name, id and membership
 * texts, a membership icon, four action texts and a version text. mapBindings gathers twelve
 * slots, and the private constructor passes slots 1 to 11 to ActivityMineBinding in order and
 * keeps the LinearLayout root. The avatar slot uses CircleImageView from the circleimageview
 * library, so the layout must declare that class at R.id.iv_head. The dirty flag works as in the
 * other bindings: invalidateAll sets it and asks for a rebind, and executeBindings clears it under
 * the same lock.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorronex.xblbook.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of layout/activity_mine. No variables are bound here, so a rebind only clears the dirty
 * flag.
 */
public class MineActivityBinding extends ActivityMineBinding {

    /**
     * No included layouts on this page.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Eleven ids map to slots 1 to 11; the order matters only because the casts below read those
     * indexes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-rebind flag; all bits set at creation.
     */
    private long mDirtyFlags = -1;
    /**
     * The LinearLayout root, slot 0.
     */
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 11 in the layout's document order; the root in slot 0 makes 12.
        sViewsWithIds.put(R.id.fl_mine_back, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.iv_vip, 4);
        sViewsWithIds.put(R.id.tv_user_id, 5);
        sViewsWithIds.put(R.id.tv_vip_desc, 6);
        sViewsWithIds.put(R.id.tv_my_history, 7);
        sViewsWithIds.put(R.id.tv_update_log, 8);
        sViewsWithIds.put(R.id.tv_about, 9);
        sViewsWithIds.put(R.id.tv_login_or_logout, 10);
        sViewsWithIds.put(R.id.tv_version, 11);
    }

    public MineActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 must match the slot table, since slot 11 for tv_version is the last index read.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private MineActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters follow slot order from fl_mine_back at 1 to tv_version at 11; reordering the
        // table without reordering these casts puts views in the wrong fields or throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (CircleImageView) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
        );

        mboundView0 = (LinearLayout) bindings[0];
        // Removes the mapping tag from the root.
        mboundView0.setTag(null);

        // Stores this binding on the activity's root view.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    /**
     * No variables, so false for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes never make the page dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag changes; the page's texts and images are set elsewhere through the public
        // view fields.
        synchronized(this) {
            // Reset dirty flags
            long flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero flag means pending.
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
        // Schedules executeBindings after the flag is set, outside the lock.
        requestRebind();
    }

}
