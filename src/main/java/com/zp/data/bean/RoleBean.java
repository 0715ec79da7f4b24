/*
 * Four string constants for role and position codes, with no state or methods.
 */
package com.zp.data.bean;

public class RoleBean {
    public static final String ROLE_FPB = "role_fpb";//扶贫部
    public static final String ROLE_BFGB = "role_bfgb";//包扶工作队

    public static final String ZLD = "zld";//正队长
    public static final String CZZ = "czz";//村支书
}
