/*
 * Maps a response with one nested banner object plus a knowledgeHref string and a subscribers
 * count. The outer keys match the field names, while BannerBean binds the F-prefixed and _id keys
 * through annotations.
 */
package com.dorronex.xblbook.bean;

import com.google.gson.annotations.SerializedName;

public class HomeBannerBean extends SpecialResult {

    /**
     * Read from the banner key; null when the response lacks it.
     */
    private BannerBean banner;
    private String knowledgeHref;
    /**
     * An int, so a missing subscribers key gives 0 and cannot be told apart from a real zero.
     */
    private int subscribers;

    public BannerBean getBanner() {
        return banner;
    }

    public String getKnowledgeHref() {
        return knowledgeHref;
    }

    public int getSubscribers() {
        return subscribers;
    }

    public void setBanner(BannerBean banner) {
        this.banner = banner;
    }

    public void setKnowledgeHref(String knowledgeHref) {
        this.knowledgeHref = knowledgeHref;
    }

    public void setSubscribers(int subscribers) {
        this.subscribers = subscribers;
    }

    /**
     * Static so Gson can create it without an instance of HomeBannerBean.
     */
    public static class BannerBean {
        @SerializedName("Fctime")
        private int cTime;
        @SerializedName("Fdesc")
        private String desc;
        /**
         * Fhref and Fimgurl are single strings here, unlike the list-valued image field in
         * GoodsBean.
         */
        @SerializedName("Fhref")
        private String href;
        @SerializedName("_id")
        private String id;
        @SerializedName("Fimgurl")
        private String imgUrl;
        @SerializedName("Fmtime")
        private int mTime;
        /**
         * Fstatus is kept as a raw int; this class attaches no meaning to its values.
         */
        @SerializedName("Fstatus")
        private int status;

        public int getCTime() {
            return cTime;
        }

        public String getDesc() {
            return desc;
        }

        public String getHref() {
            return href;
        }

        public String getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getMTime() {
            return mTime;
        }

        public int getStatus() {
            return status;
        }

        public void setCTime(int cTime) {
            this.cTime = cTime;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setMTime(int mTime) {
            this.mTime = mTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
