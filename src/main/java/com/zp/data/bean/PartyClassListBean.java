/*
 * Holds one page of party class summaries, all read through getters: a page count, a total, and
 * RecordsBean entries with id, theme, type text, status and release data.
 */
package com.zp.data.bean;

import java.io.Serializable;
import java.util.List;

public class PartyClassListBean implements Serializable {
    /**
     * pages and total are independent ints, and nothing here relates either of them to
     * records.size().
     */
    private int pages;
    private int total;
    private List<RecordsBean> records;

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean implements Serializable {
        private int id;
        private String theme;
        private String meetingTypeString;
        /**
         * meetingStatus is a primitive int, so an entry with no status reads as 0.
         */
        private int meetingStatus;
        private String meetingReleaseTime;
        private String meetingReleaserName;

        public int getId() {
            return id;
        }

        public String getTheme() {
            return theme;
        }

        public String getMeetingTypeString() {
            return meetingTypeString;
        }

        public int getMeetingStatus() {
            return meetingStatus;
        }

        public String getMeetingReleaseTime() {
            return meetingReleaseTime;
        }

        public String getMeetingReleaserName() {
            return meetingReleaserName;
        }
    }
}
