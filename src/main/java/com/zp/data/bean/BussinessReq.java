/*
 * Mutable request body for a new application, with a getter and setter for every field: business
 * id, applicant name and number, location id and text, phone, formInfo and opinion.
 */
package com.zp.data.bean;

import java.io.Serializable;

/** Request body of a new business application. */
public class BussinessReq implements Serializable {

    private String workConfigureId;
    private String applyUserName;
    private String applyUserNo;
    /**
     * locationId and location are set separately; nothing here keeps them in step.
     */
    private String locationId;
    private String location;
    private String phone;
    /**
     * A plain string, so structured form data must be turned into text before it is set.
     */
    private String formInfo;
    /**
     * Stays null unless set.
     */
    private String opinion;

    public String getWorkConfigureId() {
        return workConfigureId;
    }

    public void setWorkConfigureId(String workConfigureId) {
        this.workConfigureId = workConfigureId;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public String getApplyUserNo() {
        return applyUserNo;
    }

    public void setApplyUserNo(String applyUserNo) {
        this.applyUserNo = applyUserNo;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFormInfo() {
        return formInfo;
    }

    public void setFormInfo(String formInfo) {
        this.formInfo = formInfo;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }
}
