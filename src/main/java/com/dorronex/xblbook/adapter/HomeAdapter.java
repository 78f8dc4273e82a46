/*
 * Binds PictureBook items into two row layouts. Position 0 uses the daily card (view type 1), and
 * every other position uses the common row (view type 0). Both rows show the read count, a
 * completed label and a rounded cover loaded with Glide. updateReadStatus copies a book's read
 * status and count into the list item with the same bookId and posts a "status_already_read"
 * payload. The three-argument onBindViewHolder handles that payload by refreshing only those two
 * fields, without a full rebind.
 */
package com.dorronex.xblbook.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.dorronex.xblbook.R;
import com.dorronex.xblbook.adapter.base.BaseRecyclerViewAdapter;
import com.dorronex.xblbook.adapter.base.BaseRecyclerViewHolder;
import com.dorronex.xblbook.binding.HomeFirstItemBinding;
import com.dorronex.xblbook.binding.HomeItemBinding;
import com.dorronex.xblbook.model.PictureBook;
import com.dorronex.xblbook.utils.AppMetaUtils;
import com.dorronex.xblbook.view.CornerTransform;

import java.util.List;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

public class HomeAdapter extends BaseRecyclerViewAdapter<PictureBook> {
    /**
     * Context for Glide, for resources, for dipToPx and for AutoSize conversion.
     */
    private Activity activity;

    class HomeFirstViewHolder extends BaseRecyclerViewHolder<PictureBook, HomeFirstItemBinding> {
        // Outer adapter, read by the click listener
        final HomeAdapter adapter = HomeAdapter.this;

        public HomeFirstViewHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
        }

