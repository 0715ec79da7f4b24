/*
 * Request form for the long-life allowance. The outer class has setters but no getters, so its
 * values leave it only by serialization or reflection. Supporting images go in files, a list of
 * named groups, each a name with its image strings.
 */
package com.zp.data.bean;

import java.io.Serializable;
import java.util.List;

/** Form info of the long-life allowance application. */
public class BussinessAgeReq implements Serializable {

    private String userAge;
    private String birth;
    private String job;
    private String sex;
    private String nativePlace;
    private String nation;
    /**
     * Set separately from nation; nothing here keeps the two in step.
     */
    private String nationString;
    private String phone;
    private String curAddress;
    private String openBank;
    private String bankCardNum;
    private List<FilesBean> files;

    public void setUserAge(String userAge) {
        this.userAge = userAge;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setNationString(String nationString) {
        this.nationString = nationString;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCurAddress(String curAddress) {
        this.curAddress = curAddress;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public void setFiles(List<FilesBean> files) {
        this.files = files;
    }

    public static class FilesBean implements Serializable {

        private String name;
        private List<String> imgs;

        /**
         * Leaves name and imgs null, for code that builds instances without arguments.
         */
        public FilesBean() {
        }

        /**
         * Keeps the given list reference, so later changes the caller makes to imgs show here.
         */
        public FilesBean(String name, List<String> imgs) {
            this.name = name;
            this.imgs = imgs;
        }

        public String getName() {
            return name;
        }

        public List<String> getImgs() {
            return imgs;
        }
    }
}
