/*
 * Holds one page of meeting notices: a page count and RecordsBean entries. Each entry has releaser
 * name, area and post, branch and type text, theme, start time, content, a formatted release time
 * and a list of image entries. Everything is read through getters only, and the class neither
 * formats nor checks any value.
 */
package com.zp.data.bean;

import java.io.Serializable;
import java.util.List;

public class PartyNotifyBean implements Serializable {
    private int pages;
    private List<RecordsBean> records;

    public int getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean implements Serializable {
        private int id;
        private String meetingReleaserName;
        private String meetingReleaserArea;
        private String meetingReleaserPost;
        private String partyBranchString;
        private String meetingTypeString;
        private String theme;
        private String meetingStartTime;
        private String meetingContent;
        private String meetingReleaseTimeString;
        /**
         * images has no initializer, so getImages returns null rather than an empty list when no
         * list was filled.
         */
        private List<ImagesBean> images;

        public int getId() {
            return id;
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

        public String getMeetingTypeString() {
            return meetingTypeString;
        }

        public String getTheme() {
            return theme;
        }

        public String getMeetingStartTime() {
            return meetingStartTime;
        }

        public String getMeetingContent() {
            return meetingContent;
        }

        public String getMeetingReleaseTimeString() {
            return meetingReleaseTimeString;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        /**
         * Each image entry keeps only a URL string, unlike PartyClassDetailBean.ImagesBean, which
         * also carries a name and type.
         */
        public static class ImagesBean implements Serializable {
            private String fileUrl;

            public String getFileUrl() {
                return fileUrl;
            }
        }
    }
}
