/*
 * Holds one allowance entry as ints, strings and two Object fields, filled through setters. The
 * class mixes getter/setter pairs with fields that have only a setter, such as type, remark and
 * delFlag, so those can be assigned but not read back through this class.
 */
package com.zp.data.bean;

import java.io.Serializable;

public class PersoninfoAllowanceBean implements Serializable {
    private int id;
    /**
     * show, allowanceSize, insUser and updUser are primitive ints, so each reads 0 until it is
     * set.
     */
    private int show;
    /**
     * year is kept as a String, so comparing or sorting years goes by text unless the caller
     * parses it.
     */
    private String year;
    private String type;
    private String typeName;
    private int allowanceSize;
    private String subsidyName;
    private String subsidyType;
    private String subsidyTypeName;
    private String remark;
    /**
     * delFlag and insDate are plain strings, and the class does not check their format.
     */
    private String delFlag;
    private int insUser;
    private String insDate;
    private int updUser;
    /**
     * subsidyList and userList are typed as Object, so they accept any value, and a reader would
     * have to cast them to a concrete type.
     */
    private Object subsidyList;
    private Object userList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getAllowanceSize() {
        return allowanceSize;
    }

    public void setAllowanceSize(int allowanceSize) {
        this.allowanceSize = allowanceSize;
    }

    public String getSubsidyName() {
        return subsidyName;
    }

    public void setSubsidyName(String subsidyName) {
        this.subsidyName = subsidyName;
    }

    public void setSubsidyType(String subsidyType) {
        this.subsidyType = subsidyType;
    }

    public void setSubsidyTypeName(String subsidyTypeName) {
        this.subsidyTypeName = subsidyTypeName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setInsUser(int insUser) {
        this.insUser = insUser;
    }

    public void setInsDate(String insDate) {
        this.insDate = insDate;
    }

    public void setUpdUser(int updUser) {
        this.updUser = updUser;
    }

    public void setSubsidyList(Object subsidyList) {
        this.subsidyList = subsidyList;
    }

    public void setUserList(Object userList) {
        this.userList = userList;
    }
}
