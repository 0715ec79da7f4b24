/*
 * A plain data holder for one dictionary entry: its value, a default-selection flag, a sort order,
 * a primary key and a description. It has only getters and setters, with no checks on the values.
 */
package com.zp.data.ui.adapter;

public class SelectItemBean {
    private String dictionaryValue;// 数据值
    /**
     * Stored as an int. Nothing here limits which values it may hold.
     */
    private int defaultStatus;// 是否默认选中
    /**
     * Only stored. No sorting is done here.
     */
    private int dicOrder;// 排序
    private int id;// 主键ID
    private String bewrite;// 描述

    public String getDictionaryValue() {
        return dictionaryValue;
    }

    public void setDictionaryValue(String dictionaryValue) {
        this.dictionaryValue = dictionaryValue;
    }

    public int getDefaultStatus() {
        return defaultStatus;
    }

    public void setDefaultStatus(int defaultStatus) {
        this.defaultStatus = defaultStatus;
    }

    public int getDicOrder() {
        return dicOrder;
    }

    public void setDicOrder(int dicOrder) {
        this.dicOrder = dicOrder;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBewrite() {
        return bewrite;
    }

    public void setBewrite(String bewrite) {
        this.bewrite = bewrite;
    }
}
