/*
 * Main screen of the app: a two-page ViewPager holding the home and mine fragments, a tab bar for
 * them, and a search tab that opens BrowserActivity at Constants.browserUrl. onCreate wires click
 * listeners and the pager and selects page 0. It then asks the view model for cold-start data
 * using the auth value from Injection. Tab taps and page swipes both go through selectTab, which
 * updates currentPage, the pager item and which tab icon is selected. Taps on the search tab and
 * the mine tab are also reported through StatisticsUtils.
 */
package com.dorronex.xblbook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dorronex.xblbook.activity.BaseActivity;
import com.dorronex.xblbook.activity.BrowserActivity;
import com.dorronex.xblbook.adapter.MineFragmentPagerAdapter;
import com.dorronex.xblbook.binding.PagerBaseBinding;
import com.dorronex.xblbook.fragment.HomeFragment;
import com.dorronex.xblbook.fragment.MineFragment;
import com.dorronex.xblbook.user.Injection;
import com.dorronex.xblbook.utils.StatisticsUtils;
import com.dorronex.xblbook.viewmodel.MainViewModel;

import java.util.ArrayList;

public class MainActivity extends BaseActivity<MainViewModel, PagerBaseBinding> implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Index of the selected page: 0 is home and 1 is mine. selectHomeTab and selectMineTab compare
     * against it so they skip re-selecting the current tab.
     */
    private int currentPage = 0;


    private void selectTab(int idx) {
        {
            currentPage = idx;
            boolean homeChecked = true;
            boolean profileChecked = false;
            // Only index 1 marks the profile icon. Any other index marks the home icon.
            if (idx == 1) {
                homeChecked = false;
                profileChecked = true;
            }
            // onPageSelected also calls selectTab, so a tap and a swipe both end here, leaving
            // currentPage, the pager and both icons in agreement.
            binding.viewPager.setCurrentItem(currentPage);
            binding.homeIcon.setSelected(homeChecked);
            binding.profileIcon.setSelected(profileChecked);
        }
    }

    private void openBrowser() {
        String url = Constants.browserUrl;
        // An empty or null URL is treated as not yet available: the cold-start request is retried
        // and a toast is shown instead of opening the browser.
        if (TextUtils.isEmpty(url)) {
            loadData();
            Toast.makeText(this, "网络繁忙，请重试~", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, BrowserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("type", 1);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void selectHomeTab() {
        if (currentPage != 0) {
            selectTab(0);
        }
    }

    private void selectMineTab() {
        if (currentPage != 1) {
            selectTab(1);
        }
    }

    private void fetchAuth() {
        String auth = Injection.get().getAuth();
        // Observing with this activity as owner ties the observer to its lifecycle, and each call
        // attaches a new AuthObserver.
        viewModel.loadColdStart(auth).observe(this, new AuthObserver(this));
    }

    

    private void setupPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance());
        fragments.add(MineFragment.newInstance());
        MineFragmentPagerAdapter adapter = new MineFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);
        // A limit of 2 with only two pages keeps both fragments attached after swiping away from
        // either one.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.addOnPageChangeListener(this);
    }

    private void bindClicks() {
        if (binding == null) return;
        binding.searchTab.setClickable(true);
        binding.searchTab.setOnClickListener(this);
        binding.homeTab.setClickable(true);
        binding.homeTab.setOnClickListener(this);
        binding.profileTab.setClickable(true);
        binding.profileTab.setOnClickListener(this);
    }

    private void loadData() {
        fetchAuth();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_tab:
                selectHomeTab();
                break;
            case R.id.profile_tab:
                StatisticsUtils.onEvent(MainActivity.this,"click_mine","点击 我的 的次数");
                selectMineTab();
                break;
            case R.id.search_tab:
                StatisticsUtils.onEvent(MainActivity.this,"click_coldknow","点击 冷知识 的次数");
                openBrowser();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setBackgroundDrawable(null);
        showContent();
        // Clicks are bound and the pager is set up before selectTab(0), which calls setCurrentItem
        // on the pager. loadData runs last.
        initHooks();
        bindClicks();
        setupPager();
        selectTab(0);
        loadData();
    }

    private void initHooks() {
    }

 

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
