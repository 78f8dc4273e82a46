/*
 * Stores nine views of a layout as final fields: three icons, a bar, four relative layouts and a
 * NoScrollViewPager. A subclass finds them in the inflated tree and hands them to the constructor.
 * ViewDataBinding is initialized first, then each view is assigned.
 */
package com.dorronex.xblbook.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorronex.xblbook.view.NoScrollViewPager;

public abstract class PagerBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView homeIcon;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final ImageView profileIcon;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final RelativeLayout homeTab;
    @NonNull
    public final RelativeLayout searchTab;
    @NonNull
    public final RelativeLayout msgTab;
    @NonNull
    public final RelativeLayout profileTab;
    @NonNull
    public final NoScrollViewPager viewPager;

    /**
     * The four RelativeLayouts come in the order home, search, msg, profile; a subclass that
     * passes them in another order still compiles but misassigns the fields.
     */
    protected PagerBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView homeIcon
            , ImageView searchIcon
            , ImageView profileIcon
            , LinearLayout bottomBar
            , RelativeLayout homeTab
            , RelativeLayout searchTab
            , RelativeLayout msgTab
            , RelativeLayout profileTab
            , NoScrollViewPager viewPager
    ) {
        // Fails with ClassCastException if bindingComponent is neither null nor a
        // DataBindingComponent.
        super((android.databinding.DataBindingComponent) bindingComponent, root, localFieldCount);
        this.homeIcon = homeIcon;
        this.searchIcon = searchIcon;
        this.profileIcon = profileIcon;
        this.bottomBar = bottomBar;
        this.homeTab = homeTab;
        this.searchTab = searchTab;
        this.msgTab = msgTab;
        this.profileTab = profileTab;
        this.viewPager = viewPager;
    }

}
