package com.dorronex.xblbook.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Two images, a panel and a text view. imageOne and imageTwo share a type, so swapping their
 * constructor arguments compiles but crosses them.
 */
public abstract class ImageTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final RelativeLayout panel;

  @NonNull
  public final TextView text;

  protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageOne, ImageView imageTwo, RelativeLayout panel, TextView text) {
    super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.panel = panel;
    this.text = text;
  }
}
