/*
 * Gson data holder for one picture book record. It maps _id and F-prefixed JSON keys onto fields,
 * alongside fields such as showMore, showType, subTitle, extraId, position and jumpType that carry
 * no SerializedName. Accessors only read and write fields, and toString builds a one-line dump of
 * most of them.
 */
package com.dorronex.xblbook.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PictureBook {
    /**
     * _id maps to bookId, while the ConfigModel that holds this book maps its own _id to id.
     */
    @SerializedName("_id")
    private String bookId;
    @SerializedName("Fclassid")
    private String classId;
    @SerializedName("Fname")
    private String name;
    @SerializedName("Fdesc")
    private String desc;
    @SerializedName("Fintroduction")
    private String introduction;
    @SerializedName("Fimgurl")
    private String imgUrl;
    @SerializedName("Fhref")
    private String href;
    /**
     * A missing int key leaves 0, and a missing String key leaves null.
     */
    @SerializedName("Fmode")
    private int mode;
    @SerializedName("Fpagenum")
    private int pageNum;
    @SerializedName("Ftype")
    private int type;
    @SerializedName("Fsort")
    private int sort;
    @SerializedName("Fstatus")
    private int status;
    @SerializedName("Freadcnt")
    private int readCnt;
    @SerializedName("Fknowledgeid")
    private String knowledgeId;
    @SerializedName("Fharvest")
    private String harvest;

    /**
     * Ftags is parsed as a JSON array of strings; an absent key gives null.
     */
    @SerializedName("Ftags")
    private List<String> tags;

    @SerializedName("Fctime")
    private int cTime;
    @SerializedName("Fmtime")
    private int mTime;

    /**
     * lockMode, readStatus and progress are plain ints; this class puts no range on progress.
     */
    @SerializedName("Flockmode")
    private int lockMode;
    @SerializedName("Freadstatus")
    private int readStatus;

    @SerializedName("Fprogress")
    private int progress;
    /**
     * showMore and showType have no SerializedName, so under Gson's default naming they are filled
     * only from keys named exactly showMore and showType; otherwise they keep false and 0 until a
     * setter changes them.
     */
    private boolean showMore;
    private int showType;

    @SerializedName("Fsmallimgurl")
    private String smallImgUrl;
    @SerializedName("Fbigimgurl")
    private String bigImgUrl;
    @SerializedName("Fshortdesc")
    private String shortDesc;
    @SerializedName("Fbannerimgurl")
    private String bannerImgUrl;
    /**
     * 子标题
     */
    private String subTitle;
    /**
     * extraId and position, like subTitle above and jumpType below, have no SerializedName and
     * follow the same default-name rule.
     */
    private String extraId;
    private String position;
    /**
     * 跳转类型
     */
    private int jumpType;

    /**
     * Getters return field values as stored, with no copying; getTags hands out the list itself.
     */
    public String getBookId() {
        return bookId;
    }

    public String getClassId() {
        return classId;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getHref() {
        return href;
    }

    public int getMode() {
        return mode;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getType() {
        return type;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public int getReadCnt() {
        return readCnt;
    }

    public String getKnowledgeId() {
        return knowledgeId;
    }

    public String getHarvest() {
        return harvest;
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * getcTime and getCTime return the same field, as do getmTime and getMTime, so either spelling
     * reaches one value.
     */
    public int getcTime() {
        return cTime;
    }

    public int getmTime() {
        return mTime;
    }

    public int getCTime() {
        return cTime;
    }

    public int getMTime() {
        return mTime;
    }

    public int getLockMode() {
        return lockMode;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setReadCnt(int readCnt) {
        this.readCnt = readCnt;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public void setHarvest(String harvest) {
        this.harvest = harvest;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * setcTime and setCTime write the same cTime field, so the last call wins; for example,
     * setcTime(5) followed by setCTime(9) leaves 9.
     */
    public void setcTime(int cTime) {
        this.cTime = cTime;
    }

    public void setmTime(int mTime) {
        this.mTime = mTime;
    }

    public void setCTime(int cTime) {
        this.cTime = cTime;
    }

    public void setMTime(int mTime) {
        this.mTime = mTime;
    }

    public void setLockMode(int lockMode) {
        this.lockMode = lockMode;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * This boolean accessor uses the is prefix, so bean-style tools see a property named showMore.
     */
    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getSmallImgUrl() {
        return smallImgUrl;
    }

    public void setSmallImgUrl(String smallImgUrl) {
        this.smallImgUrl = smallImgUrl;
    }

    public String getBigImgUrl() {
        return bigImgUrl;
    }

    public void setBigImgUrl(String bigImgUrl) {
        this.bigImgUrl = bigImgUrl;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getExtraId() {
        return extraId;
    }

    public void setExtraId(String extraId) {
        this.extraId = extraId;
    }

    public String getBannerImgUrl() {
        return bannerImgUrl;
    }

    public void setBannerImgUrl(String bannerImgUrl) {
        this.bannerImgUrl = bannerImgUrl;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, so a null one prints as 'null' and a name of Moon
        // prints as name='Moon'. tags uses the list's own toString, for example [a, b].
        // bannerImgUrl, extraId, position and jumpType are left out, so two books that differ only
        // in those fields print the same.
        return "PictureBook{" +
                "bookId='" + bookId + '\'' +
                ", classId='" + classId + '\'' +
                ", name='" + name + '\'' +
                ", desc='" + desc + '\'' +
                ", introduction='" + introduction + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", href='" + href + '\'' +
                ", mode=" + mode +
                ", pageNum=" + pageNum +
                ", type=" + type +
                ", sort=" + sort +
                ", status=" + status +
                ", readCnt=" + readCnt +
                ", knowledgeId='" + knowledgeId + '\'' +
                ", harvest='" + harvest + '\'' +
                ", tags=" + tags +
                ", cTime=" + cTime +
                ", mTime=" + mTime +
                ", lockMode=" + lockMode +
                ", progress=" + progress +
                ", readStatus=" + readStatus +
                ", smallImgUrl='" + smallImgUrl + '\'' +
                ", bigImgUrl='" + bigImgUrl + '\'' +
                ", shortDesc='" + shortDesc + '\'' +
                ", showType=" + showType +
                ", subTitle='" + subTitle + '\'' +
                ", showMore=" + showMore +
                '}';
    }
}
