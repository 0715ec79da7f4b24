/*
 * Holds one clerk's report state on a task: clerk id, name, position, report status with its
 * display name, and report time. Every field except reportTime has a setter, so code can build or
 * edit an entry, while reportTime can only arrive through parsing.
 */
package com.zp.data.bean;

import java.io.Serializable;

public class TaskClerksBean implements Serializable {
    private int clerkId;
    private String clerkName;
    private String positionNm;
    /**
     * reportStatus and reportStatusName are separate strings, and setting one leaves the other
     * unchanged.
     */
    private String reportStatus;
    private String reportStatusName;
    private String reportTime;

    public int getClerkId() {
        return clerkId;
    }

    public void setClerkId(int clerkId) {
        this.clerkId = clerkId;
    }

    public String getClerkName() {
        return clerkName;
    }

    public void setClerkName(String clerkName) {
        this.clerkName = clerkName;
    }

    public String getPositionNm() {
        return positionNm;
    }

    public void setPositionNm(String positionNm) {
        this.positionNm = positionNm;
    }

    public String getReportStatus() {
        return reportStatus;
    }

    public void setReportStatus(String reportStatus) {
        this.reportStatus = reportStatus;
    }

    public String getReportStatusName() {
        return reportStatusName;
    }

    public void setReportStatusName(String reportStatusName) {
        this.reportStatusName = reportStatusName;
    }

    public String getReportTime() {
        return reportTime;
    }
}
