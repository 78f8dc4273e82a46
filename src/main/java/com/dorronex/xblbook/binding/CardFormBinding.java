/*
 * Resolves a card form layout into CardFormBaseBinding's fields. The public constructor has
 * mapBindings fill a 14-slot array: slot 0 is the root and slots 1 to 13 are the ids in
 * sViewsWithIds. The private constructor casts each slot into its base parameter, clears the
 * root's tag, registers itself on the root and requests a first rebind. The layout binds no
 * variables, so each rebind only resets mDirtyFlags.
 */
package com.dorronex.xblbook.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorronex.xblbook.R;

public class CardFormBinding extends CardFormBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 marks every bit dirty until the first executeBindings, so hasPendingBindings is true
     * right after construction.
     */
    private long mDirtyFlags = -1;

    static {
        // Each number here decides which array index a view lands in, and the private
        // constructor's casts depend on it; for example, R.id.button at 10 becomes confirmButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_login_title, 1);
        sViewsWithIds.put(R.id.fl_login_back, 2);
        sViewsWithIds.put(R.id.iv_frame_icon, 3);
        sViewsWithIds.put(R.id.tv_login_title, 4);
        sViewsWithIds.put(R.id.cv_login_card, 5);
        sViewsWithIds.put(R.id.et_phone, 6);
        sViewsWithIds.put(R.id.rl_code_row, 7);
        sViewsWithIds.put(R.id.et_sms_code, 8);
        sViewsWithIds.put(R.id.tv_get_code, 9);
        sViewsWithIds.put(R.id.button, 10);
        sViewsWithIds.put(R.id.rl_wechat_login, 11);
        sViewsWithIds.put(R.id.btn_cancel, 12);
        sViewsWithIds.put(R.id.tv_wechat_hint, 13);
    }

    public CardFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 plus the 13 ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private CardFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is cast to RelativeLayout and stored as middleLayout, while slot 7
        // goes to topLayout and slot 1 to bottomLayout.
        super(bindingComponent, root, 0
                , (Button) bindings[10]
                , (Button) bindings[12]
                , (CardView) bindings[5]
                , (EditText) bindings[6]
                , (EditText) bindings[8]
                , (FrameLayout) bindings[2]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[13]
        );

        // middleLayout holds the root here, so this clears the root's layout tag.
        middleLayout.setTag(null);

        // Registers this binding on the root view so it can be looked up from the view later.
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
        // There are no observable fields, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset dirty flags
            long flags = mDirtyFlags;
            // Clearing to 0 ends the pending state that invalidateAll began.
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
            // Written under the same lock that executeBindings and hasPendingBindings use.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
