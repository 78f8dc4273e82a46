// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview), not served by any registry.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView whose adapter is wrapped: position 0 is the refresh row (no height, as the pull
 * gesture is not drawn), then the header views, then the app's items, then a load-more footer when
 * loading more is enabled. Item positions are therefore shifted by 1 + the number of headers.
 * Notifications of the app's adapter are passed on at the same positions (the callers add the
 * shift themselves).
 */
public class XRecyclerView extends RecyclerView {

    private static final int TYPE_REFRESH = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    private static final int TYPE_HEADER_FIRST = Integer.MIN_VALUE + 2;

    private final List<View> headerViews = new ArrayList<>();
    private final View refreshView;
    private final TextView footerView;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean loadingData;
    private boolean noMore;
    private LoadingListener loadingListener;
    private WrapAdapter wrapAdapter;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshView = new View(context);
        refreshView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    /**
     * Only stored: the refresh row keeps no height and no pull gesture starts a refresh.
     */
    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    /**
     * Set before setAdapter: it decides whether the footer row is there.
     */
    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    /**
     * true stops further onLoadMore calls and shows the "no more" footer.
     */
    public void setNoMore(boolean noMore) {
        loadingData = false;
        this.noMore = noMore;
        updateFooter();
    }

    /**
     * Ends the current load, so that the next scroll to the end loads again.
     */
    public void loadMoreComplete() {
        loadingData = false;
        updateFooter();
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            wrapAdapter.detach();
        }
        wrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadingMoreEnabled
                || loadingData || noMore) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        // Only LinearLayoutManager and its subclasses reach this point. A
        // StaggeredGridLayoutManager returns above and never triggers onLoadMore, unlike
        // XRecyclerView, which also reads its last visible positions.
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (lastVisible >= layoutManager.getItemCount() - 2) {
            loadingData = true;
            updateFooter();
            loadingListener.onLoadMore();
        }
    }

    private void updateFooter() {
        if (loadingData) {
            footerView.setText("正在加载...");
        } else if (noMore) {
            footerView.setText("没有更多了");
        } else {
            footerView.setText("");
        }
        ViewGroup.LayoutParams params = footerView.getLayoutParams();
        params.height = loadingData || noMore ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        footerView.setLayoutParams(params);
    }

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

    @SuppressWarnings("unchecked")
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition, toPosition);
            }
        };

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(observer);
        }

        void detach() {
            adapter.unregisterAdapterDataObserver(observer);
        }

        private int headerEnd() {
            return 1 + headerViews.size();
        }

        @Override
        public int getItemCount() {
            return headerEnd() + adapter.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH;
            }
            if (position < headerEnd()) {
                return TYPE_HEADER_FIRST + position - 1;
            }
            int itemPosition = position - headerEnd();
            if (itemPosition < adapter.getItemCount()) {
                // An app view type that falls in the reserved range starting at Integer.MIN_VALUE
                // is passed through without a check. XRecyclerView throws an IllegalStateException
                // when an adapter's view type falls in its reserved range.
                return adapter.getItemViewType(itemPosition);
            }
            return TYPE_FOOTER;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH) {
                return new SimpleViewHolder(refreshView);
            }
            if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(footerView);
            }
            int headerIndex = viewType - TYPE_HEADER_FIRST;
            if (headerIndex >= 0 && headerIndex < headerViews.size()) {
                return new SimpleViewHolder(headerViews.get(headerIndex));
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int itemPosition = position - headerEnd();
            if (itemPosition >= 0 && itemPosition < adapter.getItemCount()) {
                adapter.onBindViewHolder(holder, itemPosition);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            int itemPosition = position - headerEnd();
            if (itemPosition >= 0 && itemPosition < adapter.getItemCount()) {
                adapter.onBindViewHolder(holder, itemPosition, payloads);
            }
        }

        /**
         * The rows of the wrapper take the whole width of a grid. The app's adapter is told
         * afterwards, so a span lookup it installs replaces this one.
         */
        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int itemPosition = position - headerEnd();
                        if (itemPosition >= 0 && itemPosition < adapter.getItemCount()) {
                            return 1;
                        }
                        return gridLayoutManager.getSpanCount();
                    }
                });
            }
            adapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            // Attach and detach are the only adapter callbacks this wrapper forwards. The app
            // adapter's onViewAttachedToWindow, onViewDetachedFromWindow and onViewRecycled are
            // never called through it, unlike XRecyclerView, whose wrapper forwards them and also
            // gives header and footer rows full span in a staggered grid.
            adapter.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
