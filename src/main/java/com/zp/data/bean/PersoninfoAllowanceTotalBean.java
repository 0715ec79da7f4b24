/*
 * Holds a three-level tree of read-only values: a year at the top, a list of SubsidyTypeList
 * entries under it, and a list of SubsidyConfigList entries under each of those. None of the
 * classes has a setter or a constructor that takes values. Their private fields can therefore only
 * be filled from outside by reflection, such as Java deserialization, and code that receives the
 * tree only reads it.
 */
package com.zp.data.bean;

import java.io.Serializable;
import java.util.List;

public class PersoninfoAllowanceTotalBean implements Serializable {
    private String year;
    private List<SubsidyTypeList> subsidyTypeList;

    public String getYear() {
        return year;
    }

    public List<SubsidyTypeList> getSubsidyTypeList() {
        return subsidyTypeList;
    }

    /**
     * Static nested and Serializable so the whole tree serializes together; a list element that
     * isn't Serializable would make writing the outer object fail with NotSerializableException.
     */
    public static class SubsidyTypeList implements Serializable {
        private String type;
        private String typeName;
        private List<SubsidyConfigList> subsidyConfigList;

        public String getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public List<SubsidyConfigList> getSubsidyConfigList() {
            return subsidyConfigList;
        }

        public static class SubsidyConfigList implements Serializable {
            /**
             * The int fields id, insUser and updUser read 0 when never filled, while the String
             * fields read null.
             */
            private int id;
            private String subsidyName;
            private String subsidyType;
            private String subsidyTypeName;
            private String remark;
            private String delFlag;
            private int insUser;
            private String insDate;
            private int updUser;
            /**
             * Typed Object, so any value can be held here and in userList; a caller must check the
             * type and cast before use.
             */
            private Object subsidyList;
            private Object userList;

            public int getId() {
                return id;
            }

            public String getSubsidyName() {
                return subsidyName;
            }

            public String getSubsidyType() {
                return subsidyType;
            }

            public String getSubsidyTypeName() {
                return subsidyTypeName;
            }

            public String getRemark() {
                return remark;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public int getInsUser() {
                return insUser;
            }

            public String getInsDate() {
                return insDate;
            }

            public int getUpdUser() {
                return updUser;
            }

            public Object getSubsidyList() {
                return subsidyList;
            }

            public Object getUserList() {
                return userList;
            }
        }
    }
}
