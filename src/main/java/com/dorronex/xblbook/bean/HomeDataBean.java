/*
 * Maps a response carrying two ConfigModel lists, read from bannerList and recommendList, and a
 * PictureBook list read from the key list.
 */
package com.dorronex.xblbook.bean;

import com.google.gson.annotations.SerializedName;
import com.dorronex.xblbook.model.ConfigModel;
import com.dorronex.xblbook.model.PictureBook;

import java.util.List;

public class HomeDataBean extends SpecialResult {

    private List<ConfigModel> bannerList;
    private List<ConfigModel> recommendList;
    @SerializedName("list")
    private List<PictureBook> pictureBookList;


}
