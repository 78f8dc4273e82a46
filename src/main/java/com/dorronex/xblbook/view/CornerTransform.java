/*
 * Rounds chosen corners of images loaded through Glide. transform first lets CenterCrop scale and
 * crop the input to the target size. roundCrop then paints that crop through a BitmapShader into
 * an ARGB_8888 bitmap, filling only a rounded-rect path whose per-corner radii drawRoundRect picks
 * from mCornerType. The radius and corner type also feed hashCode, equals and updateDiskCacheKey.
 */
package com.dorronex.xblbook.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

/**
 * glide图片圆角转换
 */

public class CornerTransform extends CenterCrop {

    /**
     * ID, the radius and the corner type make up hashCode and the disk cache key, so an image
     * with other corners is cached apart.
     */
    private static final String ID = "com.bumptech.glideCornerTransform.1";
    private static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);
    private static final int VERSION = 1;
    /**
     * Radius in pixels of the cropped bitmap, because the path is drawn at that bitmap's size; a
     * radius of 0 leaves the chosen corners square.
     */
    private float mRadius;
    /**
     * Must not be null, because a switch on a null enum throws NullPointerException before the
     * default case is reached.
     */
    private CornerType mCornerType;

    public CornerTransform(float radius, CornerType cornerType) {
        mRadius = radius;
        mCornerType = cornerType;
    }

    /**
     * Cropping runs first so that the rounded path lies on the final visible area; corners rounded
     * before the crop could be cut away by it.
     */
    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = super.transform(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, cropped);
    }

    /**
     * The radii follow Path.addRoundRect order: x and y pairs for top-left, top-right,
     * bottom-right, then bottom-left. The rect spans the whole bitmap.
     */
    private void drawPath(float[] radius, Canvas canvas, Paint paint, Path path,
                          int width, int height) {
        path.addRoundRect(new RectF(0, 0, width, height), radius, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    /**
     * Puts mRadius in both the x and y slot of each chosen corner, which gives quarter-circle
     * corners. For example, TOP with mRadius 20 gives {20,20,20,20,0,0,0,0}, which rounds only the
     * top-left and top-right corners.
     */
    private void drawRoundRect(Canvas canvas, Paint paint, Path path, int width, int height) {
        switch (mCornerType) {
            case ALL:
                drawPath(new float[]{mRadius,mRadius,mRadius,mRadius,mRadius,mRadius,mRadius,mRadius}, canvas, paint, path, width, height);
                break;
            case TOP_LEFT:
                drawPath(new float[]{mRadius,mRadius,0,0,0,0,0,0}, canvas, paint, path, width, height);
                break;
            case TOP_RIGHT:
                drawPath(new float[]{0,0,mRadius,mRadius,0,0,0,0}, canvas, paint, path, width, height);
                break;
            case BOTTOM_RIGHT:
                drawPath(new float[]{0,0,0,0,mRadius,mRadius,0,0}, canvas, paint, path, width, height);
                break;
            case BOTTOM_LEFT:
                drawPath(new float[]{0,0,0,0,0,0,mRadius,mRadius}, canvas, paint, path, width, height);
                break;
            case TOP:
                drawPath(new float[]{mRadius,mRadius,mRadius,mRadius,0,0,0,0}, canvas, paint, path, width, height);
                break;
            case BOTTOM:
                drawPath(new float[]{0,0,0,0,mRadius,mRadius,mRadius,mRadius}, canvas, paint, path, width, height);
                break;
            case LEFT:
                drawPath(new float[]{mRadius,mRadius,0,0,0,0,mRadius,mRadius}, canvas, paint, path, width, height);
                break;
            case RIGHT:
                drawPath(new float[]{0,0,mRadius,mRadius,mRadius,mRadius,0,0}, canvas, paint, path, width, height);
                break;
            case TOP_LEFT_BOTTOM_RIGHT:
                drawPath(new float[]{mRadius,mRadius,0,0,mRadius,mRadius,0,0}, canvas, paint, path, width, height);
                break;
            case TOP_RIGHT_BOTTOM_LEFT:
                drawPath(new float[]{0,0,mRadius,mRadius,0,0,mRadius,mRadius}, canvas, paint, path, width, height);
                break;
            case TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT:
                drawPath(new float[]{mRadius,mRadius,mRadius,mRadius,mRadius,mRadius,0,0}, canvas, paint, path, width, height);
                break;
            case TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT:
                drawPath(new float[]{0,0,mRadius,mRadius,mRadius,mRadius,mRadius,mRadius}, canvas, paint, path, width, height);
                break;
            // Reached only if a CornerType constant has no case above.
            default:
                throw new RuntimeException("RoundedCorners type not belong to CornerType");
        }
    }

    /**
     * Returns null for a null source. Otherwise it returns a bitmap of the same size, where only
     * the pixels inside the path are drawn from source.
     */
    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        int width = source.getWidth();
        int height = source.getHeight();

        // ARGB_8888 keeps an alpha channel, so the area outside the path can stay transparent;
        // taking a bitmap from the pool saves an allocation.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        drawRoundRect(canvas, paint, new Path(), width, height);
        return result;
    }

    /**
     * With radius 20f and ALL, the hashed string is ID followed by 20.0ALL.
     */
    @Override
    public int hashCode() {
        return (ID + mRadius + mCornerType).hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).mRadius == mRadius
                && ((CornerTransform) o).mCornerType == mCornerType;
    }

    /**
     * Writes ID_BYTES, then for example 20.0 ALL. The enum name is part of the key, so renaming a
     * constant changes the keys of cached images.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        messageDigest.update((mRadius + " " + mCornerType).getBytes(Key.CHARSET));
    }

    /**
     * Each constant needs a case in drawRoundRect, and its name goes into hashCode and the disk
     * cache key.
     */
    public enum CornerType {
        ALL,
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT,
        TOP,
        BOTTOM,
        LEFT,
        RIGHT,
        TOP_LEFT_BOTTOM_RIGHT,
        TOP_RIGHT_BOTTOM_LEFT,
        TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT,
        TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT
    }
}
