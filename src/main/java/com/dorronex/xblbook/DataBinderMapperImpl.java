/*
 * Data binding mapper for this module: it turns a layout resource id plus an inflated root view
 * into the matching generated binding object, and turns a root view tag back into a layout id. The
 * static layoutIds table converts each of the 28 layout ids into an index from 1 to 28.
 * getDataBinder switches on that index and checks the root view's tag before it constructs the
 * binding. getLayoutId does the reverse lookup from the tag string, and collectDependencies adds
 * the base adapters library mapper so its layouts are resolved too.
 */
package com.dorronex.xblbook;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dorronex.xblbook.binding.AboutActivityBinding;
import com.dorronex.xblbook.binding.BaseActivityBinding;
import com.dorronex.xblbook.binding.BannerHeaderBindingImpl;
import com.dorronex.xblbook.binding.ButtonTextScrollBinding;
import com.dorronex.xblbook.binding.CardFormBinding;
import com.dorronex.xblbook.binding.CardProfileBindingImpl;
import com.dorronex.xblbook.binding.EditTextFormBinding;
import com.dorronex.xblbook.binding.ImageListBindingImpl;
import com.dorronex.xblbook.binding.ImageLayoutsBinding;
import com.dorronex.xblbook.binding.ImageRelativeBindingImpl;
import com.dorronex.xblbook.binding.LoadingViewBinding;
import com.dorronex.xblbook.binding.ImageTextBindingImpl;
import com.dorronex.xblbook.binding.ItemHomeCommonBinding;
import com.dorronex.xblbook.binding.ItemHomeDailyBinding;
import com.dorronex.xblbook.binding.ItemHorizontalLayoutBinding;
import com.dorronex.xblbook.binding.ItemImageBinding;
import com.dorronex.xblbook.binding.ItemTitleLayoutBinding;
import com.dorronex.xblbook.binding.ItemVerticalLayoutBinding;
import com.dorronex.xblbook.binding.ListFrameBinding;
import com.dorronex.xblbook.binding.MineActivityBinding;
import com.dorronex.xblbook.binding.MultiLayoutBindingImpl;
import com.dorronex.xblbook.binding.PagerBinding;
import com.dorronex.xblbook.binding.PayActivityBinding;
import com.dorronex.xblbook.binding.RecordActivityBinding;
import com.dorronex.xblbook.binding.RecyclerBinding;
import com.dorronex.xblbook.binding.RelativeContainerBindingImpl;
import com.dorronex.xblbook.binding.StatsBindingImpl;
import com.dorronex.xblbook.binding.ToolbarBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Three places must agree for every layout: the put in the static block, the case with the same
 * index in getDataBinder, and the tag case in getLayoutId. Adding a layout means editing all
 * three. The binding class chosen for a layout does not always follow the layout name, so read the
 * case rather than guessing from names.
 */
