/*
 * Holds one application's fields as flat strings and ints plus a list of NodeEntitiesBean steps,
 * all exposed through getters only. stateVal and state are separate fields with no code linking
 * them, and so are agentName and agent, so each must be read on its own. The node list gives the
 * per-step record, each step with its own status, auditor and finish date.
 */
package com.zp.data.bean;

import java.io.Serializable;
import java.util.List;

/** Application detail as seen by an approver. */
public class ManagementApprovalBean implements Serializable {

    /**
     * id and workConfigureId are primitive ints and read as 0 when absent.
     */
    private int id;
    private String workflowName;
    private int workConfigureId;
    private String stateVal;
    private String state;
    /**
     * isAudit and isAllowances are strings rather than booleans, so callers compare text values
     * instead of testing true or false.
     */
    private String isAudit;
    private String formInfo;
    private String location;
    private String applyUserName;
    private String applyUserNo;
    private String phone;
    private String sex;
    private String birth;
    private String isAllowances;
    private String agentName;
    private String agent;
    private String agentBirth;
    private String examineUserName;
    private String remark;
    /**
     * The list stays null when none was set, so callers should check for null before iterating.
     */
    private List<NodeEntitiesBean> nodeEntities;

    public int getId() {
        return id;
    }

    public String getWorkflowName() {
        return workflowName;
    }

    public int getWorkConfigureId() {
        return workConfigureId;
    }

    public String getStateVal() {
        return stateVal;
    }

    public String getState() {
        return state;
    }

    public String getIsAudit() {
        return isAudit;
    }

    public String getFormInfo() {
        return formInfo;
    }

    public String getLocation() {
        return location;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public String getApplyUserNo() {
        return applyUserNo;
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

    public String getExamineUserName() {
        return examineUserName;
    }

    public String getRemark() {
        return remark;
    }

    public List<NodeEntitiesBean> getNodeEntities() {
        return nodeEntities;
    }

    public static class NodeEntitiesBean implements Serializable {

        private String nodeName;
        private String finishDate;
        /**
         * status is a primitive int, so a step with no status reads as 0.
         */
        private int status;
        private String examineIdea;
        private String auditor;

        public String getNodeName() {
            return nodeName;
        }

        public String getFinishDate() {
            return finishDate;
        }

        public int getStatus() {
            return status;
        }

        public String getExamineIdea() {
            return examineIdea;
        }

        public String getAuditor() {
            return auditor;
        }
    }
}
