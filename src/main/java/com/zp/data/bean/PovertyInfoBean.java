/*
 * Serializable section record with a presence flag, a description, a table code and a
 * FormFieldsBean list; both detail beans keep lists of it.
 */
package com.zp.data.bean;

import java.io.Serializable;
import java.util.List;

public class PovertyInfoBean implements Serializable{

    /**
     * Primitive boolean, so it is false until set.
     */
    private boolean exist;
    private String desc;
    private String tableCode;
    /**
     * Stored and returned by reference; it stays null until set.
     */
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

    public List<FormFieldsBean> getFormFields() {
        return formFields;
    }

    public void setFormFields(List<FormFieldsBean> formFields) {
        this.formFields = formFields;
    }

}
