/*
 * Holds a published party class for display: release time, releaser name, area and post, branch
 * and type text, theme, start and end times, elapsed text, an int count, host, place, content, and
 * file and image lists. All fields are read through getters only. Unlike PartyClassDetailBean, it
 * carries releaser and elapsed fields but not the raw meetingType value.
 */
package com.zp.data.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PartyPubClassDetailBean implements Serializable {
    private String meetingReleaseTime;
    private String meetingReleaserName;
    private String meetingReleaserArea;
    private String meetingReleaserPost;
    private String partyBranchString;
    private String theme;
    private String meetingTypeString;
    private String meetingStartTime;
    private String meetingEndTime;
    /**
     * meetingElapsed is stored as text beside the separate start and end strings, and nothing here
     * computes it from them.
     */
    private String meetingElapsed;
    /**
     * meetingCount is a primitive int and reads as 0 when absent.
     */
    private int meetingCount;
    private String meetingHost;
    private String meetingPlace;
    private String meetingContent;
    /**
     * Both lists start as empty ArrayLists, so a fresh instance returns empty lists rather than
     * null. The getters return the stored lists themselves.
     */
    private List<FilesBean> files = new ArrayList<>();
    private List<ImagesBean> images = new ArrayList<>();

    public String getMeetingReleaseTime() {
        return meetingReleaseTime;
    }

    public String getMeetingReleaserName() {
        return meetingReleaserName;
    }

    public String getMeetingReleaserArea() {
        return meetingReleaserArea;
    }

    public String getMeetingReleaserPost() {
        return meetingReleaserPost;
    }

    public String getPartyBranchString() {
        return partyBranchString;
    }

    public String getTheme() {
        return theme;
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

    public String getMeetingElapsed() {
        return meetingElapsed;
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
     * ImagesBean has the same three string fields as FilesBean but is kept as a separate type, so
     * file and image lists stay distinct.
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
