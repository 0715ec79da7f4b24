/*
 * A read-only pair of a grant money string and a remark, with no setters.
 */
package com.zp.data.bean;

import java.io.Serializable;

public class PriceRemarkBean implements Serializable {
    private String grantMoney;
    private String remark;

    public String getGrantMoney() {
        return grantMoney;
    }

    public String getRemark() {
        return remark;
    }
}
