package com.zp.data.bean;

import java.io.Serializable;
import java.util.List;

/** Region tree node: province, city or area. */
public class AddressBean implements Serializable {

    private String id;
    private String name;
    private List<AddressBean> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<AddressBean> getChildren() {
        return children;
    }

    /** The picker wheels show each item by its text. */
    @Override
    public String toString() {
        return name;
    }
}
