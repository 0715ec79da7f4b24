/*
 * Node of a video category tree: an id, a name, a settable check flag and child nodes of the same
 * type.
 */
package com.zp.data.bean;

import java.io.Serializable;
import java.util.List;

public class VideoClassifyBean implements Serializable {
    private int id;
    private String classifyName;
    private boolean check;
    /**
     * Null when the JSON has no children key, so tree walks must stop on null as well as on an
     * empty list.
     */
    private List<VideoClassifyBean> children;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<VideoClassifyBean> getChildren() {
        return children;
    }
}
