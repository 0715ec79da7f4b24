/*
 * Plain data holder for one row of an exam ranking: who sat which paper in which batch, with the
 * row's rank, timing, score and state. Each field has a setter and a getter that store and return
 * it unchanged, with no checks and no derived values. Unlike the beans beside it, it does not
 * implement Serializable.
 */
package com.zp.data.bean;

public class RankingBean{
    private String id;
    private String examBatchId;
    /**
     * An int, while id, examBatchId and examUser are Strings; it reads 0 until set.
     */
    private int examUserId;
    private String examUser;
    private String paper;
    private String examUserName;
    private String paperName;
    /**
     * Kept apart from usedTimeStr and duration, so setting one never updates the others; whoever
     * fills the bean must keep them consistent.
     */
    private int usedTime;
    /**
     * 0 until set; nothing here computes it, so it holds whatever value the caller passes.
     */
    private int range;//排名
    private String usedTimeStr;//考试时间
    private String questionNum;//问题完成情况
    private String startExamTime;//开始考试时间
    private String submitExamTime;//交卷时间
    private String duration;//考试用时
    /**
     * No constant says which int means a pass; the bean stores any number it is given.
     */
    private int result;//是否及格
    /**
     * Score, totalScore and total are Strings, so parse them before comparing: as text, "9" sorts
     * after "10".
     */
    private String score;//得分
    private String totalScore;//满分
    private String finished;//完成情况
    private String total;//试卷题数
    /**
     * Free text; the class defines no allowed states.
     */
    private String examState;//考试状态



    public void setExamUserName(String examUserName) {
        this.examUserName = examUserName;
    }

    public void setExamState(String examState) {
        this.examState = examState;
    }

    public void setUsedTimeStr(String usedTimeStr) {
        this.usedTimeStr = usedTimeStr;
    }

    public void setFinished(String finished) {
        this.finished = finished;
    }

    public void setStartExamTime(String startExamTime) {
        this.startExamTime = startExamTime;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public void setDuration(String duration) {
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

    public void setTotal(String total) {
        this.total = total;
    }

    public void setExamUserId(int examUserId) {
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

    public void setQuestionNum(String questionNum) {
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

    public String getExamState() {
        return examState;
    }

    public String getUsedTimeStr() {
        return usedTimeStr;
    }

    public String getFinished() {
        return finished;
    }

    public String getStartExamTime() {
        return startExamTime;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public String getDuration() {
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

    public String getTotal() {
        return total;
    }

    public int getExamUserId() {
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

    public String getQuestionNum() {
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

    public int getRange() {
        return range;
    }

    public void setRange(int range) {
        this.range = range;
    }
}
