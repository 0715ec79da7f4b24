/*
 * Groups pictures under a folder name and an album path, all set once in the constructor and then
 * read through getters.
 */
package com.zp.data.bean;

import java.io.Serializable;
import java.util.List;

public class PictureFolderBean implements Serializable {
    private String name;
    private String albumPath;
    private List<PictureBean> images;

    /**
     * Keeps the given list reference rather than copying it, so later changes the caller makes to
     * that list show up in getImages.
     */
    public PictureFolderBean(String name, String albumPath, List<PictureBean> images) {
        this.name = name;
        this.albumPath = albumPath;
        this.images = images;
    }

    public String getName() {
        return name;
    }

    public String getAlbumPath() {
        return albumPath;
    }

    public List<PictureBean> getImages() {
        return images;
    }
}
