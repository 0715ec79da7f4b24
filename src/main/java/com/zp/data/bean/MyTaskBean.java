/*
 * Holds one task entry as plain fields with a getter and setter pair for each, with no checks or
 * logic.
 */
package com.zp.data.bean;

public class MyTaskBean {

    private int areaId;
    /**
     * The coordinate is kept as one String, and any parsing of it is done by the caller.
     */
    private String coordinate;
    private String statusDesc;
    private String areaName;
    /**
     * subtaskId is a String while taskId is an int, so comparing them needs a conversion. An unset
     * taskId reads 0.
     */
    private String subtaskId;
    private int taskId;
    /**
     * status and statusDesc are set independently, and nothing keeps the description matching the
     * status value.
     */
    private String status;

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setSubtaskId(String subtaskId) {
        this.subtaskId = subtaskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getSubtaskId() {
        return subtaskId;
    }

    public int getTaskId() {
        return taskId;
    }

    public String getStatus() {
        return status;
    }
}
