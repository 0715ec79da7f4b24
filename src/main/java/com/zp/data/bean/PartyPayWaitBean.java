/*
 * Holds one payment record entirely as strings, read through getters: payer identity, branch,
 * object, quarter, amount, status, trade time and a url.
 */
package com.zp.data.bean;

import java.io.Serializable;

public class PartyPayWaitBean implements Serializable {
    private String idCard;
    private String payer;
    private String partyBranchString;
    private String payObjectString;
    private String payQuarterString;
    /**
     * payAmount is a String, so callers must parse it before doing any arithmetic; this class does
     * no number handling.
     */
    private String payAmount;
    private String payStatusString;
    private String tradeTime;
    private String url;

    public String getIdCard() {
        return idCard;
    }

    public String getPayer() {
        return payer;
    }

    public String getPartyBranchString() {
        return partyBranchString;
    }

    public String getPayObjectString() {
        return payObjectString;
    }

    public String getPayQuarterString() {
        return payQuarterString;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayStatusString() {
        return payStatusString;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public String getUrl() {
        return url;
    }
}
