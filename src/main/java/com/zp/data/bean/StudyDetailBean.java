/*
 * Holds a nested record: a top-level bean with its own option key, option value, checked flag and
 * question number, plus a list of exam-question entries. Each entry carries answer lists, scores
 * and audit values, an id value object, two user records and a list of selectable options with
 * their own checked flags. Every member is a plain field with a getter and setter and no logic, so
 * nothing keeps related fields consistent and that falls to callers. All nested types are
 * non-static inner classes, so each instance needs an enclosing instance, and every type here
 * implements Serializable.
 */
package com.zp.data.bean;

import java.io.Serializable;
import java.util.List;

public class StudyDetailBean implements Serializable{

    private String optionKey;
    /**
     * Held and returned by reference: getExamQuestions hands back this same list, so a caller that
     * adds to or edits it changes the bean's contents. It stays null until setExamQuestions is
     * called.
     */
    private List<ExamQuestionsEntity> examQuestions;
    private String optionValue;
    /**
     * Primitive, so it reads false until set. Each question option carries its own separate
     * checked flag, and setting this one never touches theirs.
     */
    private boolean checked;

    /**
     * Kept as a String here, while StudyListBean keeps its question count as an int, so moving a
     * value between them needs a conversion.
     */
    private String questionNum;


    /**
     * As an inner class it is created as outer.new ExamQuestionsEntity(). Serializing it also
     * writes the enclosing StudyDetailBean through the implicit outer reference, which works
     * because that outer type is Serializable too.
     */
    public class ExamQuestionsEntity implements Serializable {

        private String insDate;
        private QuestionBankIdEntity questionBankId;
        /**
         * questionAnswer and submitAnswer are separate lists, and no code here compares them.
         * result and score are stored as given, not computed from the two lists.
         */
        private List<String> questionAnswer;
        private int questionCategory;
        private String questionName;
        private String delFlag;
        private String id;
        private String questionBankName;

        /**
         * Reuses the outer bean's optionKey and optionValue names but is independent storage, so
         * setting one level never changes the other.
         */
        private String optionKey;
        private String optionValue;

        public String getOptionKey() {
            return optionKey;
        }

        public void setOptionKey(String optionKey) {
            this.optionKey = optionKey;
        }

        public String getOptionValue() {
            return optionValue;
        }

        public void setOptionValue(String optionValue) {
            this.optionValue = optionValue;
        }

        public void setInsDate(String insDate) {
            this.insDate = insDate;
        }

        public void setSubmitAnswer(List<String> submitAnswer) {
            this.submitAnswer = submitAnswer;
        }

        public void setQuestionScore(int questionScore) {
            this.questionScore = questionScore;
        }

        public void setQuestionName(String questionName) {
            this.questionName = questionName;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public void setUpdDate(String updDate) {
            this.updDate = updDate;
        }

        public void setQuestionBankId(QuestionBankIdEntity questionBankId) {
            this.questionBankId = questionBankId;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setQuestionCategory(int questionCategory) {
            this.questionCategory = questionCategory;
        }

        public void setUpdUser(UpdUserEntity updUser) {
            this.updUser = updUser;
        }

        public void setQuestionAnswer(List<String> questionAnswer) {
            this.questionAnswer = questionAnswer;
        }

        public void setQuestionBankName(String questionBankName) {
            this.questionBankName = questionBankName;
        }

        public void setInsUser(InsUserEntity insUser) {
            this.insUser = insUser;
        }

        public void setQuestionOptions(List<QuestionOptionsEntity> questionOptions) {
            this.questionOptions = questionOptions;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * submitAnswer, questionScore, updDate, result and score are declared below the setters
         * that write them, which Java allows. The int fields read 0 until set, so a stored score
         * of 0 cannot be told apart from a score that was never supplied.
         */
        private List<String> submitAnswer;
        private int questionScore;
        private String updDate;
        private int result;
        private int score;

        /**
         * UpdUserEntity and InsUserEntity have the same two fields but are distinct types, so an
         * instance of one cannot be passed where the other is expected.
         */
        private UpdUserEntity updUser;
        private InsUserEntity insUser;

        private List<QuestionOptionsEntity> questionOptions;

        public String getInsDate() {
            return insDate;
        }

        public List<String> getSubmitAnswer() {
            return submitAnswer;
        }

        public int getQuestionScore() {
            return questionScore;
        }

        public String getQuestionName() {
            return questionName;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public String getUpdDate() {
            return updDate;
        }

        public QuestionBankIdEntity getQuestionBankId() {
            return questionBankId;
        }

        public int getResult() {
            return result;
        }

        public int getScore() {
            return score;
        }

        public int getQuestionCategory() {
            return questionCategory;
        }

        public UpdUserEntity getUpdUser() {
            return updUser;
        }

        public List<String> getQuestionAnswer() {
            return questionAnswer;
        }

        public String getQuestionBankName() {
            return questionBankName;
        }

        public InsUserEntity getInsUser() {
            return insUser;
        }

        public List<QuestionOptionsEntity> getQuestionOptions() {
            return questionOptions;
        }

        public String getId() {
            return id;
        }

        /**
         * Value object with two long fields and five int fields, all plain storage. Nothing
         * derives one field from another, so each must be set on its own, and unset ones read 0.
         */
        public class QuestionBankIdEntity implements Serializable{

            private long date;
            private int machineIdentifier;
            private int processIdentifier;
            private int counter;
            private long time;
            private int timestamp;
            private int timeSecond;

            public void setDate(long date) {
                this.date = date;
            }

            public void setMachineIdentifier(int machineIdentifier) {
                this.machineIdentifier = machineIdentifier;
            }

            public void setProcessIdentifier(int processIdentifier) {
                this.processIdentifier = processIdentifier;
            }

            public void setCounter(int counter) {
                this.counter = counter;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public void setTimestamp(int timestamp) {
                this.timestamp = timestamp;
            }

            public void setTimeSecond(int timeSecond) {
                this.timeSecond = timeSecond;
            }

            public long getDate() {
                return date;
            }

            public int getMachineIdentifier() {
                return machineIdentifier;
            }

            public int getProcessIdentifier() {
                return processIdentifier;
            }

            public int getCounter() {
                return counter;
            }

            public long getTime() {
                return time;
            }

            public int getTimestamp() {
                return timestamp;
            }

            public int getTimeSecond() {
                return timeSecond;
            }
        }

        public class UpdUserEntity implements Serializable{

            private int userId;
            private String userName;

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }
        }

        public class InsUserEntity implements Serializable{

            private int userId;
            private String userName;

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }
        }

        /**
         * Each option keeps its own checked flag, which defaults to false. Nothing here limits how
         * many options of one question may be checked at once.
         */
        public class QuestionOptionsEntity implements Serializable{

            private String optionKey;
            private String optionValue;
            private boolean checked;

            public void setOptionKey(String optionKey) {
                this.optionKey = optionKey;
            }

            public void setOptionValue(String optionValue) {
                this.optionValue = optionValue;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public String getOptionKey() {
                return optionKey;
            }

            public String getOptionValue() {
                return optionValue;
            }

            public boolean isChecked() {
                return checked;
            }
        }
    }

    public void setOptionKey(String optionKey) {
        this.optionKey = optionKey;
    }

    public void setExamQuestions(List<ExamQuestionsEntity> examQuestions) {
        this.examQuestions = examQuestions;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setQuestionNum(String questionNum) {
        this.questionNum = questionNum;
    }

    public String getOptionKey() {
        return optionKey;
    }

    public List<ExamQuestionsEntity> getExamQuestions() {
        return examQuestions;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getQuestionNum() {
        return questionNum;
    }
}
