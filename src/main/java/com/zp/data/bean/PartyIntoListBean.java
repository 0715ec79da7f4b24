/*
 * Summarises one application with an id, name, apply time, node, year and a list of audit entries
 * that carry node and status. Only year can be changed after the object is filled.
 */
package com.zp.data.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PartyIntoListBean implements Serializable {
    private int id;
    private String name;
    private String applyTime;
    private int node;
    private String year;
    /**
     * The list starts as an empty ArrayList, so a new instance returns an empty list instead of
     * null, and the getter returns this same list.
     */
    private List<PartyApplyAuditListBean> partyApplyAuditList = new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public int getNode() {
        return node;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<PartyApplyAuditListBean> getPartyApplyAuditList() {
        return partyApplyAuditList;
    }

    public static class PartyApplyAuditListBean implements Serializable {
        private int node;
        private int auditStatus;

        public int getNode() {
            return node;
        }

        public int getAuditStatus() {
            return auditStatus;
        }
    }
}
