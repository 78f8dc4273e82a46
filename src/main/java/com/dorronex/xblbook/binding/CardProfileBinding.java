/*
 * Holds final references to the views of a profile card: an avatar, name and uid texts, a vip icon
 * and description, an account button, a menu card with several icon-and-text panels, a version
 * text and a divider. A subclass looks the views up and passes them in. The constructor stores
 * each one once and hands the component, root and field count to ViewDataBinding.
 */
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
  public final Button accountButton;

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
  public final ImageView vipIcon;

  @NonNull
  public final RelativeLayout recordPanel;

  @NonNull
  public final RelativeLayout aboutPanel;

  @NonNull
  public final RelativeLayout feedbackPanel;

  @NonNull
  public final RelativeLayout panelFour;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView vipDescText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView uidText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final View divider;

  /**
   * Parameters run in the fixed order of the fields, and many neighbours share a type, such as the
   * four ImageViews and seven TextViews, so a swapped argument compiles but attaches the wrong
   * view.
   */
  protected CardProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button accountButton, CircleImageView avatar, CardView card, ImageView iconTop, ImageView iconBottom,
      ImageView iconLeft, ImageView vipIcon, RelativeLayout recordPanel, RelativeLayout aboutPanel,
      RelativeLayout feedbackPanel, RelativeLayout panelFour, TextView titleText,
      TextView subtitleText, TextView timeText, TextView vipDescText, TextView nameText,
      TextView uidText, TextView versionText, View divider) {
    // A non-null component of another type fails this cast with ClassCastException.
    super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
    this.accountButton = accountButton;
    this.avatar = avatar;
    this.card = card;
    this.iconTop = iconTop;
    this.iconBottom = iconBottom;
    this.iconLeft = iconLeft;
    this.vipIcon = vipIcon;
    this.recordPanel = recordPanel;
    this.aboutPanel = aboutPanel;
    this.feedbackPanel = feedbackPanel;
    this.panelFour = panelFour;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.vipDescText = vipDescText;
    this.nameText = nameText;
    this.uidText = uidText;
    this.versionText = versionText;
    this.divider = divider;
  }
}
