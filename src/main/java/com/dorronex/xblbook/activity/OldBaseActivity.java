/*
 * Base activity that places each subclass layout inside a shared frame that holds a toolbar and a
 * header. A subclass calls setContentView with its own layout id. The override inflates the frame
 * into rootBinding and the subclass layout into binding, puts binding's root inside the frame's
 * container, and makes the frame the window content. It then sets up the toolbar, collapses the
 * header, registers a connectivity receiver and creates the ViewModel. Any code that reads
 * binding, rootBinding or viewModel therefore has to run after setContentView. The receiver is
 * released in onDestroy, and resumed is true between onResume and onPause.
 */
package com.dorronex.xblbook.activity;

import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.design.R;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorronex.xblbook.binding.AppBarBaseBinding;
import com.dorronex.xblbook.receiver.NetworkChangeReceiver;
import com.dorronex.xblbook.utils.GenericTypeUtils;
import com.dorronex.xblbook.utils.StatusBarHelper;

/**
 * @description: 基础 Activity页面
 */
public class OldBaseActivity<VM extends AndroidViewModel, SV extends ViewDataBinding> extends AppCompatActivity  {
    protected boolean resumed;
    // 头部通用布局
    protected AppBarBaseBinding rootBinding;
    // 子类通用布局
    protected SV binding;
    // 页面 ViewModel
    protected VM viewModel;
    /**
     * Set in setContentView; null means no receiver is registered, so unregisterNetworkReceiver
     * skips the platform call.
     */
    private NetworkChangeReceiver networkReceiver;


    private void initToolbar() {
        StatusBarHelper.applyStyle(this, rootBinding.toolbar);
    }

    /**
     * The ViewModel class comes from GenericTypeUtils.getGenericClass applied to this activity,
     * and the raw Class it returns is why the cast is unchecked. When it returns null, viewModel
     * stays null.
     */
    @SuppressWarnings("unchecked")
    private void initViewModel() {
        Class vmClass = GenericTypeUtils.getGenericClass(this);
        if (null != vmClass) {
            viewModel = (VM) ViewModelProviders.of(this).get(vmClass);
        }
    }

    /**
     * Listens for the platform connectivity-change broadcast and reports to a
     * NetworkStatusCallback bound to this activity.
     */
    private void registerNetworkReceiver() {
        networkReceiver = new NetworkChangeReceiver();
        networkReceiver.setListener(new NetworkStatusCallback(this));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter);
    }

    /**
     * Detaches the listener, unregisters and clears the field, so a second call finds null and
     * does nothing.
     */
    private void unregisterNetworkReceiver() {
        if (null != networkReceiver) {
            networkReceiver.setListener(null);
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
    }

    // 返回
    protected void navigateBack() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            onBackPressed();
        }
    }

    // 将头部视图高度设为 0
    protected void adjustContentLayout() {
        // Returns without change when the frame or its header has not been inflated; otherwise the
        // header becomes full width and zero height, so it takes no space.
        if (rootBinding == null || rootBinding.headerView == null) {
            return;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        rootBinding.headerView.setLayoutParams(params);
    }

    // 设置 Toolbar 为 ActionBar
    protected void setupActionBar() {
        setSupportActionBar(rootBinding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Forces the subclass root visible if its layout hid it; it reads binding, so it needs
     * setContentView to have run.
     */
    protected void ensureContentVisible() {
        if (this.binding.getRoot().getVisibility() != View.VISIBLE) {
            this.binding.getRoot().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterNetworkReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.resumed = true;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The frame is inflated without a parent and attached to the window later in this method.
        rootBinding = DataBindingUtil.inflate(LayoutInflater.from(this), com.dorronex.xblbook.R.layout.activity_base_old, null, false);
        binding = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, null, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        binding.getRoot().setLayoutParams(params);
        // The container id is resolved from the support design R imported above, not from the
        // app's R.
        final RelativeLayout containerView = rootBinding.getRoot().findViewById(R.id.container);
        containerView.addView(binding.getRoot());
        // The frame is set directly on the window, so it replaces the whole window content. The
        // setup steps that follow need the toolbar and binding it contains.
        getWindow().setContentView(rootBinding.getRoot());

        setupActionBar();
        initToolbar();
        adjustContentLayout();
        registerNetworkReceiver();
        initViewModel();

        ensureContentVisible();
    }
}
