/*
 * Newborn application form holding name and ID card strings for the newborn, father and mother,
 * plus grouped attachment images. The outer fields have getters and setters, but files is
 * write-only and so is each group's int type, so both are read back only through serialization or
 * reflection.
 */
package com.zp.data.bean;

import java.io.Serializable;
import java.util.List;

/** Form info of the newborn application. */
public class BussinessChildReq implements Serializable {

    private String newbornName;
    private String newbornIdCard;
    private String fatherName;
    private String fatherIdCard;
    private String motherName;
    private String motherIdCard;
    /**
     * Each entry is this class's own nested FilesBean, which adds an int type to the name and
     * image list.
     */
    private List<FilesBean> files;

    public String getNewbornName() {
        return newbornName;
    }

    public void setNewbornName(String newbornName) {
        this.newbornName = newbornName;
    }

    public String getNewbornIdCard() {
        return newbornIdCard;
    }

    public void setNewbornIdCard(String newbornIdCard) {
        this.newbornIdCard = newbornIdCard;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getFatherIdCard() {
        return fatherIdCard;
    }

    public void setFatherIdCard(String fatherIdCard) {
        this.fatherIdCard = fatherIdCard;
    }

    public String getMotherName() {
        return motherName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public String getMotherIdCard() {
        return motherIdCard;
    }

    public void setMotherIdCard(String motherIdCard) {
        this.motherIdCard = motherIdCard;
    }

    public void setFiles(List<FilesBean> files) {
        this.files = files;
    }

    public static class FilesBean implements Serializable {

        private int type;
        private String name;
        private List<String> imgs;

        public FilesBean() {
        }

        /**
         * Stores the imgs reference as given; when the no-arg constructor is used instead, type
         * defaults to 0.
         */
        public FilesBean(int type, String name, List<String> imgs) {
            this.type = type;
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
