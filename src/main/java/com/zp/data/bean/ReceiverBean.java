/*
 * A mutable record of one possible receiver, holding a user id, name, department, position, a
 * parent id, an int flag and a check flag, each with its own getter and setter.
 */
package com.zp.data.bean;

import java.io.Serializable;

public class ReceiverBean implements Serializable {
    private int userId;
    private String userName;
    private String deptName;
    private String position;
    private int parentId;
    private int flag;
    /**
     * The only boolean here, starting as false and changed through setCheck; it is independent of
     * the int flag field.
     */
    private boolean check;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
