/*
 * Shows a grid of picture books in which each book's showType decides how its row looks.
 * getItemViewType returns that showType, onCreateViewHolder picks a holder and layout for it, and
 * each holder's bindData fills images, text and the lock icon. When the adapter is attached, it
 * installs PictureBookSpanSizeLookup so the GridLayoutManager gives each row its column width.
 * Holders keep a reference to this adapter, and their click listeners read itemClickListener from
 * it when a tap happens, so a listener set after binding still takes effect.
 */
package com.dorronex.xblbook.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.dorronex.xblbook.R;
import com.dorronex.xblbook.adapter.base.BaseRecyclerViewAdapter;
import com.dorronex.xblbook.adapter.base.BaseRecyclerViewHolder;
import com.dorronex.xblbook.binding.CoverItemBinding;
import com.dorronex.xblbook.binding.HeaderItemBinding;
import com.dorronex.xblbook.binding.ImageRelativeBinding;
import com.dorronex.xblbook.binding.ImageTextBinding;
import com.dorronex.xblbook.binding.SmallItemBinding;
import com.dorronex.xblbook.model.PictureBook;
import com.dorronex.xblbook.user.AccountUtil;
import com.dorronex.xblbook.utils.AppMetaUtils;
import com.dorronex.xblbook.view.CornerTransform;

import java.util.List;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

public class PictureBookAdapter extends BaseRecyclerViewAdapter<PictureBook> {

    /**
     * Context used for density conversion, dp-to-px corner radii and Glide image loads.
     */
    private Activity activity;
    /**
     * Package-private so the click listener classes can read it; it stays null until
     * setOnItemClickListener is called, and taps are dropped while it is null.
     */
    ItemClickListener itemClickListener;

