/*
 * Holds one category record: numeric ids, name, order, display flags and several loosely typed
 * Object fields. The class is Serializable, and its accessors store and return values with no
 * checks. Fields typed Object accept any value, so readers must test the runtime type before using
 * them.
 */
package com.zp.data.bean;

import java.io.Serializable;

public class PartyNewsTitleBean implements Serializable{

    private int id;
    /**
     * pid is a separate int from id. Both default to 0 when never set, so a 0 can't be told apart
     * from a missing value.
     */
    private int pid;
    private int siteId;
    private String categoryName;
    /**
     * categoryUrl is an Object, not a String. Casting it without an instanceof check throws
     * ClassCastException if it holds some other type.
     */
    private Object categoryUrl;
    private String permissionCode;
    private int classifyId;
    private Object categoryDesc;
    /**
     * categoryOrder is only stored. Any sorting by it is done by the caller, and equal values are
     * allowed.
     */
    private int categoryOrder;
    private int listTemplateId;
    /**
     * The display flags are plain Strings with no allowed values checked here.
     */
    private String displayFlag;
    private String indexDisplayFlag;
    /**
     * indexDisplayOrder is an Object, unlike the int categoryOrder, so it may be null or a
     * non-numeric value and must be checked before comparing.
     */
    private Object indexDisplayOrder;
    private Object logoUrl;
    /**
     * The boolean's getter is named isLast, following JavaBeans naming for booleans. Its default
     * is false.
     */
    private boolean last;
    /**
     * type is an Object as well. For Java serialization of this bean to succeed, its runtime value
     * must be Serializable.
     */
    private Object type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Object getCategoryUrl() {
        return categoryUrl;
    }

    public void setCategoryUrl(Object categoryUrl) {
        this.categoryUrl = categoryUrl;
    }

    public String getPermissionCode() {
        return permissionCode;
    }

    public void setPermissionCode(String permissionCode) {
        this.permissionCode = permissionCode;
    }

    public int getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;
    }

    public Object getCategoryDesc() {
        return categoryDesc;
    }

    public void setCategoryDesc(Object categoryDesc) {
        this.categoryDesc = categoryDesc;
    }

    public int getCategoryOrder() {
        return categoryOrder;
    }

    public void setCategoryOrder(int categoryOrder) {
        this.categoryOrder = categoryOrder;
    }

    public int getListTemplateId() {
        return listTemplateId;
    }

    public void setListTemplateId(int listTemplateId) {
        this.listTemplateId = listTemplateId;
    }

    public String getDisplayFlag() {
        return displayFlag;
    }

    public void setDisplayFlag(String displayFlag) {
        this.displayFlag = displayFlag;
    }

    public String getIndexDisplayFlag() {
        return indexDisplayFlag;
    }

    public void setIndexDisplayFlag(String indexDisplayFlag) {
        this.indexDisplayFlag = indexDisplayFlag;
    }

    public Object getIndexDisplayOrder() {
        return indexDisplayOrder;
    }

    public void setIndexDisplayOrder(Object indexDisplayOrder) {
        this.indexDisplayOrder = indexDisplayOrder;
    }

    public Object getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(Object logoUrl) {
        this.logoUrl = logoUrl;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }
}
