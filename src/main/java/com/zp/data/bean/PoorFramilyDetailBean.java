/*
 * A mutable record with a name, an int show value, a remark, and money and time kept as strings,
 * each with its own getter and setter.
 */
package com.zp.data.bean;

import java.io.Serializable;

public class PoorFramilyDetailBean implements Serializable {
    private String name;
    private int show;
    private String remark;
    /**
     * A String, so any arithmetic on it needs parsing first, and text that isn't a number will
     * fail at that step.
     */
    private String money;
    private String time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