    public PictureBookAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // A position outside the list, or a missing list, falls back to type 6, the banner layout,
        // instead of reading the list.
        if (position < 0 || position >= getItemCount() || getItems() == null) {
            return 6;
        } else {
            PictureBook book = getItems().get(position);
            // The book's showType is used directly as the view type, so its values must match the
            // cases in onCreateViewHolder; an unknown value still gets a banner holder.
            return book.getShowType();
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // The cast requires the RecyclerView to use a GridLayoutManager, otherwise it throws
        // ClassCastException; with no layout manager at all, the next line throws
        // NullPointerException.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        layoutManager.setSpanSizeLookup(new PictureBookSpanSizeLookup(this));
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reapplies the AutoSize density for the design width before inflating, so the new row's
        // dimensions are scaled against that width.
        AutoSize.autoConvertDensity(activity, AutoSizeConfig.getInstance().getDesignWidthInDp(), true);
        // Mapping: -1 header, 3 desc, 4 cover, 5 small, 6 banner. Any other type also gets a
        // BannerHolder with the banner layout.
        if (viewType == -1) {
            return new HeaderHolder(parent, R.layout.item_title_layout);
        } else if (viewType == 3) {
            return new DescHolder(parent, R.layout.item_daily_layout);
        } else if (viewType == 4) {
            return new CoverHolder(parent, R.layout.item_vertical_layout);
        } else if (viewType == 5) {
            return new SmallHolder(parent, R.layout.item_horizontal_layout);
        } else if (viewType == 6) {
            return new BannerHolder(parent, R.layout.item_content_layout);
        } else {
            return new BannerHolder(parent, R.layout.item_content_layout);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Payloads get no partial handling here; they go straight to the base adapter.
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Section title row with the name, an optional subtitle and a more view that reports through
     * onMoreClick.
     */
    class HeaderHolder extends BaseRecyclerViewHolder<PictureBook, HeaderItemBinding> {
        // Outer adapter, read by the click listener
        final PictureBookAdapter adapter = PictureBookAdapter.this;

        public HeaderHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void bindData(PictureBook book, int position) {
            binding.titleText.setText(book.getName());
            String subTitle = book.getSubTitle();
            // TextUtils.isEmpty treats null and empty alike, so a missing subtitle hides both the
            // mark and the text instead of showing a blank line.
            if (TextUtils.isEmpty(subTitle)) {
                binding.subTitleMark.setVisibility(View.GONE);
                binding.subTitleText.setVisibility(View.GONE);
            } else {
                binding.subTitleMark.setVisibility(View.VISIBLE);
                binding.subTitleText.setVisibility(View.VISIBLE);
                binding.subTitleText.setText(subTitle);
            }
            // Visibility is set in both branches because holders are recycled and would otherwise
            // keep another header's state.
            if (book.isShowMore()) {
                binding.moreView.setVisibility(View.VISIBLE);
            } else {
                binding.moreView.setVisibility(View.GONE);
            }
            // The listener is attached even when moreView is GONE; a gone view receives no taps,
            // so onMoreClick only fires for books whose isShowMore is true.
            binding.moreView.setClickable(true);
            binding.moreView.setOnClickListener(new MoreClickListener(this, book, position));
        }
    }

    /**
     * Daily row with the banner image, the short description and the lock icon.
     */
    class DescHolder extends BaseRecyclerViewHolder<PictureBook, ImageTextBinding> {
        // Outer adapter, read by the click listener
        final PictureBookAdapter adapter = PictureBookAdapter.this;

        public DescHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void bindData(PictureBook book, int position) {
            // The 10 dp corner radius is converted to pixels for the current screen; Glide
            // center-crops the image, rounds its corners and cross-fades it in over 500 ms.
            RequestOptions options = new RequestOptions().centerCrop()
                    .transform(new CornerTransform(AppMetaUtils.dipToPx(activity, 10.0f), CornerTransform.CornerType.ALL));
            Glide.with(activity).load(book.getBannerImgUrl()).apply(options).transition(new DrawableTransitionOptions().crossFade(500)).into(binding.dailyImage);
            binding.descText.setText(book.getShortDesc());
            // Lock icon rule shared by the three book tiles: a VIP never sees it; for anyone else,
            // lockMode 0 or 2 hides it and any other value shows it, so lockMode 1 shows the lock.
            if (AccountUtil.isVip()) {
                binding.lockIcon.setVisibility(View.GONE);
            } else {
                if (book.getLockMode() == 0 || book.getLockMode() == 2) {
                    binding.lockIcon.setVisibility(View.GONE);
                } else {
                    binding.lockIcon.setVisibility(View.VISIBLE);
                }
            }
            // A new listener is made on each bind, so a click reports this bind's book and
            // position rather than those of the row the holder showed before.
            itemView.setOnClickListener(new DescClickListener(this, book, position));
        }
    }

    /**
     * Grid cover tile one column wide, with the big image at 3.33 dp corners, the name and the
     * lock icon.
     */
    class CoverHolder extends BaseRecyclerViewHolder<PictureBook, CoverItemBinding> {
        // Outer adapter, read by the click listener
        final PictureBookAdapter adapter = PictureBookAdapter.this;

        public CoverHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void bindData(PictureBook book, int position) {
            RequestOptions options = new RequestOptions().centerCrop()
                    .transform(new CornerTransform(AppMetaUtils.dipToPx(activity, 3.33f), CornerTransform.CornerType.ALL));
            Glide.with(activity).load(book.getBigImgUrl()).apply(options).transition(new DrawableTransitionOptions().crossFade(500)).into(binding.image);
            binding.nameText.setText(book.getName());
            if (AccountUtil.isVip()) {
                binding.lockIcon.setVisibility(View.GONE);
            } else {
                if (book.getLockMode() == 0 || book.getLockMode() == 2) {
                    binding.lockIcon.setVisibility(View.GONE);
                } else {
                    binding.lockIcon.setVisibility(View.VISIBLE);
                }
            }
            itemView.setOnClickListener(new CoverClickListener(this, book, position));
        }
    }

    /**
     * Horizontal row with the small image at 10 dp corners, the name, the short description and
     * the lock icon; the span lookup gives show type 5 the full width.
     */
    class SmallHolder extends BaseRecyclerViewHolder<PictureBook, SmallItemBinding> {
        // Outer adapter, read by the click listener
        final PictureBookAdapter adapter = PictureBookAdapter.this;

        public SmallHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void bindData(PictureBook book, int position) {
            RequestOptions options = new RequestOptions().centerCrop()
                    .transform(new CornerTransform(AppMetaUtils.dipToPx(activity, 10.0f), CornerTransform.CornerType.ALL));
            Glide.with(activity).load(book.getSmallImgUrl()).apply(options).transition(new DrawableTransitionOptions().crossFade(500)).into(binding.image);
            binding.nameText.setText(book.getName());
            binding.descText.setText(book.getShortDesc());
            if (AccountUtil.isVip()) {
                binding.lockIcon.setVisibility(View.GONE);
            } else {
                if (book.getLockMode() == 0 || book.getLockMode() == 2) {
                    binding.lockIcon.setVisibility(View.GONE);
                } else {
                    binding.lockIcon.setVisibility(View.VISIBLE);
                }
            }
            itemView.setOnClickListener(new SmallClickListener(this, book, position));
        }
    }

    /**
     * Image-only row used for type 6 and for any unknown type; it loads the banner image with 6.67
     * dp corners and shows no text.
     */
    class BannerHolder extends BaseRecyclerViewHolder<PictureBook, ImageRelativeBinding> {
        // Outer adapter, read by the click listener
        final PictureBookAdapter adapter = PictureBookAdapter.this;

        public BannerHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void bindData(PictureBook book, int position) {
            RequestOptions options = new RequestOptions().centerCrop()
                    .transform(new CornerTransform(AppMetaUtils.dipToPx(activity, 6.67f), CornerTransform.CornerType.ALL));
            Glide.with(activity).load(book.getBannerImgUrl()).apply(options).transition(new DrawableTransitionOptions().crossFade(500)).into(binding.image);
            itemView.setOnClickListener(new BannerClickListener(this, book, position));
        }
    }

    /**
     * Callbacks for the host: onItemClick fires for taps on any book row or tile, and onMoreClick
     * fires for the header's more view.
     */
    public interface ItemClickListener {
        void onItemClick(PictureBook book, int position);

        void onMoreClick(PictureBook book, int position);
    }
}
