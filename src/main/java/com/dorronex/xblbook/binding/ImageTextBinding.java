package com.dorronex.xblbook.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Two images, a panel and a text view. dailyImage and lockIcon share a type, so swapping their
 * constructor arguments compiles but crosses them.
 */
public abstract class ImageTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dailyImage;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final RelativeLayout panel;

  @NonNull
  public final TextView descText;

  protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dailyImage, ImageView lockIcon, RelativeLayout panel, TextView descText) {
    super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
    this.dailyImage = dailyImage;
    this.lockIcon = lockIcon;
    this.panel = panel;
    this.descText = descText;
  }
}
