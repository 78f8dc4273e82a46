/*
 * Binds PictureBook items into collection rows that all use one layout. Each row shows a title, a
 * short description, up to three tag labels, a cover with rounded corners and a lock icon. Each
 * bind installs a CollectionClickListener that holds the row's holder, book and position.
 */
package com.dorronex.xblbook.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.dorronex.xblbook.R;
import com.dorronex.xblbook.adapter.base.BaseRecyclerViewAdapter;
import com.dorronex.xblbook.adapter.base.BaseRecyclerViewHolder;
import com.dorronex.xblbook.binding.StatsBinding;
import com.dorronex.xblbook.model.PictureBook;
import com.dorronex.xblbook.user.AccountUtil;
import com.dorronex.xblbook.utils.AppMetaUtils;
import com.dorronex.xblbook.view.CornerTransform;

import java.util.List;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

public class CollectionAdapter extends BaseRecyclerViewAdapter<PictureBook> {
    /**
     * Context for Glide, for dipToPx and for AutoSize density conversion.
     */
    private Activity activity;

    class CollectionViewHolder extends BaseRecyclerViewHolder<PictureBook, StatsBinding> {
        // Outer adapter, read by the click listener
        final CollectionAdapter adapter = CollectionAdapter.this;

        public CollectionViewHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
        }

        @Override
        public void bindData(PictureBook data, int position) {
            this.binding.titleText.setText(data.getName());
            this.binding.descText.setText(data.getShortDesc());
            setTags(data.getTags());
            // The 3.33dp radius is converted to pixels for this activity's density. The image is
            // center-cropped first, and then every corner is rounded.
            RequestOptions options = new RequestOptions().centerCrop().transform(new CornerTransform(AppMetaUtils.dipToPx(CollectionAdapter.this.activity, 3.33f), CornerTransform.CornerType.ALL));
            // Loads the large image URL into coverImage with a 500 ms crossfade.
            Glide.with(CollectionAdapter.this.activity).load(data.getBigImgUrl()).apply(options).transition(new DrawableTransitionOptions().crossFade(500)).into(this.binding.coverImage);
            // The lock icon is hidden for VIP accounts and for lockMode 0 or 2. Any other lockMode
            // shows it. The visibility is set on every branch, so a recycled row never keeps the
            // previous book's lock state.
            if (AccountUtil.isVip()) {
                ((StatsBinding) this.binding).lockIcon.setVisibility(8);
            } else if (data.getLockMode() == 0 || data.getLockMode() == 2) {
                ((StatsBinding) this.binding).lockIcon.setVisibility(8);
            } else {
                ((StatsBinding) this.binding).lockIcon.setVisibility(0);
            }
            // A new listener is created on each bind, so a click on a recycled view reports the
            // book and position of its current data.
            this.itemView.setOnClickListener(new CollectionClickListener(this, data, position));
        }

        /**
         * Tags fill tagOneText, tagTwoText and tagThreeText in that order. Tags past the third are
         * ignored, and a null list counts as zero tags. Every label is set either way, so a
         * recycled row keeps no stale tags.
         */
        private void setTags(List<String> tags) {
            // For example, tags [x, y] give n = 2. Then tagOne and tagTwo show x and y, and
            // tagThree is GONE.
            int n = tags == null ? 0 : tags.size();
            if (n >= 1) {
                this.binding.tagOneText.setVisibility(View.VISIBLE);
                this.binding.tagOneText.setText(tags.get(0));
            } else {
                this.binding.tagOneText.setVisibility(View.GONE);
            }
            if (n >= 2) {
                this.binding.tagTwoText.setVisibility(View.VISIBLE);
                this.binding.tagTwoText.setText(tags.get(1));
            } else {
                this.binding.tagTwoText.setVisibility(View.GONE);
            }
            if (n >= 3) {
                this.binding.tagThreeText.setVisibility(View.VISIBLE);
                this.binding.tagThreeText.setText(tags.get(2));
                return;
            }
            this.binding.tagThreeText.setVisibility(View.GONE);
        }
    }

    public CollectionAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    @NonNull
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reapplies the AutoSize design-width density before inflating, so the row's dimensions
        // are scaled against the design width.
        AutoSize.autoConvertDensity(this.activity, AutoSizeConfig.getInstance().getDesignWidthInDp(), true);
        return new CollectionViewHolder(parent, R.layout.item_collection);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
