package com.zp.data.bean;

import java.io.Serializable;

/**
 * An area entry for the single-choice list: name shown, id used as the code.
 */
public class SingleAreaBean implements Serializable, SingleBean {
    private String id;
    private String name;

    @Override
    public String getSingleName() {
        return name;
    }

    @Override
    public String getSingleCode() {
        return id;
    }
}
