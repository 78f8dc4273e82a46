/*
 * Maps a response with two counters, readCnt and readDays, and a PictureBook list read from the
 * key list.
 */
package com.dorronex.xblbook.bean;

import com.google.gson.annotations.SerializedName;
import com.dorronex.xblbook.model.PictureBook;

import java.util.List;

public class RecordListBean extends SpecialResult {
    /**
     * Both counters are ints, so absent keys read as 0 and values past the int range make parsing
     * fail.
     */
    private int readCnt;
    private int readDays;
    @SerializedName("list")
    private List<PictureBook> recordList;

    public int getReadCnt() {
        return readCnt;
    }

    public int getReadDays() {
        return readDays;
    }

    public List<PictureBook> getRecordList() {
        return recordList;
    }

    public void setReadCnt(int readCnt) {
        this.readCnt = readCnt;
    }

    public void setReadDays(int readDays) {
        this.readDays = readDays;
    }

    public void setRecordList(List<PictureBook> recordList) {
        this.recordList = recordList;
    }
}
