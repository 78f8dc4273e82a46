/*
 * Shows the account screen: the app version, either the signed-in user's avatar, name, id and
 * membership state or a default profile, plus entries for login or logout, reading records,
 * feedback and about. The profile is redrawn by loadData and by EventBus messages for login, user
 * updates and logout, which this fragment receives only while registered between onActivityCreated
 * and onDestroyView. Logging out deletes the stored account and posts the logout message, which
 * comes back to this fragment and refreshes the profile.
 */
package com.dorronex.xblbook.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dorronex.xblbook.AppInfo;
import com.dorronex.xblbook.R;
import com.dorronex.xblbook.activity.AboutXblBookActivity;
import com.dorronex.xblbook.activity.FeedbackActivity;
import com.dorronex.xblbook.activity.LoginActivity;
import com.dorronex.xblbook.activity.RecordActivity;
import com.dorronex.xblbook.binding.CardProfileBinding;
import com.dorronex.xblbook.event.EventMsg;
import com.dorronex.xblbook.user.AccountUtil;
import com.dorronex.xblbook.user.BasicUserInfo;
import com.dorronex.xblbook.user.Injection;
import com.dorronex.xblbook.utils.StatisticsUtils;
import com.dorronex.xblbook.viewmodel.HomeViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<HomeViewModel, CardProfileBinding>
    implements View.OnClickListener {

  /**
   * Blocks loadData until onActivityCreated has set up the bindings.
   */
  private boolean activityCreated = false;
  private boolean loaded = false;
  public static MineFragment newInstance() {
    return new MineFragment();
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_mine;
  }

  /**
   * The EventBus subscription lasts from here to onDestroyView, so a view created again registers
   * again. loadData comes last because it checks activityCreated.
   */
  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    activityCreated = true;
    registerEventBus();
    showAppVersion();
    bindClickListeners();
    showContent();
    loadData();
  }

  @Override public void loadData() {
    if (!activityCreated) {
      return;
    }
    refreshProfile();
  }

  /**
   * Dispatches on the view id: button logs in or out, panel_one opens reading records, panel_two
   * opens about and panel_three opens feedback; other ids do nothing.
   */
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.button:
        onAccountButtonClick();
        break;
      case R.id.panel_one:
        openReadRecord();
        break;
      case R.id.panel_three:
        openFeedback();
        break;
      case R.id.panel_two:
        openAbout();
        break;
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unregisterEventBus();
  }

  /**
   * from and operation go into the login screen's extras; the account button passes 0 for both.
   */
  private void openLogin(int from, int operation) {
    Intent intent = new Intent(getContext(), LoginActivity.class);
    Bundle bundle = new Bundle();
    bundle.putInt("from_type", from);
    bundle.putInt("operation", operation);
    intent.putExtras(bundle);
    startActivity(intent);
  }

  private void openFeedback() {
    StatisticsUtils.onEvent(getActivity(), "click_advice", "点击反馈按钮");
    startActivity(new Intent(getActivity(), FeedbackActivity.class));
  }

  private void onAccountButtonClick() {
    // The same button logs in or out depending on the current login state, and showUserProfile or
    // showDefaultProfile sets its label to match.
    if (Injection.get().isLogin()) {
      StatisticsUtils.onEvent(getActivity(), "click_logout", "点击退出按钮");
      logout();
    } else {
      StatisticsUtils.onEvent(getActivity(), "click_login", "点击登录按钮");
      openLogin(0, 0);
    }
  }

  private void logout() {
    BasicUserInfo info = Injection.get().getBasicUserInfo();
    // Without stored user info there is nothing to delete, so no toast or event follows.
    if (info == null) {
      return;
    }
    Injection.get().deleteAccountData(info);
    Toast.makeText(getActivity(), "退出成功~", Toast.LENGTH_SHORT).show();
    // Posted to every subscriber, this fragment included, whose dispatchEventMsg then calls
    // refreshProfile.
    EventBus.getDefault().post(new EventMsg("exit_account"));
  }

  private void openAbout() {
    StatisticsUtils.onEvent(getActivity(), "click_about", "点击我的按钮");
    startActivity(new Intent(getActivity(), AboutXblBookActivity.class));
  }

  private void openReadRecord() {
    StatisticsUtils.onEvent(getActivity(), "click_record", "点击阅读记录按钮");
    startActivity(new Intent(getActivity(), RecordActivity.class));
  }

  private void showAppVersion() {
    // Inserts the version name into the text_tag format string.
    String versionText = String.format(getResources().getString(R.string.text_tag), AppInfo.getVersionName());
    binding.versionText.setText(versionText);
  }

  private void registerEventBus() {
    EventBus.getDefault().register(this);
  }

  private void unregisterEventBus() {
    EventBus.getDefault().unregister(this);
  }

  /**
   * ThreadMode.MAIN delivers on the main thread, which the view updates in refreshProfile need.
   * Login, user update and logout all lead to refreshProfile; other event names are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void dispatchEventMsg(EventMsg msg) {
    if (msg == null) {
      return;
    }
    String event = msg.getEventName();
    switch (event) {
      case "login_success":
      case "update_user_success":
        refreshProfile();
        break;
      case "exit_account":
        refreshProfile();
        break;
      default:
        break;
    }
  }

  private void bindClickListeners() {
    if (binding == null) {
      return;
    }
    binding.accountButton.setClickable(true);
    binding.accountButton.setOnClickListener(this);
    binding.feedbackPanel.setClickable(true);
    binding.feedbackPanel.setOnClickListener(this);
    binding.aboutPanel.setClickable(true);
    binding.aboutPanel.setOnClickListener(this);
    binding.recordPanel.setClickable(true);
    binding.recordPanel.setOnClickListener(this);
  }

  /**
   * Chooses the view by the current login state, so the same call serves login, logout and profile
   * updates.
   */
  private void refreshProfile() {
    if (Injection.get().isLogin()) {
      showUserProfile();
    } else {
      showDefaultProfile();
    }
  }

  private void showUserProfile() {
    BasicUserInfo info = Injection.get().getBasicUserInfo();
    // If the user is logged in but no info is stored, the previous profile stays on screen.
    if (info == null) {
      return;
    }
    Glide.with(MineFragment.this)
        .load(info.getHeadImg())
        .into(binding.avatar);
    binding.nameText.setText(info.getName());
    binding.uidText.setVisibility(View.VISIBLE);
    binding.uidText.setText(String.format(getResources().getString(R.string.text_id), info.getUid()));
    // Covers three states: an active membership shows the first icon and its expiry from vipTime;
    // a past one (not VIP but vipTime nonzero) shows the second icon and the expired text; and
    // vipTime 0 hides the icon.
    if (AccountUtil.isVip()) {
      binding.vipIcon.setVisibility(View.VISIBLE);
      binding.vipIcon.setImageResource(R.drawable.app_abc_pay_icon);
      binding.vipDescText.setText(String.format(getResources().getString(R.string.text_vip), AccountUtil.longToStringDetail(info.getVipTime())));
    } else {
      //开通过会员但已过期
      if (info.getVipTime() != 0) {
        binding.vipIcon.setVisibility(View.VISIBLE);
        binding.vipIcon.setImageResource(R.drawable.app_abc_pay_icon2);
        binding.vipDescText.setText(R.string.text_expired);
      } else {
        binding.vipIcon.setVisibility(View.GONE);
        binding.vipDescText.setText(R.string.text_open_vip);
      }
    }
    binding.accountButton.setText(R.string.text_logout);
  }

  /**
   * Resets every field showUserProfile changes, including hiding uidText and vipIcon.
   */
  private void showDefaultProfile() {
    Glide.with(this)
        .load(R.drawable.app_default_avatar)
        .into(binding.avatar);
    binding.vipIcon.setVisibility(View.GONE);
    binding.uidText.setVisibility(View.GONE);
    binding.nameText.setText(getText(R.string.text_name));
    binding.vipDescText.setText(getText(R.string.text_open_vip));
    binding.accountButton.setText(getText(R.string.text_account));
  }

}
