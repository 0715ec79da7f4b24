/*
 * Read-only news record shared by categories and items; categoryId and categoryName sit beside
 * title, publishDate and informationImg, so an instance may have only some of them filled.
 */
package com.zp.data.bean;

import java.io.Serializable;

/** A news item or news category. */
public class CategoryBean implements Serializable {

    private String id;
    private String categoryId;
    private String categoryName;
    private String title;
    /**
     * A raw string; no date parsing happens here.
     */
    private String publishDate;
    private String informationImg;

    public String getId() {
        return id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getTitle() {
        return title;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getInformationImg() {
        return informationImg;
    }
}
