/*
 * Serializable dictionary entry holding an id, value, default flag, sort order, text and site id.
 * It meets SingleBean by returning bewrite as the name and dictionaryValue as the code.
 */
package com.zp.data.bean;

import java.io.Serializable;

public class SingleEnumBean implements Serializable ,SingleBean{
    private int id;
    private String dictionaryValue;
    private int defaultStatus;
    private int dicOrder;
    private String bewrite;
    private int siteId;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getBewrite() {
        return bewrite;
    }

    public void setBewrite(String bewrite) {
        this.bewrite = bewrite;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    /**
     * Returns bewrite, not a field called name, so it is null if bewrite was never set.
     */
    @Override
    public String getSingleName() {
        return bewrite;
    }
    /**
     * Returns dictionaryValue, so two entries with equal values report the same code even when
     * their ids differ.
     */
    @Override
    public String getSingleCode() {
        return dictionaryValue;
    }
}
