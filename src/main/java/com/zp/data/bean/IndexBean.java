/*
 * Groups a release flag, an unsure count, one NoticeBoardBean and one PageBean of RecordsBean
 * entries, all read through getters. The nested types mirror that nesting: IndexBean holds a
 * PageBean, which holds the record list. Only RecordsBean.setEnsure lets code change a value after
 * the object is filled, so per-record ensure state can be updated in place without rebuilding the
 * page.
 */
package com.zp.data.bean;

import java.io.Serializable;
import java.util.List;

/** Home page data: pinned notice and a page of notices. */
public class IndexBean implements Serializable {

    private boolean releaseFlag;
    /**
     * unsureCount is a primitive int and reads as 0 when it was never set.
     */
    private int unsureCount;
    private NoticeBoardBean noticeBoardPageDetailAppVO;
    private PageBean page;

    public boolean isReleaseFlag() {
        return releaseFlag;
    }

    public int getUnsureCount() {
        return unsureCount;
    }

    public NoticeBoardBean getNoticeBoardPageDetailAppVO() {
        return noticeBoardPageDetailAppVO;
    }

    public PageBean getPage() {
        return page;
    }

    public static class NoticeBoardBean implements Serializable {

        private String content;
        private int ensure;

        public String getContent() {
            return content;
        }

        public int getEnsure() {
            return ensure;
        }
    }

    /**
     * pages is an int kept separately from records, and nothing in this class ties it to
     * records.size().
     */
    public static class PageBean implements Serializable {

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
            private int type;
            private String tag;
            private String content;
            private String releaseUser;
            private String releaseTime;
            private String ensurePercent;
            private int topFlag;
            private int ensure;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public String getTag() {
                return tag;
            }

            public String getContent() {
                return content;
            }

            public String getReleaseUser() {
                return releaseUser;
            }

            public String getReleaseTime() {
                return releaseTime;
            }

            public String getEnsurePercent() {
                return ensurePercent;
            }

            public int getTopFlag() {
                return topFlag;
            }

            public int getEnsure() {
                return ensure;
            }

            /**
             * This is the only setter in the file. Because getRecords returns the stored list
             * itself, calling it on an element changes what later reads of that list see.
             */
            public void setEnsure(int ensure) {
                this.ensure = ensure;
            }
        }
    }
}
