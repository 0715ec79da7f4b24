/*
 * Holds a task record made of names, status strings, ratio and type values, start and end times
 * for two phases, and a list of per-target entries. Each target entry repeats many of the task's
 * field names with its own marks and counts. Both levels are plain fields with getters and setters
 * and no logic, so no value is derived, validated or copied between a task and its entries.
 * Neither the outer class nor its inner entry type implements Serializable.
 */
package com.zp.data.bean;

import java.util.List;

public class SupervisionTaskBean {

    /**
     * taskStatusDesc is stored apart from taskStatus, and nothing here derives the description
     * from the status, so a caller must set both.
     */
    public String getTaskStatusDesc() {
        return taskStatusDesc;
    }

    public void setTaskStatusDesc(String taskStatusDesc) {
        this.taskStatusDesc = taskStatusDesc;
    }

    /**
     * Supervision and evaluation start and end times are kept as Strings, so no parsing or
     * ordering check happens here, and an end before its start is stored as given.
     */
    private String evaluationEnd;
    private String publishTime;
    private String supervisionEnd;
    private String selfEvaluationStatus;
    private String subtaskId;
    private String supervisionStart;
    private String remark;
    private String evaluationStart;
    /**
     * Returned by reference from getSupervisionTargetList, so callers editing the list change the
     * task; it is null until set.
     */
    private List<SupervisionTargetListEntity> supervisionTargetList;

    /**
     * taskTypeId (int) and taskType (String) are separate fields with separate setters, and
     * changing one leaves the other as it was.
     */
    private int taskTypeId;

