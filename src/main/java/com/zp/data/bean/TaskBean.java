/*
 * Read-only record of one task as the server sends it: title, supervisor, end time, remaining time
 * and status are kept as text, and progress as an int. With no setters, the fields are filled only
 * by reflective parsing such as Gson's.
 */
package com.zp.data.bean;

import java.io.Serializable;

public class TaskBean implements Serializable {
    private int id;
    private String taskTitle;
    private String supervisorName;
    private String endTime;
    private String taskStatus;
    private String leftTime;
    private String myReportStatusName;
    private int taskProgress;

    public int getId() {
        return id;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public String getSupervisorName() {
        return supervisorName;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public String getLeftTime() {
        return leftTime;
    }

    public String getMyReportStatusName() {
        return myReportStatusName;
    }

    public int getTaskProgress() {
        return taskProgress;
    }
}
