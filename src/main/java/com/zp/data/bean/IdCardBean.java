/*
 * Holds one person's record as strings and ints, with getters and setters for most fields. mz_desc
 * and zy have getters only, so code outside the class cannot assign them directly.
 */
package com.zp.data.bean;

import java.io.Serializable;

/** Person found by ID card number. */
public class IdCardBean implements Serializable {

    private String name;
    private String gmsfzhm;
    /**
     * grxb and grnl are primitive ints, so an unset value reads as 0 rather than null, and callers
     * cannot tell an absent value from zero.
     */
    private int grxb;
    private int grnl;
    private String mz_desc;
    private String zy;
    /**
     * village and villageTxt are two separate strings, each with its own setter, so updating one
     * leaves the other unchanged.
     */
    private String village;
    private String villageTxt;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGmsfzhm() {
        return gmsfzhm;
    }

    public void setGmsfzhm(String gmsfzhm) {
        this.gmsfzhm = gmsfzhm;
    }

    public int getGrxb() {
        return grxb;
    }

    public void setGrxb(int grxb) {
        this.grxb = grxb;
    }

    public int getGrnl() {
        return grnl;
    }

    public void setGrnl(int grnl) {
        this.grnl = grnl;
    }

    public String getMz_desc() {
        return mz_desc;
    }

    public String getZy() {
        return zy;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getVillageTxt() {
        return villageTxt;
    }

    public void setVillageTxt(String villageTxt) {
        this.villageTxt = villageTxt;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
