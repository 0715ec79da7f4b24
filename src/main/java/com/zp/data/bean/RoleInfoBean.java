/*
 * Holds a title and an int image id, which only the two-argument constructor sets; the empty
 * constructor leaves title null and imgId 0.
 */
package com.zp.data.bean;

import java.io.Serializable;

public class RoleInfoBean implements Serializable {
    private String title;
    private int imgId;

    public RoleInfoBean() {
    }

    public RoleInfoBean(String title, int imgId) {
        this.title = title;
        this.imgId = imgId;
    }

    public String getTitle() {
        return title;
    }

    public int getImgId() {
        return imgId;
    }
}
