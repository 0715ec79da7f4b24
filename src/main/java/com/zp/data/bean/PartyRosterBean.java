/*
 * Holds one roster entry as six strings read through getters. partyAge is also a String, so any
 * numeric use needs parsing by the caller.
 */
package com.zp.data.bean;

import java.io.Serializable;

public class PartyRosterBean implements Serializable {
    private String name;
    private String idCard;
    private String partyAge;
    private String hamlet;
    private String roleName;
    private String phone;

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getPartyAge() {
        return partyAge;
    }

    public String getHamlet() {
        return hamlet;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getPhone() {
        return phone;
    }
}
