/*
 * Gson model of a profile: nickname and headimgurl are mapped by SerializedName, and the other
 * fields by their own names. Sex is kept as a string here, while User.UserInfoBean holds gender as
 * an int.
 */
package com.dorronex.xblbook.user;

import com.google.gson.annotations.SerializedName;

public class WeiXinInfo {


    private String unionid;
    /**
     * Kept as a String; this class does no conversion to the int gender codes of AccountUtil.
     */
    private String sex;
    private String wid;
    @SerializedName("nickname")
    private String nickName;
    private String city;
    @SerializedName("headimgurl")
    private String headImgurl;

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getWid() {
        return wid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHeadImgurl() {
        return headImgurl;
    }

    public void setHeadImgurl(String headImgurl) {
        this.headImgurl = headImgurl;
    }
}
