package com.zp.data.bean;

import java.io.Serializable;

/** A business type that can be handled for someone. */
public class BussinessCommissionBean implements Serializable {

    private int id;
    private String name;
    private String wfInfoName;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getWfInfoName() {
        return wfInfoName;
    }
}
