/*
 * Shows the personal-center screen: the user's avatar, name, id and VIP state when logged in, or a
 * guest placeholder otherwise, plus the app version and entries for reading records, feedback,
 * about and login or logout. onCreate builds the layout through the base class, registers with
 * EventBus and binds click handlers, and only then sets dataReady so that refreshIfReady draws the
 * user area. After that the user area is redrawn when an exit_account, login_success or
 * update_user_success event arrives, so account changes reach this screen as posted events.
 */
package com.dorronex.xblbook.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dorronex.xblbook.binding.ActivityMineBinding;
import com.dorronex.xblbook.event.EventMsg;
import com.dorronex.xblbook.user.AccountUtil;
import com.dorronex.xblbook.user.BasicUserInfo;
import com.dorronex.xblbook.user.Injection;
import com.dorronex.xblbook.utils.StatisticsUtils;
import com.dorronex.xblbook.viewmodel.MineViewModel;
import com.dorronex.xblbook.AppInfo;
import com.dorronex.xblbook.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 个人中心页面
 */
public class MineActivity extends OldBaseActivity<MineViewModel, ActivityMineBinding> implements View.OnClickListener {
    /**
     * Stays false until onCreate has built the views and bound the listeners, so refreshIfReady
     * leaves the views alone before that point.
     */
    private boolean dataReady;

    private void openAbout() {
        StatisticsUtils.onEvent(this, "click_about", "点击我的按钮");
        startActivity(new Intent(this, AboutXblBookActivity.class));
    }

    /**
     * Does nothing when no stored user info exists. The screen is not redrawn here: the
     * exit_account event posted at the end comes back to this screen's dispatchEventMsg, which
     * switches to the guest view.
     */
    private void logout() {
        BasicUserInfo info = Injection.get().getBasicUserInfo();
        if (null == info) return;
        Injection.get().deleteAccountData(info);
        Toast.makeText(this, "退出成功~", Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new EventMsg("exit_account"));
    }

