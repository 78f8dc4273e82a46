/*
 * Book detail screen. onCreate reads the book id and location from the intent, shows a loading
 * header, registers for EventBus, wires the action button and loads the book through
 * DetailViewModel using the current auth. A loaded book fills the banner, read count, intro,
 * harvest text, tags and button style. The action button opens either the pay screen or the
 * reader, depending on lock mode. In onDestroy, time spent on the page is reported for some books
 * before the screen unregisters from EventBus.
 */
package com.dorronex.xblbook.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.dorronex.xblbook.R;
import com.dorronex.xblbook.binding.ButtonTextBaseBinding;
import com.dorronex.xblbook.event.EventMsg;
import com.dorronex.xblbook.model.PictureBook;
import com.dorronex.xblbook.user.AccountUtil;
import com.dorronex.xblbook.user.Injection;
import com.dorronex.xblbook.utils.AppMetaUtils;
import com.dorronex.xblbook.utils.PictureBookNavigator;
import com.dorronex.xblbook.utils.StatisticsUtils;
import com.dorronex.xblbook.view.CornerTransform;
import com.dorronex.xblbook.viewmodel.DetailViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 详情页
 */

public class PictureBookDetailActivity extends BaseActivity<DetailViewModel, ButtonTextBaseBinding> {

    private String TAG = "PictureBookDetailActivity";
    /**
     * Read by handleReadClick and reportReadDuration; while it is null, the action button shows a
     * failure toast and reloads, and no duration is reported.
     */
    PictureBook book;
    private String bookId;

    /**
     * Placement the page was opened from; the value free enables the limited-free statistics on
     * click and on destroy.
     */
    private String location;
    /**
     * Set when the extras are read, and used as the start of the duration reported in onDestroy.
     */
    private long startTime;

    /**
     * Package-level entry point for binding a book, needed because bindBook is private.
     */
    static void displayBook(PictureBookDetailActivity activity, PictureBook book) {
        activity.bindBook(book);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        // Extras must be parsed before loadData, because the load uses bookId.
        parseIntentExtras();
        showLoadingHeader();
        registerEventBus();
        initSubscribeButton();
        showLoading();
        loadData();

    }

    private void initSubscribeButton() {
        binding.actionButton.setClickable(true);
        binding.actionButton.setOnClickListener(this);
    }

    private void parseIntentExtras() {
        if(getIntent() == null || getIntent().getExtras() == null) {
            return;
        }
        Bundle bundle = getIntent().getExtras();
        // Missing keys default to empty strings rather than null.
        this.bookId = bundle.getString("bookId", "");
        this.location = bundle.getString("location", "");
        startTime = System.currentTimeMillis();

    }

    private void handleReadClick() {
        // With no book loaded, a click shows a failure toast and starts a fresh load instead.
        if(book == null) {
            Toast.makeText(this, "操作失败，请重试~", Toast.LENGTH_SHORT).show();
            loadData();
            return;
        }

        //STAT 限免投放点击
        if(!TextUtils.isEmpty(location) && location.equals("free")) {
            StatisticsUtils.onEvent(this, "free_startread", "限免绘本点击次数");
        }

        // Lock mode 0 or 2 sends the user to the pay screen; any other value, such as 1, falls
        // through to open the reader.
        if(book.getLockMode() == 0 || book.getLockMode() == 2) {
            StatisticsUtils.onEvent(this, "click_subscirb", "点击订阅按钮");
            openPayActivity();
            return;
        }

        //STAT 开始阅读
        StatisticsUtils.onEvent(this, "click_startread", "点击开始阅读按钮");
        PictureBookNavigator.openBookBrowser(this, book);
    }

    private void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    private void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dispatchEventMsg(EventMsg eventMsg) {
        if(eventMsg == null) {
            return;
        }
        switch (eventMsg.getEventName()) {
            // A user update reloads only the detail, without resetting the title as loadData does.
            case "update_user_success":
                loadBookDetail();
                break;
            default:
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.action_button:
                handleReadClick();
                break;
        }
    }

    private void loadData() {
        setTitle("正在加载");
        loadBookDetail();
    }

    private void loadBookDetail() {
        // Auth is read on every load, so a reload after an account update uses the new value.
        String auth = Injection.get().getAuth();
        viewModel.loadPictureBook(auth, bookId).observe(this, new PictureBookObserver(this));
    }

