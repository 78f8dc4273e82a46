/*
 * Wraps a response whose list array holds PictureBook entries, alongside the inherited
 * SpecialResult fields.
 */
package com.dorronex.xblbook.bean;

import com.google.gson.annotations.SerializedName;
import com.dorronex.xblbook.model.PictureBook;

import java.util.List;

public class CollectionDataBean extends SpecialResult {
    /**
     * Gson fills this field from the JSON key list by reflection, so the getRecordList and
     * setRecordList accessor names play no part in parsing.
     */
    @SerializedName("list")
    private List<PictureBook> collectionData;

    public List<PictureBook> getRecordList() {
        return collectionData;
    }

    public void setRecordList(List<PictureBook> collectionData) {
        this.collectionData = collectionData;
    }
}
