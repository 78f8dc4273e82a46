// Stand-in for the youth Banner library's ImageLoaderInterface (com.youth.banner), not served by any registry.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Makes one page view of the banner and shows one item of the list in it.
 */
public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