    private void bindBook(PictureBook book) {
        // A null book leaves the loading title and header as they were.
        if(book == null) {
            return;
        }

        setTitle(book.getName());

        //展示banner图
        RequestOptions options = new RequestOptions().centerCrop().transform(new CornerTransform(AppMetaUtils.dipToPx(this, 6.67f), CornerTransform.CornerType.ALL))
                .placeholder(R.drawable.bg_banner_place_holder).error(R.drawable.bg_banner_place_holder);
        // Glide centre-crops the banner and rounds its corners by 6.67 dp converted to pixels. It
        // shows the placeholder both while loading and on error, and cross-fades the image in over
        // 500 ms.
        Glide.with(this).load(book.getBannerImgUrl()).apply(options).transition(new DrawableTransitionOptions().crossFade(500)).into(binding.bannerImage);
        binding.infoLayout.setVisibility(View.VISIBLE);
        binding.readCountText.setText(String.format(getResources().getString(R.string.readcnt), book.getReadCnt()));
        // The introduction is preferred; desc is shown only when the introduction is null or
        // empty.
        binding.introText.setText(TextUtils.isEmpty(book.getIntroduction())?book.getDesc():book.getIntroduction());
        binding.harvestText.setText(book.getHarvest());
        bindTags(book.getTags());

        boolean isMember = AccountUtil.isVip();
        binding.actionButton.setVisibility(View.VISIBLE);
        // Members always get the normal subscribe background. For non-members, lock mode 0 or 2
        // gets the not-member style, and any other mode gets the normal one.
        if(isMember) {
            binding.actionButton.setBackgroundResource(R.drawable.shape_subscribe);
        } else {
            if(book.getLockMode() == 0 || book.getLockMode() == 2) {
                binding.actionButton.setBackgroundResource(R.drawable.shape_subscribe_not_member);
            } else {
                binding.actionButton.setBackgroundResource(R.drawable.shape_subscribe);
            }
        }

    }

    /**
     * Up to three tags fill fixed slots and any extra tags are ignored. With 2 tags, the first two
     * tag texts are shown and the third is hidden.
     */
    private void bindTags(List<String> tags) {
        // A null tag list counts as zero tags, so all three tag views are hidden.
        int size = tags == null ? 0 : tags.size();
        if(size >= 1) {
            binding.tagOneText.setVisibility(View.VISIBLE);
            binding.tagOneText.setText(tags.get(0));
        } else {
            binding.tagOneText.setVisibility(View.GONE);
        }

        if(size >= 2) {
            binding.tagTwoText.setVisibility(View.VISIBLE);
            binding.tagTwoText.setText(tags.get(1));
        } else {
            binding.tagTwoText.setVisibility(View.GONE);
        }

        if(size >= 3) {
            binding.tagThreeText.setVisibility(View.VISIBLE);
            binding.tagThreeText.setText(tags.get(2));
        } else {
            binding.tagThreeText.setVisibility(View.GONE);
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
    protected void onPrimaryClick(View v) {
        // On API 21 and above, the screen finishes with its return transition; older versions fall
        // back to a normal back press.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            onBackPressed();
        }
    }

    @Override
    protected void reload() {
        // Reload takes the full loadData path, which sets the title back to the loading text
        // first.
        loadData();
    }

    private void openPayActivity() {
        Intent intent = new Intent(this, PayActivity.class);
        Bundle bundle = new Bundle();
        // The detail page passes from as 0, while RecordActivity opens the same pay screen with 1.
        bundle.putInt("from", 0);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void showLoadingHeader() {
        setTitle("正在加载");
        inflateIntoContainer(R.layout.view_loading_view);
    }

    private void reportReadDuration() {
        try {
            if(book == null) {
                return;
            }
            long duringTime = System.currentTimeMillis() - startTime;
            // Example: extras read at 10000 ms and destroy at 25000 ms give 15000 ms. Lock mode 0
            // or 2 reports this under time_subscirb, and a free location reports it under
            // time_free as well, so one visit can send both events.
            if(book.getLockMode() == 0 || book.getLockMode() == 2) {
                StatisticsUtils.onEventDuration(this, "time_subscirb", "", duringTime);
            }

            if(!TextUtils.isEmpty(location) && location.equals("free")) {
                StatisticsUtils.onEventDuration(this, "time_free", "", duringTime);
            }
        } catch (Exception e){
        }

    }

    @Override
    public void onDestroy() {
        // The duration is reported before unregistering and before the superclass teardown.
        reportReadDuration();
        unregisterEventBus();
        super.onDestroy();
    }
}
