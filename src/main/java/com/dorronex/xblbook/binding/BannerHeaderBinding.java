package com.dorronex.xblbook.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.youth.banner.Banner;

/**
 * Eleven final view references, each set once by the constructor.
 */
public abstract class BannerHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final RelativeLayout contentPanel;

  @NonNull
  public final RelativeLayout bottomPanel;

  @NonNull
  public final RelativeLayout topPanel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  /**
   * Several neighbouring parameters share a type: three ImageViews, three RelativeLayouts and
   * three TextViews. Reordering them still compiles but swaps the views.
   */
  protected BannerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ImageView coverImage, ImageView leftIcon, ImageView rightIcon,
      LinearLayout indicatorLayout, RelativeLayout contentPanel, RelativeLayout bottomPanel,
      RelativeLayout topPanel, TextView titleText, TextView subtitleText, TextView footerText) {
    super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.coverImage = coverImage;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.indicatorLayout = indicatorLayout;
    this.contentPanel = contentPanel;
    this.bottomPanel = bottomPanel;
    this.topPanel = topPanel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}
