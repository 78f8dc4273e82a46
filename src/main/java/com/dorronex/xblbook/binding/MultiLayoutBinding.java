package com.dorronex.xblbook.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * View references for one layout: a container, an avatar, two panels, a footer, and emptyViewStub
 * of type ViewStubProxy, built in the subclass from the ViewStub slot. Each reference is final and assigned
 * exactly once, in the constructor.
 */
public abstract class MultiLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final android.databinding.ViewStubProxy emptyViewStub;

  protected MultiLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView avatar, LinearLayout leftPanel, LinearLayout rightPanel,
      RelativeLayout footer, android.databinding.ViewStubProxy emptyViewStub) {
    super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.avatar = avatar;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.footer = footer;
    this.emptyViewStub = emptyViewStub;
  }
}
