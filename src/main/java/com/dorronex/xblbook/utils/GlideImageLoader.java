/*
 * Banner image loader that draws a ConfigModel's image URL into an ImageView with Glide,
 * cross-fading over 500 ms. A URL ending in ".gif" loads as an animated GIF without cropping,
 * anything else is center-cropped. A null context or view, or an item that is not a ConfigModel,
 * is ignored.
 */
package com.dorronex.xblbook.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.dorronex.xblbook.model.ConfigModel;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
                //Glide 加载图片简单用法
                if(context==null || !(path instanceof ConfigModel) ||imageView==null){
                        return;
                }
                imageView.setClickable(true);
                ConfigModel model = ((ConfigModel)path);
                RequestOptions options = new RequestOptions().centerCrop();
               // The suffix test is case-sensitive, so ".GIF" takes the static branch, as does a
               // null URL, which reaches Glide as null.
               if(model.getImgUrl()!=null && model.getImgUrl().endsWith(".gif")) {
                       Glide.with(context).asGif().load(model.getImgUrl()).transition(new DrawableTransitionOptions().crossFade(500)).into(imageView);
               }else {
                       Glide.with(context).load(model.getImgUrl()).apply(options).transition(new DrawableTransitionOptions().crossFade(500)).into(imageView);
               }
        }
}
