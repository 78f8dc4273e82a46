/*
 * Adds an int status to SpecialResult's fields; an unset status stays 0, which counts as unpaid.
 */
package com.dorronex.xblbook.bean;

/**
 * Payment state of one bill, alongside the inherited msg, rc and tm.
 */
public class PayStatuBean extends SpecialResult {

    /**
     * 1 means paid. Any other value means not paid yet.
     */
    private int status;

    public int getStatus() {
        return status;
    }
}
