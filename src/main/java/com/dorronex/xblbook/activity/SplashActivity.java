/*
 * Launch screen that moves to MainActivity after splashDelay seconds once permissions are in
 * place, loading the user account while the timer runs. Before Android M the timer starts at once.
 * From M on, missing permissions are requested through DialogHelper, and this screen forwards
 * permission and activity results to it. Every path to the main screen goes through
 * navigateToMain, whose navigated flag lets it run at most once, and a setup error jumps straight
 * to it.
 */
package com.dorronex.xblbook.activity;

import android.arch.lifecycle.AndroidViewModel;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.dorronex.xblbook.MainActivity;
import com.dorronex.xblbook.R;
import com.dorronex.xblbook.binding.RelativeContainerBinding;
import com.dorronex.xblbook.user.AccountUtil;
import com.dorronex.xblbook.user.Injection;
import com.dorronex.xblbook.utils.DialogHelper;
import com.dorronex.xblbook.utils.LogUtils;

import java.lang.ref.WeakReference;

/**
 * 启动页
 */
public class SplashActivity extends OldBaseActivity<AndroidViewModel, RelativeContainerBinding> {

	public static String TAG = "SplashActivity";
	/**
	 * Set on the first navigateToMain call, so later calls return without opening MainActivity
	 * again.
	 */
	private boolean navigated = false;
	private SplashHandler mHandler;
	/**
	 * Delay in seconds; scheduleNavigation turns 3 into 3000 ms.
	 */
	private int splashDelay = 3;

	private DialogHelper permissionHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setBackgroundDrawable(null);

		try {
		setContentView(R.layout.activity_splash);

		Intent intent = getIntent();
		// If the Activity was brought to front from an existing task, finish this
		if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			// A launch that only brought an existing task to the front finishes at once, leaving
			// that task in front.
			finish();
			return;
		}

		permissionHelper = new DialogHelper(this);
		permissionHelper.setOnApplyPermissionListener(new SplashReadyCallback(this));

		// Before Android M there is no runtime permission request, so the timer starts directly.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			startSplashTimer();
		} else {
			if(permissionHelper.hasPermissions()) {
				startSplashTimer();
			} else {
				// When permissions are missing, the timer is not started here.
				permissionHelper.applyPermissions();
			}
		}

		} catch (Exception e) {
			// Any exception during setup is logged and leads straight to the main screen.
			LogUtils.logError(TAG, "onCreate error e" + e.getMessage());
			navigateToMain();
		}
	}

	final void startSplashTimer() {
		try {
			// The handler is created before scheduling, because scheduleNavigation posts through
			// it.
			mHandler = new SplashHandler(this);
			scheduleNavigation(splashDelay);
			// Account loading starts after the timeout is queued, so the timer runs however long
			// the account call takes.
			loadUserAccount();
		} catch (Exception e) {
			navigateToMain();
			LogUtils.logError(TAG, e.toString());
		}
	}

	/**
	 * 获取用户票据，用户信息
	 */
	private void loadUserAccount() {
		Injection.get().getUserAccount(new SplashUserCallback(this));
	}


	/**
	 * Posts message 1 after delay*1000 ms; for example, 3 seconds gives 3000 ms, and the long cast
	 * drops any fraction of a millisecond.
	 */
	private void scheduleNavigation(double delay) {
		//second to ms
		mHandler.sendEmptyMessageDelayed(1, (long) (delay * 1000));
	}

	/**
	 * 此方法在消息循环中执行，需要使用弱引用，否则可能会造成内存泄漏
	 */
	static class SplashHandler extends Handler {
		/**
		 * The weak reference lets a destroyed activity be collected; handleMessage then finds null
		 * and does nothing.
		 */
		private WeakReference<SplashActivity> activityRef;

		SplashHandler(SplashActivity activity) {
			activityRef = new WeakReference<>(activity);
		}

		private void handleTimeout(SplashActivity activity, Message msg) {
			switch (msg.what) {
				// Only message code 1 navigates; other codes are ignored.
				case 1:
					activity.navigateToMain();
					break;
				default:
			}
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			SplashActivity activity = activityRef.get();
			if (activity != null) {
				handleTimeout(activity, msg);
			}
		}
	}


	final void updateAccount(String auth, int loginType) {
		AccountUtil.updateAccountByAuth(auth, loginType);
	}

	/**
	 * Drops the pending timeout, so a splash left before its delay never opens the main screen.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}
	}

	private void navigateToMain() {
		if(navigated) {
			return;
		}
		navigated = true;
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are forwarded so that DialogHelper can continue its permission flow.
		permissionHelper.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
