/*
 * A mutable record of a task status code, its description and a check flag, each with its own
 * getter and setter; check starts false until setCheck is called.
 */
package com.zp.data.bean;

import java.io.Serializable;

public class SupervisionStatusBean implements Serializable {
    private String taskStatus;
    private String taskStatusDesc;
    private boolean check;

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getTaskStatusDesc() {
        return taskStatusDesc;
    }

    public void setTaskStatusDesc(String taskStatusDesc) {
        this.taskStatusDesc = taskStatusDesc;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
