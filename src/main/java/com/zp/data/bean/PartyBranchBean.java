/*
 * Holds one committee name, a count and a list of branch entries, each entry with its own name
 * strings and member count. Only the nested entry class is declared Serializable. Accessors store
 * and return values as given.
 */
package com.zp.data.bean;

import java.io.Serializable;
import java.util.List;

public class PartyBranchBean {

    private String committeeName;
    /**
     * count is stored separately from the list. Nothing ties it to the list size, so a list of 3
     * entries with count 5 is accepted.
     */
    private int count;
    private List<PartyBranchDetailListBean> partyBranchDetailList;

    public String getCommitteeName() {
        return committeeName;
    }

    public void setCommitteeName(String committeeName) {
        this.committeeName = committeeName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * This returns the stored list itself, so a caller's changes show in the bean. It is null if
     * the list was never set.
     */
    public List<PartyBranchDetailListBean> getPartyBranchDetailList() {
        return partyBranchDetailList;
    }

    public void setPartyBranchDetailList(List<PartyBranchDetailListBean> partyBranchDetailList) {
        this.partyBranchDetailList = partyBranchDetailList;
    }

    /**
     * Being static and nested, an entry can be created and serialized on its own, without an
     * enclosing PartyBranchBean.
     */
    public static class PartyBranchDetailListBean implements Serializable {

        private String partyBranch;
        /**
         * partyBranch and partyBranchString are separate fields, and setting one leaves the other
         * unchanged.
         */
        private String partyBranchString;
        private int memberCount;

        public String getPartyBranch() {
            return partyBranch;
        }

        public void setPartyBranch(String partyBranch) {
            this.partyBranch = partyBranch;
        }

        public String getPartyBranchString() {
            return partyBranchString;
        }

        public void setPartyBranchString(String partyBranchString) {
            this.partyBranchString = partyBranchString;
        }

        public int getMemberCount() {
            return memberCount;
        }

        public void setMemberCount(int memberCount) {
            this.memberCount = memberCount;
        }
    }
}
