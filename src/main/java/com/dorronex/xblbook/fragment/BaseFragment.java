/*
 * A base for fragments that wrap a data-bound layout in a shared frame with loading and error
 * states. onCreateView inflates the frame and puts the subclass layout inside its container.
 * onActivityCreated then inflates the loading stub, starts its animation, hides the content and
 * creates the ViewModel. Subclasses switch state with showLoading, showError and showContent,
 * which need onActivityCreated to have run first. setUserVisibleHint calls onShow or onHide, and
 * onShow reloads data by default.
 */
package com.dorronex.xblbook.fragment;

import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorronex.xblbook.R;
import com.dorronex.xblbook.utils.GenericTypeUtils;

/**
 * VM is the ViewModel type resolved from the subclass's generic arguments, and SV is the binding
 * generated for getLayoutId's layout.
 */
public abstract class BaseFragment<VM extends AndroidViewModel, SV extends ViewDataBinding> extends Fragment {
    protected VM viewModel;
    protected SV binding;
    protected RelativeLayout mContainer;
    /**
     * Mirrors the last hint passed to setUserVisibleHint.
     */
    protected boolean userVisible = false;
    private View loadingView;
    private AnimationDrawable loadingAnimation;
    private LinearLayout errorLayout;

    /**
     * Must name a data-binding layout, because it is inflated through DataBindingUtil.
     */
    public abstract int getLayoutId();

    /**
     * Does nothing by default; onShow calls it each time the fragment becomes visible.
     */
    protected void loadData() {}

    protected void onVisibleLoad() {
        loadData();
    }

    protected void onShow() {
        loadData();
    }

    protected void onHide() {}

    /**
     * If the helper returns no class, viewModel stays null. Scoping to this fragment keeps the
     * same instance across configuration changes.
     */
    private void initViewModel(){
        Class cls = GenericTypeUtils.getGenericClass(this);
        if (null != cls) {
            viewModel = (VM) ViewModelProviders.of(this).get(cls);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Uses getView(), so it works only after onCreateView has returned a view.
     */
    protected <T extends View> T findView(int resId){
        return getView().findViewById(resId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_base, null);
        // The subclass layout is given fill-parent params so it covers the RelativeLayout
        // container it is added to.
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), getLayoutId(),  null, false);
        RelativeLayout.LayoutParams fillParent = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.getRoot().setLayoutParams(fillParent);

        mContainer = rootView.findViewById(R.id.container);
        mContainer.addView(binding.getRoot());

         return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (getUserVisibleHint()) {
            userVisible = true;
            onShow();
        }
        else {
            userVisible = false;
            onHide();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewStub loadingViewStub = findView(R.id.loading);
        // A ViewStub can be inflated only once; it is replaced by the loading layout it names.
        loadingView = loadingViewStub.inflate();
        ImageView img = loadingView.findViewById(R.id.loadingImageView);
        TextView textView = loadingView.findViewById(R.id.loadingTextView);
        // The cast requires the loading image's drawable to be an AnimationDrawable.
        loadingAnimation = (AnimationDrawable) img.getDrawable();
        if (!loadingAnimation.isRunning())
            loadingAnimation.start();
        errorLayout = findView(R.id.errorContainer);
        errorLayout.setOnClickListener(new RetryClickListener(this));
        // content stays hidden until showContent() is called
        binding.getRoot().setVisibility(View.GONE);
        // Runs last, so viewModel is still null during the earlier steps of this method.
        initViewModel();
    }

    /**
     * Leaves only the loading view shown. Each check skips a set when the state already matches.
     * loadingAnimation and errorLayout are read without null checks, so this must follow
     * onActivityCreated.
     */
    protected void showLoading() {
        if (loadingView != null && loadingView.getVisibility() != View.VISIBLE)
            loadingView.setVisibility(View.VISIBLE);
        if (!loadingAnimation.isRunning())
            loadingAnimation.start();
        if (binding.getRoot().getVisibility() != View.GONE)
            binding.getRoot().setVisibility(View.GONE);
        if (errorLayout.getVisibility() != View.GONE)
            errorLayout.setVisibility(View.GONE);
    }

    /**
     * Leaves only the error layout shown and stops the animation.
     */
    protected void showError() {
        if (loadingView != null && loadingView.getVisibility() != View.GONE)
            loadingView.setVisibility(View.GONE);
        if (loadingAnimation.isRunning())
            loadingAnimation.stop();
        if (errorLayout.getVisibility() != View.VISIBLE)
            errorLayout.setVisibility(View.VISIBLE);
        if (binding.getRoot().getVisibility() != View.GONE)
            binding.getRoot().setVisibility(View.GONE);
    }

    /**
     * Leaves only the content shown, for example once loadData has its result.
     */
    protected void showContent() {
        if (loadingView != null && loadingView.getVisibility() != View.GONE)
            loadingView.setVisibility(View.GONE);
        if (loadingAnimation.isRunning())
            loadingAnimation.stop();
        if (errorLayout.getVisibility() != View.GONE)
            errorLayout.setVisibility(View.GONE);
        if (binding.getRoot().getVisibility() != View.VISIBLE)
            binding.getRoot().setVisibility(View.VISIBLE);
    }

}
