/*
 * Read-only data for one supervision subtask: an id, a mark, a remark, a name, and a list of
 * Attachment entries that carry only a file url.
 */
package com.zp.data.bean;

import java.io.Serializable;
import java.util.List;

public class SupervisionAllBean implements Serializable {
    private String subtaskId;
    private String mark;
    private String remark;
    private String supervisionName;
    private List<Attachment> attachmentList;

    public String getSubtaskId() {
        return subtaskId;
    }

    public String getMark() {
        return mark;
    }

    public String getRemark() {
        return remark;
    }

    public String getSupervisionName() {
        return supervisionName;
    }

    public List<Attachment> getAttachmentList() {
        return attachmentList;
    }

    /**
     * Static nested and separate from SupervisionDetailBean's Attachment, which also has an id,
     * name and type; the two types don't convert into each other.
     */
    public static class Attachment implements Serializable {
        private String fileUrl;

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
