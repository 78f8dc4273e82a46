/*
 * Phone-and-code login screen that also offers WeChat login. parseIntent reads the from_type and
 * operation extras; these decide whether the screen closes after login and whether a pay-flow
 * event is posted. Requesting a code validates the phone number, starts a 60-second
 * CodeCountDownTimer that disables and relabels the code button, and asks the view model to send
 * the code. Submitting validates phone and code, then calls the view model's login. A WeChat login
 * returns as an EventBus message carrying an auth code, which goes to the view model.
 * onLoginSuccess stores the user info, may close the screen and broadcasts login_success.
 */
package com.dorronex.xblbook.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import com.dorronex.xblbook.R;
import com.dorronex.xblbook.binding.CardFormBaseBinding;
import com.dorronex.xblbook.event.EventMsg;
import com.dorronex.xblbook.user.AccountUtil;
import com.dorronex.xblbook.user.BasicUserInfo;
import com.dorronex.xblbook.user.Injection;
import com.dorronex.xblbook.utils.StatisticsUtils;
import com.dorronex.xblbook.viewmodel.LoginViewModel;
import com.dorronex.xblbook.wxapi.WXApiManager;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends OldBaseActivity<LoginViewModel, CardFormBaseBinding> implements View.OnClickListener {
    /**
     * Created in onCreate and cancelled in onDestroy.
     */
    CodeCountDownTimer codeTimer;
    /**
     * With from_type 0 or 2 the screen closes after a successful login. Any other value keeps it
     * open.
     */
    private int fromType = 0;
    /**
     * Operations 0 and 1 both log in, but only 1 also posts login_success_to_pay. Any other value
     * makes submit do nothing.
     */
    private int operation = 0;



    private void loginByWeChatCode(String code) {
        viewModel.sendCode(code).observe(this, new WeChatLoginResultObserver(this));
    }

    private void submitLogin() {

        final String phone = binding.phoneInput.getText().toString();
        // AccountUtil.isPhoneNumber returns 0 for a valid number. A nonzero result is an error
        // code that showPhoneError turns into a message.
        int errorType = AccountUtil.isPhoneNumber(phone);
        if (errorType != 0) {
            showPhoneError(errorType);
            return;
        }
        // The code is not trimmed, so only a truly empty field is rejected here.
        final String code = binding.codeInput.getText().toString();
        if ("".equals(code)) {
            Toast.makeText(this, "验证码不能为空!", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only operations 0 and 1 lead to a login
        switch (operation) {
            case 0: {
                login(phone, code);
                break;
            }
            case 1: {
                login(phone, code);
                break;
            }
            default: {
                break;
            }
        }
    }

    private void finishIfDone() {
        switch (fromType) {
            case 0: {
                finish();
                break;
            }
            case 2: {
                finish();
                break;
            }
            default: {
                break;
            }
        }
    }
    private void parseIntent() {
        if ((getIntent() == null) || (getIntent().getExtras() == null)) {
            // finish() only schedules closing. onCreate still runs its remaining setup after this
            // returns.
            Toast.makeText(LoginActivity.this, "打开登录页面失败，请重试！", Toast.LENGTH_SHORT).show();
            finish();
            return ;
        }
        Bundle data = getIntent().getExtras();
        // Missing keys default to 0, which means: close after login and post no pay event.
        fromType = data.getInt("from_type", 0);
        operation = data.getInt("operation", 0);
    }

    private void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    private void initFocusListeners() {
        binding.phoneInput.setOnFocusChangeListener(new LoginUsernameFocusListener(this));
        binding.codeInput.setOnFocusChangeListener(new LoginPasswordFocusListener(this));
    }

    private void bindClicks() {
        binding.getCodeText.setClickable(true);
        binding.getCodeText.setOnClickListener(this);

        binding.confirmButton.setOnClickListener(this);

        binding.wechatLoginLayout.setClickable(true);
        binding.wechatLoginLayout.setOnClickListener(this);

        binding.backLayout.setClickable(true);
        binding.backLayout.setOnClickListener(this);

        binding.phoneInput.addTextChangedListener(new LoginTextWatcher(this));

    }

    private void initTimer() {
        // 60000 ms in total with 1000 ms ticks. onTick gets the remaining milliseconds and
        // onFinish restores the button.
        codeTimer = new CodeCountDownTimer(60000, 1000, this);
    }

    private void notifyLoginSuccessToPay() {
        if (operation == 1) {
            EventBus.getDefault().post(new EventMsg("login_success_to_pay"));
        }
    }

    private void resetCodeButton() {
        // Clickability is restored before updateButtonState reads it, so the enabled background
        // can return once the phone field has 11 characters.
        if (!binding.getCodeText.isClickable()) {
            binding.getCodeText.setClickable(true);
        }
        // The phone text is read fresh, so any edits made during the countdown decide the button's
        // look.
        updateButtonState(binding.phoneInput.getText().toString(), binding.getCodeText.isClickable());
        binding.getCodeText.setText(getResources().getString(R.string.login_get_code));

    }

    private void onCodeClick() {
        String phone = binding.phoneInput.getText().toString();
        sendCode(phone);
    }

    private void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dispatchEventMsg(EventMsg msg) {
        if (msg == null) {
            return ;
        }

        switch (msg.getEventName()) {
            case "the_result_of_code": {
                if (msg.getEventMessage() != null) {
                    // The payload string is shown as-is in a toast.
                    Toast.makeText(this, (String) msg.getEventMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case "get_we_chat_code_success_to_login": {
                if (msg.getEventMessage() != null) {
                    String code = (String) msg.getEventMessage();
                    // The WeChat auth code is exchanged through the view model, and the result
                    // goes to WeChatLoginResultObserver.
                    loginByWeChatCode(code);
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
                StatisticsUtils.onEvent(this, "click_confirm", "点击验证并登录");
                submitLogin();
                break;
            case R.id.fl_login_back:
                StatisticsUtils.onEvent(this, "login_back", "登录页点击退出");
                navigateBack();
                break;
            case R.id.rl_wechat_login:
                StatisticsUtils.onEvent(this, "click_wechat", "点击微信登录");
                loginByWeChat();
                break;
            case R.id.tv_get_code: {
                StatisticsUtils.onEvent(this, "click_code", "点击获取验证码");
                onCodeClick();
                break;
            }
            default:
                break;

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        getWindow().setBackgroundDrawable(null);
        registerEventBus();

        adjustContentLayout();
        ensureContentVisible();


        parseIntent();

        initFocusListeners();
        bindClicks();
        initTimer();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
        // Cancelling stops further tick and finish callbacks once the screen is gone.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    private void showPhoneError(int type) {
        String toastString = "请输入正确的手机号码~";
        // Code 2, and any code not listed, keep the default invalid-number message.
        switch(type) {
            case 1 :
                toastString = "请先输入您的手机号码~";
                break;
            case 2 :
                break;
            case 3 :
                toastString = "输入手机号码中含有异常字符~";
                break;
        }
        Toast.makeText(this, toastString, Toast.LENGTH_SHORT).show();
    }

    private void saveUserInfo(BasicUserInfo info) {
        if (info == null) {
            return;
        }
        // A null info returns early, leaving the stored user data unchanged.
        Injection.get().updateData(info);
    }

    void showToast(String toastString) {
        Toast.makeText(this, toastString, Toast.LENGTH_SHORT).show();
    }
    class CodeCountDownTimer extends CountDownTimer {

        /**
         * A weak reference, so a pending countdown does not keep the activity in memory.
         */
        private WeakReference<LoginActivity> activityRef;

        public CodeCountDownTimer(long millisInFuture, long countDownInterval, LoginActivity activity) {
            super(millisInFuture, countDownInterval);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onFinish() {
            // onDestroy cancels the timer. Finish and tick callbacks after the activity has been
            // collected do nothing.
            if ((activityRef == null) || (activityRef.get() == null)) {
                return;
            }
            activityRef.get().resetCodeButton();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if ((activityRef == null) || (activityRef.get() == null)) {
                return;
            }
            // Integer division drops the fraction. For example, 45500 ms left shows 45 seconds.
            activityRef.get().updateCountdown((int)(millisUntilFinished / 1000));
        }

    }

    void updateButtonState(String phoneNumber, boolean buttonClickable) {
        // The enabled look needs a clickable button and exactly 11 characters. During the
        // countdown the button is not clickable, so it stays greyed whatever is typed. This
        // changes only the background, not whether the button can be clicked.
        if (!buttonClickable || (phoneNumber == null) || (phoneNumber.length() != 11)) {
            setButtonBackground(false);
            return;
        }
        setButtonBackground(true);
    }

    private void setButtonBackground(boolean enabled) {
        if (enabled) {
            binding.getCodeText.setBackgroundResource(R.drawable.shape_code_enable);
        } else {
            binding.getCodeText.setBackgroundResource(R.drawable.shape_code_unable);
        }
    }

    private void updateCountdown(int seconds) {
        // Clicks are turned off from the first tick until onFinish restores them, so the button
        // cannot restart the countdown midway.
        if (binding.getCodeText.isClickable()) {
            binding.getCodeText.setClickable(false);
        }
        updateButtonState(binding.phoneInput.getText().toString(), binding.getCodeText.isClickable());
        binding.getCodeText.setText(String.format(getResources().getString(R.string.login_get_code_again), seconds));
    }
    private void sendCode(String phone) {
        int errorType = AccountUtil.isPhoneNumber(phone);

        if (errorType !=0) {
            showPhoneError(errorType);
            return;
        }

        // The countdown starts before the request is sent and runs no matter what the request
        // returns. The request's result goes to LoginTimeoutObserver.
        if (codeTimer != null) {
            codeTimer.start();
        }
        viewModel.verifyCode(phone).observe(this, new LoginTimeoutObserver(this));
    }

    private void loginByWeChat() {
        WXApiManager.registerAndSendAuth();
    }


    private void login(String phone, String code) {
        // The login result is delivered to PhoneLoginResultObserver, which receives this activity.
        viewModel.login(phone, code).observe(this, new PhoneLoginResultObserver(this));
    }

    void onLoginSuccess(BasicUserInfo data) {
        showToast("登录成功~");
        // User info is saved before login_success is posted, because HomeActivity reacts to that
        // event with refreshHome, which reads login state and the auth token from Injection.
        saveUserInfo(data);
        // finish() does not end this method, so both events below are still posted after the
        // screen is told to close.
        finishIfDone();
        EventBus.getDefault().post(new EventMsg("login_success"));
        notifyLoginSuccessToPay();
    }
}
