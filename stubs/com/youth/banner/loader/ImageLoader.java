// Stand-in for the youth Banner library's ImageLoader (com.youth.banner), not served by any registry.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Page views are plain ImageViews; subclasses only load the item into them.
 */
public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
