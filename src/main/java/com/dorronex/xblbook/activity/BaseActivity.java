/*
 * Places every subclass layout inside a shared frame that holds a toolbar, a loading indicator and
 * the view with id content, and switches between loading, content and empty states. setContentView
 * builds this frame and starts the loading animation. It also registers a connectivity receiver,
 * wires the toolbar clicks and gets the view model for the class that
 * GenericTypeUtils.getGenericClass returns. The subclass layout stays hidden until showContent is
 * called. Subclasses then call showLoading, showContent or showEmptyState, and override
 * onPrimaryClick, onSecondaryClick and reload as hooks. The receiver registered in setContentView
 * is released in onDestroy.
 */
package com.dorronex.xblbook.activity;

import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorronex.xblbook.R;
import com.dorronex.xblbook.binding.BaseLayoutBinding;
import com.dorronex.xblbook.receiver.NetworkChangeReceiver;
import com.dorronex.xblbook.utils.GenericTypeUtils;
import com.dorronex.xblbook.utils.LogUtils;
import com.dorronex.xblbook.utils.ResourceUtils;
import com.dorronex.xblbook.utils.StatusBarHelper;

/**
 * Base activity that wraps its content in a layout with a toolbar.
 */
@SuppressWarnings("unchecked")
public class BaseActivity<VM extends AndroidViewModel, SV extends ViewDataBinding>
        extends AppCompatActivity implements View.OnClickListener {
    /**
     * Stays null when GenericTypeUtils finds no class, because initViewModel then never assigns
     * it.
     */
    protected VM viewModel;
    /**
     * Binding of the subclass layout; it is assigned in setContentView and is null before that.
     */
    protected SV binding;
    /**
     * Binding of the shared activity_base frame that holds the toolbar, the title, the logo and
     * the container for the subclass layout.
     */
    protected BaseLayoutBinding rootBinding;

    /**
     * View with id content: it is visible only in the empty state, and ReloadClickListener handles
     * taps on it.
     */
    private View contentView;
    private View loadingStubView;
    /**
     * Drawable of the loading image; it starts in setContentView and is stopped by showContent and
     * showEmptyState.
     */
    private AnimationDrawable loadingAnimation;
    /**
     * True between onResume and onPause, so subclasses can check whether the activity is in the
     * foreground.
     */
    protected boolean resumed;

    /**
     * Non-null only between registerNetworkReceiver and unregisterNetworkReceiver.
     */
    private NetworkChangeReceiver networkReceiver;

    private void setupClickListeners() {
        rootBinding.actionContainer.setClickable(true);
        rootBinding.actionContainer.setOnClickListener(this);
        rootBinding.secondaryAction.setClickable(true);
        rootBinding.secondaryAction.setOnClickListener(this);
    }

    private void setupToolbar() {
        StatusBarHelper.applyStyle(this, rootBinding.toolbar);
    }

    private void initViewModel() {
        Class clazz = GenericTypeUtils.getGenericClass(this);
        // When the class is null, viewModel is left unset instead of failing. ViewModelProviders
        // hands back the same instance to this activity across configuration changes.
        if (clazz != null) viewModel = (VM) ViewModelProviders.of(this).get(clazz);
    }

    private void registerNetworkReceiver() {
        networkReceiver = new NetworkChangeReceiver();
        networkReceiver.setListener(new NetworkStateHandler(this));

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Listens for CONNECTIVITY_ACTION broadcasts until unregisterNetworkReceiver runs in
        // onDestroy.
        registerReceiver(networkReceiver, filter);
    }

    /**
     * Clears the listener before unregistering, then nulls the field so that a second call does
     * nothing.
     */
    private void unregisterNetworkReceiver() {
        if (networkReceiver != null) {
            networkReceiver.setListener(null);
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
    }

    /**
     * Adds a layout to rootBinding.actionContainer and makes that container visible. It does
     * nothing before setContentView has run, and inflation errors are swallowed, so the caller
     * gets no signal of failure.
     */
    protected void inflateIntoContainer(int layoutId) {
        try {
            if (rootBinding != null && rootBinding.actionContainer != null) {
                rootBinding.actionContainer.setVisibility(View.VISIBLE);
                // Because the parent is null, the inflated root's layout_ attributes are not
                // applied; addView gives the view default parameters instead.
                View rootView = getLayoutInflater().inflate(layoutId, null);
                rootBinding.actionContainer.addView(rootView);
            }
        } catch (Exception e) {
            // inflation failures are ignored
        }
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    protected void setupActionBar() {
        setSupportActionBar(rootBinding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The framework title is hidden because setTitle shows its text through
            // rootBinding.titleText instead.
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Hides the loading view, stops the animation and hides the content-id view, leaving only the
     * subclass layout visible. Each visibility is checked first, so nothing is set twice.
     */
    protected void showContent() {
        if (loadingStubView != null && loadingStubView.getVisibility() != View.GONE) {
            loadingStubView.setVisibility(View.GONE);
        }
        if (loadingAnimation.isRunning()) loadingAnimation.stop();
        if (contentView.getVisibility() != View.GONE) contentView.setVisibility(View.GONE);
        if (binding.getRoot().getVisibility() != View.VISIBLE) binding.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Shows only the content-id view and hides both the loading view and the subclass layout.
     */
    protected void showEmptyState() {
        if (loadingStubView != null && loadingStubView.getVisibility() != View.GONE) {
            loadingStubView.setVisibility(View.GONE);
        }
        if (loadingAnimation.isRunning()) loadingAnimation.stop();
        if (contentView.getVisibility() != View.VISIBLE) contentView.setVisibility(View.VISIBLE);
        if (binding.getRoot().getVisibility() != View.GONE) binding.getRoot().setVisibility(View.GONE);
    }

    /**
     * Shows and animates the loading view while hiding both the subclass layout and the content-id
     * view.
     */
    protected void showLoading() {
        if (loadingStubView != null && loadingStubView.getVisibility() != View.VISIBLE) {
            loadingStubView.setVisibility(View.VISIBLE);
        }
        if (!loadingAnimation.isRunning()) loadingAnimation.start();
        if (binding.getRoot().getVisibility() != View.GONE) binding.getRoot().setVisibility(View.GONE);
        if (contentView.getVisibility() != View.GONE) contentView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Sends toolbar clicks to the subclass hooks by view id; all other ids are ignored.
        switch (view.getId()) {
            case R.id.title_action_container:
                onPrimaryClick(view);
                break;
            case R.id.secondary_action:
                onSecondaryClick(view);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If the framework onCreate throws, the exception is logged and the activity goes on.
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            LogUtils.logError(TAG, e.toString());
        }

    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver before super.onDestroy, while the activity is still fully
        // alive.
        unregisterNetworkReceiver();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Builds the shared frame first. The subclass layout is inflated unattached, then placed
        // in the frame's container at match-parent size.
        rootBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.activity_base, null, false);
        binding = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, null, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.getRoot().setLayoutParams(params);
        RelativeLayout container = rootBinding.getRoot().findViewById(android.support.design.R.id.container);
        container.addView(binding.getRoot());
        // The findViewById calls below can find views in the frame only after the frame has become
        // the window's content.
        getWindow().setContentView(rootBinding.getRoot());
        StatusBarHelper.applyStyle(this, ResourceUtils.getColor(R.color.themeColorPrimary));
        ViewStub viewStub = findViewById(R.id.loading_view_content);
        // Inflating the stub replaces it in the hierarchy and returns the inflated loading view.
        loadingStubView = viewStub.inflate();
        contentView = findView(R.id.content);
        loadingAnimation = (AnimationDrawable) ((ImageView) loadingStubView.findViewById(
                R.id.loading_image)).getDrawable();
        // The activity starts in the loading state: the animation runs here and the subclass
        // layout is hidden a few lines below.
        if (loadingAnimation != null && !loadingAnimation.isRunning()) loadingAnimation.start();
        registerNetworkReceiver();
        setupActionBar();
        setupToolbar();
        setupClickListeners();
        contentView.setOnClickListener(new ReloadClickListener(this));

        binding.getRoot().setVisibility(View.GONE);
        // Runs last, so binding and viewModel are both set by the time setContentView returns to
        // the subclass.
        initViewModel();
    }

    @Override
    public void setTitle(CharSequence title) {
        // Swaps the logo for the given text and never calls super.setTitle, so the framework title
        // is left unchanged. Exceptions, such as rootBinding being null before setContentView, are
        // logged.
        try {
            if (rootBinding.titleText != null) {
                rootBinding.logoView.setVisibility(View.GONE);
                rootBinding.titleText.setVisibility(View.VISIBLE);
                rootBinding.titleText.setText(title);
            }
        } catch (Exception e) {
            LogUtils.logError(TAG, e.getMessage());
        }
    }

    /**
     * Hooks with empty defaults; subclasses override the ones they need, as CollectionActivity
     * does with reload and onPrimaryClick.
     */
    protected void reload() {

    }

    protected void onPrimaryClick(View view) {

    }

    protected void onSecondaryAction() {

    }

    protected void onSecondaryClick(View view) {

    }

    private static final String TAG = "BaseActivity";
}
