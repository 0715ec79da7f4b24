/*
 * Wraps one workInfo string, which is read-only and set only by parsing.
 */
package com.zp.data.bean;

import java.io.Serializable;

public class WorkInfoBean implements Serializable {
    private String workInfo;

    public String getWorkInfo() {
        return workInfo;
    }
}
