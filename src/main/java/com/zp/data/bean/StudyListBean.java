/*
 * Holds one flat row of exam summary data: ids, user and paper names, start and submit times,
 * duration, used time, state flags and scores. It is only private fields with matching getters and
 * setters and no logic. Unlike StudyDetailBean, it does not implement Serializable.
 */
package com.zp.data.bean;

public class StudyListBean {

    private String examBatchId;
    private String examUserName;
    private String paperName;
    /**
     * An int here, unlike the String question number kept in StudyDetailBean, so passing a value
     * between the two needs a conversion.
     */
    private int questionNum;
    private String examUser;
    /**
     * examState, finished and result are raw ints with no named constants or range checks. Any
     * value set is returned unchanged, and each reads 0 before it is set.
     */
    private int examState;
    private String id;
    /**
     * usedTime and usedTimeStr are independent: setting one never updates the other, so a caller
     * changing the time must set both to keep them in step.
     */
    private String usedTimeStr;
    private int finished;
    private String startExamTime;
    /**
     * totalScore is an int while score is a String, and the class does no parsing or comparison
     * between them.
     */
    private int totalScore;
    private int duration;
    private String paper;
    private int result;
    private String score;
    private int usedTime;
    private int total;
    private String examUserId;
    private String submitExamTime;

    public void setExamUserName(String examUserName) {
        this.examUserName = examUserName;
    }

    public void setExamState(int examState) {
        this.examState = examState;
    }

    public void setUsedTimeStr(String usedTimeStr) {
        this.usedTimeStr = usedTimeStr;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public void setStartExamTime(String startExamTime) {
        this.startExamTime = startExamTime;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setUsedTime(int usedTime) {
        this.usedTime = usedTime;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setExamUserId(String examUserId) {
        this.examUserId = examUserId;
    }

    public void setPaper(String paper) {
        this.paper = paper;
    }

    public void setSubmitExamTime(String submitExamTime) {
        this.submitExamTime = submitExamTime;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public void setExamUser(String examUser) {
        this.examUser = examUser;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setExamBatchId(String examBatchId) {
        this.examBatchId = examBatchId;
    }

    public String getExamUserName() {
        return examUserName;
    }

    public int getExamState() {
        return examState;
    }

    public String getUsedTimeStr() {
        return usedTimeStr;
    }

    public int getFinished() {
        return finished;
    }

    public String getStartExamTime() {
        return startExamTime;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public int getDuration() {
        return duration;
    }

    public int getResult() {
        return result;
    }

    public String getScore() {
        return score;
    }

    public int getUsedTime() {
        return usedTime;
    }

    public int getTotal() {
        return total;
    }

    public String getExamUserId() {
        return examUserId;
    }

    public String getPaper() {
        return paper;
    }

    public String getSubmitExamTime() {
        return submitExamTime;
    }

    public String getPaperName() {
        return paperName;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public String getExamUser() {
        return examUser;
    }

    public String getId() {
        return id;
    }

    public String getExamBatchId() {
        return examBatchId;
    }
}
