/*
 * Holds the msg, rc and tm fields that the other response beans inherit; Gson includes superclass
 * fields, so these are filled from the top level of each response.
 */
package com.dorronex.xblbook.bean;

public class SpecialResult {

    private String msg;
    private int rc;
    private int tm;

    public String getMsg() {
        return msg;
    }

    public int getRc() {
        return rc;
    }

    public int getTm() {
        return tm;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }

    public void setTm(int tm) {
        this.tm = tm;
    }
}
