/*
 * Shows a collection as a list without paging. onCreate reads the title, collection id and
 * location number from the intent, and sets up the toolbar, list and adapter. It then asks the
 * view model for the collection and hands the results to CollectionObserver. The location number
 * picks a category key that names the statistics events, and onDestroy reports the time spent
 * under that key.
 */
package com.dorronex.xblbook.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.dorronex.xblbook.R;
import com.dorronex.xblbook.adapter.CollectionAdapter;
import com.dorronex.xblbook.binding.RecyclerBaseBinding;
import com.dorronex.xblbook.utils.StatisticsUtils;
import com.dorronex.xblbook.viewmodel.CollectionViewModel;

public class CollectionActivity extends BaseActivity<CollectionViewModel, RecyclerBaseBinding> {
  CollectionAdapter adapter;
  private int locationNumber = 0;
  private long startTime = 0;

  private final int viewTypeFirst = 0;
  private final int viewTypeSecond = 1;
  private String TAG = "CollectionActivity";
  private String title = "";
  /**
   * Set only for location numbers 101, 102 and 103; otherwise it stays null and no statistics keys
   * are built.
   */
  String categoryKey;
  private String collectionId = "";

  /**
   * 带排行榜的pageKey
   */
  private String buildPageKey() {
    String pre = "time_";
    // Example: location 103 gives the category hot and the key time_hotlist. With no category, the
    // empty key stops the duration event.
    if (!TextUtils.isEmpty(categoryKey)) {
      return pre + categoryKey + "list";
    }

    return "";
  }

  final void setupAdapter() {
    adapter = new CollectionAdapter(this);
    adapter.setOnItemClickListener(new CollectionItemClickListener(this));
    binding.recyclerView.setAdapter(adapter);
  }

  private void readIntentExtras() {
    // Timing starts before the extras are checked, so onDestroy always has a start time.
    startTime = System.currentTimeMillis();
    if (getIntent() != null && getIntent().getExtras() != null) {
      Bundle bundle = getIntent().getExtras();
      title = bundle.getString("title", "");
      collectionId = bundle.getString("collectionId", "");
      locationNumber = bundle.getInt("location_number", 0);

      if (locationNumber != 0) {
        resolveCategory();
      }
    }
  }

  private void resolveCategory() {
    // 101 maps to free, 103 to hot and 102 to new; any other non-zero value leaves categoryKey
    // unset.
    if (locationNumber == 101) {
      categoryKey = "free";
    } else if (locationNumber == 103) {
      categoryKey = "hot";
    } else if (locationNumber == 102) {
      categoryKey = "new";
    }
  }

  private void setupRecyclerView() {
    if (binding == null || binding.recyclerView == null) return;
    LinearLayoutManager layout = new LinearLayoutManager(this);
    layout.setSmoothScrollbarEnabled(true);
    binding.recyclerView.setLayoutManager(layout);
    // Pull-to-refresh and load-more are off, so the list shows only what a single load returns.
    binding.recyclerView.setPullRefreshEnabled(false);
    binding.recyclerView.setLoadingMoreEnabled(false);
    binding.recyclerView.setNestedScrollingEnabled(false);
    binding.recyclerView.setHasFixedSize(true);
    binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
  }

  private void setupHeader() {
    // Without a title the toolbar keeps its logo, because BaseActivity's setTitle swaps the logo
    // for text.
    if (!TextUtils.isEmpty(title)) setTitle(title);
    inflateIntoContainer(R.layout.container_shelf);
  }

  private void loadCollection() {
    // The LiveData is observed with this activity as its lifecycle owner, so updates stop once the
    // activity is destroyed.
    viewModel.loadCollection(collectionId).observe(this, new CollectionObserver(this));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // setContentView assigns binding and viewModel, so all the setup calls below must come after
    // it.
    setContentView(R.layout.activity_collection);

    readIntentExtras();
    setupHeader();
    setupRecyclerView();
    setupAdapter();
    loadCollection();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // The duration runs from readIntentExtras to destroy, and the event is skipped when no
    // category key exists.
    String pageKey = buildPageKey();
    if (!TextUtils.isEmpty(pageKey)) {
      long passedTime = System.currentTimeMillis() - startTime;
      StatisticsUtils.onEventDuration(CollectionActivity.this, pageKey, "停留时长", passedTime);
    }
  }

  @Override protected void onPause() {
    super.onPause();
  }

  @Override protected void onResume() {
    super.onResume();
  }

  final String buildClickKey(int pos) {
    String pre = "click_";
    if (!TextUtils.isEmpty(categoryKey)) {
      // Positions start at 0, so pos 0 with the category free gives click_free1.
      return pre + categoryKey + (pos + 1);
    }

    return "";
  }

  @Override protected void onPrimaryClick(View v) {
    StatisticsUtils.onEvent(this, "back_list", "列表页点击返回");
    // On Lollipop and later the activity finishes with its exit transition; older versions use the
    // normal back behavior.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) finishAfterTransition();
    else onBackPressed();
  }

  @Override protected void reload() {
    // Overrides BaseActivity's reload hook by repeating the collection request.
    loadCollection();
  }
}
