/*
 * Holds a supervision scoring tree in three levels: the outer object, its ChildrenEntity items,
 * and each item's ChildrenObj sub-items, any of which may carry Attachment files. ChildrenEntity
 * is read-only apart from its show flag, while ChildrenObj has a setter for every field. A
 * ChildrenObj can therefore be filled by copying values out of a ChildrenEntity one getter at a
 * time. Because ChildrenEntity, ChildrenObj and Attachment are non-static inner classes, each
 * instance holds a hidden reference to the object that created it, and serializing one also
 * serializes that enclosing chain.
 */
package com.zp.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Scoring tree of a supervision task: groups, their items (ChildrenEntity) and sub-items (ChildrenObj).
 * The nested classes are inner classes, since callers create them with outer.new.
 */
public class SupervisionDetailBean implements Serializable {
    private String no;
    private String normName;
    /**
     * Starts false and is the only outer field with a setter, so it is the one value a caller can
     * change after the tree is built.
     */
    private boolean show;
    /**
     * Items are of the inner class ChildrenEntity, so each one must be created through an outer
     * instance and keeps a reference to it.
     */
    private List<ChildrenEntity> children;

    public String getNo() {
        return no;
    }

    public String getNormName() {
        return normName;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public List<ChildrenEntity> getChildren() {
        return children;
    }

    /**
     * Not static: serializing a ChildrenEntity also writes its enclosing SupervisionDetailBean,
     * which works only because that class is Serializable as well.
     */
    public class ChildrenEntity implements Serializable {
        /**
         * Like the outer show, this flag is the only ChildrenEntity field a caller can change;
         * every other field keeps the value it arrived with.
         */
        private boolean show;
        /**
         * A list of ChildrenObj here, while ChildrenObj's own children field is a String, so this
         * value cannot be copied into a ChildrenObj as it is.
         */
        private List<ChildrenObj> children;
        /**
         * id, level and parentId are ints and read 0 when absent, while the String fields read
         * null.
         */
        private int id;
        private int level;
        private int parentId;
        private String parentName;
        private String no;
        private String normName;
        /**
         * Scores and marks are held as strings, so any sum or comparison needs parsing first and
         * fails on text that isn't a number.
         */
        private String score;
        private String remark;
        private String markRemark;
        private String selfEditStatus;
        /**
         * The self fields and the supervision fields below form two parallel sets of edit status,
         * mark and message, each set with its own attach string and attachment list; nothing here
         * links one set to the other.
         */
        private String selfMark;
        private String selfMsg;
        /**
         * selfSubtaskId and subtaskId are String ids, unlike the int id and parentId, so comparing
         * them needs a conversion.
         */
        private String selfSubtaskId;
        private String selfSubtaskDetailId;
        private String subtaskId;
        private String subtaskDetailId;
        private String attach;
        /**
         * Declared as ChildrenObj.Attachment, the same type ChildrenObj uses, so this list can be
         * handed to setAttachmentList without conversion.
         */
        private List<ChildrenObj.Attachment> attachmentList;
        private String supervisionEditStatus;
        private String supervisionMark;
        private String supervisionMsg;
        private String supervisionRemark;
        private String supervisionAttach;
        private List<ChildrenObj.Attachment> supervisionAttachmentList;

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public List<ChildrenObj> getChildren() {
            return children;
        }

        public int getId() {
            return id;
        }

        public int getLevel() {
            return level;
        }

        public int getParentId() {
            return parentId;
        }

        public String getParentName() {
            return parentName;
        }

        public String getNo() {
            return no;
        }

        public String getNormName() {
            return normName;
        }

        public String getScore() {
            return score;
        }

        public String getRemark() {
            return remark;
        }

        public String getMarkRemark() {
            return markRemark;
        }

        public String getSelfEditStatus() {
            return selfEditStatus;
        }

        public String getSelfMark() {
            return selfMark;
        }

        public String getSelfMsg() {
            return selfMsg;
        }

        public String getSelfSubtaskId() {
            return selfSubtaskId;
        }

        public String getSelfSubtaskDetailId() {
            return selfSubtaskDetailId;
        }

        public String getSubtaskId() {
            return subtaskId;
        }

        public String getSubtaskDetailId() {
            return subtaskDetailId;
        }

        public String getAttach() {
            return attach;
        }

        public List<ChildrenObj.Attachment> getAttachmentList() {
            return attachmentList;
        }

        public String getSupervisionEditStatus() {
            return supervisionEditStatus;
        }

        public String getSupervisionMark() {
            return supervisionMark;
        }

        public String getSupervisionMsg() {
            return supervisionMsg;
        }

        public String getSupervisionRemark() {
            return supervisionRemark;
        }

        public String getSupervisionAttach() {
            return supervisionAttach;
        }

        public List<ChildrenObj.Attachment> getSupervisionAttachmentList() {
            return supervisionAttachmentList;
        }

        /**
         * A scoring item. Built from a ChildrenEntity when an edit event is posted.
         */
        public class ChildrenObj implements Serializable {
            /**
             * A String here, unlike the List in ChildrenEntity; setChildren stores whatever text
             * the caller gives.
             */
            private String children;
            private int id;
            private int level;
            private int parentId;
            private String parentName;
            private String no;
            private String normName;
            private String score;
            private String remark;
            private String markRemark;
            private String selfEditStatus;
            private String selfMark;
            private String selfMsg;
            private String selfSubtaskId;
            private String selfSubtaskDetailId;
            private String subtaskId;
            private String subtaskDetailId;
            private String attach;
            /**
             * Has the same element type as ChildrenEntity's lists, so a list from an item's
             * getAttachmentList can go straight into setAttachmentList here. The reference is
             * stored as given, so both objects then share one list.
             */
            private List<ChildrenObj.Attachment> attachmentList;
            private String supervisionEditStatus;
            private String supervisionMark;
            private String supervisionMsg;
            private String supervisionRemark;
            private String supervisionAttach;
            private List<ChildrenObj.Attachment> supervisionAttachmentList;

            /**
             * The setters of ChildrenObj store what they are given without checks, nulls included,
             * and the getters return the same references.
             */
            public void setChildren(String children) {
                this.children = children;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public void setParentName(String parentName) {
                this.parentName = parentName;
            }

            public String getNo() {
                return no;
            }

            public void setNo(String no) {
                this.no = no;
            }

            public String getNormName() {
                return normName;
            }

            public void setNormName(String normName) {
                this.normName = normName;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getMarkRemark() {
                return markRemark;
            }

            public void setMarkRemark(String markRemark) {
                this.markRemark = markRemark;
            }

            public String getSelfEditStatus() {
                return selfEditStatus;
            }

            public void setSelfEditStatus(String selfEditStatus) {
                this.selfEditStatus = selfEditStatus;
            }

            public String getSelfMark() {
                return selfMark;
            }

            public void setSelfMark(String selfMark) {
                this.selfMark = selfMark;
            }

            public String getSelfMsg() {
                return selfMsg;
            }

            public void setSelfMsg(String selfMsg) {
                this.selfMsg = selfMsg;
            }

            public void setSelfSubtaskId(String selfSubtaskId) {
                this.selfSubtaskId = selfSubtaskId;
            }

            public String getSelfSubtaskDetailId() {
                return selfSubtaskDetailId;
            }

            public void setSelfSubtaskDetailId(String selfSubtaskDetailId) {
                this.selfSubtaskDetailId = selfSubtaskDetailId;
            }

            public void setSubtaskId(String subtaskId) {
                this.subtaskId = subtaskId;
            }

            public String getSubtaskDetailId() {
                return subtaskDetailId;
            }

            public void setSubtaskDetailId(String subtaskDetailId) {
                this.subtaskDetailId = subtaskDetailId;
            }

            public void setAttach(String attach) {
                this.attach = attach;
            }

            public List<ChildrenObj.Attachment> getAttachmentList() {
                return attachmentList;
            }

            public void setAttachmentList(List<ChildrenObj.Attachment> attachmentList) {
                this.attachmentList = attachmentList;
            }

            public void setSupervisionEditStatus(String supervisionEditStatus) {
                this.supervisionEditStatus = supervisionEditStatus;
            }

            public String getSupervisionMark() {
                return supervisionMark;
            }

            public void setSupervisionMark(String supervisionMark) {
                this.supervisionMark = supervisionMark;
            }

            public String getSupervisionMsg() {
                return supervisionMsg;
            }

            public void setSupervisionMsg(String supervisionMsg) {
                this.supervisionMsg = supervisionMsg;
            }

            public String getSupervisionRemark() {
                return supervisionRemark;
            }

            public void setSupervisionRemark(String supervisionRemark) {
                this.supervisionRemark = supervisionRemark;
            }

            public void setSupervisionAttach(String supervisionAttach) {
                this.supervisionAttach = supervisionAttach;
            }

            public List<ChildrenObj.Attachment> getSupervisionAttachmentList() {
                return supervisionAttachmentList;
            }

            public void setSupervisionAttachmentList(List<ChildrenObj.Attachment> supervisionAttachmentList) {
                this.supervisionAttachmentList = supervisionAttachmentList;
            }

            /**
             * An inner class of ChildrenObj, so creating an Attachment needs a ChildrenObj
             * instance, and through it the ChildrenEntity and the outer object too. It has getters
             * only, so its fields arrive by reflection, such as deserialization.
             */
            public class Attachment implements Serializable {
                private int id;
                private String fileName;
                private String fileType;
                private String fileUrl;

                public int getId() {
                    return id;
                }

                public String getFileName() {
                    return fileName;
                }

                public String getFileType() {
                    return fileType;
                }

                public String getFileUrl() {
                    return fileUrl;
                }
            }
        }
    }
}
