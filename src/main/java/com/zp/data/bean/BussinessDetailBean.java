/*
 * Read-only detail of one application: applicant and agent data, dates, an int state, a remark,
 * the raw formInfo string and an ordered list of workflow nodes. Each node carries its name,
 * finish date, int status, status text and examine opinion. It has no setters, so values arrive
 * only by deserialization or reflection.
 */
package com.zp.data.bean;

import java.io.Serializable;
import java.util.List;

/** Detail of one business application. */
public class BussinessDetailBean implements Serializable {

    private String workConfigureId;
    private String applyUserName;
    private String applyUserNo;
    private String location;
    private String phone;
    private String sex;
    private String birth;
    /**
     * This is a string, not a boolean, so any yes/no meaning is read by callers.
     */
    private String isAllowances;
    private String agentName;
    private String agent;
    private String agentBirth;
    private String applyDate;
    /**
     * An int here, while the list beans carry state as a String.
     */
    private int state;
    private String remark;
    /**
     * Held as one unparsed string; any structure inside it is decoded by callers.
     */
    private String formInfo;
    private List<NodeEntitiesBean> nodeEntities;

    public String getWorkConfigureId() {
        return workConfigureId;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public String getApplyUserNo() {
        return applyUserNo;
    }

    public String getLocation() {
        return location;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public String getBirth() {
        return birth;
    }

    public String getIsAllowances() {
        return isAllowances;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getAgent() {
        return agent;
    }

    public String getAgentBirth() {
        return agentBirth;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public int getState() {
        return state;
    }

    public String getRemark() {
        return remark;
    }

    public String getFormInfo() {
        return formInfo;
    }

    public List<NodeEntitiesBean> getNodeEntities() {
        return nodeEntities;
    }

    public static class NodeEntitiesBean implements Serializable {

        private String nodeName;
        private String finishDate;
        /**
         * The numeric status and statusTxt arrive separately; nothing here derives one from the
         * other.
         */
        private int status;
        private String statusTxt;
        private String examineIdea;

        public String getNodeName() {
            return nodeName;
        }

        public String getFinishDate() {
            return finishDate;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusTxt() {
            return statusTxt;
        }

        public String getExamineIdea() {
            return examineIdea;
        }
    }
}
