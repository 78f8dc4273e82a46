/*
 * Glide target that, once a bitmap arrives, widens the holder's image view to the screen width and
 * gives it a height that keeps the bitmap's aspect ratio. It then sets a copy of the bitmap scaled
 * to that size. The width and height passed to super set the size Glide loads the bitmap at.
 */
package com.dorronex.xblbook.adapter;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorronex.xblbook.utils.LogUtils;

import me.jessyan.autosize.utils.ScreenUtils;

class ScaledBitmapTarget extends SimpleTarget<Bitmap> {
    final ImageAdapter.ImageViewHolder holder;

    ScaledBitmapTarget(ImageAdapter.ImageViewHolder holder, int width, int height) {
        super(width, height);
        this.holder = holder;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        try {
            // No work is done when the holder has no binding or Glide passes no transition.
            if (holder.binding == null || transition == null) {
                return;
            }
            int screenWidth = ScreenUtils.getScreenSize(holder.adapter.activity)[0];
            // The cast requires the image's parent to be a LinearLayout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.binding.image.getLayoutParams();
            // Height scales with the width: an 800 by 600 bitmap on a 1080 px wide screen gives
            // 600 / 800 × 1080 = 810 px.
            int height = (int) (1f * bitmap.getHeight() / bitmap.getWidth() * screenWidth);
            lp.height = height;
            lp.width = screenWidth;
            holder.binding.image.setLayoutParams(lp);
            Bitmap result = ImageAdapter.scaleBitmap(bitmap, lp.width, lp.height);
            holder.binding.image.setImageBitmap(result);
        } catch (Exception e) {
            LogUtils.logError("ImageAdapter", e.getMessage());
        }
    }
}
