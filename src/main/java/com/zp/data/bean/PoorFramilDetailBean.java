/*
 * Serializable data holders for one family's detail record. The outer object carries area, name,
 * income and the responsible person and unit, plus two lists: PovertyInfoBean sections and
 * FamilyMembersBean rows. Each member is a private field behind a plain getter and setter with no
 * checks, so any value, null included, is stored and returned as given. The nested
 * PoorFamilyInfoBean carries a flag, labels, a table code, form fields and one DataValueBean, and
 * that DataValueBean binds two hyphenated JSON keys through Gson's SerializedName. Every class
 * here implements Serializable, which Java serialization requires of each object it reaches, list
 * elements included.
 */
package com.zp.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class's members. Adding,
 * removing or retyping a field changes it, and copies serialized before the change no longer read
 * back.
 */
public class PoorFramilDetailBean implements Serializable {

    /**
     * Primitive int, so it reads 0 until set; a stored 0 and an unset id look the same.
     */
    private int areaId;
    private String name;
    private String area;
    /**
     * Kept as a String; nothing here parses or checks it, so callers that need a number must parse
     * it themselves.
     */
    private String income;
    private String personInCharge;
    private String personPhoneInCharge;
    private String unitInCharge;
    /**
     * The getter returns this same list, not a copy, so a caller's edits to it change this object;
     * it stays null until a setter runs.
     */
    private List<PovertyInfoBean> poorFamilyInfo;
    /**
     * One FamilyMembersBean per row; it shares its reference with callers the same way and is
     * null, not empty, until set.
     */
    private List<FamilyMembersBean> familyMembers;

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getPersonInCharge() {
        return personInCharge;
    }

    public void setPersonInCharge(String personInCharge) {
        this.personInCharge = personInCharge;
    }

    public String getPersonPhoneInCharge() {
        return personPhoneInCharge;
    }

    public void setPersonPhoneInCharge(String personPhoneInCharge) {
        this.personPhoneInCharge = personPhoneInCharge;
    }

    public String getUnitInCharge() {
        return unitInCharge;
    }

    public void setUnitInCharge(String unitInCharge) {
        this.unitInCharge = unitInCharge;
    }

    public List<PovertyInfoBean> getPoorFamilyInfo() {
        return poorFamilyInfo;
    }

    public void setPoorFamilyInfo(List<PovertyInfoBean> poorFamilyInfo) {
        this.poorFamilyInfo = poorFamilyInfo;
    }

    public List<FamilyMembersBean> getFamilyMembers() {
        return familyMembers;
    }

    public void setFamilyMembers(List<FamilyMembersBean> familyMembers) {
        this.familyMembers = familyMembers;
    }

    /**
     * Flat record in which every field, _id and insDate included, is a String, so nothing is
     * parsed or validated here. It has the same fields as
     * PoorPeronalDetailBean.BaseInfoBean.DataValueBean plus area, but the two types are unrelated,
     * so moving data between them goes field by field.
     */
    public static class FamilyMembersBean implements Serializable{

        private String _id;
        private String area;
        private String jtszxzc;
        private String zrc;
        private String hbh;
        private String rbh;
        private String name;
        private String gmsfzhm;
        private String renshu;
        private String rwh;
        private String mz;
        private String whcd;
        private String jkzk;
        private String ldjn;
        private String sjjjj;
        private String cjdbyl;
        private String tpsx;
        private String tpnd;
        private String pk;
        private String pc;
        private String wfh;
        private String sfjj;
        private String rjcsl;
        private String lxdh;
        private String source;
        private String insDate;
        private String insUser;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getJtszxzc() {
            return jtszxzc;
        }

        public void setJtszxzc(String jtszxzc) {
            this.jtszxzc = jtszxzc;
        }

        public String getZrc() {
            return zrc;
        }

        public void setZrc(String zrc) {
            this.zrc = zrc;
        }

        public String getHbh() {
            return hbh;
        }

        public void setHbh(String hbh) {
            this.hbh = hbh;
        }

        public String getRbh() {
            return rbh;
        }

