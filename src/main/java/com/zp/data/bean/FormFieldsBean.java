/*
 * One field of a configurable form: its table and field codes and name, the stored value and its
 * display text, a new value with its code, type and dictionary hints, edit and condition flags,
 * and reference-table codes. Only some members have setters, so callers can change the values,
 * hints, dataTypeRelation, isByCond and change, while the codes and names stay as received.
 */
package com.zp.data.bean;

import java.io.Serializable;

/** One configurable form field with its current and new value. */
public class FormFieldsBean implements Serializable {

    private String tableCode;
    private String tableFieldCode;
    private String tableFieldName;
    /**
     * Has a setter but no getter, so updates are seen only through serialization or reflection.
     */
    private String tableFieldValue;
    private String displayTableFieldValue;
    /**
     * newValue and newValueCode are set by separate calls; nothing here keeps them in step.
     */
    private String newValue;
    private String newValueCode;
    private int dataType;
    private int dataTypeRelation;
    private String dicKey;
    /**
     * A String, not a boolean, so its meaning is read by callers.
     */
    private String pcRequired;
    private int edit;
    private int isByCond;
    /**
     * Readable only; nothing here sets it.
     */
    private boolean modifyFlag;
    /**
     * Writable only; nothing here reads it back.
     */
    private boolean change;
    private String contentHint;
    private String desc;
    /**
     * The three reference codes are read-only strings.
     */
    private String refTableCode;
    private String refTableFilterFieldCode;
    private String retTableFieldCode;

    public String getTableCode() {
        return tableCode;
    }

    public String getTableFieldCode() {
        return tableFieldCode;
    }

    public String getTableFieldName() {
        return tableFieldName;
    }

    public void setTableFieldValue(String tableFieldValue) {
        this.tableFieldValue = tableFieldValue;
    }

    public String getDisplayTableFieldValue() {
        return displayTableFieldValue;
    }

    public void setDisplayTableFieldValue(String displayTableFieldValue) {
        this.displayTableFieldValue = displayTableFieldValue;
    }

    public String getNewValue() {
        return newValue;
    }

    public void setNewValue(String newValue) {
        this.newValue = newValue;
    }

    public String getNewValueCode() {
        return newValueCode;
    }

    public void setNewValueCode(String newValueCode) {
        this.newValueCode = newValueCode;
    }

    public int getDataType() {
        return dataType;
    }

    public int getDataTypeRelation() {
        return dataTypeRelation;
    }

    public void setDataTypeRelation(int dataTypeRelation) {
        this.dataTypeRelation = dataTypeRelation;
    }

    public String getDicKey() {
        return dicKey;
    }

    public String getPcRequired() {
        return pcRequired;
    }

    public int getEdit() {
        return edit;
    }

    public int getIsByCond() {
        return isByCond;
    }

    public void setIsByCond(int isByCond) {
        this.isByCond = isByCond;
    }

    public boolean isModifyFlag() {
        return modifyFlag;
    }

    public void setChange(boolean change) {
        this.change = change;
    }

    public String getContentHint() {
        return contentHint;
    }

    public void setContentHint(String contentHint) {
        this.contentHint = contentHint;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getRefTableCode() {
        return refTableCode;
    }

    public String getRefTableFilterFieldCode() {
        return refTableFilterFieldCode;
    }

    public String getRetTableFieldCode() {
        return retTableFieldCode;
    }
}