    private void openFeedback() {
        StatisticsUtils.onEvent(this, "click_advice", "点击反馈按钮");
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    /**
     * Rereads the login state on each click, so the same button logs out a logged-in user and
     * opens login with from_type 0 and operation 0 for a guest. Each branch records its own
     * statistics event first.
     */
    private void onLoginOrLogoutClick() {
        if (Injection.get().isLogin()) {
            StatisticsUtils.onEvent(this, "click_logout", "点击退出按钮");
            logout();
        } else {
            StatisticsUtils.onEvent(this, "click_login", "点击登录按钮");
            openLogin(0, 0);
        }
    }

    private void openReadRecord() {
        StatisticsUtils.onEvent(this, "click_record", "点击阅读记录按钮");
        startActivity(new Intent(this, RecordActivity.class));
    }

    /**
     * Guest view: placeholder avatar, VIP badge and user id hidden, and the name, VIP and button
     * texts set to their not-logged-in values.
     */
    private void showGuestInfo() {
        Glide.with(this)
                .load(R.drawable.head_unlogin)
                .into(binding.ivHead);
        binding.ivVip.setVisibility(View.GONE);//vip标签
        binding.tvUserId.setVisibility(View.GONE);//用户的id
        binding.tvUserName.setText(getText(R.string.text_you_unlogin));//登陆状态
        binding.tvVipDesc.setText(getText(R.string.text_vip_desc_not_vip));
        binding.tvLoginOrLogout.setText(getText(R.string.text_login_or_register));
    }

    private void checkIntentExtras() {
        if (null == getIntent() || null == getIntent().getExtras()) return;
        Bundle bundle = getIntent().getExtras();
        if (null == bundle) return;
    }

    private void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    private void bindClickListeners() {
        binding.ivBack.setClickable(true);
        binding.ivBack.setOnClickListener(this);
        binding.tvLoginOrLogout.setClickable(true);
        binding.tvLoginOrLogout.setOnClickListener(this);
        binding.layoutRecord.setClickable(true);
        binding.layoutRecord.setOnClickListener(this);
        binding.layoutFeedback.setClickable(true);
        binding.layoutFeedback.setOnClickListener(this);
        binding.layoutAbout.setClickable(true);
        binding.layoutAbout.setOnClickListener(this);
    }

    /**
     * Returns early and leaves the current view when no user info is stored. The VIP area has
     * three cases: an active VIP as reported by AccountUtil.isVip gets the gold badge and the
     * formatted expiry from getVipTime; a non-VIP with a nonzero vip time gets the gray badge and
     * the expired text; a vip time of 0 hides the badge.
     */
    private void showUserInfo() {
        BasicUserInfo info = Injection.get().getBasicUserInfo();
        if (null == info) return;
        String imgUrl = info.getHeadImg();
        // 加载用户头像
        Glide.with(this)
                .load(imgUrl)
                .into(binding.ivHead);

        binding.tvUserName.setText(info.getName());//登陆状态
        binding.tvUserId.setVisibility(View.VISIBLE);//用户的id
        binding.tvUserId.setText(String.format(getResources().getString(R.string.text_user_id), info.getUid()));
        if (AccountUtil.isVip()) {
            binding.ivVip.setVisibility(View.VISIBLE);//vip标签
            binding.ivVip.setImageResource(R.drawable.vip_huang);
            binding.tvVipDesc.setText(String.format(
                    getResources().getString(R.string.text_vip_desc_is_vip), AccountUtil.longToStringDetail(info.getVipTime())));
        } else if (info.getVipTime() != 0) {
            binding.ivVip.setVisibility(View.VISIBLE);//vip标签
            binding.ivVip.setImageResource(R.drawable.vip_gray);
            binding.tvVipDesc.setText(R.string.text_vip_desc_vip_expired);
        } else {
            binding.ivVip.setVisibility(View.GONE);//vip标签
            binding.tvVipDesc.setText(R.string.text_vip_desc_not_vip);
        }

        binding.tvLoginOrLogout.setText(R.string.text_btn_logout);
    }

    private void showAppVersion() {
        binding.tvVersion.setText(String.format(getResources().getString(R.string.text_app_version), AppInfo.getVersionName()));
    }

    /**
     * Chooses between the two views from the current login state on every call, so the first draw
     * and every account event use the same path.
     */
    private void refreshUserUi() {
        if (Injection.get().isLogin()) {
            //检测用户信息
            showUserInfo();
        } else {
            showGuestInfo();
        }
    }

    private void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it updates views; the three account events all lead to the
     * same full redraw and other event names are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dispatchEventMsg(EventMsg msg) {
        if (null == msg) return;
        String event = msg.getEventName();
        switch (event) {
            case "exit_account":
                refreshUserUi();
                break;
            case "login_success":
                refreshUserUi();
                break;
            case "update_user_success":
                refreshUserUi();
                break;
        }
    }

    /**
     * Public so other code can ask for a redraw; it does nothing until onCreate has set dataReady.
     */
    public void refreshIfReady() {
        if (!dataReady) return;
        refreshUserUi();
    }

    /**
     * On Lollipop and later this finishes after the return transition; older versions use the
     * normal back handling.
     */
    @Override
    protected void navigateBack() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_mine_back: // 返回
                navigateBack();
                break;
            case R.id.tv_my_history:
                openReadRecord();
                break;
            case R.id.tv_update_log:
                openFeedback();
                break;
            case R.id.tv_about:
                openAbout();
                break;
            case R.id.tv_login_or_logout:
                onLoginOrLogoutClick();
                break;
            default:
        }
    }

    /**
     * setContentView in the base class creates binding, so every step that reads binding has to
     * follow it. dataReady is set only after the listeners are bound, just before the first
     * redraw.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        getWindow().setBackgroundDrawable(null);
        registerEventBus();
        showAppVersion();
        checkIntentExtras();
        ensureContentVisible();
        bindClickListeners();
        dataReady = true;
        refreshIfReady();
    }

    /**
     * Unregisters so that EventBus no longer delivers events to this destroyed instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    /**
     * The two ints reach LoginActivity as the from_type and operation extras; this screen passes 0
     * and 0, while the pay screen passes 2 and 1.
     */
    private void openLogin(int fromType, int operation) {
        Intent intent = new Intent(this, LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("from_type", fromType);
        bundle.putInt("operation", operation);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
