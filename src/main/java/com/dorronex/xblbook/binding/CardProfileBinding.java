package com.dorronex.xblbook.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CardProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView iconTop;

  @NonNull
  public final ImageView iconBottom;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final RelativeLayout panelOne;

  @NonNull
  public final RelativeLayout panelTwo;

  @NonNull
  public final RelativeLayout panelThree;

  @NonNull
  public final RelativeLayout panelFour;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final View divider;

  /**
   * Argument order must match the field list. The subclass passes slots in this order, not in
   * slot-number order. Many neighbouring parameters share a type, so swapping two compiles but
   * silently swaps the views.
   */
  protected CardProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, CircleImageView avatar, CardView card, ImageView iconTop, ImageView iconBottom,
      ImageView iconLeft, ImageView iconRight, RelativeLayout panelOne, RelativeLayout panelTwo,
      RelativeLayout panelThree, RelativeLayout panelFour, TextView titleText,
      TextView subtitleText, TextView timeText, TextView countText, TextView nameText,
      TextView descText, TextView tagText, View divider) {
    super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.avatar = avatar;
    this.card = card;
    this.iconTop = iconTop;
    this.iconBottom = iconBottom;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
    this.panelThree = panelThree;
    this.panelFour = panelFour;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.countText = countText;
    this.nameText = nameText;
    this.descText = descText;
    this.tagText = tagText;
    this.divider = divider;
  }
}
