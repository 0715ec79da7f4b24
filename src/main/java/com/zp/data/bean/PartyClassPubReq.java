/*
 * Builds the body of a party class save or edit through setters, and every field stays null until
 * it is set. The boxed Integer types let id, meetingCount and meetingStatus stay null instead of
 * defaulting to 0, so an unset number stays out of the request rather than being sent as 0.
 * setFiles and setImages store the list reference they are given, so later changes to that list
 * show up in the request.
 */
package com.zp.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Body of a party class save or edit. Null fields are left out of the request.
 */
public class PartyClassPubReq implements Serializable {
    /**
     * id stays null until setId is called. As a primitive int it would instead be 0 and always
     * present.
     */
    private Integer id;
    private String meetingType;
    private String meetingHost;
    private String meetingPlace;
    private String theme;
    private String meetingContent;
    /**
     * meetingElapsed is a String, unlike meetingCount and meetingStatus, so the caller formats it
     * before setting it; this class does no conversion.
     */
    private String meetingElapsed;
    private Integer meetingCount;
    private Integer meetingStatus;
    /**
     * Start and end times are plain strings. Nothing here checks that either one parses or that
     * the end comes after the start.
     */
    private String meetingStartTime;
    private String meetingEndTime;
    private List<FilesBean> files;
    /**
     * images has no initializer, unlike the empty lists in PartyClassDetailBean, so getImages
     * returns null until setImages is called.
     */
    private List<ImagesBean> images;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMeetingType() {
        return meetingType;
    }

    public void setMeetingType(String meetingType) {
        this.meetingType = meetingType;
    }

    public String getMeetingHost() {
        return meetingHost;
    }

    public void setMeetingHost(String meetingHost) {
        this.meetingHost = meetingHost;
    }

    public String getMeetingPlace() {
        return meetingPlace;
    }

    public void setMeetingPlace(String meetingPlace) {
        this.meetingPlace = meetingPlace;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getMeetingContent() {
        return meetingContent;
    }

    public void setMeetingContent(String meetingContent) {
        this.meetingContent = meetingContent;
    }

    public String getMeetingElapsed() {
        return meetingElapsed;
    }

    public void setMeetingElapsed(String meetingElapsed) {
        this.meetingElapsed = meetingElapsed;
    }

    public Integer getMeetingCount() {
        return meetingCount;
    }

    public void setMeetingCount(Integer meetingCount) {
        this.meetingCount = meetingCount;
    }

    public Integer getMeetingStatus() {
        return meetingStatus;
    }

    public void setMeetingStatus(Integer meetingStatus) {
        this.meetingStatus = meetingStatus;
    }

    public String getMeetingStartTime() {
        return meetingStartTime;
    }

    public void setMeetingStartTime(String meetingStartTime) {
        this.meetingStartTime = meetingStartTime;
    }

    public String getMeetingEndTime() {
        return meetingEndTime;
    }

    public void setMeetingEndTime(String meetingEndTime) {
        this.meetingEndTime = meetingEndTime;
    }

    public List<FilesBean> getFiles() {
        return files;
    }

    public void setFiles(List<FilesBean> files) {
        this.files = files;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public static class FilesBean implements Serializable {
        private Integer id;
        private String fileName;
        private String fileType;
        private String fileUrl;

        /**
         * The no-argument constructor leaves every field null. The three-argument constructor sets
         * name, type and URL but leaves id null, because no constructor or setter assigns id.
         */
        public FilesBean() {
        }

        public FilesBean(String fileName, String fileType, String fileUrl) {
            this.fileName = fileName;
            this.fileType = fileType;
            this.fileUrl = fileUrl;
        }

        public Integer getId() {
            return id;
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

    /**
     * ImagesBean repeats the fields and constructors of FilesBean as a separate type, so entries
     * built for one list cannot be added to the other.
     */
    public static class ImagesBean implements Serializable {
        private Integer id;
        private String fileName;
        private String fileType;
        private String fileUrl;

        public ImagesBean() {
        }

        public ImagesBean(String fileName, String fileType, String fileUrl) {
            this.fileName = fileName;
            this.fileType = fileType;
            this.fileUrl = fileUrl;
        }

        public Integer getId() {
            return id;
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
}
