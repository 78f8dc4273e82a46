/*
 * Gson model of the account response. It extends SpecialResult, whose getRc AccountUtil checks
 * before casting the result to User. The nested UserInfoBean maps server keys through
 * SerializedName, and AccountUtil.changeUserToBasic copies part of it into the stored
 * BasicUserInfo, turning its second-based times into milliseconds.
 */
package com.dorronex.xblbook.user;

import com.google.gson.annotations.SerializedName;
import com.dorronex.xblbook.bean.SpecialResult;

public class User extends SpecialResult {


    /**
     * When this is null, changeUserToBasic returns null. These three fields have no
     * SerializedName, so Gson matches them by field name under its default naming.
     */
    private UserInfoBean userInfo;
    private String auth;
    /**
     * Compared with AccountUtil.IS_VIP, which is 1; NOT_VIP is 0.
     */
    private int isVip;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public static class UserInfoBean {
        /**
         * Kept as an int here; changeUserToBasic widens it to the Long id that keys the local
         * database row.
         */
        @SerializedName("Fid")
        private
        int uid;
        @SerializedName("Fudid")
        private String uDid;
        @SerializedName("Fdevicetype")
        private int deviceType;
        @SerializedName("Fdeviceid")
        private String deviceId;
        /**
         * changeUserToBasic ignores this field and uses the login type its caller passes in.
         */
        @SerializedName("Flogintype")
        private int loginType;
        /**
         * Becomes the display name for non-WEIXIN logins; getEncryptionPhone masks it when it has
         * 11 characters.
         */
        @SerializedName("Fphone")
        private String phone;
        @SerializedName("Fopenid")
        private String openId;
        @SerializedName("Funionid")
        private String unionId;
        /**
         * Becomes the display name only for LOGIN_TYPE_WEIXIN.
         */
        @SerializedName("Fnickname")
        private String nickName;
        @SerializedName("Fheadimgurl")
        private String headImgUrl;
        /**
         * Copied unchanged; AccountUtil defines 0, 1 and 2 as unknown, man and women.
         */
        @SerializedName("Fgender")
        private int gender;
        @SerializedName("Fprovince")
        private String province;
        @SerializedName("Fcity")
        private String city;
        @SerializedName("Farea")
        private String area;
        /**
         * Treated as seconds: changeUserToBasic multiplies by 1000, so a missing key leaves 0,
         * which stays 0 ms.
         */
        @SerializedName("Fbirthday")
        private long birthday;
        /**
         * Not copied into BasicUserInfo.
         */
        @SerializedName("Fmtime")
        private long mTime;
        /**
         * Treated as seconds; stored as registerTime after multiplying by 1000.
         */
        @SerializedName("Fctime")
        private long cTime;
        /**
         * Treated as seconds; stored in milliseconds, so 3,600 becomes 3,600,000.
         */
        @SerializedName("Fviptime")
        private long vipTime;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUDid() {
            return uDid;
        }

        public void setUDid(String uDid) {
            this.uDid = uDid;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public int getLoginType() {
            return loginType;
        }

        public void setLoginType(int loginType) {
            this.loginType = loginType;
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

        public String getUnionId() {
            return unionId;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public long getBirthday() {
            return birthday;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public long getMTime() {
            return mTime;
        }

        public void setMTime(long mTime) {
            this.mTime = mTime;
        }

        public long getCTime() {
            return cTime;
        }

        public void setCTime(long cTime) {
            this.cTime = cTime;
        }

        public long getVipTime() {
            return vipTime;
        }

        public void setVipTime(long vipTime) {
            this.vipTime = vipTime;
        }
    }


}
