/*
 * Parsed reply to a file upload: data holds the stored file's id, name, type and URL, and is null
 * when the reply has no data key.
 */
package com.zp.data.ui.adapter;

import java.io.Serializable;

/**
 * Response of a file upload: the stored file in data.
 */
public class UploadFileBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Unlike the outer bean it has setters, so an entry can be built or changed in code as well as
     * parsed.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String fileName;
        private String fileType;
        private String fileUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }
}
