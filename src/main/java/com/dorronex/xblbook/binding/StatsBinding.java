/*
 * Holds final references to the views of one item: a cover image, a second image, a lock icon, a
 * panel, and title, description and three tag texts. The constructor stores each one once and
 * passes the component, root and field count to ViewDataBinding.
 */
package com.dorronex.xblbook.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class StatsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final RelativeLayout panel;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView tagOneText;

  @NonNull
  public final TextView tagThreeText;

  @NonNull
  public final TextView tagTwoText;

  @NonNull
  public final TextView titleText;

  /**
   * The text parameters run tagOne, tagThree, tagTwo, so callers must follow this order and not
   * the numeric one.
   */
  protected StatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, ImageView imageTwo, ImageView lockIcon, RelativeLayout panel,
      TextView descText, TextView tagOneText, TextView tagThreeText, TextView tagTwoText,
      TextView titleText) {
    super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.imageTwo = imageTwo;
    this.lockIcon = lockIcon;
    this.panel = panel;
    this.descText = descText;
    this.tagOneText = tagOneText;
    this.tagThreeText = tagThreeText;
    this.tagTwoText = tagTwoText;
    this.titleText = titleText;
  }
}
