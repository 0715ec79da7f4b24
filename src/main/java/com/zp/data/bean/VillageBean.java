/*
 * Read-only village record of three strings (village, villageName and remark), set only by
 * parsing; a missing key leaves the field null.
 */
package com.zp.data.bean;

import java.io.Serializable;

public class VillageBean implements Serializable {
    private String village;
    private String villageName;
    private String remark;

    public String getVillage() {
        return village;
    }

    public String getVillageName() {
        return villageName;
    }

    public String getRemark() {
        return remark;
    }
}
