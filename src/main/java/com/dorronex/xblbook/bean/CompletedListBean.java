/*
 * Carries a response whose list array is read as PictureBook entries, next to the fields inherited
 * from SpecialResult.
 */
package com.dorronex.xblbook.bean;

import com.google.gson.annotations.SerializedName;
import com.dorronex.xblbook.model.PictureBook;

import java.util.List;

public class CompletedListBean extends SpecialResult {

    /**
     * The key list differs from the field name, so this annotation is what lets Gson match it;
     * renaming the field leaves parsing unchanged.
     */
    @SerializedName("list")
    private List<PictureBook> completeList;

    public List<PictureBook> getCompleteList() {
        return completeList;
    }

    public void setCompleteList(List<PictureBook> completeList) {
        this.completeList = completeList;
    }
}
