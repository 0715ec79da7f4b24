/*
 * Holds one mailbox letter record as plain fields, each with a getter and a setter, and does no
 * checking, conversion or computing. Every value is stored and returned exactly as given, so the
 * meaning of the flag and status strings is set by the code that fills or reads the bean. Fields
 * start at Java defaults, so a bean never filled reads 0 for its int fields and null for all the
 * others.
 */
package com.zp.data.bean;

public class MailBoxBean {

    private int id;
    private String title;
    /**
     * The flag fields are plain Strings, and no allowed values are checked here, so any text,
     * including null, is accepted.
     */
    private String replyFlag;
    private String name;
    private String anonymousFlag;
    private String headPortrait;
    private String content;
    private String area;

    /**
     * These status accessors sit above the field's declaration. Java resolves fields wherever they
     * are declared in the class, so they read and write the status field declared further down.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private int siteId;
    /**
     * This is an int, so an unset value reads 0. A letter whose view count was never supplied
     * therefore reports viewTimes 0, the same as one viewed zero times.
     */
    private int viewTimes;
    private String deleteFlag;
    private String releaseTime;
    /**
     * releaseTime and releaseTimeString are independent. Setting one never updates the other, so a
     * caller that needs both must set both.
     */
    private String releaseTimeString;
    /**
     * The reply is held as a single String, and any structure inside it is left to the caller to
     * interpret.
     */
    private String letterBoxReplyVO;
    private String openId;
    /**
     * praiseCount is a String, not a number. A caller doing arithmetic must parse it, and
     * Integer.parseInt throws NumberFormatException on null or on text such as "12a".
     */
    private String praiseCount;
    /**
     * The file list is stored as one String rather than a collection, so splitting it is up to the
     * reader.
     */
    private String fileList;
    private String status;


    public void setArea(String area) {
        this.area = area;
    }

    public void setAnonymousFlag(String anonymousFlag) {
        this.anonymousFlag = anonymousFlag;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReleaseTimeString(String releaseTimeString) {
        this.releaseTimeString = releaseTimeString;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setReplyFlag(String replyFlag) {
        this.replyFlag = replyFlag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public void setLetterBoxReplyVO(String letterBoxReplyVO) {
        this.letterBoxReplyVO = letterBoxReplyVO;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setViewTimes(int viewTimes) {
        this.viewTimes = viewTimes;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setFileList(String fileList) {
        this.fileList = fileList;
    }

    public String getArea() {
        return area;
    }

    public String getAnonymousFlag() {
        return anonymousFlag;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public String getOpenId() {
        return openId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getReleaseTimeString() {
        return releaseTimeString;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public String getReplyFlag() {
        return replyFlag;
    }

    public String getName() {
        return name;
    }

    public int getSiteId() {
        return siteId;
    }

    public String getLetterBoxReplyVO() {
        return letterBoxReplyVO;
    }

    public int getId() {
        return id;
    }

    public int getViewTimes() {
        return viewTimes;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getFileList() {
        return fileList;
    }
}
