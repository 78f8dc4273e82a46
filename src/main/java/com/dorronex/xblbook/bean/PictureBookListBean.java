package com.dorronex.xblbook.bean;

import com.google.gson.annotations.SerializedName;
import com.dorronex.xblbook.model.PictureBook;

import java.util.List;

/**
 * List response whose entries are albums, each holding its own books.
 */
public class PictureBookListBean extends SpecialResult {
    /**
     * Unannotated, so the JSON key is list itself, and each entry parses as AlbumBean.
     */
    private List<AlbumBean> list;

    public List<AlbumBean> getList() {
        return list;
    }

    public void setList(List<AlbumBean> list) {
        this.list = list;
    }

    /**
     * All fields map F-prefixed keys or _id. Java names may be renamed without changing parsing,
     * but the getters follow the field spellings.
     */
    public static class AlbumBean {
        @SerializedName("Fbooknum")
        private int bookNum;
        @SerializedName("Fctime")
        private int cTime;
        @SerializedName("Fcollectionid")
        private String collectionId;
        /**
         * Nested PictureBook entries; null when Fcontent is absent.
         */
        @SerializedName("Fcontent")
        private List<com.dorronex.xblbook.model.PictureBook> content;
        @SerializedName("Fdesc")
        private String desc;
        /**
         * Versions are kept as strings exactly as sent; no numeric form is derived here.
         */
        @SerializedName("Fendver")
        private String endVer;
        @SerializedName("Fhref")
        private String href;
        @SerializedName("_id")
        private String id;
        @SerializedName("Fimgurl")
        private String imgUrl;
        /**
         * jumpType, lockMode, mode and type are integer codes with no mapping in this class. An
         * absent key reads as 0.
         */
        @SerializedName("Fjumptype")
        private int jumpType;
        @SerializedName("Flockmode")
        private int lockMode;
        /**
         * mTile holds the Fmtime value, and its getter and setter keep the mTile spelling.
         */
        @SerializedName("Fmtime")
        private int mTile;
        @SerializedName("Fmode")
        private int mode;
        @SerializedName("Fsort")
        private int sort;
        @SerializedName("Fstartver")
        private String startVer;
        @SerializedName("Fstatus")
        private int status;
        /**
         * subTtile holds Fsubtitle, and its accessors keep this spelling.
         */
        @SerializedName("Fsubtitle")
        private String subTtile;
        /**
         * Title is capitalized. Gson uses the annotation, so the field's spelling has no effect on
         * parsing.
         */
        @SerializedName("Ftitle")
        private String Title;
        @SerializedName("Ftype")
        private int type;
        @SerializedName("Fweight")
        private int weight;

        public int getBookNum() {
            return bookNum;
        }

        public int getCTime() {
            return cTime;
        }

        public String getCollectionId() {
            return collectionId;
        }

        public List<com.dorronex.xblbook.model.PictureBook> getContent() {
            return content;
        }

        public String getDesc() {
            return desc;
        }

        public String getEndVer() {
            return endVer;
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

        public int getJumpType() {
            return jumpType;
        }

        public int getLockMode() {
            return lockMode;
        }

        public int getMTile() {
            return mTile;
        }

        public int getMode() {
            return mode;
        }

        public int getSort() {
            return sort;
        }

        public String getStartVer() {
            return startVer;
        }

        public int getStatus() {
            return status;
        }

        public String getSubTtile() {
            return subTtile;
        }

        public String getTitle() {
            return Title;
        }

        public int getType() {
            return type;
        }

        public int getWeight() {
            return weight;
        }

        public void setBookNum(int bookNum) {
            this.bookNum = bookNum;
        }

        public void setCTime(int cTime) {
            this.cTime = cTime;
        }

        public void setCollectionId(String collectionId) {
            this.collectionId = collectionId;
        }

        public void setContent(List<PictureBook> content) {
            this.content = content;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setEndVer(String endVer) {
            this.endVer = endVer;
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

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public void setLockMode(int lockMode) {
            this.lockMode = lockMode;
        }

        public void setMTile(int mTile) {
            this.mTile = mTile;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStartVer(String startVer) {
            this.startVer = startVer;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSubTtile(String subTtile) {
            this.subTtile = subTtile;
        }

        /**
         * Assigns the field without this; the parameter title differs from Title only in case, so
         * it does not shadow it.
         */
        public void setTitle(String title) {
            Title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }

}
