/*
 * Maps a response whose list array becomes PictureBook entries, reached through getContent.
 */
package com.dorronex.xblbook.bean;

import com.google.gson.annotations.SerializedName;
import com.dorronex.xblbook.model.PictureBook;

import java.util.List;

public class HomeListBean extends SpecialResult {

    /**
     * Without this annotation Gson would look for a content key and leave the field null.
     */
    @SerializedName("list")
    private List<PictureBook> content;

    public List<PictureBook> getContent() {
        return content;
    }

    public void setContent(List<PictureBook> content) {
        this.content = content;
    }
}
