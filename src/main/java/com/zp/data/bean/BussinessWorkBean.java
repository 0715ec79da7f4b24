/*
 * Read-only page of applications: an int pages and this page's records, each with an int id plus
 * name, applicant, insDate and state strings.
 */
package com.zp.data.bean;

import java.io.Serializable;
import java.util.List;

/** One page of business applications. */
public class BussinessWorkBean implements Serializable {

    /**
     * pages (0) and records (null) keep Java defaults until filled.
     */
    private int pages;
    private List<RecordsBean> records;

    public int getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean implements Serializable {

        private int id;
        private String name;
        private String applyUserName;
        /**
         * Named insDate here, where the other application beans use applyDate.
         */
        private String insDate;
        private String state;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getApplyUserName() {
            return applyUserName;
        }

        public String getInsDate() {
            return insDate;
        }

        public String getState() {
            return state;
        }
    }
}
