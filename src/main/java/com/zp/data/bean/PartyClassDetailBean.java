/*
 * Holds the fields of one party class as strings plus an int count, along with two lists of file
 * and image entries. The file and image lists start as empty ArrayLists, so a new instance returns
 * lists rather than null. The getters return the stored list itself, so changes a caller makes to
 * it show up in the bean.
 */
package com.zp.data.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A party class record loaded back into the publish form (draft or edit).
 */
public class PartyClassDetailBean implements Serializable {
    private String theme;
    private String meetingType;
    /**
     * meetingType and meetingTypeString are separate fields, and nothing here derives one from the
     * other.
     */
    private String meetingTypeString;
    private String meetingStartTime;
    private String meetingEndTime;
    /**
     * meetingCount is a primitive int and reads as 0 when absent.
     */
    private int meetingCount;
    private String meetingHost;
    private String meetingPlace;
    private String meetingContent;
    private List<FilesBean> files = new ArrayList<>();
    private List<ImagesBean> images = new ArrayList<>();

    public String getTheme() {
        return theme;
    }

    public String getMeetingType() {
        return meetingType;
    }

    public String getMeetingTypeString() {
        return meetingTypeString;
    }

    public String getMeetingStartTime() {
        return meetingStartTime;
    }

    public String getMeetingEndTime() {
        return meetingEndTime;
    }

    public int getMeetingCount() {
        return meetingCount;
    }

    public String getMeetingHost() {
        return meetingHost;
    }

    public String getMeetingPlace() {
        return meetingPlace;
    }

    public String getMeetingContent() {
        return meetingContent;
    }

    public List<FilesBean> getFiles() {
        return files;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public static class FilesBean implements Serializable {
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

    /**
     * ImagesBean has the same three fields as FilesBean but is a distinct type, so entries of the
     * two lists cannot be mixed without conversion.
     */
    public static class ImagesBean implements Serializable {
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
