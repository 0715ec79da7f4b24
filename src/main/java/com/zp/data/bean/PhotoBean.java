/*
 * A mutable record of one photo, with a numeric id, type and state codes, a url, a remark and a
 * del flag, each with its own getter and setter.
 */
package com.zp.data.bean;

import java.io.Serializable;

public class PhotoBean implements Serializable {
    private int id;
    private int type;
    private int state;
    private String url;
    private String remark;
    /**
     * A boolean, so it starts as false; its getter is named isDel, following the JavaBean rule for
     * boolean properties.
     */
    private boolean del;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isDel() {
        return del;
    }

    public void setDel(boolean del) {
        this.del = del;
    }
}