        public void setRbh(String rbh) {
            this.rbh = rbh;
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

        public String getRenshu() {
            return renshu;
        }

        public void setRenshu(String renshu) {
            this.renshu = renshu;
        }

        public String getRwh() {
            return rwh;
        }

        public void setRwh(String rwh) {
            this.rwh = rwh;
        }

        public String getMz() {
            return mz;
        }

        public void setMz(String mz) {
            this.mz = mz;
        }

        public String getWhcd() {
            return whcd;
        }

        public void setWhcd(String whcd) {
            this.whcd = whcd;
        }

        public String getJkzk() {
            return jkzk;
        }

        public void setJkzk(String jkzk) {
            this.jkzk = jkzk;
        }

        public String getLdjn() {
            return ldjn;
        }

        public void setLdjn(String ldjn) {
            this.ldjn = ldjn;
        }

        public String getSjjjj() {
            return sjjjj;
        }

        public void setSjjjj(String sjjjj) {
            this.sjjjj = sjjjj;
        }

        public String getCjdbyl() {
            return cjdbyl;
        }

        public void setCjdbyl(String cjdbyl) {
            this.cjdbyl = cjdbyl;
        }

        public String getTpsx() {
            return tpsx;
        }

        public void setTpsx(String tpsx) {
            this.tpsx = tpsx;
        }

        public String getTpnd() {
            return tpnd;
        }

        public void setTpnd(String tpnd) {
            this.tpnd = tpnd;
        }

        public String getPk() {
            return pk;
        }

        public void setPk(String pk) {
            this.pk = pk;
        }

        public String getPc() {
            return pc;
        }

        public void setPc(String pc) {
            this.pc = pc;
        }

        public String getWfh() {
            return wfh;
        }

        public void setWfh(String wfh) {
            this.wfh = wfh;
        }

        public String getSfjj() {
            return sfjj;
        }

        public void setSfjj(String sfjj) {
            this.sfjj = sfjj;
        }

        public String getRjcsl() {
            return rjcsl;
        }

        public void setRjcsl(String rjcsl) {
            this.rjcsl = rjcsl;
        }

        public String getLxdh() {
            return lxdh;
        }

        public void setLxdh(String lxdh) {
            this.lxdh = lxdh;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getInsDate() {
            return insDate;
        }

        public void setInsDate(String insDate) {
            this.insDate = insDate;
        }

        public String getInsUser() {
            return insUser;
        }

        public void setInsUser(String insUser) {
            this.insUser = insUser;
        }
    }

    /**
     * Its fields repeat PovertyInfoBean's (exist, desc, tableCode, formFields) and add classify
     * and dataValue, yet it is a separate type, so a PovertyInfoBean list cannot hold it.
     */
    public static class PoorFamilyInfoBean implements Serializable{

    /**
     * Primitive boolean, so it is false until set; an absent value and an explicit false read the
     * same.
     */
    private boolean exist;
    private String classify;
    /**
     * A single nested record, not a list; it is null until setDataValue runs, so code reading
     * through getDataValue() must check it first.
     */
    private DataValueBean dataValue;
    private String desc;
    private String tableCode;
    private List<FormFieldsBean> formFields;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTableCode() {
        return tableCode;
    }

    public void setTableCode(String tableCode) {
        this.tableCode = tableCode;
    }

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public DataValueBean getDataValue() {
        return dataValue;
    }

    public List<FormFieldsBean> getFormFields() {
        return formFields;
    }

    public void setFormFields(List<FormFieldsBean> formFields) {
        this.formFields = formFields;
    }


    public void setDataValue(DataValueBean dataValue) {
        this.dataValue = dataValue;
    }

    /**
     * Gson takes each field's Java name as its JSON key, so CH, YKTZH and _id must keep their
     * exact spelling. Two keys contain hyphens and cannot be Java identifiers, so those fields
     * take their key from SerializedName.
     */
    public static class DataValueBean implements Serializable{

        /**
         * An int, unlike its String neighbours. A missing key leaves it 0, and a number with a
         * fraction such as 12.5 makes Gson fail rather than round.
         */
        private int ffje;
        private String CH;
        private String gmsfzhm;
        private String jtzzxq;
        private String name;

        private String YKTZH;
        private String _id;
        private String xsrk;
        private String sfdbh;
        private String rwh;

        /**
         * Reads and writes the JSON key gr-xb; the Java name drops the hyphen, so trace data by
         * the key, not the field name.
         */
        @SerializedName("gr-xb")
        private String grxb;

        /**
         * The same mapping for the key dibao-knyy, applied both when Gson reads the object and
         * when it writes it back.
         */
        @SerializedName("dibao-knyy")
        private String dibaoknyy;

        /**
         * Typed Object, so Gson picks the runtime type from the JSON: a string stays a String, a
         * number becomes a Double and an object becomes a map. Check with instanceof before
         * casting; FamilyMembersBean declares the same name as a String.
         */
        private Object insDate;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRwh() {
            return rwh;
        }

        public void setRwh(String rwh) {
            this.rwh = rwh;
        }

        public String getJtzzxq() {
            return jtzzxq;
        }

        public void setJtzzxq(String jtzzxq) {
            this.jtzzxq = jtzzxq;
        }

        public String getCH() {
            return CH;
        }

        public void setCH(String CH) {
            this.CH = CH;
        }

        public String getYKTZH() {
            return YKTZH;
        }

        public void setYKTZH(String YKTZH) {
            this.YKTZH = YKTZH;
        }

        public String getGmsfzhm() {
            return gmsfzhm;
        }

        public void setGmsfzhm(String gmsfzhm) {
            this.gmsfzhm = gmsfzhm;
        }


        public int getFfje() {
            return ffje;
        }

        public void setFfje(int ffje) {
            this.ffje = ffje;
        }

        public String getXsrk() {
            return xsrk;
        }

        public void setXsrk(String xsrk) {
            this.xsrk = xsrk;
        }

        public String getGrxb() {
            return grxb;
        }

        public void setGrxb(String grxb) {
            this.grxb = grxb;
        }

        public String getDibaoknyy() {
            return dibaoknyy;
        }

        public void setDibaoknyy(String dibaoknyy) {
            this.dibaoknyy = dibaoknyy;
        }

        public String getSfdbh() {
            return sfdbh;
        }

        public void setSfdbh(String sfdbh) {
            this.sfdbh = sfdbh;
        }

        public Object getInsDate() {
            return insDate;
        }

        public void setInsDate(Object insDate) {
            this.insDate = insDate;
        }
    }
    }
}
