package com.dorronex.xblbook.user;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class BasicUserInfo {

    private int loginStatus;
    private int loginType;
    private int isVip;
    private long vipTime;
    @Id
    private Long uid;
    private String auth;
    private  String phone;
    private String openId;
    private  int gender;
    private String name;
    private String wNickName;
    private  long birthday;
    private String headImg;
    private  long registerTime;

    @Generated(hash = 798727951)
    public BasicUserInfo(int loginStatus, int loginType, int isVip, long vipTime,
            Long uid, String auth, String phone, String openId, int gender, String name,
            String wNickName, long birthday, String headImg, long registerTime) {
        this.loginStatus = loginStatus;
        this.loginType = loginType;
        this.isVip = isVip;
        this.vipTime = vipTime;
        this.uid = uid;
        this.auth = auth;
        this.phone = phone;
        this.openId = openId;
        this.gender = gender;
        this.name = name;
        this.wNickName = wNickName;
        this.birthday = birthday;
        this.headImg = headImg;
        this.registerTime = registerTime;
    }

    @Generated(hash = 1656063002)
    public BasicUserInfo() {
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(int loginStatus) {
        this.loginStatus = loginStatus;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public long getVipTime() {
        return vipTime;
    }

    public void setVipTime(long vipTime) {
        this.vipTime = vipTime;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWNickName() {
        return wNickName;
    }

    public void setWNickName(String wNickName) {
        this.wNickName = wNickName;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

}
