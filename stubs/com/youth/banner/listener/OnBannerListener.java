// Stand-in for the youth Banner library's OnBannerListener (com.youth.banner), not served by any registry.
package com.youth.banner.listener;

public interface OnBannerListener {
    /**
     * @param position 0-based index into the list given to Banner.setImages
     */
    void OnBannerClick(int position);
}
