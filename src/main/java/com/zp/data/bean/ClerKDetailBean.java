/*
 * Mutable report entry of a task: id, idValue, name, a del flag and a list of Detail rows, each a
 * key with its value and oldValue. Every field has a getter and setter, so callers edit entries in
 * place.
 */
package com.zp.data.bean;

import java.io.Serializable;
import java.util.List;

/** One report entry of a task: rows of key and value. */
public class ClerKDetailBean implements Serializable {

    private String id;
    private String idValue;
    private String name;
    /**
     * False until set; nothing here removes the entry when it is true.
     */
    private boolean del;
    private List<Detail> detailList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdValue() {
        return idValue;
    }

    public void setIdValue(String idValue) {
        this.idValue = idValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isDel() {
        return del;
    }

    public void setDel(boolean del) {
        this.del = del;
    }

    public List<Detail> getDetailList() {
        return detailList;
    }

    /**
     * Stores the list reference itself, so changes to that list show through getDetailList.
     */
    public void setDetailList(List<Detail> detailList) {
        this.detailList = detailList;
    }

    public static class Detail implements Serializable {

        private String key;
        private String value;
        /**
         * Set independently of value; nothing here copies one into the other.
         */
        private String oldValue;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getOldValue() {
            return oldValue;
        }

        public void setOldValue(String oldValue) {
            this.oldValue = oldValue;
        }
    }
}
