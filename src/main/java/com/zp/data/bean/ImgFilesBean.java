/*
 * Pairs a name with a list of image strings. Both are read-only here and stay null until filled
 * from outside the class.
 */
package com.zp.data.bean;

import java.io.Serializable;
import java.util.List;

/** A named group of uploaded images. */
public class ImgFilesBean implements Serializable {

    private String name;
    private List<String> imgs;

    public String getName() {
        return name;
    }

    public List<String> getImgs() {
        return imgs;
    }
}
