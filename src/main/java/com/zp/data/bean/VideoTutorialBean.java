/*
 * One video tutorial entry: an id, a title and a nested cover image holding its file URL.
 */
package com.zp.data.bean;

import java.io.Serializable;

public class VideoTutorialBean implements Serializable {
    private int id;
    private String title;
    /**
     * Null when the response lacks it, so check it before calling getFileUrl().
     */
    private ImageUrlFile imageUrlFile;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public ImageUrlFile getImageUrlFile() {
        return imageUrlFile;
    }

    public static class ImageUrlFile implements Serializable {
        private String fileUrl;

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
