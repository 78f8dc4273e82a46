/*
 * Builds the home screen: a three-column list whose header holds a banner and three entry panels,
 * filled from three HomeViewModel requests whose observers live in this package. onActivityCreated
 * wires the views and then starts loading. The observers call back into this fragment to switch
 * between loading, error and content states, store the entry list and fill the adapter. Taps on
 * the banner, the entry panels and list items all end in handleConfigClick or handleBookClick,
 * which open a collection, browser, pay or detail page, with statistics events logged along the
 * way.
 */
package com.dorronex.xblbook.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.dorronex.xblbook.R;
import com.dorronex.xblbook.activity.BrowserActivity;
import com.dorronex.xblbook.activity.CollectionActivity;
import com.dorronex.xblbook.activity.PayActivity;
import com.dorronex.xblbook.adapter.PictureBookAdapter;
import com.dorronex.xblbook.binding.BannerHeaderBinding;
import com.dorronex.xblbook.binding.ImageListBinding;
import com.dorronex.xblbook.bean.PictureBookListBean;
import com.dorronex.xblbook.dialog.PrivacyProtocolDialog;
import com.dorronex.xblbook.model.ConfigModel;
import com.dorronex.xblbook.model.PictureBook;
import com.dorronex.xblbook.user.Injection;
import com.dorronex.xblbook.utils.LayoutUtils;
import com.dorronex.xblbook.utils.PictureBookNavigator;
import com.dorronex.xblbook.utils.SpUtils;
import com.dorronex.xblbook.utils.StatisticsUtils;
import com.dorronex.xblbook.view.DefaultGridLayoutManager;
import com.dorronex.xblbook.viewmodel.HomeViewModel;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomeViewModel, ImageListBinding> implements View.OnClickListener {
  /**
   * Set in onActivityCreated; until then loadData does nothing, because the bindings and header
   * are not ready.
   */
  private boolean activityCreated = false;
  private boolean dataLoaded = false;

  BannerHeaderBinding headerBinding;
  PictureBookAdapter adapter;
  /**
   * -1 means not recorded yet. recordLastVisibleItem sets it after a non-empty book list arrives,
   * and BackToTopScrollListener compares against it.
   */
  int lastVisiblePosition = -1;
  /**
   * Entries from the topic response; handleEntryClick reads indexes 0 to 2 from it, and it stays
   * null until that response succeeds.
   */
  List<ConfigModel> recommendList;
  private PrivacyProtocolDialog privacyDialog;

  public static HomeFragment newInstance() {
    return new HomeFragment();
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_home;
  }

  /**
   * Defaults to true when the preference is absent, so the first run shows the dialog.
   */
  private boolean shouldShowPrivacy() {
    //是否第一次，第一次展示
    return SpUtils.getBoolean("privacy", true);
  }

  private void showPrivacyIfNeeded() {
    if (shouldShowPrivacy()) {
      // The flag is cleared before the dialog is shown, so later calls skip the dialog even if
      // this one is never closed.
      SpUtils.putBoolean("privacy", false);
      showPrivacyDialog();
    }
  }

  /**
   * Order matters: initEntryButtons returns early unless initHeader has already created
   * headerBinding, and loadData returns early unless activityCreated is already true.
   */
  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    activityCreated = true;
    showLoading();
    initBackToTop();
    initRecyclerView();
    initHeader();
    initEntryButtons();
    showPrivacyIfNeeded();
    loadData();
  }

  /**
   * The back-to-top image scrolls up; the three header panels map to recommendList entries 0, 1
   * and 2 with location numbers 101, 102 and 103.
   */
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.image:
        scrollToTop();
        break;
      case R.id.leftPanel:
        StatisticsUtils.onEvent(getContext(), "click_free", "点击运营位置2-1");
        handleEntryClick(0, 101);
        break;
      case R.id.rightPanel:
        StatisticsUtils.onEvent(getContext(), "click_new", "点击运营位置2-2");
        handleEntryClick(1, 102);
        break;
      case R.id.bottomPanel:
        StatisticsUtils.onEvent(getContext(), "click_hot", "点击运营位置2-3");
        handleEntryClick(2, 103);
    }
  }

  @Override public void onPause() {
    super.onPause();
    StatisticsUtils.onPageEnd(getContext(), "HomeFragment");
  }

  @Override public void onResume() {
    super.onResume();
    StatisticsUtils.onPageStart(getContext(), "HomeFragment");
  }

  final void recordLastVisibleItem() {
    if (lastVisiblePosition != -1) {
      return;
    }
    LinearLayoutManager layoutManager =
        (LinearLayoutManager) binding.recyclerView.getLayoutManager();
    if (layoutManager == null) {
      return;
    }
    // Records the last fully visible item at the time of the call. If nothing is fully visible,
    // the layout manager returns -1 (RecyclerView.NO_POSITION), which leaves the field unrecorded
    // so a later call can try again.
    lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
  }

  private void initHeader() {
    if (headerBinding != null) {
      return;
    }
    headerBinding =
        DataBindingUtil.inflate(getLayoutInflater(), R.layout.head_home,
            null, false);
    //固定轮播的比例
    LayoutUtils.setAspectHeight(headerBinding.banner, LayoutUtils.getScreenWidth(), 2.5f, 2);
    // The header is added only when it was just inflated; the null check above keeps a repeated
    // call from adding a second copy.
    binding.recyclerView.addHeaderView(headerBinding.getRoot());
  }

  private void initBackToTop() {
    if (binding == null) {
      return;
    }
    binding.image.setClickable(true);
    binding.image.setOnClickListener(this);
  }

  private void initRecyclerView() {
    // DefaultGridLayoutManager is held as a LinearLayoutManager, which is the type
    // BackToTopScrollListener and recordLastVisibleItem cast to.
    LinearLayoutManager layoutManager = new DefaultGridLayoutManager(getActivity(), 3);
    layoutManager.setSmoothScrollbarEnabled(true);
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.setPullRefreshEnabled(false);
    binding.recyclerView.setLoadingMoreEnabled(false);
    binding.recyclerView.setNestedScrollingEnabled(false);
    binding.recyclerView.setHasFixedSize(true);
    binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    adapter = new PictureBookAdapter(getActivity());
    binding.recyclerView.setAdapter(adapter);
    binding.recyclerView.addOnScrollListener(new BackToTopScrollListener(this));
    adapter.setOnItemClickListener(new PictureBookClickListener(this));
  }

  private void initEntryButtons() {
    if (headerBinding == null) {
      return;
    }
    headerBinding.leftPanel.setClickable(true);
    headerBinding.leftPanel.setOnClickListener(this);
    headerBinding.rightPanel.setClickable(true);
    headerBinding.rightPanel.setOnClickListener(this);
    headerBinding.bottomPanel.setClickable(true);
    headerBinding.bottomPanel.setOnClickListener(this);
  }

  private void openPayPage() {
    Intent intent = new Intent(getContext(), PayActivity.class);
    Bundle bundle = new Bundle();
    bundle.putInt("from", 3);
    intent.putExtras(bundle);
    startActivity(intent);
  }

  /**
   * Starts the three requests independently; each observer updates the screen on its own, so
   * banner, entries and books can arrive in any order.
   */
  @Override public void loadData() {
    if (!activityCreated || dataLoaded) {
      return;
    }
    loadBanners();
    loadTopicList();
    loadPictureBookList();
  }

  private void loadBanners() {
    String authorization = Injection.get().getAuth();
    // observe(this, ...) ties the observer to this fragment's lifecycle, so LiveData stops
    // delivering to it once the fragment is destroyed.
    viewModel.loadBanner(authorization).observe(this, new BannerDataObserver(this));
  }

  private void loadTopicList() {
    String authorization = Injection.get().getAuth();
    viewModel.loadTopics(authorization).observe(this, new TopicDataObserver(this));
  }

  private void loadPictureBookList() {
    String authorization = Injection.get().getAuth();
    viewModel.loadPictureBookList(authorization)
        .observe(this, new PictureBookListObserver(this));
  }

  private void scrollToTop() {
    if (binding == null) {
      return;
    } else {
      binding.recyclerView.smoothScrollToPosition(0);
    }
  }

  private void showPrivacyDialog() {
    if (privacyDialog == null) {
      privacyDialog = new PrivacyProtocolDialog();
      privacyDialog.setOnClickListener(new PrivacyCloseListener(this));
    }
    privacyDialog.show(getFragmentManager(), "showPrivacyProtocol");
  }

  /**
   * Flattens albums into one list for the adapter. Each kept album yields a block item built from
   * the album, followed by its books unless the album type is 6, in which case the block alone
   * stands for it. Returns null for a null or empty input, and an empty list when every album is
   * skipped.
   */
  List<PictureBook> buildPictureBookList(List<PictureBookListBean.AlbumBean> list) {
    if (list == null || list.size() == 0) {
      return null;
    }
    List<PictureBook> pictureBookList = new ArrayList<>();
    // Row numbering starts at 3 and rises only for kept albums. For example, two kept albums of
    // type 1 give positions 3-1, 3-2, 3-3 and then 4-1, 4-2; a type 6 album in the second slot
    // gives just 4.
    int sort = 3;
    for (PictureBookListBean.AlbumBean albumBean : list) {
      if (albumBean == null) {
        continue;
      }
      List<PictureBook> books = albumBean.getContent();
      // Albums with no book list, or with fewer books than PictureBookNavigator.mapStatus returns
      // for their type, are dropped without using up a row number.
      if (books == null || books.size() < PictureBookNavigator.mapStatus(albumBean.getType())) {
        continue;
      }
      PictureBook block = new PictureBook();
      block.setBookId(albumBean.getId());
      block.setName(albumBean.getTitle());
      block.setSubTitle(albumBean.getSubTitle());
      block.setBannerImgUrl(albumBean.getImgUrl());
      block.setMode(albumBean.getMode());
      block.setLockMode(albumBean.getLockMode());
      block.setHref(albumBean.getHref());
      block.setJumpType(albumBean.getJumpType());
      if (albumBean.getType() == 6) {
        block.setShowType(6);
      } else {
        block.setShowType(-1);
      }
      block.setShowMore(true);
      // More is offered only when the album reports more books than were delivered, for example
      // bookNum 12 with 6 books.
      if (albumBean.getBookNum() <= books.size()) {
        //内容本数小于实际本数才能显示更多文本
        block.setShowMore(false);
      }
      if (albumBean.getType() == 6) {
        block.setPosition(String.valueOf(sort));
      } else {
        block.setPosition(String.valueOf(sort)+"-"+1);
      }

      int position = 2;
      for (PictureBook book : books) {
        book.setShowType(albumBean.getType());
        // Books of a type 3 album all get position 4, whatever their row.
        if (albumBean.getType() == 3) {
          book.setPosition("4");
        } else {
          book.setPosition(sort + "-" + position);
        }
        position++;
      }
      if (block.getShowType() == 6) {
        pictureBookList.add(block);
        // A type 6 block with jump type 3 keeps its first book's id in extraId, which
        // handleBookJump later opens directly.
        if (block.getJumpType() == 3) {
          //记录第一本绘本ID
          if (books.size() >= 1) {
            block.setExtraId(books.get(0).getBookId());
          }
        }
      } else {
        pictureBookList.add(block);
        pictureBookList.addAll(books);
      }
      //增加索引从第一行到第N行
      sort++;
    }
    return pictureBookList;
  }

  /**
   * Type 6 items are album blocks and go through handleBookJump; everything else is treated as a
   * single book.
   */
  final void handleBookClick(PictureBook book) {
    if (book == null) {
      Toast.makeText(getContext(), "网络错误，请稍后重试~", Toast.LENGTH_SHORT).show();
    } else if (book.getShowType() == 6) {
      handleBookJump(book);
    } else {
      PictureBookNavigator.openPictureBookDetail(getContext(), book);
    }
  }

  void openBookCollection(PictureBook book) {
    if (book == null) {
      return;
    }
    //跳转到绘本到主题列表里面
    openCollection(book.getBookId(), book.getName(), 0);
  }

  /**
   * Needs the header, an attached context for Glide and at least three entries. Entry 0 fills
   * leftIcon and leftText, entry 1 rightIcon and rightText, entry 2 bottomIcon and bottomText.
   */
  void showTopicEntries(List<ConfigModel> list) {
    if (headerBinding == null || list == null ||list.size() < 3) {
      return;
    }
    if (getContext() == null) {
      return;
    }
    // One centre-crop option set is reused for all three loads, and each image fades in over 500
    // ms.
    RequestOptions options = new RequestOptions().centerCrop();
    Glide.with(getContext())
        .load(list.get(0).getImgUrl())
        .apply(options)
        .transition(new DrawableTransitionOptions().crossFade(500))
        .into(headerBinding.leftIcon);
    Glide.with(getContext())
        .load(list.get(1).getImgUrl())
        .apply(options)
        .transition(new DrawableTransitionOptions().crossFade(500))
        .into(headerBinding.rightIcon);
    Glide.with(getContext())
        .load(list.get(2).getImgUrl())
        .apply(options)
        .transition(new DrawableTransitionOptions().crossFade(500))
        .into(headerBinding.bottomIcon);
    headerBinding.leftText.setText(list.get(0).getTitle());
    headerBinding.rightText.setText(list.get(1).getTitle());
    headerBinding.bottomText.setText(list.get(2).getTitle());
  }

  private void handleBookJump(PictureBook item) {
    // extraId is set only by buildPictureBookList, and only for such blocks that had at least one
    // book.
    if (item.getJumpType() == 3) {
      String bookId = item.getExtraId();
      PictureBookNavigator.openPictureBookDetailById(getContext(), bookId);
    } else {
      // Album blocks pass location number 0, unlike the banner (2) and the entry panels (101 to
      // 103).
      openCollection(item.getBookId(), item.getName(), 0);
    }
  }

  /**
   * Shared by banner and entry taps. Jump type 0 opens a collection, 1 a browser page on href, 2
   * the pay page, and 3 the first book of the entry's content; null items and other types are
   * ignored. locationNumber is carried into the collection or browser extras.
   */
  void handleConfigClick(ConfigModel item, int locationNumber) {
    if (item == null) {
      return;
    }
    switch (item.getJumpType()) {
      case 0:
        openCollection(item.getId(), item.getTitle(), locationNumber);
        break;
      case 3:
        openConfigContent(item);
        break;
      case 1:
        openBrowser(item.getHref(), locationNumber);
        break;
      case 2:
        openPayPage();
        break;
      default:
        break;
    }
  }

  private void openConfigContent(ConfigModel item) {
    if (item == null) {
      return;
    }
    //只取第一本
    if (item.getContent() == null || item.getContent().size() == 0) {
      // With no content there is nothing to open, so the tap is ignored without any message.
      return;
    }
    PictureBookNavigator.openPictureBookDetail(getContext(), item.getContent().get(0));
  }

  private void openCollection(String id, String title, int locationNumber) {
    Intent intent = new Intent(getContext(), CollectionActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("title", title);
    bundle.putString("collectionId", id);
    bundle.putInt("location_number", locationNumber);
    intent.putExtras(bundle);
    startActivity(intent);
  }

  private void openBrowser(String url, int locationNumber) {
    if (getContext() == null) {
      return;
    }
    Intent intent = new Intent(getContext(), BrowserActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("url", url);
    // The location number travels under the key type here, but under location_number for
    // collections.
    bundle.putInt("type", locationNumber);
    intent.putExtras(bundle);
    startActivity(intent);
  }

  /**
   * Entries become usable only after TopicDataObserver stores recommendList; until then, or when
   * the list is too short for index, a toast is shown instead.
   */
  private void handleEntryClick(int index, int locationNumber) {
    if (recommendList == null || recommendList.size() <= index) {
      Toast.makeText(getContext(), "网络错误，请稍后再试~", Toast.LENGTH_SHORT).show();
      return;
    }
    ConfigModel model = recommendList.get(index);
    handleConfigClick(model, locationNumber);
  }
}
