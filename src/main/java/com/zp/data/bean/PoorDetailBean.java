/*
 * Holds the detail of one application: who it is for, who applied and who audited, its status and
 * dates, and a list of ApplyRecordDetailListBean rows. The outer fields have getters only. Of the
 * row fields, only modifyName and modifyCode can be changed after creation, so a caller can fill
 * in those two on each row of the list returned by getApplyRecordDetailList.
 */
package com.zp.data.bean;

import java.io.Serializable;
import java.util.List;

public class PoorDetailBean implements Serializable {
    private int id;
    private String targetUserName;
    private String targetUserArea;
    private String idCard;
    /**
     * A boolean, so it reads false when never set, with no separate value for an unknown state.
     */
    private boolean modifyFlag;
    private String auditStatus;
    private String applyDate;
    private String applyUserName;
    private String auditDate;
    private String auditor;
    private String auditorComment;
    private String updateType;
    /**
     * Here dataType is a String, while each row's dataType is an int; the two are separate values,
     * and neither converts into the other.
     */
    private String dataType;
    private List<ApplyRecordDetailListBean> applyRecordDetailList;

    public int getId() {
        return id;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public String getTargetUserArea() {
        return targetUserArea;
    }

    public String getIdCard() {
        return idCard;
    }

    public boolean isModifyFlag() {
        return modifyFlag;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public String getAuditDate() {
        return auditDate;
    }

    public String getAuditor() {
        return auditor;
    }

    public String getAuditorComment() {
        return auditorComment;
    }

    public String getUpdateType() {
        return updateType;
    }

    public String getDataType() {
        return dataType;
    }

    public List<ApplyRecordDetailListBean> getApplyRecordDetailList() {
        return applyRecordDetailList;
    }

    /**
     * Static nested and Serializable, so the whole row list is written along with the outer object
     * when it is serialized.
     */
    public static class ApplyRecordDetailListBean implements Serializable {
        private int id;
        /**
         * An int, so it reads 0 when absent, unlike the String fields beside it, which read null.
         */
        private int dataType;
        private String dicKey;
        private String tableCode;
        private String tableFieldCode;
        private String tableFieldName;
        private String oldDisplayValue;
        private String newDisplayValue;
        private String newValue;
        private String modifyName;
        private String modifyCode;

        public int getId() {
            return id;
        }

        public int getDataType() {
            return dataType;
        }

        public String getDicKey() {
            return dicKey;
        }

        public String getTableCode() {
            return tableCode;
        }

        public String getTableFieldCode() {
            return tableFieldCode;
        }

        public String getTableFieldName() {
            return tableFieldName;
        }

        public String getOldDisplayValue() {
            return oldDisplayValue;
        }

        public String getNewDisplayValue() {
            return newDisplayValue;
        }

        public String getNewValue() {
            return newValue;
        }

        public String getModifyName() {
            return modifyName;
        }

        /**
         * Only modifyName and modifyCode have setters; every other row field keeps the value it
         * arrived with.
         */
        public void setModifyName(String modifyName) {
            this.modifyName = modifyName;
        }

        public String getModifyCode() {
            return modifyCode;
        }

        public void setModifyCode(String modifyCode) {
            this.modifyCode = modifyCode;
        }
    }
}
