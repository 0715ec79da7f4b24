/*
 * Holds one record as plain fields together with a list of per-field change entries, which use the
 * nested static type. Every method is a getter or setter with no checks, conversion or copying, so
 * whatever a caller stores is returned unchanged. Both types implement Serializable, so the whole
 * record can go through Java serialization, list included.
 */
package com.zp.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one applies. Every int field starts at 0
 * and every reference field at null until a setter runs.
 */
public class UserInfoAuditDetailBean implements Serializable {

    private int id;
    /**
     * Typed as Object, so any value can be stored, and a caller must check the runtime type before
     * casting. The same holds for insDate and insUserId below.
     */
    private Object transferFileId;
    private String source;
    private String updateType;
    private String tableCode;
    private String tableName;
    private int applyUserId;
    private String applyUserName;
    /**
     * applyDate is a String, while applyDateYear and applyDataMonth are separate ints. No code
     * here derives one from another, so a caller that changes the date must set all three to keep
     * them consistent.
     */
    private String applyDate;
    private int applyDateYear;
    private int applyDataMonth;
    private String idCard;
    private String targetUserName;
    private String targetUserArea;
    private String auditStatus;
    private String auditor;
    private String auditorComment;
    private String auditDate;
    private int siteId;
    private String readFlag;
    private String delFlag;
    private Object insDate;
    private Object insUserId;
    /**
     * Here updDate is a String and updUserId an int, but the nested type declares both as Object.
     * A value cannot be moved between the two types without a cast or conversion.
     */
    private String updDate;
    private int updUserId;
    /**
     * Held by reference: the setter stores the caller's list and the getter returns that same
     * list, so a change made on either side shows in the bean. It stays null until set, so check
     * for null before iterating.
     */
    private List<TableApplyRecordDetailListBean> tableApplyRecordDetailList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getTransferFileId() {
        return transferFileId;
    }

    public void setTransferFileId(Object transferFileId) {
        this.transferFileId = transferFileId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getUpdateType() {
        return updateType;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    public String getTableCode() {
        return tableCode;
    }

    public void setTableCode(String tableCode) {
        this.tableCode = tableCode;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public int getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserId(int applyUserId) {
        this.applyUserId = applyUserId;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public int getApplyDateYear() {
        return applyDateYear;
    }

    public void setApplyDateYear(int applyDateYear) {
        this.applyDateYear = applyDateYear;
    }

    public int getApplyDataMonth() {
        return applyDataMonth;
    }

    public void setApplyDataMonth(int applyDataMonth) {
        this.applyDataMonth = applyDataMonth;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public void setTargetUserName(String targetUserName) {
        this.targetUserName = targetUserName;
    }

    public String getTargetUserArea() {
        return targetUserArea;
    }

    public void setTargetUserArea(String targetUserArea) {
        this.targetUserArea = targetUserArea;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditor() {
        return auditor;
    }

    public void setAuditor(String auditor) {
        this.auditor = auditor;
    }

    public String getAuditorComment() {
        return auditorComment;
    }

    public void setAuditorComment(String auditorComment) {
        this.auditorComment = auditorComment;
    }

    public String getAuditDate() {
        return auditDate;
    }

    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public String getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(String readFlag) {
        this.readFlag = readFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public Object getInsDate() {
        return insDate;
    }

    public void setInsDate(Object insDate) {
        this.insDate = insDate;
    }

    public Object getInsUserId() {
        return insUserId;
    }

    public void setInsUserId(Object insUserId) {
        this.insUserId = insUserId;
    }

    public String getUpdDate() {
        return updDate;
    }

    public void setUpdDate(String updDate) {
        this.updDate = updDate;
    }

    public int getUpdUserId() {
        return updUserId;
    }

    public void setUpdUserId(int updUserId) {
        this.updUserId = updUserId;
    }

    public List<TableApplyRecordDetailListBean> getTableApplyRecordDetailList() {
        return tableApplyRecordDetailList;
    }

    public void setTableApplyRecordDetailList(List<TableApplyRecordDetailListBean> tableApplyRecordDetailList) {
        this.tableApplyRecordDetailList = tableApplyRecordDetailList;
    }

    /**
     * Declared static so an instance needs no enclosing bean. It is Serializable because the outer
     * bean's list holds these objects, and a non-serializable element would make serializing the
     * outer bean throw NotSerializableException.
     */
    public static class TableApplyRecordDetailListBean implements Serializable {


        private int id;
        /**
         * applyRecordId and the parent's id are independent fields. Nothing here links an entry to
         * the bean whose list holds it, so callers must set this value themselves.
         */
        private int applyRecordId;
        /**
         * Repeats the parent's tableCode field, and neither setter checks that the two values
         * match.
         */
        private String tableCode;
        private String tableFieldCode;
        private String tableFieldName;
        private int dataType;
        private String dicKey;
        /**
         * Each raw value is paired with a display value, and each has its own setter. Setting
         * oldValue or newValue leaves the matching display value as it was.
         */
        private String oldValue;
        private String oldDisplayValue;
        private String newValue;
        private String newDisplayValue;
        private int siteId;
        private String delFlag;
        private Object insUserId;
        private Object insDate;
        /**
         * All four insert and update fields here are Object and start at null, so read them with a
         * type check.
         */
        private Object updUserId;
        private Object updDate;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getApplyRecordId() {
            return applyRecordId;
        }

        public void setApplyRecordId(int applyRecordId) {
            this.applyRecordId = applyRecordId;
        }

        public String getTableCode() {
            return tableCode;
        }

        public void setTableCode(String tableCode) {
            this.tableCode = tableCode;
        }

        public String getTableFieldCode() {
            return tableFieldCode;
        }

        public void setTableFieldCode(String tableFieldCode) {
            this.tableFieldCode = tableFieldCode;
        }

        public String getTableFieldName() {
            return tableFieldName;
        }

        public void setTableFieldName(String tableFieldName) {
            this.tableFieldName = tableFieldName;
        }

        public int getDataType() {
            return dataType;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public String getDicKey() {
            return dicKey;
        }

        public void setDicKey(String dicKey) {
            this.dicKey = dicKey;
        }

        public String getOldValue() {
            return oldValue;
        }

        public void setOldValue(String oldValue) {
            this.oldValue = oldValue;
        }

        public String getOldDisplayValue() {
            return oldDisplayValue;
        }

        public void setOldDisplayValue(String oldDisplayValue) {
            this.oldDisplayValue = oldDisplayValue;
        }

        public String getNewValue() {
            return newValue;
        }

        public void setNewValue(String newValue) {
            this.newValue = newValue;
        }

        public String getNewDisplayValue() {
            return newDisplayValue;
        }

        public void setNewDisplayValue(String newDisplayValue) {
            this.newDisplayValue = newDisplayValue;
        }

        public int getSiteId() {
            return siteId;
        }

        public void setSiteId(int siteId) {
            this.siteId = siteId;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public Object getInsUserId() {
            return insUserId;
        }

        public void setInsUserId(Object insUserId) {
            this.insUserId = insUserId;
        }

        public Object getInsDate() {
            return insDate;
        }

        public void setInsDate(Object insDate) {
            this.insDate = insDate;
        }

        public Object getUpdUserId() {
            return updUserId;
        }

        public void setUpdUserId(Object updUserId) {
            this.updUserId = updUserId;
        }

        public Object getUpdDate() {
            return updDate;
        }

        public void setUpdDate(Object updDate) {
            this.updDate = updDate;
        }
    }
}