public class DataBinderMapperImpl extends android.databinding.DataBinderMapper {
  /**
   * The initial capacity of 28 matches the number of entries. SparseIntArray.get returns 0 for a
   * missing key, which is why indices start at 1 and 0 means the layout is not handled here.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(28);

  // Layout resource id -> index used by getDataBinder
  static {
    // Index 1 pairs with case 1 and the tag "layout/activity_about_0", and each later put follows
    // the same pattern in order.
    layoutIds.put(R.layout.activity_about, 1);
    layoutIds.put(R.layout.activity_base, 2);
    layoutIds.put(R.layout.activity_base_old, 3);
    layoutIds.put(R.layout.activity_browser, 4);
    layoutIds.put(R.layout.activity_collection, 5);
    layoutIds.put(R.layout.activity_detail, 6);
    layoutIds.put(R.layout.activity_feedback, 7);
    layoutIds.put(R.layout.activity_home, 8);
    layoutIds.put(R.layout.activity_login, 9);
    layoutIds.put(R.layout.activity_main, 10);
    layoutIds.put(R.layout.activity_mine, 11);
    layoutIds.put(R.layout.activity_pay, 12);
    layoutIds.put(R.layout.activity_record, 13);
    layoutIds.put(R.layout.activity_splash, 14);
    layoutIds.put(R.layout.fragment_base, 15);
    layoutIds.put(R.layout.fragment_home, 16);
    layoutIds.put(R.layout.fragment_mine, 17);
    layoutIds.put(R.layout.head_home, 18);
    layoutIds.put(R.layout.item_collection, 19);
    layoutIds.put(R.layout.item_content_layout, 20);
    layoutIds.put(R.layout.item_daily_layout, 21);
    layoutIds.put(R.layout.item_home_common, 22);
    layoutIds.put(R.layout.item_home_daily, 23);
    layoutIds.put(R.layout.item_horizontal_layout, 24);
    layoutIds.put(R.layout.item_image, 25);
    layoutIds.put(R.layout.item_title_layout, 26);
    layoutIds.put(R.layout.item_vertical_layout, 27);
    // The last index is 28, so the table is full at its initial capacity and one more entry makes
    // it grow.
    layoutIds.put(R.layout.layout_loading_view, 28);
  }

  @Override
  public List<android.databinding.DataBinderMapper> collectDependencies() {
    // The capacity is 1 because exactly one dependency mapper is returned.
    ArrayList<android.databinding.DataBinderMapper> result = new ArrayList<android.databinding.DataBinderMapper>(1);
    // The base adapters mapper from the data binding library is listed so that lookups can also
    // reach the layouts and ids it knows about.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the binding for a single-root layout: translate the resource id to an index, require a
   * tag on the root view, then construct the class for that index if the tag matches.
   */
  @Override
  public ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: for R.layout.activity_pay the table yields 12, and case 12 checks the tag against
    // "layout/activity_pay_0" and returns a new PayActivityBinding. For a layout id not in the
    // table the lookup yields 0, and the method falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout it was inflated from, and it is compared with the
      // expected string, so a view carrying another layout's tag is rejected even when the id
      // matches.
      Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case from 1 to 28 either returns a binding or throws, so no known index falls out of
      // the switch.
      switch(localizedLayoutId) {
        case 1:
          // Calling equals on the literal works for a tag of any type. Anything other than this
          // exact String goes to the throw below.
          if ("layout/activity_about_0".equals(tag)) {
            return new AboutActivityBinding(bindingComponent, view);
          }
          // The received tag goes into the message to show what the view carried instead.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        case 2:
          if ("layout/activity_base_0".equals(tag)) {
            return new BaseActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        case 3:
          if ("layout/activity_base_old_0".equals(tag)) {
            // activity_base_old is bound with ToolbarBinding, not with a class named after the
            // layout.
            return new ToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_old is invalid. Received: " + tag);
        case 4:
          if ("layout/activity_browser_0".equals(tag)) {
            return new ImageLayoutsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_browser is invalid. Received: " + tag);
        case 5:
          if ("layout/activity_collection_0".equals(tag)) {
            return new RecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection is invalid. Received: " + tag);
        case 6:
          if ("layout/activity_detail_0".equals(tag)) {
            return new ButtonTextScrollBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
        case 7:
          if ("layout/activity_feedback_0".equals(tag)) {
            return new EditTextFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        case 8:
          if ("layout/activity_home_0".equals(tag)) {
            return new ListFrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        case 9:
          if ("layout/activity_login_0".equals(tag)) {
            return new CardFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        case 10:
          if ("layout/activity_main_0".equals(tag)) {
            return new PagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        case 11:
          if ("layout/activity_mine_0".equals(tag)) {
            return new MineActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
        case 12:
          if ("layout/activity_pay_0".equals(tag)) {
            return new PayActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        case 13:
          if ("layout/activity_record_0".equals(tag)) {
            return new RecordActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
        case 14:
          if ("layout/activity_splash_0".equals(tag)) {
            // From here on several layouts use classes ending in Impl, and their constructors take
            // the same two arguments.
            return new RelativeContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        case 15:
          if ("layout/fragment_base_0".equals(tag)) {
            return new MultiLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base is invalid. Received: " + tag);
        case 16:
          if ("layout/fragment_home_0".equals(tag)) {
            return new ImageListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        case 17:
          if ("layout/fragment_mine_0".equals(tag)) {
            return new CardProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        case 18:
          if ("layout/head_home_0".equals(tag)) {
            return new BannerHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for head_home is invalid. Received: " + tag);
        case 19:
          if ("layout/item_collection_0".equals(tag)) {
            return new StatsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_collection is invalid. Received: " + tag);
        case 20:
          if ("layout/item_content_layout_0".equals(tag)) {
            return new ImageRelativeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_content_layout is invalid. Received: " + tag);
        case 21:
          if ("layout/item_daily_layout_0".equals(tag)) {
            return new ImageTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_daily_layout is invalid. Received: " + tag);
        case 22:
          if ("layout/item_home_common_0".equals(tag)) {
            return new ItemHomeCommonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_common is invalid. Received: " + tag);
        case 23:
          if ("layout/item_home_daily_0".equals(tag)) {
            return new ItemHomeDailyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_daily is invalid. Received: " + tag);
        case 24:
          if ("layout/item_horizontal_layout_0".equals(tag)) {
            return new ItemHorizontalLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_horizontal_layout is invalid. Received: " + tag);
        case 25:
          if ("layout/item_image_0".equals(tag)) {
            return new ItemImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        case 26:
          if ("layout/item_title_layout_0".equals(tag)) {
            return new ItemTitleLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_title_layout is invalid. Received: " + tag);
        case 27:
          if ("layout/item_vertical_layout_0".equals(tag)) {
            return new ItemVerticalLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_vertical_layout is invalid. Received: " + tag);
        case 28:
          if ("layout/layout_loading_view_0".equals(tag)) {
            // Case 28 is the highest index, so a new layout would take 29 here and in the static
            // block.
            return new LoadingViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading_view is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutIds has no entry for layoutId, since every matched index returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a layout in the table; a missing tag
      // throws.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw returns null, so no binding is built from several root views
    // here.
    return null;
  }

  /**
   * Maps a root tag "layout/<name>_0" back to its layout id, the same pairs that getDataBinder
   * checks. DataBindingUtil.bind uses this for a view that is not bound yet.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if(tag == null) {
      return 0;
    }
    // Each tag is "layout/" plus the layout name plus "_0", the same strings getDataBinder
    // compares. A String switch matches exact content, so any difference in case or suffix misses.
    switch(tag) {
      case "layout/activity_about_0":
        return R.layout.activity_about;
      case "layout/activity_base_0":
        return R.layout.activity_base;
      case "layout/activity_base_old_0":
        return R.layout.activity_base_old;
      case "layout/activity_browser_0":
        return R.layout.activity_browser;
      case "layout/activity_collection_0":
        return R.layout.activity_collection;
      case "layout/activity_detail_0":
        return R.layout.activity_detail;
      case "layout/activity_feedback_0":
        return R.layout.activity_feedback;
      case "layout/activity_home_0":
        return R.layout.activity_home;
      case "layout/activity_login_0":
        return R.layout.activity_login;
      case "layout/activity_main_0":
        return R.layout.activity_main;
      case "layout/activity_mine_0":
        return R.layout.activity_mine;
      case "layout/activity_pay_0":
        return R.layout.activity_pay;
      case "layout/activity_record_0":
        return R.layout.activity_record;
      case "layout/activity_splash_0":
        return R.layout.activity_splash;
      case "layout/fragment_base_0":
        return R.layout.fragment_base;
      case "layout/fragment_home_0":
        return R.layout.fragment_home;
      case "layout/fragment_mine_0":
        return R.layout.fragment_mine;
      case "layout/head_home_0":
        return R.layout.head_home;
      case "layout/item_collection_0":
        return R.layout.item_collection;
      case "layout/item_content_layout_0":
        return R.layout.item_content_layout;
      case "layout/item_daily_layout_0":
        return R.layout.item_daily_layout;
      case "layout/item_home_common_0":
        return R.layout.item_home_common;
      case "layout/item_home_daily_0":
        return R.layout.item_home_daily;
      case "layout/item_horizontal_layout_0":
        return R.layout.item_horizontal_layout;
      case "layout/item_image_0":
        return R.layout.item_image;
      case "layout/item_title_layout_0":
        return R.layout.item_title_layout;
      case "layout/item_vertical_layout_0":
        return R.layout.item_vertical_layout;
      case "layout/layout_loading_view_0":
        return R.layout.layout_loading_view;
    }
    // 0 is returned for any tag not listed, meaning this mapper has no layout for it.
    return 0;
  }

  /**
   * No layout declares a variable, so the only BR id is 0, "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 gives null, since no other name exists in this module.
    return localId == 0 ? "_all" : null;
  }
}
