/*
 * Carries three lists that are read through getters only: advertise entries, CategoryBean2 entries
 * and role strings. With no setters or constructor, each list stays null until reflection or
 * deserialization fills it.
 */
package com.zp.data.bean;

import java.io.Serializable;
import java.util.List;

/** Poverty-relief home: banners, news categories and roles. */
public class HelpPoorBean implements Serializable {

    private List<AdvertiseBean> advertise;
    private List<CategoryBean2> category;
    private List<String> roleList;

    public List<AdvertiseBean> getAdvertise() {
        return advertise;
    }

    public List<CategoryBean2> getCategory() {
        return category;
    }

    public List<String> getRoleList() {
        return roleList;
    }
}
