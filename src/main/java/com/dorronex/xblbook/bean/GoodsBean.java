/*
 * Maps a response whose data object describes one priced item. Gson reads data into the nested
 * DataBean, whose F-prefixed keys and _id are bound to plain field names, while msg, rc and tm
 * come from SpecialResult.
 */
package com.dorronex.xblbook.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodsBean extends SpecialResult {

    /**
     * A missing or null data key leaves this null, so callers must check it before reading any
     * price.
     */
    @SerializedName("data")
    private DataBean priceData;

    public DataBean getPriceData() {
        return priceData;
    }

    public void setPriceData(DataBean priceData) {
        this.priceData = priceData;
    }

    /**
     * Kept static because Gson cannot build a non-static inner class without an enclosing
     * instance.
     */
    public static class DataBean {
        /**
         * Read through Gson's int handling, so a JSON number beyond the int range or with a
         * fraction fails the whole parse rather than being truncated.
         */
        @SerializedName("Fctime")
        private int cTime;
        @SerializedName("Fdesc")
        private String desc;
        @SerializedName("Fname")
        private String goodName;
        @SerializedName("_id")
        private String id;
        /**
         * Fbgimgurl is an array, so this is a list of strings; the getter hands back this same
         * list, not a copy.
         */
        @SerializedName("Fbgimgurl")
        private List<String> imgUrlBg;
        @SerializedName("Fmtime")
        private int mTime;
        /**
         * Both prices are plain ints with no unit or scale applied here, and an absent key reads
         * as 0, not null.
         */
        @SerializedName("Foriprice")
        private int oriPrice;
        @SerializedName("Fprice")
        private int price;

        public int getCTime() {
            return cTime;
        }

        public String getDesc() {
            return desc;
        }

        public String getGoodName() {
            return goodName;
        }

        public String getId() {
            return id;
        }

        public List<String> getImgUrlBg() {
            return imgUrlBg;
        }

        public int getMTime() {
            return mTime;
        }

        public int getOriPrice() {
            return oriPrice;
        }

        public int getPrice() {
            return price;
        }

        public void setCTime(int cTime) {
            this.cTime = cTime;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImgUrlBg(List<String> imgUrlBg) {
            this.imgUrlBg = imgUrlBg;
        }

        public void setMTime(int mTime) {
            this.mTime = mTime;
        }

        public void setOriPrice(int oriPrice) {
            this.oriPrice = oriPrice;
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }
}
