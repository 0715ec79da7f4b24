/*
 * Disability subsidy form. Four choices (subsidyCategory, grade, householdType and category) each
 * come as a pair: the plain field has only a setter, while its ...String twin has a getter and a
 * setter, so callers can read back only the twin. isNeedLongCare, population, address and the bank
 * fields are readable and writable. contactNum, phone, secondGenerationCard, relationship and
 * files are write-only. Attachments use the nested FilesBean, which holds an int type, a name and
 * image strings.
 */
package com.zp.data.bean;

import java.io.Serializable;
import java.util.List;

/** Form info of the disability subsidy application. */
public class BussinessDisabilityReq implements Serializable {

    /**
     * subsidyCategory and subsidyCategoryString are set by separate calls; nothing here checks
     * that they agree.
     */
    private String subsidyCategory;
    private String subsidyCategoryString;
    private String grade;
    private String gradeString;
    private String householdType;
    private String householdTypeString;
    private String category;
    private String categoryString;
    /**
     * Kept as a string, not a boolean.
     */
    private String isNeedLongCare;
    private String population;
    private String address;
    /**
     * contactNum and phone are two separate write-only fields; neither falls back to the other.
     */
    private String contactNum;
    private String phone;
    /**
     * The bank card number and bank have getters as well as setters, unlike the contact fields
     * above.
     */
    private String bankCardNum;
    private String openBank;
    private String secondGenerationCard;
    private String relationship;
    private List<FilesBean> files;

    public void setSubsidyCategory(String subsidyCategory) {
        this.subsidyCategory = subsidyCategory;
    }

    public String getSubsidyCategoryString() {
        return subsidyCategoryString;
    }

    public void setSubsidyCategoryString(String subsidyCategoryString) {
        this.subsidyCategoryString = subsidyCategoryString;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGradeString() {
        return gradeString;
    }

    public void setGradeString(String gradeString) {
        this.gradeString = gradeString;
    }

    public void setHouseholdType(String householdType) {
        this.householdType = householdType;
    }

    public String getHouseholdTypeString() {
        return householdTypeString;
    }

    public void setHouseholdTypeString(String householdTypeString) {
        this.householdTypeString = householdTypeString;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryString() {
        return categoryString;
    }

    public void setCategoryString(String categoryString) {
        this.categoryString = categoryString;
    }

    public String getIsNeedLongCare() {
        return isNeedLongCare;
    }

    public void setIsNeedLongCare(String isNeedLongCare) {
        this.isNeedLongCare = isNeedLongCare;
    }

    public String getPopulation() {
        return population;
    }

    public void setPopulation(String population) {
        this.population = population;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContactNum(String contactNum) {
        this.contactNum = contactNum;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public String getOpenBank() {
        return openBank;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public void setSecondGenerationCard(String secondGenerationCard) {
        this.secondGenerationCard = secondGenerationCard;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setFiles(List<FilesBean> files) {
        this.files = files;
    }

    /**
     * Same shape as the nested type in BussinessChildReq but a separate class, so the two cannot
     * be mixed in one list.
     */
    public static class FilesBean implements Serializable {

        private int type;
        private String name;
        private List<String> imgs;

        public FilesBean() {
        }

        /**
         * Stores the imgs reference as given; the no-arg constructor leaves type at 0 and the rest
         * null.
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
