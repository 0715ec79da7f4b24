/*
 * Holds one family record as strings plus an Object insDate, with a getter and setter pair for
 * each. The class is Serializable and performs no checks.
 */
package com.zp.data.bean;

import java.io.Serializable;

public class PoorFamilyBean implements Serializable {

    /**
     * The accessors keep the underscore in their names, as in get_id and set_id.
     */
    private String _id;
    private String hbh;
    private String rwh;
    private String village;
    private String name;
    private String gmsfzhm;
    /**
     * insDate is typed Object, so any value is accepted. Java serialization of this bean fails
     * with NotSerializableException unless that value is Serializable.
     */
    private Object insDate;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getHbh() {
        return hbh;
    }

    public void setHbh(String hbh) {
        this.hbh = hbh;
    }

    public String getRwh() {
        return rwh;
    }

    public void setRwh(String rwh) {
        this.rwh = rwh;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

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

    public Object getInsDate() {
        return insDate;
    }

    public void setInsDate(Object insDate) {
        this.insDate = insDate;
    }
}
