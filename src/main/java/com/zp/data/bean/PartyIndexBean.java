/*
 * Holds advertise and CategoryBean2 lists read through getters. These are the same two list types
 * that HelpPoorBean carries, without its role list.
 */
package com.zp.data.bean;

import java.io.Serializable;
import java.util.List;

public class PartyIndexBean implements Serializable {
    private List<AdvertiseBean> advertise;
    private List<CategoryBean2> category;

    public List<AdvertiseBean> getAdvertise() {
        return advertise;
    }

    public List<CategoryBean2> getCategory() {
        return category;
    }
}
