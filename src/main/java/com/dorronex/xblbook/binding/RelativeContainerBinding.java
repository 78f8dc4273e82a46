/*
 * Holds one final RelativeLayout reference, the container. The constructor stores it once and
 * passes the component, root and field count to ViewDataBinding.
 */
package com.dorronex.xblbook.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class RelativeContainerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  protected RelativeContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container) {
    super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
