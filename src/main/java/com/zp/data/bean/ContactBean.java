/*
 * Contact-list row that is either a department or a user, told apart by flag; parentId and
 * deptName are write-only, while userId, position and userName can be read back.
 */
package com.zp.data.bean;

import java.io.Serializable;

/** A department (flag 1) or user (flag 2) row of the contact list. */
public class ContactBean implements Serializable {

    /**
     * Defaults to 0, which is neither kind, until set.
     */
    private int flag;
    private int userId;
    private int parentId;
    private String position;
    private String deptName;
    private String userName;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
