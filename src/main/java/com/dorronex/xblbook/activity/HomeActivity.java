/*
 * Home screen showing a banner with a subscriber count, a paged list of picture books, and buttons
 * that open the profile, a browser page and the payment page. onCreate registers with EventBus,
 * builds the list and the icon animation, then calls refreshHome. refreshHome updates the login
 * icon, requests the banner and reloads the first page of books through the view model. EventBus
 * messages from other screens trigger a full refresh after login, profile update or logout, update
 * the read status of single books, or reopen a web view. The subscription lasts from onCreate
 * until onDestroy.
 */
package com.dorronex.xblbook.activity;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.dorronex.xblbook.Constants;
import com.dorronex.xblbook.R;
import com.dorronex.xblbook.adapter.HomeAdapter;
import com.dorronex.xblbook.bean.HomeBannerBean;
import com.dorronex.xblbook.binding.ListBaseBinding;
import com.dorronex.xblbook.event.EventMsg;
import com.dorronex.xblbook.model.PictureBook;
import com.dorronex.xblbook.user.Injection;
import com.dorronex.xblbook.utils.PictureBookNavigator;
import com.dorronex.xblbook.utils.StatisticsUtils;
import com.dorronex.xblbook.viewmodel.OldHomeViewModel;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends OldBaseActivity<OldHomeViewModel, ListBaseBinding> implements View.OnClickListener {
    HomeAdapter adapter;
    String TAG = HomeActivity.class.getSimpleName();
    int retryCount = 0;
    MainHandler handler;
    /**
     * Set only by shakeView and started only through startShakeAnimation. It stays null if
     * shakeView was given a null view, and then starting it does nothing.
     */
    private ObjectAnimator animator;

    /**
     * Holds the activity only through a weak reference, so a queued message cannot keep a
     * destroyed activity in memory. Messages that arrive after the activity has been collected are
     * dropped.
     */
    static class MainHandler extends Handler {
        private WeakReference<HomeActivity> activityRef;

        MainHandler(HomeActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HomeActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // The only message with an effect is what == 0, which replays the shake animation.
            activity.dispatchToActivity(activity, msg);
        }
    }

    private void openMine() {
        StatisticsUtils.onEvent(this, "click_mine", "点击我的按钮次数");
        startActivity(new Intent(HomeActivity.this, MineActivity.class));
    }

    private void openTopPlanet() {
        StatisticsUtils.onEvent(this, "click_top_planet", "点击冷知识次数");
        Intent intent = new Intent(HomeActivity.this, BrowserActivity.class);
        Bundle data = new Bundle();
        // The browser screen gets the configured URL plus type 1 as extras.
        data.putString("url", Constants.browserUrl);
        data.putInt("type", 1);
        intent.putExtras(data);
        startActivity(intent);
    }

    final void hideOverlay() {
       // The null checks let this be called at any point in the lifecycle. Visibility is written
       // only when it would actually change.
       if ((binding != null) && (binding.overlayText != null) && binding.overlayText.getVisibility() != View.GONE) {
           binding.overlayText.setVisibility(View.GONE);
       }
    }
    private void handleIntent() {
        if ((getIntent() == null) || (getIntent().getExtras() == null)) {
            return ;
        }
        Bundle data = getIntent().getExtras();
    }

    private void registerEventBus() {
        // EventBus registration here is matched by unregister in onDestroy. EventBus rejects
        // registering the same subscriber twice, so this runs once per instance.
        EventBus.getDefault().register(this);
    }

    private void initHandler() {
        handler = new MainHandler(this);
    }

    private void bindClicks() {
        binding.planetFrame.setClickable(true);
        binding.planetFrame.setOnClickListener(this);

        binding.mineFrame.setClickable(true);
        binding.mineFrame.setOnClickListener(this);

        binding.bannerImage.setClickable(true);
        binding.bannerImage.setOnClickListener(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        binding.listView.setLayoutManager(layoutManager);
        // Pull-to-refresh is off and load-more is on, so paging past the first page happens only
        // through HomeLoadMoreListener, which receives this activity.
        binding.listView.setPullRefreshEnabled(false);
        binding.listView.setLoadingMoreEnabled(true);
        binding.listView.setNestedScrollingEnabled(false);
        binding.listView.setHasFixedSize(true);
        binding.listView.setItemAnimator(new DefaultItemAnimator());
        binding.listView.setLoadingListener(new HomeLoadMoreListener(this));
        adapter = new HomeAdapter(this);
        // Item clicks go to HomeRecommendClickListener, which is also handed this activity.
        adapter.setOnItemClickListener(new HomeRecommendClickListener(this));
        binding.listView.setAdapter(adapter);
    }

    final void openPayPage() {
        StatisticsUtils.onEvent(this, "click_banner", "点击顶部banner次数");
        Intent intent = new Intent(this, PayActivity.class);
        Bundle data = new Bundle();
        // The pay screen is told it was opened from here with from = 0.
        data.putInt("from", 0);
        intent.putExtras(data);
        startActivity(intent);
   }

    private void loadHomeData() {
        String auth = Injection.get().getAuth();
        // The banner result is delivered to HomeBannerObserver, which receives this activity.
        viewModel.loadHomeBanner(auth).observe(this, new HomeBannerObserver(this));
    }

    /**
     * Runs on creation and after the login, profile-update and logout events. As a result, the
     * icon, banner and first page of books always reflect the account currently stored in
     * Injection.
     */
    private void refreshHome() {
        updateLoginIcon();
        loadHomeData();
        // Passing true resets the view model's paging first, so the list starts over from the
        // first page.
        loadBooks(true);
    }

    private void updateLoginIcon() {
        if (Injection.get().isLogin()) {
            binding.loginIcon.setImageResource(R.drawable.home_login);
        } else {
            binding.loginIcon.setImageResource(R.drawable.home_unlogin);
        }
    }

    private void showOverlay() {
        if (binding != null && binding.overlayText != null && binding.overlayText.getVisibility() != View.VISIBLE) {
            binding.overlayText.setVisibility(View.VISIBLE);
        }
    }

    private void startShakeAnimation() {
        if (animator != null) {
            animator.start();
        }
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
            case "login_success": {
                refreshHome();
                break;
            }
            case "update_user_success": {
                refreshHome();
                break;
            }
            case "exit_account": {
                refreshHome();
                break;
            }
            case "back_from_webview": {
                if (msg.getEventMessage() == null) {
                    return ;
                }
                // The payload is expected to be a Long timestamp. It is passed with the current
                // auth token to look up reading records from that time.
                long timeStamp = (long) msg.getEventMessage();
                PictureBookNavigator.fetchRecordByTime(Injection.get().getAuth(), timeStamp);
                break;
            }
            case "refresh_picture_book_status": {
                PictureBook pictureBook = (PictureBook) msg.getEventMessage();
                refreshPictureBook(pictureBook);
                break;
            }
            case "get_record_by_time_success": {
                // Any payload that is null or not a List is ignored.
                if ((msg.getEventMessage() == null) || !(msg.getEventMessage() instanceof List)) {
                    return ;
                }
                // Each book in the list is re-posted as its own refresh_picture_book_status event,
                // which this same subscriber handles. Bulk results and single-book updates
                // therefore share one path into the adapter.
                refreshPictureBooks((List) msg.getEventMessage());
                break;
            }
            case "restart_webview": {
                if (msg.getEventMessage() == null) {
                    return ;
                }
                openWebView((String) msg.getEventMessage());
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
            case R.id.fl_home_mine: {
                openMine();
                break;
            }
            case R.id.fl_home_planet: {
                openTopPlanet();
                break;
            }
            case R.id.iv_home_banner: {
                openPayPage();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        registerEventBus();

        adjustContentLayout();
        ensureContentVisible();

        handleIntent();
        initHandler();
        bindClicks();
        initRecyclerView();
        showOverlay();

        // Worked values: both axes dip to scale 0.8 at 25% of the 2000 ms, come back to 1.0 at 50%
        // and hold until the end. Rotation swings between -5 and +5 degrees every tenth, which is
        // one swing per 200 ms.
        shakeView(binding.planetIcon, 0.8f, 1.0f, 5f, 2000);

        // The first load comes last, after the list, adapter and listeners are in place.
        refreshHome();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, so coming back from another screen
        // replays the animation once.
        startShakeAnimation();
    }


    void showBanner(HomeBannerBean data) {
        // A null response or a nonzero rc leaves the whole header untouched, including the
        // subscriber count.
        if ((data == null) || (data.getRc() != 0)) {
            return;
        }
        int peopleNumber = data.getSubscribers();
        binding.subscribersText.setText(String.format(getResources().getString(R.string.home_subscribers), peopleNumber));

        // The subscriber count is already set at this point, so a response without a banner still
        // updates it.
        if (data.getBanner() == null)  {
            return ;
        }
        String imageUrl = data.getBanner().getImgUrl();
        // An empty image URL skips loading and leaves whatever image the view already shows.
        // Otherwise Glide loads it with a 500 ms cross-fade.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(this).load(imageUrl).transition(new DrawableTransitionOptions().crossFade(500)).into(binding.bannerImage);
        }
    }

    void loadBooks(boolean refresh) {
        // With refresh false the view model's page state is kept, as for a load-more call. The
        // same flag also goes to PictureListObserver along with this activity.
        if (refresh) {
            viewModel.resetPage();
        }
        String auth = Injection.get().getAuth();
        viewModel.loadBookList(auth).observe(this, new PictureListObserver(this, refresh));
    }

    private void refreshPictureBooks(List<PictureBook> list) {
        // Nothing is posted when the adapter does not exist yet or the list is null or empty.
        if ((adapter == null) || (list == null) || (list.size() == 0)) {
            return;
        }
        for (int i = 0; i < list.size(); ++i) {
            EventBus.getDefault().post(new EventMsg("refresh_picture_book_status", list.get(i)));
        }
    }

    private void refreshPictureBook(PictureBook pictureBook) {
        if (adapter != null) {
            adapter.updateReadStatus(pictureBook);
        }
    }

    private void openWebView(String readUrl) {
        PictureBookNavigator.openBrowserUrl(HomeActivity.this, readUrl);
    }

    // Builds a pulse-and-wobble animation for the view; started later by startShakeAnimation()
    private void shakeView(View target, float dipScale, float restScale, float degree, long duration) {
        if (target == null) {
            return;
        }
        // Keyframe fractions run from 0 to 1 over the animator's duration. Scale starts and ends
        // at 1 so the view returns to its normal size.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1),
                Keyframe.ofFloat(.25f, dipScale),
                Keyframe.ofFloat(.5f, restScale),
                Keyframe.ofFloat(.75f, restScale),
                Keyframe.ofFloat(1, 1)
        );
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1),
                Keyframe.ofFloat(.25f, dipScale),
                Keyframe.ofFloat(.5f, restScale),
                Keyframe.ofFloat(.75f, restScale),
                Keyframe.ofFloat(1, 1)
        );
        // Using the same scale keyframes on both axes keeps the aspect ratio, and rotation starts
        // and ends at 0 degrees.
        animator = ObjectAnimator.ofPropertyValuesHolder(
                target, scaleX, scaleY,
                PropertyValuesHolder.ofKeyframe(View.ROTATION, Keyframe.ofFloat(0f, 0), Keyframe.ofFloat(.1f, -degree),
                        Keyframe.ofFloat(.2f, degree), Keyframe.ofFloat(.3f, -degree),
                        Keyframe.ofFloat(.4f, degree), Keyframe.ofFloat(.5f, -degree),
                        Keyframe.ofFloat(.6f, degree), Keyframe.ofFloat(.7f, -degree),
                        Keyframe.ofFloat(.8f, degree), Keyframe.ofFloat(.9f, -degree),
                        Keyframe.ofFloat(1, 0)
                    )
        );
        // HomeAnimatorListener receives this activity. The animator is only built here and is
        // first started in onStart.
        animator.addListener(new HomeAnimatorListener(this));
        animator.setDuration(duration);

    }

    private void dispatchToActivity(HomeActivity activity, Message msg) {
        // Only what == 0 is handled. Any other value is ignored.
        if (msg.what == 0) {
            activity.startShakeAnimation();
        }
    }
}
