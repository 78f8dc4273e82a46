/*
 * Holds final references to an image and its RelativeLayout container. The constructor stores both
 * once and passes the component, root and field count to ViewDataBinding.
 */
package com.dorronex.xblbook.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public abstract class ImageRelativeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout container;

  protected ImageRelativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, RelativeLayout container) {
    super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
  }
}
