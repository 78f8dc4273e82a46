/*
 * Gson fills this bean from a pay-order response. SerializedName binds the JSON keys billid,
 * package and code_url to fields with other names, and every other field uses its own name as the
 * key. The getters only read, so a missing key, or a missing data object, reads as null.
 */
package com.dorronex.xblbook.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A WeChat pay order. The bill id sits at the top level and the order fields under the data key,
 * alongside the inherited msg, rc and tm.
 */
public class WeChatPayBean extends SpecialResult {

    @SerializedName("billid")
    private String billId;
    private DataBean data;

    public String getBillId() {
        return billId;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The APP trade fills the WeChat pay request fields. The NATIVE trade fills code_url, the link
     * shown as a QR code.
     */
    public static class DataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword, so the field is named packageX and this annotation maps it
         * back to the package key.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;
        @SerializedName("code_url")
        private String qrCodeUrl;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }
    }
}
