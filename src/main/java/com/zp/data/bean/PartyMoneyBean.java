/*
 * Holds one year together with a list of payment records for it. Both the outer and the nested
 * class implement Serializable, so the whole tree can pass through Java serialization, provided
 * tradeTime's runtime value is serializable too. No accessor validates or converts anything.
 */
package com.zp.data.bean;

import java.io.Serializable;
import java.util.List;

public class PartyMoneyBean implements Serializable {

    /**
     * The outer year and each entry's year are stored independently, and nothing checks that they
     * match.
     */
    private String year;
    private List<PartyPayYearListBean> partyPayYearList;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<PartyPayYearListBean> getPartyPayYearList() {
        return partyPayYearList;
    }

    public void setPartyPayYearList(List<PartyPayYearListBean> partyPayYearList) {
        this.partyPayYearList = partyPayYearList;
    }

    public static class PartyPayYearListBean implements Serializable {

        private int id;
        /**
         * Amounts are binary doubles, so a sum can carry rounding error: 0.1 + 0.2 gives
         * 0.30000000000000004. Exact totals need rounding or BigDecimal on the caller's side.
         */
        private double payAmount;
        private String year;
        /**
         * The quarter label and the quarter date are separate Strings, both left unparsed here.
         */
        private String payQuarterString;
        private String payQuarterDate;
        /**
         * tradeTime is typed Object, so any value is accepted. Java serialization throws
         * NotSerializableException if the stored value does not implement Serializable.
         */
        private Object tradeTime;
        private String payStatusString;
        private String payMethodString;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getPayQuarterString() {
            return payQuarterString;
        }

        public void setPayQuarterString(String payQuarterString) {
            this.payQuarterString = payQuarterString;
        }

        public String getPayQuarterDate() {
            return payQuarterDate;
        }

        public void setPayQuarterDate(String payQuarterDate) {
            this.payQuarterDate = payQuarterDate;
        }

        public Object getTradeTime() {
            return tradeTime;
        }

        public void setTradeTime(Object tradeTime) {
            this.tradeTime = tradeTime;
        }

        public String getPayStatusString() {
            return payStatusString;
        }

        public void setPayStatusString(String payStatusString) {
            this.payStatusString = payStatusString;
        }

        public String getPayMethodString() {
            return payMethodString;
        }

        public void setPayMethodString(String payMethodString) {
            this.payMethodString = payMethodString;
        }
    }
}
