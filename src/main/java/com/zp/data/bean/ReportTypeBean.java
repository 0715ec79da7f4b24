/*
 * Pairs a value with a desc string, both read-only, plus a check flag that starts false and is the
 * only field a caller can change.
 */
package com.zp.data.bean;

import java.io.Serializable;

public class ReportTypeBean implements Serializable {
    private String value;
    private String desc;
    private boolean check;

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