        @Override
        public void bindData(PictureBook data, int position) {
            // read_count_text is a format string, filled here with getReadCnt.
            this.binding.readCountText.setText(String.format(HomeAdapter.this.activity.getResources().getString(R.string.read_count_text), data.getReadCnt()));
            // readStatus 0 or 1 hides the completed label. Any other value shows it with the fixed
            // text. Both branches set the visibility, so a recycled row shows the correct state.
            if (data.getReadStatus() == 0 || data.getReadStatus() == 1) {
                this.binding.completedLayout.setVisibility(View.GONE);
            } else {
                this.binding.completedLayout.setVisibility(View.VISIBLE);
                this.binding.completedText.setText("已完成");
            }
            // 17dp is converted to a pixel radius for every corner. The placeholder drawable is
            // shown both while loading and when the load fails, followed by a 500 ms crossfade.
            Glide.with(HomeAdapter.this.activity).load(data.getImgUrl()).apply(new RequestOptions().centerCrop().transform(new CornerTransform(AppMetaUtils.dipToPx(HomeAdapter.this.activity, 17.0f), CornerTransform.CornerType.ALL)).placeholder(R.drawable.home_placeholder).error(R.drawable.home_placeholder)).transition(new DrawableTransitionOptions().crossFade(500)).into(this.binding.coverImage);
            this.itemView.setOnClickListener(new HomeCardClickListener(this, data, position));
        }
    }

    class HomeNormalViewHolder extends BaseRecyclerViewHolder<PictureBook, HomeItemBinding> {
        // Outer adapter, read by the click listener
        final HomeAdapter adapter = HomeAdapter.this;

        public HomeNormalViewHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
        }

        @Override
        public void bindData(PictureBook data, int position) {
            this.binding.readCountText.setText(String.format(HomeAdapter.this.activity.getResources().getString(R.string.read_count_text), data.getReadCnt()));
            if (data.getReadStatus() == 0 || data.getReadStatus() == 1) {
                this.binding.completedLayout.setVisibility(View.GONE);
            } else {
                this.binding.completedLayout.setVisibility(View.VISIBLE);
                this.binding.completedText.setText("已完成");
            }
            Glide.with(HomeAdapter.this.activity).load(data.getImgUrl()).apply(new RequestOptions().centerCrop().transform(new CornerTransform(AppMetaUtils.dipToPx(HomeAdapter.this.activity, 17.0f), CornerTransform.CornerType.ALL)).placeholder(R.drawable.home_placeholder).error(R.drawable.home_placeholder)).transition(new DrawableTransitionOptions().crossFade(500)).into(this.binding.coverImage);
            // All tags and the badge are cleared first, so a recycled row shows only what the
            // current lockMode selects. Any lockMode other than 0, 1 or 2 leaves everything
            // hidden.
            hideBadges();
            // lockMode 0 shows the VIP tag, 2 shows the lock tag and 1 shows the badge view.
            if (data.getLockMode() == 0) {
                showVipTag();
            } else if (data.getLockMode() == 2) {
                showLockTag();
            } else if (data.getLockMode() == 1) {
                showBadge();
            }
            // Common rows get HomeBannerClickListener, while the daily card gets
            // HomeCardClickListener. Both carry the bound book and its position.
            this.itemView.setOnClickListener(new HomeBannerClickListener(this, data, position));
        }

        private void showVipTag() {
            this.binding.tagLayout.setVisibility(View.VISIBLE);
            this.binding.vipTag.setVisibility(View.VISIBLE);
        }

        private void showLockTag() {
            this.binding.tagLayout.setVisibility(View.VISIBLE);
            this.binding.lockTag.setVisibility(View.VISIBLE);
        }

        private void showBadge() {
            this.binding.badgeView.setVisibility(View.VISIBLE);
        }

        /**
         * Sets tagLayout, both tags and the badge to GONE, which resets the row before showVipTag,
         * showLockTag or showBadge makes one part visible.
         */
        private void hideBadges() {
            this.binding.tagLayout.setVisibility(View.GONE);
            this.binding.vipTag.setVisibility(View.GONE);
            this.binding.lockTag.setVisibility(View.GONE);
            this.binding.badgeView.setVisibility(View.GONE);
        }
    }

    public HomeAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    @NonNull
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reapplies the AutoSize design-width density before inflating either layout.
        AutoSize.autoConvertDensity(this.activity, AutoSizeConfig.getInstance().getDesignWidthInDp(), true);
        if (viewType == 1) {
            return new HomeFirstViewHolder(parent, R.layout.item_home_daily);
        }
        return new HomeNormalViewHolder(parent, R.layout.item_home_common);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload this is a full bind through the two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        // Only the first payload is read, and it must be a String. Any other payload object causes
        // a ClassCastException. A null or empty string does nothing.
        String payload = (String) payloads.get(0);
        if (payload != null && !"".equals(payload)) {
            // The item is looked up at the bound position, and its current read status and count
            // are shown.
            PictureBook book = getItems().get(position);
            if (payload.equals("status_already_read")) {
                // Position 0 has view type 1, so its holder is a HomeFirstViewHolder. Any other
                // position holds a HomeNormalViewHolder.
                if (position == 0) {
                    updateFirstItemStatus((HomeFirstViewHolder) holder, book);
                } else {
                    updateItemStatus((HomeNormalViewHolder) holder, book);
                }
            }
        }
    }

    /**
     * Repeats the status and read-count part of bindData, so a payload update leaves the cover and
     * tags untouched.
     */
    private void updateFirstItemStatus(HomeFirstViewHolder holder, PictureBook data) {
        if (data.getReadStatus() == 0 || data.getReadStatus() == 1) {
            holder.binding.completedLayout.setVisibility(View.GONE);
        } else {
            holder.binding.completedLayout.setVisibility(View.VISIBLE);
            holder.binding.completedText.setText("已完成");
        }
        holder.binding.readCountText.setText(String.format(this.activity.getResources().getString(R.string.read_count_text), data.getReadCnt()));
    }

    private void updateItemStatus(HomeNormalViewHolder holder, PictureBook data) {
        if (data.getReadStatus() == 0 || data.getReadStatus() == 1) {
            holder.binding.completedLayout.setVisibility(View.GONE);
        } else {
            holder.binding.completedLayout.setVisibility(View.VISIBLE);
            holder.binding.completedText.setText("已完成");
        }
        holder.binding.readCountText.setText(String.format(this.activity.getResources().getString(R.string.read_count_text), data.getReadCnt()));
    }

    /**
     * Does nothing for a null book, an empty bookId or an empty list. Only the first item with an
     * equal bookId is updated. For example, with item ids [a, b, c] and book id b, index 1 gets
     * the new status and count, and notifyItemChanged is called with 2 and the payload.
     */
    public void updateReadStatus(PictureBook book) {
        if (book != null) {
            if (!TextUtils.isEmpty(book.getBookId())) {
                String bookId = book.getBookId();
                List<PictureBook> list = getItems();
                if (!(list == null || list.size() == 0)) {
                    int size = list.size();
                    int position = -1;
                    PictureBook item;
                    for (int index = 0; index < size; index++) {
                        item = list.get(index);
                        // Null items and items without an id are skipped and not treated as
                        // matches.
                        if (!(item == null || item.getBookId() == null || !item.getBookId().equals(bookId))) {
                            item.setReadStatus(book.getReadStatus());
                            item.setReadCnt(book.getReadCnt());
                            position = index;
                            break;
                        }
                    }
                    if (position != -1) {
                        notifyItemChanged(position + 1, "status_already_read");
                    }
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 gets view type 1, which onCreateViewHolder maps to the daily layout.
        if (position == 0) {
            return 1;
        }
        return 0;
    }
}
