/*
 * Holds final references to the views of a banner header: the banner, an indicator row and three
 * entry panels, each with an icon and a text. A subclass finds the views and passes them to the
 * constructor, which hands the component, root view and observed-field count to ViewDataBinding.
 */
package com.dorronex.xblbook.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.youth.banner.Banner;

public abstract class BannerHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final RelativeLayout bottomPanel;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView rightText;

  /**
   * Arguments are matched by position, and the ImageView, RelativeLayout and TextView triples
   * share types, so swapping two of a kind still compiles.
   */
  protected BannerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ImageView leftIcon, ImageView bottomIcon, ImageView rightIcon,
      LinearLayout indicatorLayout, RelativeLayout leftPanel, RelativeLayout bottomPanel,
      RelativeLayout rightPanel, TextView leftText, TextView bottomText, TextView rightText) {
    // The component arrives as Object and is cast here; a non-null value of another type throws
    // ClassCastException, while null passes.
    super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.leftIcon = leftIcon;
    this.bottomIcon = bottomIcon;
    this.rightIcon = rightIcon;
    this.indicatorLayout = indicatorLayout;
    this.leftPanel = leftPanel;
    this.bottomPanel = bottomPanel;
    this.rightPanel = rightPanel;
    this.leftText = leftText;
    this.bottomText = bottomText;
    this.rightText = rightText;
  }
}
