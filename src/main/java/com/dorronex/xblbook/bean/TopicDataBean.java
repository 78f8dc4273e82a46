/*
 * Maps a response whose recommendList array becomes ConfigModel entries, next to the inherited
 * msg, rc and tm fields.
 */
package com.dorronex.xblbook.bean;

import com.dorronex.xblbook.model.ConfigModel;

import java.util.List;

public class TopicDataBean extends SpecialResult {

    private List<ConfigModel> recommendList;

    public List<ConfigModel> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<ConfigModel> recommendList) {
        this.recommendList = recommendList;
    }
}
