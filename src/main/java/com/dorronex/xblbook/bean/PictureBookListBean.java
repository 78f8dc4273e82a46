/*
 * Maps a response whose list array holds album entries, each AlbumBean carrying its own metadata
 * and an Fcontent array of PictureBook items, so the data nests three levels: response, album,
 * book. Gson matches the outer list key by field name and each album key through the annotations.
 * Keys that are absent keep Java defaults, 0 for ints and null for strings and lists.
 */
package com.dorronex.xblbook.bean;

import com.google.gson.annotations.SerializedName;
import com.dorronex.xblbook.model.PictureBook;

import java.util.List;

public class PictureBookListBean extends SpecialResult {
    /**
     * No annotation is needed because the field name equals the JSON key list; the getter returns
     * this list itself, so changes made by callers show up in the bean.
     */
    private List<AlbumBean> list;

    public List<AlbumBean> getList() {
        return list;
    }

    public void setList(List<AlbumBean> list) {
        this.list = list;
    }

    /**
     * Static nested so Gson can instantiate each album on its own while walking the list array.
     */
    public static class AlbumBean {
        /**
         * Fbooknum is read separately from Fcontent, so nothing here keeps it equal to the size of
         * the content list.
         */
        @SerializedName("Fbooknum")
        private int bookNum;
        @SerializedName("Fctime")
        private int cTime;
        @SerializedName("Fcollectionid")
        private String collectionId;
        /**
         * The fully qualified type is the same PictureBook used by the setter, so getContent and
         * setContent exchange the same list type.
         */
        @SerializedName("Fcontent")
        private List<com.dorronex.xblbook.model.PictureBook> content;
        @SerializedName("Fdesc")
        private String desc;
        /**
         * Fendver and Fstartver are held as strings and are not parsed or compared in this class.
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
         * Fjumptype, Flockmode, Fmode and Ftype are raw ints with no constants or checks here, so
         * any int from the response is accepted as is.
         */
        @SerializedName("Fjumptype")
        private int jumpType;
        @SerializedName("Flockmode")
        private int lockMode;
        @SerializedName("Fmtime")
        private int mTime;
        @SerializedName("Fmode")
        private int mode;
        /**
         * Fsort and Fweight are separate ints; neither is used to order anything inside this
         * class, which keeps albums in the order the list array gives them.
         */
        @SerializedName("Fsort")
        private int sort;
        @SerializedName("Fstartver")
        private String startVer;
        @SerializedName("Fstatus")
        private int status;
        @SerializedName("Fsubtitle")
        private String subTitle;
        @SerializedName("Ftitle")
        private String title;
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

        public int getMTime() {
            return mTime;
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

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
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

        public void setMTime(int mTime) {
            this.mTime = mTime;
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

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }

}
