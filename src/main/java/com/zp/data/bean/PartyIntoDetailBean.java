/*
 * Holds one applicant's details as strings plus an int age, and a list of PartyApplyAuditListBean
 * entries that record each audit step's node, status, time and reason. All values are read through
 * getters only, so the class neither computes nor validates anything. age and birthday are
 * separate fields with no link between them.
 */
package com.zp.data.bean;

import java.io.Serializable;
import java.util.List;

public class PartyIntoDetailBean implements Serializable {
    private String name;
    private String idCard;
    /**
     * sexStr and nationString are read as stored, and no other field here holds a code they come
     * from.
     */
    private String sexStr;
    private String birthday;
    private int age;
    private String nationString;
    private String education;
    private String career;
    private String company;
    private String applyBookDate;
    private String teacher;
    private String phone;
    private String address;
    private String remark;
    /**
     * The list is null when never set because it has no initializer, unlike the list in
     * PartyIntoListBean, which starts empty.
     */
    private List<PartyApplyAuditListBean> partyApplyAuditList;

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getSexStr() {
        return sexStr;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getAge() {
        return age;
    }

    public String getNationString() {
        return nationString;
    }

    public String getEducation() {
        return education;
    }

    public String getCareer() {
        return career;
    }

    public String getCompany() {
        return company;
    }

    public String getApplyBookDate() {
        return applyBookDate;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getRemark() {
        return remark;
    }

    public List<PartyApplyAuditListBean> getPartyApplyAuditList() {
        return partyApplyAuditList;
    }

    /**
     * node and auditStatus are primitive ints, so an entry missing either one reads as 0.
     * auditTime and reason are null when absent.
     */
    public static class PartyApplyAuditListBean implements Serializable {
        private int node;
        private int auditStatus;
        private String auditTime;
        private String reason;

        public int getNode() {
            return node;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public String getReason() {
            return reason;
        }
    }
}
