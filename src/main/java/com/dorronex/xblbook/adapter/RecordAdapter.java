/*
 * Lists reading records with one layout per book, showing the cover, the read count, a completed
 * mark and badges chosen by lockMode. updateBookStatus copies a new read status and count into the
 * matching book and posts the "status_already_read" payload. The three-argument onBindViewHolder
 * then runs bindReadStatus, which redraws only the status and count rather than the whole row.
 * Taps go through RecordClickListener to onItemClickListener, which the base adapter declares.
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
import com.dorronex.xblbook.binding.HomeItemBinding;
import com.dorronex.xblbook.model.PictureBook;
import com.dorronex.xblbook.utils.AppMetaUtils;
import com.dorronex.xblbook.view.CornerTransform;

import java.util.List;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

public class RecordAdapter extends BaseRecyclerViewAdapter<PictureBook> {

    /**
     * Context used for density conversion, string resources, dp-to-px sizing and Glide loads.
     */
    private Activity activity;

    public RecordAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reapplies the AutoSize density for the design width before inflating, so the row's
        // dimensions are scaled against that width.
        AutoSize.autoConvertDensity(activity, AutoSizeConfig.getInstance().getDesignWidthInDp(), true);
        // Every position gets the same holder and layout, since the viewType argument is ignored.
        return new RecordHolder(parent, R.layout.item_home_common);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind through the two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is read, and it is cast to String, so a payload of any other
            // type throws ClassCastException.
            String payload = (String) payloads.get(0);
            // A null or empty payload does nothing and leaves the row as it was.
            if (payload == null || "".equals(payload)) {
                return;
            }
            PictureBook book = getItems().get(position);
            // Only "status_already_read" triggers a partial update; any other string is ignored.
            switch (payload) {
                case "status_already_read":
                    bindReadStatus((RecordHolder) holder, book);
                    break;
            }
        }
    }

    /**
     * Partial bind: a readStatus other than 0 or 1 shows the completed layout, while 0 or 1 hides
     * it, and the read count is formatted again; the cover and badges are left untouched.
     */
    private void bindReadStatus(RecordHolder holder, PictureBook book) {
        if (book.getReadStatus() != 0 &&
                book.getReadStatus() != 1) {
            holder.binding.completedLayout.setVisibility(View.VISIBLE);
            holder.binding.completedText.setText("\u5df2\u5b8c\u6210");
        } else {
            holder.binding.completedLayout.setVisibility(View.GONE);
        }
        // R.string.read_count is used as a format string that takes readCnt as its argument.
        holder.binding.readCountText.setText(String.format(activity.getResources().getString(R.string.read_count), book.getReadCnt()));

    }

    class RecordHolder extends BaseRecyclerViewHolder<PictureBook, HomeItemBinding> {
        // Outer adapter, read by the click listener
        final RecordAdapter adapter = RecordAdapter.this;

        public RecordHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void bindData(PictureBook book, int position) {
            // Same read count and status rules as bindReadStatus, applied here during a full bind.
            binding.readCountText.setText(String.format(activity.getResources().getString(R.string.read_count), book.getReadCnt()));
            if (book.getReadStatus() != 0 &&
                    book.getReadStatus() != 1) {
                binding.completedLayout.setVisibility(View.VISIBLE);
                binding.completedText.setText("\u5df2\u5b8c\u6210");
            } else {
                binding.completedLayout.setVisibility(View.GONE);
            }
            // The cover is center-cropped with 17 dp corners, converted to pixels, and fades in
            // over 500 ms.
            RequestOptions options = new RequestOptions().centerCrop()
                    .transform(new CornerTransform(AppMetaUtils.dipToPx(activity, 17.f), CornerTransform.CornerType.ALL));
            Glide.with(activity).load(book.getImgUrl()).apply(options).transition(new DrawableTransitionOptions().crossFade(500)).into(binding.coverImage);
            // All badges are hidden first because holders are recycled; without this, a badge from
            // the previous book could stay visible.
            hideBadges();
            // lockMode 0 shows the tag layout with vipTag, 2 shows it with lockTag, 1 shows only
            // badgeView, and any other value leaves every badge hidden.
            if (book.getLockMode() == 0) {
                showFreeBadges();
            } else if (book.getLockMode() == 2) {
                showLockedBadges();
            } else if (book.getLockMode() == 1) {
                showOwnedBadge();
            }
            itemView.setOnClickListener(new RecordClickListener(this, book, position));
        }

        private void hideBadges() {
            binding.tagLayout.setVisibility(View.GONE);
            binding.vipTag.setVisibility(View.GONE);
            binding.lockTag.setVisibility(View.GONE);
            binding.badgeView.setVisibility(View.GONE);
        }

        private void showFreeBadges() {
            binding.tagLayout.setVisibility(View.VISIBLE);
            binding.vipTag.setVisibility(View.VISIBLE);
        }

        private void showOwnedBadge() {
            binding.badgeView.setVisibility(View.VISIBLE);
        }

        private void showLockedBadges() {
            binding.tagLayout.setVisibility(View.VISIBLE);
            binding.lockTag.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies a status change made elsewhere to the listed book with the same bookId; a null book,
     * an empty id or an empty list does nothing.
     */
    public void updateBookStatus(PictureBook book) {
        if (book == null || TextUtils.isEmpty(book.getBookId())) {
            return;
        }
        String bookId = book.getBookId();
        List<PictureBook> books = getItems();
        if (books == null || books.size() == 0) {
            return;
        }
        int index = -1;
        // Only the first book with a matching id is updated, and its readStatus and readCnt are
        // overwritten in place.
        for (int i = 0; i < books.size(); i++) {
            PictureBook bookItem = books.get(i);
            if (bookItem != null && bookItem.getBookId() != null && bookItem.getBookId().equals(bookId)) {
                index = i;
                bookItem.setReadStatus(book.getReadStatus());
                bookItem.setReadCnt(book.getReadCnt());
                break;
            }
        }
        if (index != -1) {
            // The notified position is one past the list index, so a match at index 2 refreshes
            // position 3, and the payload selects the partial bind.
            notifyItemChanged(index + 1, "status_already_read");
        }
    }

}
