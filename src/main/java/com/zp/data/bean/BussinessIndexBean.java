/*
 * Business home payload: a list of work groups, each with an int num and its workDetail entries.
 * Each entry holds an int id, name, applicant, apply date, state and option strings, and an int
 * readFlag. readFlag is the only value in the tree with a setter.
 */
package com.zp.data.bean;

import java.io.Serializable;
import java.util.List;

/** Business home: pending approvals and own applications. */
public class BussinessIndexBean implements Serializable {

    private List<WorkBean> work;

    public List<WorkBean> getWork() {
        return work;
    }

    public static class WorkBean implements Serializable {

        /**
         * Arrives with the group and is not computed here from the size of workDetail.
         */
        private int num;
        private List<WorkDetailBean> workDetail;

        public int getNum() {
            return num;
        }

        public List<WorkDetailBean> getWorkDetail() {
            return workDetail;
        }

        public static class WorkDetailBean implements Serializable {

            private int id;
            private String name;
            private String applyUserName;
            private String applyDate;
            private String state;
            private String option;
            private int readFlag;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getApplyUserName() {
                return applyUserName;
            }

            public String getApplyDate() {
                return applyDate;
            }

            public String getState() {
                return state;
            }

            public String getOption() {
                return option;
            }

            public int getReadFlag() {
                return readFlag;
            }

            /**
             * Changes only this object; nothing here sends the new flag anywhere.
             */
            public void setReadFlag(int readFlag) {
                this.readFlag = readFlag;
            }
        }
    }
}
