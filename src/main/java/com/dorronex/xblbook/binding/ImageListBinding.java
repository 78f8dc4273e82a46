/*
 * Holds final references to an image view and an XRecyclerView of one layout. The constructor
 * stores them once and passes the component, root and field count to ViewDataBinding.
 */
package com.dorronex.xblbook.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public abstract class ImageListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final XRecyclerView recyclerView;

  protected ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, XRecyclerView recyclerView) {
    super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.recyclerView = recyclerView;
  }
}
