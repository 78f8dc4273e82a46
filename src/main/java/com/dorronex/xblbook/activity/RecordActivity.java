/*
 * Reading history screen. onCreate registers for EventBus, adjusts the layout, wires the click
 * handlers and builds a list with pull-to-refresh and load-more turned off. It then loads records
 * through RecordViewModel using the current auth. Each load first shows the empty view, which
 * stays until a non-empty book list is bound. Bound record data fills the read-count and read-days
 * texts and replaces the list. Incoming events either reload the records or update one book's
 * status in the adapter.
 */
package com.dorronex.xblbook.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dorronex.xblbook.R;
import com.dorronex.xblbook.adapter.RecordAdapter;
import com.dorronex.xblbook.binding.ActivityRecordBinding;
import com.dorronex.xblbook.bean.RecordListBean;
import com.dorronex.xblbook.event.EventMsg;
import com.dorronex.xblbook.model.PictureBook;
import com.dorronex.xblbook.user.Injection;
import com.dorronex.xblbook.viewmodel.RecordViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 阅读历史记录控制器
 */
public class RecordActivity extends OldBaseActivity<RecordViewModel, ActivityRecordBinding> implements View.OnClickListener {

	private String TAG = "RecordActivity";
	private RecordAdapter adapter;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_record);

		// Registration happens before the first load, and onDestroy unregisters.
		registerEventBus();

		adjustContentLayout();
		ensureContentVisible();

		readIntentExtras();
		initClickListeners();
		initRecyclerView();
		loadRecords();
	}

	/**
	 * 读取intent中的参数
	 */
	private void readIntentExtras() {
		if(getIntent() == null || getIntent().getExtras() == null) {
			return;
		}
		Bundle bundle = getIntent().getExtras();
	}

	private void registerEventBus() {
		EventBus.getDefault().register(this);
	}

	private void initClickListeners() {
		binding.vipButton.setClickable(true);
		binding.vipButton.setOnClickListener(this);
		findViewById(R.id.back_img).setOnClickListener(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterEventBus();
	}


	private void loadRecords() {
		// The empty view is shown first, so a load that yields no books leaves it visible.
		showEmptyView();
		String auth = Injection.get().getAuth();
		viewModel.loadRecords(auth).observe(this, new RecordListObserver(this));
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
			// Coming back from the web view and a user update both reload the whole list.
			case "back_from_webview":
				//重新加载数据
				loadRecords();
				break;

			case "refresh_picture_book_status":
				// The payload is cast to PictureBook, so this event must carry a PictureBook as
				// its message.
				updateBook((PictureBook)eventMsg.getEventMessage());
				break;
			case "update_user_success":
				loadRecords();
				break;
			default:
		}
	}

	private void initRecyclerView() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setSmoothScrollbarEnabled(true);
		binding.recyclerView.setLayoutManager(linearLayoutManager);
		//禁用下拉刷新功能
		binding.recyclerView.setPullRefreshEnabled(false);
		//禁用加载更多功能
		binding.recyclerView.setLoadingMoreEnabled(false);
		binding.recyclerView.setNestedScrollingEnabled(false);
		binding.recyclerView.setHasFixedSize(true);
		binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

		// The adapter is created before loadRecords runs in onCreate, so bindBooks can use it.
		adapter = new RecordAdapter(this);
		adapter.setOnItemClickListener(new RecordItemClickListener(this));
		binding.recyclerView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.back_img:
				navigateBack();
				break;
			case R.id.vip:
				//打开我的页面
				openMineActivity();
				break;
			default:
		}
	}

	private void openMineActivity() {
		startActivity(new Intent(this, MineActivity.class));
	}

	final void openPayActivity() {
		Intent intent = new Intent(this, PayActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("from", 1);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * Package-level entry point for binding record data, needed because bindRecordData is private.
	 */
	static void displayRecords(RecordActivity activity, RecordListBean recordListBean) {
		activity.bindRecordData(recordListBean);
	}

	private void bindRecordData(RecordListBean recordListBean) {
		// A null bean changes nothing, which leaves the empty view shown.
		if(recordListBean == null) {
			return;
		}
		int readCnt = recordListBean.getReadCnt();
		int readDays = recordListBean.getReadDays();
		List<PictureBook> list = recordListBean.getRecordList();
		showReadCount(readCnt);
		showReadDays(readDays);
		bindBooks(list);
	}

	private void updateBook(PictureBook book) {
		// The null guard covers events that arrive before initRecyclerView has built the adapter.
		if(adapter != null) {
			adapter.updateBookStatus(book);
		}
	}

	private void showReadCount(int cnt) {
		binding.readCountText.setText(String.format(getResources().getString(R.string.what_times), cnt));
	}

	private void showReadDays(int dayCnt) {
		binding.readDaysText.setText(String.format(getResources().getString(R.string.what_days), dayCnt));
	}

	private void showEmptyView() {
		// Visibility is set only when it differs; the null checks cover a missing binding or empty
		// view.
		if(binding != null && binding.emptyView != null && binding.emptyView.getVisibility() != View.VISIBLE) {
			binding.emptyView.setVisibility(View.VISIBLE);
		}
	}

	private void hideEmptyView() {
		if(binding != null && binding.emptyView != null && binding.emptyView.getVisibility() != View.GONE) {
			binding.emptyView.setVisibility(View.GONE);
		}
	}

	private void bindBooks(List<PictureBook> list) {
		// A null or empty list returns early, so the empty view stays and the adapter keeps its
		// earlier items.
		if(list == null || list.size() == 0) {
			return;
		}
		hideEmptyView();
		adapter.clear();
		adapter.addItems(list);
		adapter.notifyDataSetChanged();
	}

}
