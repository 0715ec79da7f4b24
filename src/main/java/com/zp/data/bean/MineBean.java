/*
 * Five profile strings read through getters only. With no setters or constructor, each stays null
 * until reflection or deserialization fills it.
 */
package com.zp.data.bean;

import java.io.Serializable;

/** Current user profile. */
public class MineBean implements Serializable {

    private String realName;
    private String deptName;
    private String roleName;
    private String areaName;
    private String phone;

    public String getRealName() {
        return realName;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getPhone() {
        return phone;
    }
}
