/*
 * Abstract holder for the account page's views. A subclass finds the eleven views and passes them,
 * with the local field count, to this constructor, which hands the root to ViewDataBinding and
 * stores each view in a final public field. Nothing here sets text or images; callers reach the
 * views through these fields.
 */
package com.dorronex.xblbook.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of the account page (activity_mine): back, the user card and the menu rows.
 */
public abstract class ActivityMineBinding extends ViewDataBinding {
    /**
     * Typed as a FrameLayout despite its prefix, so code using it must not treat it as an
     * ImageView.
     */
    @NonNull
    public final FrameLayout ivBack;
    @NonNull
    public final CircleImageView ivHead;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final ImageView ivVip;
    @NonNull
    public final TextView tvUserId;
    @NonNull
    public final TextView tvVipDesc;
    @NonNull
    public final TextView layoutRecord;
    @NonNull
    public final TextView layoutFeedback;
    @NonNull
    public final TextView layoutAbout;
    @NonNull
    public final TextView tvLoginOrLogout;
    @NonNull
    public final TextView tvVersion;

    /**
     * Parameters are positional and eight of them are TextViews, so a subclass that passes two of
     * those in swapped order still compiles but wires the wrong views.
     */
    protected ActivityMineBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , FrameLayout ivBack
            , CircleImageView ivHead
            , TextView tvUserName
            , ImageView ivVip
            , TextView tvUserId
            , TextView tvVipDesc
            , TextView layoutRecord
            , TextView layoutFeedback
            , TextView layoutAbout
            , TextView tvLoginOrLogout
            , TextView tvVersion
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.ivHead = ivHead;
        this.tvUserName = tvUserName;
        this.ivVip = ivVip;
        this.tvUserId = tvUserId;
        this.tvVipDesc = tvVipDesc;
        this.layoutRecord = layoutRecord;
        this.layoutFeedback = layoutFeedback;
        this.layoutAbout = layoutAbout;
        this.tvLoginOrLogout = tvLoginOrLogout;
        this.tvVersion = tvVersion;
    }

}
