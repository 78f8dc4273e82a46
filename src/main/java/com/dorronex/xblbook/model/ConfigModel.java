/*
 * Gson data holder for one JSON configuration record whose keys are _id or carry an F prefix, with
 * its Fcontent array parsed into PictureBook objects. Getters and setters only read and write the
 * fields; no value is checked or converted.
 */
package com.dorronex.xblbook.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfigModel {
    /**
     * Gson writes private fields directly by reflection, so parsing does not need the setters; the
     * SerializedName value, not the field name, is the JSON key.
     */
    @SerializedName("_id")
    private String id;
    @SerializedName("Fcollectionid")
    private String collectionId;
    @SerializedName("Ftitle")
    private String title;
    @SerializedName("Fsubtitle")
    private String subTitle;
    @SerializedName("Fdesc")
    private String desc;
    @SerializedName("Fimgurl")
    private String imgUrl;
    /**
     * An int field missing from the JSON keeps its default 0, so a 0 value cannot be told apart
     * from an absent key.
     */
    @SerializedName("Fmode")
    private int mode;
    @SerializedName("Ftype")
    private int type;
    @SerializedName("Fsort")
    private int sort;
    @SerializedName("Fstatus")
    private int status;

    /**
     * Like every String field here, href stays null when its key is absent.
     */
    @SerializedName("Fhref")
    private String href;

    @SerializedName("Fjumptype")
    private int jumpType;
    /**
     * cTime and mTime are int, so a JSON number outside the int range makes parsing fail instead
     * of being stored.
     */
    @SerializedName("Fctime")
    private int cTime;
    @SerializedName("Fmtime")
    private int mTime;
    @SerializedName("Fweight")
    private int weight;
    /**
     * startVer and endVer are kept as raw strings; this class does not compare or parse them.
     */
    @SerializedName("Fstartver")
    private String startVer;
    @SerializedName("Fendver")
    private String endVer;


    /**
     * Each element is parsed with PictureBook's own SerializedName keys; the list is null when
     * Fcontent is absent and empty for an empty array.
     */
    @SerializedName("Fcontent")
    private List<PictureBook> content;


    public String getId() {
        return id;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getMode() {
        return mode;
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

    public String getHref() {
        return href;
    }

    public int getJumpType() {
        return jumpType;
    }

    /**
     * The CTime and MTime accessors read the cTime and mTime fields.
     */
    public int getCTime() {
        return cTime;
    }

    public int getMTime() {
        return mTime;
    }

    public int getWeight() {
        return weight;
    }

    public String getStartVer() {
        return startVer;
    }

    public String getEndVer() {
        return endVer;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this model.
     */
    public List<PictureBook> getContent() {
        return content;
    }

    /**
     * Setters only assign; Gson does not call them when parsing.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMode(int mode) {
        this.mode = mode;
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

    public void setHref(String href) {
        this.href = href;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setCTime(int cTime) {
        this.cTime = cTime;
    }

    public void setMTime(int mTime) {
        this.mTime = mTime;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setStartVer(String startVer) {
        this.startVer = startVer;
    }

    public void setEndVer(String endVer) {
        this.endVer = endVer;
    }

    public void setContent(List<PictureBook> content) {
        this.content = content;
    }
}
