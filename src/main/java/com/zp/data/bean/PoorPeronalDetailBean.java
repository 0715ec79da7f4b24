/*
 * Serializable data holders for one person's detail record: a single BaseInfoBean section and a
 * list of PovertyInfoBean sections. BaseInfoBean has the section shape used by the family record,
 * with a presence flag, classify, desc, tableCode, a FormFieldsBean list and one DataValueBean
 * holding the person's flat fields. Each member is a private field behind a plain getter and
 * setter with no checks, so null, or a list never set, is stored and returned as is.
 */
package com.zp.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Both fields are null until set, so a caller walking down to baseInfo.getDataValue() must check
 * each step for null. As with the other beans here, no serialVersionUID is declared, so changing
 * the fields breaks reading older serialized copies.
 */
public class PoorPeronalDetailBean implements Serializable {

    private BaseInfoBean baseInfo;
    /**
     * Same element type as PoorFramilDetailBean's poorFamilyInfo list, so one piece of code can
     * handle sections from either record. The getter returns this list itself, not a copy.
     */
    private List<PovertyInfoBean> povertyInfo;

    public BaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(BaseInfoBean baseInfo) {
        this.baseInfo = baseInfo;
    }

    public List<PovertyInfoBean> getPovertyInfo() {
        return povertyInfo;
    }

    public void setPovertyInfo(List<PovertyInfoBean> povertyInfo) {
        this.povertyInfo = povertyInfo;
    }

    /**
     * Unlike PoorFramilDetailBean.PoorFamilyInfoBean, this section declares classify and desc as
     * Object, so they accept any value and must be type-checked before use.
     */
    public static class BaseInfoBean implements Serializable{

        /**
         * Primitive boolean: it is false until set, so an absent value reads as false.
         */
        private boolean exist;
        /**
         * Object, not String, so a caller cannot assume text here. Test the runtime type, for
         * example with instanceof String, before casting, or a ClassCastException follows.
         */
        private Object classify;
        /**
         * This is this class's own DataValueBean, a different type from PoorFramilDetailBean's
         * DataValueBean with the same simple name. Code that uses both must qualify them by their
         * outer class.
         */
        private DataValueBean dataValue;
        private String tableCode;
        /**
         * Untyped like classify, whereas PovertyInfoBean declares desc as a String.
         */
        private Object desc;
        /**
         * Stored and returned by reference; it stays null until set.
         */
        private List<FormFieldsBean> formFields;

        public Object getDesc() {
            return desc;
        }

        public void setDesc(Object desc) {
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

        public Object getClassify() {
            return classify;
        }

        public void setClassify(Object classify) {
            this.classify = classify;
        }

        public DataValueBean getDataValue() {
            return dataValue;
        }

        public void setDataValue(DataValueBean dataValue) {
            this.dataValue = dataValue;
        }

        public List<FormFieldsBean> getFormFields() {
            return formFields;
        }

        public void setFormFields(List<FormFieldsBean> formFields) {
            this.formFields = formFields;
        }

        /**
         * Flat record whose members are all Strings, so nothing is parsed or validated here. It
         * has the same fields as PoorFramilDetailBean.FamilyMembersBean except area, but the types
         * are unrelated, so copying between them goes field by field.
         */
        public static class DataValueBean implements Serializable{

            private String _id;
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
            /**
             * A String here, while PoorFramilDetailBean's DataValueBean declares insDate as
             * Object, so moving the value between them needs a conversion.
             */
            private String insDate;
            private String insUser;

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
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
    }

}
