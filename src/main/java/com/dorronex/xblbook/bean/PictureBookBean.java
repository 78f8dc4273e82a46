/*
 * Maps a response whose data object is a single PictureBook.
 */
package com.dorronex.xblbook.bean;

import com.google.gson.annotations.SerializedName;
import com.dorronex.xblbook.model.PictureBook;

public class PictureBookBean extends SpecialResult {

    /**
     * Bound to data rather than book; a response without that key leaves getBook returning null.
     */
    @SerializedName("data")
    private com.dorronex.xblbook.model.PictureBook book;

    public com.dorronex.xblbook.model.PictureBook getBook() {
        return book;
    }

    public void setBook(com.dorronex.xblbook.model.PictureBook book) {
        this.book = book;
    }


}
