/*
 * Holds an unread count and a list of RecordsBean rows. Each row is a read-only record with an id,
 * table name, target user, ID card, apply date, update type, audit status and read flag. There are
 * no setters, so the values arrive by reflection, such as deserialization.
 */
package com.zp.data.bean;

import java.io.Serializable;
import java.util.List;

public class SearchCheckBean implements Serializable {
    /**
     * An int, so it reads 0 when never filled, with no separate value for unknown.
     */
    private int unreadCnt;
    private List<RecordsBean> records;

    public int getUnreadCnt() {
        return unreadCnt;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Static nested, so a row can exist without an outer SearchCheckBean.
     */
    public static class RecordsBean implements Serializable {
        private int id;
        private String tableName;
        private String targetUserName;
        private String idCard;
        private String applyDate;
        private String updateType;
        private String auditStatus;
        private String readFlag;

        public int getId() {
            return id;
        }

        public String getTableName() {
            return tableName;
        }

        public String getTargetUserName() {
            return targetUserName;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getApplyDate() {
            return applyDate;
        }

        public String getUpdateType() {
            return updateType;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public String getReadFlag() {
            return readFlag;
        }
    }
}
