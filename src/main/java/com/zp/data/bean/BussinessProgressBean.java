/*
 * Read-only row of the progress list: id, applicant, business name, apply date, state and opinion,
 * all strings except the int id.
 */
package com.zp.data.bean;

import java.io.Serializable;

/** One application in the progress list. */
public class BussinessProgressBean implements Serializable {

    private int id;
    private String applyUserName;
    private String workConfigName;
    private String applyDate;
    /**
     * A String here, unlike the int state in BussinessDetailBean.
     */
    private String state;
    private String opinion;

    public int getId() {
        return id;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public String getWorkConfigName() {
        return workConfigName;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public String getState() {
        return state;
    }

    public String getOpinion() {
        return opinion;
    }
}
