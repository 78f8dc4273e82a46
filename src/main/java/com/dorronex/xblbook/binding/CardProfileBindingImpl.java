/*
 * Binds the profile card layout. mapBindings fills a 20-element array: slot 0 is the root, and
 * slots 1 to 19 are the views whose ids appear in sViewsWithIds. The private constructor casts the
 * slots into the parent's fields, clears the root's tag, registers the binding on the root and
 * calls invalidateAll() to schedule a first pass. With no variables or observed fields,
 * executeBindings() does nothing beyond resetting mDirtyFlags under the object's lock.
 */
package com.dorronex.xblbook.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorronex.xblbook.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class CardProfileBindingImpl extends CardProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // view ids and their binding slots
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_divider, 1);
        sViewsWithIds.put(R.id.rl_mine_header, 2);
        sViewsWithIds.put(R.id.civ_avatar, 3);
        sViewsWithIds.put(R.id.iv_vip, 4);
        sViewsWithIds.put(R.id.tv_mine_name, 5);
        sViewsWithIds.put(R.id.tv_mine_uid, 6);
        sViewsWithIds.put(R.id.tv_vip_desc, 7);
        sViewsWithIds.put(R.id.button, 8);
        sViewsWithIds.put(R.id.cv_mine_menu, 9);
        sViewsWithIds.put(R.id.panel_three, 10);
        sViewsWithIds.put(R.id.iv_mine_feedback, 11);
        sViewsWithIds.put(R.id.tv_mine_feedback, 12);
        sViewsWithIds.put(R.id.panel_two, 13);
        sViewsWithIds.put(R.id.iv_mine_about, 14);
        sViewsWithIds.put(R.id.tv_mine_about, 15);
        sViewsWithIds.put(R.id.panel_one, 16);
        sViewsWithIds.put(R.id.iv_mine_record, 17);
        sViewsWithIds.put(R.id.tv_mine_record, 18);
        sViewsWithIds.put(R.id.tv_mine_version, 19);
    }
    // views
    @NonNull
    private final RelativeLayout root;
    // nonzero while a rebind is pending
    private long mDirtyFlags = -1L;

    public CardProfileBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 is slot 0 plus the 19 id slots, so adding an id to the map also means raising
        // this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private CardProfileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Slots are passed in parameter order, not numeric order; for example, accountButton is slot 8
        // and avatar is slot 3. Each cast must match the view at that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root
            , 0
            , (Button) bindings[8]
            , (CircleImageView) bindings[3]
            , (CardView) bindings[9]
            , (ImageView) bindings[17]
            , (ImageView) bindings[14]
            , (ImageView) bindings[11]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[18]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[19]
            , (View) bindings[1]
            );
        // No id maps to slot 0, so it holds the root view, which must be a RelativeLayout for this
        // cast.
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        // The argument is the View parameter named root, which hides the RelativeLayout field of
        // the same name here.
        setRootTag(root);
        // Leaves the flags at 1 and requests a rebind, so hasPendingBindings() is true until
        // executeBindings() runs.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor registered 0 local fields, so there is nothing to
        // react to.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            // The read and reset share one lock with hasPendingBindings() and invalidateAll(), so
            // a reader sees either the old value or 0, never a torn long.
            mDirtyFlags = 0;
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