    public void setTaskTypeId(int taskTypeId) {
        this.taskTypeId = taskTypeId;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    private String taskType;
    /**
     * Boxed Integer, so it can be null, unlike the int areaId in SupervisionTargetListEntity,
     * which reads 0 when unset. Unboxing a null from getAreaId into an int throws
     * NullPointerException.
     */
    private Integer areaId;
    /**
     * An int here but a String in each target entry, so copying a ratio between the two levels
     * needs a conversion.
     */
    private int selfMarkRatio;
    private String selfMarkStatus;
    private String taskName;
    private int id;
    private String taskStatus;
    private String taskStatusDesc;

    /**
     * Non-static inner class, so each entry is created through an existing task instance and holds
     * a reference to that task.
     */
    public class SupervisionTargetListEntity {

        private String evaluationEnd;
        private String supervisionEnd;
        /**
         * supervisionNormTree and supervisionSubtaskList are typed String rather than collections,
         * so any structure inside them is left to callers to parse.
         */
        private String supervisionNormTree;
        private String subtaskId;
        private String supervisionStart;
        /**
         * finalMark, selfMark and supervisionMark are stored independently as Strings, and no
         * total or final value is computed from the others.
         */
        private String finalMark;
        private String evaluationStart;
        private String selfMark;
        private int areaId;
        private String submitNormNum;
        private String selfMarkRatio;
        private String areaName;
        private String selfMarkStatus;
        private String supervisionSubtaskList;
        private String normNum;
        private int id;
        private String supervisionMark;
        /**
         * Plain int that nothing checks against the id of the enclosing task object, so the two
         * can disagree if set inconsistently.
         */
        private int taskId;
        private String taskStatus;

        public void setEvaluationEnd(String evaluationEnd) {
            this.evaluationEnd = evaluationEnd;
        }

        public void setSupervisionEnd(String supervisionEnd) {
            this.supervisionEnd = supervisionEnd;
        }

        public void setSupervisionNormTree(String supervisionNormTree) {
            this.supervisionNormTree = supervisionNormTree;
        }

        public void setSubtaskId(String subtaskId) {
            this.subtaskId = subtaskId;
        }

        public void setSupervisionStart(String supervisionStart) {
            this.supervisionStart = supervisionStart;
        }

        public void setFinalMark(String finalMark) {
            this.finalMark = finalMark;
        }

        public void setEvaluationStart(String evaluationStart) {
            this.evaluationStart = evaluationStart;
        }

        public void setSelfMark(String selfMark) {
            this.selfMark = selfMark;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public void setSubmitNormNum(String submitNormNum) {
            this.submitNormNum = submitNormNum;
        }

        public void setSelfMarkRatio(String selfMarkRatio) {
            this.selfMarkRatio = selfMarkRatio;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setSelfMarkStatus(String selfMarkStatus) {
            this.selfMarkStatus = selfMarkStatus;
        }

        public void setSupervisionSubtaskList(String supervisionSubtaskList) {
            this.supervisionSubtaskList = supervisionSubtaskList;
        }

        public void setNormNum(String normNum) {
            this.normNum = normNum;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSupervisionMark(String supervisionMark) {
            this.supervisionMark = supervisionMark;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public void setTaskStatus(String taskStatus) {
            this.taskStatus = taskStatus;
        }

        public String getEvaluationEnd() {
            return evaluationEnd;
        }

        public String getSupervisionEnd() {
            return supervisionEnd;
        }

        public String getSupervisionNormTree() {
            return supervisionNormTree;
        }

        public String getSubtaskId() {
            return subtaskId;
        }

        public String getSupervisionStart() {
            return supervisionStart;
        }

        public String getFinalMark() {
            return finalMark;
        }

        public String getEvaluationStart() {
            return evaluationStart;
        }

        public String getSelfMark() {
            return selfMark;
        }

        public int getAreaId() {
            return areaId;
        }

        public String getSubmitNormNum() {
            return submitNormNum;
        }

        public String getSelfMarkRatio() {
            return selfMarkRatio;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getSelfMarkStatus() {
            return selfMarkStatus;
        }

        public String getSupervisionSubtaskList() {
            return supervisionSubtaskList;
        }

        public String getNormNum() {
            return normNum;
        }

        public int getId() {
            return id;
        }

        public String getSupervisionMark() {
            return supervisionMark;
        }

        public int getTaskId() {
            return taskId;
        }

        public String getTaskStatus() {
            return taskStatus;
        }
    }

    public void setEvaluationEnd(String evaluationEnd) {
        this.evaluationEnd = evaluationEnd;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setSupervisionEnd(String supervisionEnd) {
        this.supervisionEnd = supervisionEnd;
    }

    public void setSelfEvaluationStatus(String selfEvaluationStatus) {
        this.selfEvaluationStatus = selfEvaluationStatus;
    }

    public void setSubtaskId(String subtaskId) {
        this.subtaskId = subtaskId;
    }

    public void setSupervisionStart(String supervisionStart) {
        this.supervisionStart = supervisionStart;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setEvaluationStart(String evaluationStart) {
        this.evaluationStart = evaluationStart;
    }

    public void setSupervisionTargetList(List<SupervisionTargetListEntity> supervisionTargetList) {
        this.supervisionTargetList = supervisionTargetList;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public void setSelfMarkRatio(int selfMarkRatio) {
        this.selfMarkRatio = selfMarkRatio;
    }

    public void setSelfMarkStatus(String selfMarkStatus) {
        this.selfMarkStatus = selfMarkStatus;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getEvaluationEnd() {
        return evaluationEnd;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getSupervisionEnd() {
        return supervisionEnd;
    }

    public String getSelfEvaluationStatus() {
        return selfEvaluationStatus;
    }

    public String getSubtaskId() {
        return subtaskId;
    }

    public String getSupervisionStart() {
        return supervisionStart;
    }

    public String getRemark() {
        return remark;
    }

    public String getEvaluationStart() {
        return evaluationStart;
    }

    public List<SupervisionTargetListEntity> getSupervisionTargetList() {
        return supervisionTargetList;
    }

    public int getTaskTypeId() {
        return taskTypeId;
    }

    public String getTaskType() {
        return taskType;
    }

    public Integer getAreaId() {
        return areaId;
    }

    public int getSelfMarkRatio() {
        return selfMarkRatio;
    }

    public String getSelfMarkStatus() {
        return selfMarkStatus;
    }

    public String getTaskName() {
        return taskName;
    }

    public int getId() {
        return id;
    }

    public String getTaskStatus() {
        return taskStatus;
    }
}
