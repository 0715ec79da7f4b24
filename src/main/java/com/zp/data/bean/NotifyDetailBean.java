/*
 * Bundles one notice's details, all read through getters: the release flag, a numeric type, and
 * text fields for releaser, time, content and meeting data. It also holds receiver, ensure and
 * unsure name strings and a list of FileListBean attachments.
 */
package com.zp.data.bean;

import java.io.Serializable;
import java.util.List;

/** Detail of a work or meeting notice. */
public class NotifyDetailBean implements Serializable {

    private boolean releaseFlag;
    /**
     * type is a primitive int. meetingTime and meetingPlace sit beside it as plain strings, and
     * nothing in this class ties them to a given type value.
     */
    private int type;
    private String releaseUserName;
    private String releaseTime;
    private String content;
    private String meetingTime;
    private String meetingPlace;
    private String receiverName;
    private String ensureName;
    private String unsureName;
    private List<FileListBean> fileList;

    public boolean isReleaseFlag() {
        return releaseFlag;
    }

    public int getType() {
        return type;
    }

    public String getReleaseUserName() {
        return releaseUserName;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public String getContent() {
        return content;
    }

    public String getMeetingTime() {
        return meetingTime;
    }

    public String getMeetingPlace() {
        return meetingPlace;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getEnsureName() {
        return ensureName;
    }

    public String getUnsureName() {
        return unsureName;
    }

    public List<FileListBean> getFileList() {
        return fileList;
    }

    /**
     * Each attachment keeps its name, type and URL as three separate strings, which the class
     * neither checks nor parses.
     */
    public static class FileListBean implements Serializable {

        private String fileName;
        private String fileType;
        private String fileUrl;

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
}
