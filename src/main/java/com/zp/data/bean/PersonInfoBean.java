/*
 * Holds one person record made of mostly String fields. Gson annotations map two fields whose JSON
 * keys contain hyphens. Every other field uses its own name as its key, and the accessors store
 * and return values unchanged.
 */
package com.zp.data.bean;

import com.google.gson.annotations.SerializedName;

public class PersonInfoBean {

    /**
     * The accessor names keep the underscore, as in get_id and set_id, rather than a capitalised
     * form.
     */
    private String _id;
    private String hkpcs;
    private String village;
    private String gkszdxq;
    private String pcshh;
    private String rwh;
    private String name;
    private String gmsfzhm;
    /**
     * Gson reads and writes the JSON key "gr-xb" into this field, because a hyphen can't appear in
     * a Java identifier. Without the annotation, Gson would look for the key "grxb" and leave the
     * field null.
     */
    @SerializedName("gr-xb")
    private String grxb;
    private String csrq;
    /**
     * The same mapping applies to "gr-nl". Because the field is an int, a record missing that key
     * leaves it at 0.
     */
    @SerializedName("gr-nl")
    private int grnl;
    private String mz;
    private String rysx;
    /**
     * errorMsg is stored alongside the data fields, and nothing in this class sets or reads it.
     */
    private String errorMsg;
    /**
     * source and insUser are ints, so an absent value reads 0.
     */
    private int source;
    /**
     * insDate is a String here, while PoorFamilyBean declares its insDate as Object.
     */
    private String insDate;
    private int insUser;
    /**
     * village and villageTxt are independent fields, and setting one doesn't change the other.
     */
    private String villageTxt;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getHkpcs() {
        return hkpcs;
    }

    public void setHkpcs(String hkpcs) {
        this.hkpcs = hkpcs;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getGkszdxq() {
        return gkszdxq;
    }

    public void setGkszdxq(String gkszdxq) {
        this.gkszdxq = gkszdxq;
    }

    public String getPcshh() {
        return pcshh;
    }

    public void setPcshh(String pcshh) {
        this.pcshh = pcshh;
    }

    public String getRwh() {
        return rwh;
    }

    public void setRwh(String rwh) {
        this.rwh = rwh;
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

    public String getGrxb() {
        return grxb;
    }

    public void setGrxb(String grxb) {
        this.grxb = grxb;
    }

    public String getCsrq() {
        return csrq;
    }

    public void setCsrq(String csrq) {
        this.csrq = csrq;
    }

    public int getGrnl() {
        return grnl;
    }

    public void setGrnl(int grnl) {
        this.grnl = grnl;
    }

    public String getMz() {
        return mz;
    }

    public void setMz(String mz) {
        this.mz = mz;
    }

    public String getRysx() {
        return rysx;
    }

    public void setRysx(String rysx) {
        this.rysx = rysx;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getInsDate() {
        return insDate;
    }

    public void setInsDate(String insDate) {
        this.insDate = insDate;
    }

    public int getInsUser() {
        return insUser;
    }

    public void setInsUser(int insUser) {
        this.insUser = insUser;
    }

    public String getVillageTxt() {
        return villageTxt;
    }

    public void setVillageTxt(String villageTxt) {
        this.villageTxt = villageTxt;
    }
}
