/*
 * Holds a label, a single table code, an exist flag and a list of table codes. It answers the two
 * SingleBean methods from the label and the list.
 */
package com.zp.data.bean;

import java.io.Serializable;
import java.util.List;

public class TableTagListBean implements Serializable,SingleBean {
    private String label;
    private String tableCode;
    private boolean exist;
    private List<String> tableCodeList;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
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

    public List<String> getTableCodeList() {
        return tableCodeList;
    }

    public void setTableCodeList(List<String> tableCodeList) {
        this.tableCodeList = tableCodeList;
    }

    @Override
    public String getSingleName() {
        return label;
    }

    @Override
    public String getSingleCode() {
        // Builds the code from the list, not from tableCode. For a JDK list holding A and B it
        // returns "[A, B]". It throws NullPointerException if the list was never set.
        return tableCodeList.toString();
    }
}
