package com.zp.data.bean;

import java.io.Serializable;
import java.util.List;

/** A news category with its items. */
public class CategoryBean2 implements Serializable {

    private List<CategoryBean> infos;

    public List<CategoryBean> getInfos() {
        return infos;
    }
}
