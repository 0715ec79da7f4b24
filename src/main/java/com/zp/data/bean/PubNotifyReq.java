/*
 * Builds a notice to be sent, holding content, flags, receivers, an optional meeting time and
 * place, and attached files as FileListBean entries. Most fields have setters, so a caller can
 * fill the object step by step. receiverName and receiverNameList have only getters.
 */
package com.zp.data.bean;

import java.io.Serializable;
import java.util.List;

public class PubNotifyReq implements Serializable {
    private String id;
    private String content;
    /**
     * topFlag and status are ints and read 0 until set, whereas type and tag are Integer and stay
     * null until set, so a missing type or tag can be told apart from 0.
     */
    private int topFlag;
    private Integer type;
    private Integer tag;
    /**
     * Receivers are held as Integer ids in a list separate from receiverNameList; nothing here
     * keeps the ids and the names in step.
     */
    private List<Integer> receiverList;
    private String receiverName;
    private List<String> receiverNameList;
    private String meetingTime;
    private String meetingPlace;
    private List<FileListBean> fileList;
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getTopFlag() {
        return topFlag;
    }

    public void setTopFlag(int topFlag) {
        this.topFlag = topFlag;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getTag() {
        return tag;
    }

    public void setTag(Integer tag) {
        this.tag = tag;
    }

    public List<Integer> getReceiverList() {
        return receiverList;
    }

    public void setReceiverList(List<Integer> receiverList) {
        this.receiverList = receiverList;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public List<String> getReceiverNameList() {
        return receiverNameList;
    }

    public String getMeetingTime() {
        return meetingTime;
    }

    public void setMeetingTime(String meetingTime) {
        this.meetingTime = meetingTime;
    }

    public String getMeetingPlace() {
        return meetingPlace;
    }

    public void setMeetingPlace(String meetingPlace) {
        this.meetingPlace = meetingPlace;
    }

    public List<FileListBean> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileListBean> fileList) {
        this.fileList = fileList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class FileListBean implements Serializable {
        private String id;
        private String fileName;
        private String fileUrl;
        private String fileType;
        private String uuid;

        /**
         * Declared because adding the three-argument constructor removes Java's default one; it
         * keeps creation without any values possible.
         */
        public FileListBean() {
        }

        /**
         * Leaves id and uuid null, and FileListBean has no setters, so those two can only be
         * filled by reflection, such as deserialization.
         */
        public FileListBean(String fileName, String fileUrl, String fileType) {
            this.fileName = fileName;
            this.fileUrl = fileUrl;
            this.fileType = fileType;
        }

        public String getId() {
            return id;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getFileType() {
            return fileType;
        }

        public String getUuid() {
            return uuid;
        }
    }
}
