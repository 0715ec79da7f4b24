/*
 * A read-only summary of one application, holding an id, the target user's name and area, an audit
 * status, and the apply and audit dates, all as strings except the int id. It has no setters, so
 * its values arrive by reflection, such as deserialization.
 */
package com.zp.data.bean;

import java.io.Serializable;

public class PoorBean implements Serializable {
    private int id;
    private String targetUserName;
    private String targetUserArea;
    private String auditStatus;
    private String applyDate;
    private String auditDate;

    public int getId() {
        return id;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public String getTargetUserArea() {
        return targetUserArea;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public String getAuditDate() {
        return auditDate;
    }
}
