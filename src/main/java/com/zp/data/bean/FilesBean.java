/*
 * Attachment record of name, type and URL strings with no setters; only the three-argument
 * constructor or reflection fills them.
 */
package com.zp.data.bean;

import java.io.Serializable;

/** An attached file or image. */
public class FilesBean implements Serializable {

    private String fileName;
    private String fileType;
    private String fileUrl;

    /**
     * Leaves all three fields null.
     */
    public FilesBean() {
    }

    public FilesBean(String fileName, String fileType, String fileUrl) {
        this.fileName = fileName;
        this.fileType = fileType;
        this.fileUrl = fileUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
