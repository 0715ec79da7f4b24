/*
 * Holds a table field's code, its display name and an integer data type. All three are set and
 * read through plain accessors with no checks, and the class implements Serializable.
 */
package com.zp.data.bean;

import java.io.Serializable;

public class TableBean implements Serializable {
    private String tableFieldCode;
    private String tableFieldName;
    private int dataType;

    public String getTableFieldCode() {
        return tableFieldCode;
    }

    public void setTableFieldCode(String tableFieldCode) {
        this.tableFieldCode = tableFieldCode;
    }

    public String getTableFieldName() {
        return tableFieldName;
    }

    public void setTableFieldName(String tableFieldName) {
        this.tableFieldName = tableFieldName;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }
}
