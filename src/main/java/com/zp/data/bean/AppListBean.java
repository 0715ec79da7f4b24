/*
 * Group of tiles under a heading key; setValue swaps in the caller's list itself, so later edits
 * to that list show through getValue.
 */
package com.zp.data.bean;

import java.io.Serializable;
import java.util.List;

/** A group of apps under one heading. */
public class AppListBean implements Serializable {

    private String key;
    private List<AppBean> value;

    public String getKey() {
        return key;
    }

    public List<AppBean> getValue() {
        return value;
    }

    public void setValue(List<AppBean> value) {
        this.value = value;
    }
}
