/*
 * Holds a response whose bannerList JSON array is read into ConfigModel entries, on top of the
 * fields inherited from SpecialResult.
 */
package com.dorronex.xblbook.bean;

import com.dorronex.xblbook.model.ConfigModel;

import java.util.List;

public class BannerDataBean extends SpecialResult {

    private List<ConfigModel> bannerList;

    public List<ConfigModel> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<ConfigModel> bannerList) {
        this.bannerList = bannerList;
    }
}
