package com.zp.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a table's name and code, a loosely typed code list, and two lists of tag and form field
 * entries. The class is Serializable, and its accessors pass values through unchanged.
 */
public class PersonalInfoSerachDetailBean implements Serializable {

    private String tableName;
    private String tableCode;
    /**
     * tableCodeList is an Object alongside the String tableCode, so callers must check its runtime
     * type before use.
     */
    private Object tableCodeList;
    /**
     * TableTagListBean and FormFieldsBean are used without imports, so they belong to this same
     * package. The getters return the stored lists themselves.
     */
    private List<TableTagListBean> tagList;
    private List<FormFieldsBean> formFields;

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTableCode() {
        return tableCode;
    }

    public void setTableCode(String tableCode) {
        this.tableCode = tableCode;
    }

    public Object getTableCodeList() {
        return tableCodeList;
    }

    public void setTableCodeList(Object tableCodeList) {
        this.tableCodeList = tableCodeList;
    }

    public List<TableTagListBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<TableTagListBean> tagList) {
        this.tagList = tagList;
    }

    public List<FormFieldsBean> getFormFields() {
        return formFields;
    }

    public void setFormFields(List<FormFieldsBean> formFields) {
        this.formFields = formFields;
    }
}
