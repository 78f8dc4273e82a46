/*
 * Shows a list of image URL strings, one item_image row each. Every bind loads the URL as a bitmap
 * through Glide into a ScaledBitmapTarget created for that holder. The static scaleBitmap resizes
 * a bitmap to exact target dimensions.
 */
package com.dorronex.xblbook.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dorronex.xblbook.R;
import com.dorronex.xblbook.adapter.base.BaseRecyclerViewAdapter;
import com.dorronex.xblbook.adapter.base.BaseRecyclerViewHolder;
import com.dorronex.xblbook.binding.ImageItemBinding;

import java.util.List;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

public class ImageAdapter extends BaseRecyclerViewAdapter<String> {
    Activity activity;

    class ImageViewHolder extends BaseRecyclerViewHolder<String, ImageItemBinding> {
        // Outer adapter, read by the bitmap target
        final ImageAdapter adapter = ImageAdapter.this;

        public ImageViewHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
        }

        @Override
        public void bindData(String data, int position) {
            // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL value, so the bitmap is requested at its
            // original size rather than at the view's size.
            Glide.with(ImageAdapter.this.activity).asBitmap().load(data)
                    .into(new ScaledBitmapTarget(this, Integer.MIN_VALUE, Integer.MIN_VALUE));
        }
    }

    public ImageAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    @NonNull
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reapplies the AutoSize design-width density before inflating the row.
        AutoSize.autoConvertDensity(this.activity, AutoSizeConfig.getInstance().getDesignWidthInDp(), true);
        return new ImageViewHolder(parent, R.layout.item_image);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    /**
     * The scale on each axis is the new size divided by the old size, so the aspect ratio is not
     * kept. For example, a 200x100 bitmap with a target of 400x100 scales by 2 horizontally and 1
     * vertically, giving 400x100. Filtering is enabled in createBitmap.
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        int height = origin.getHeight();
        int width = origin.getWidth();
        Matrix matrix = new Matrix();
        matrix.postScale(((float) newWidth) / ((float) width), ((float) newHeight) / ((float) height));
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }
}
