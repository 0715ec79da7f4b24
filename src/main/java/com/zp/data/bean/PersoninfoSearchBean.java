/*
 * Carries a list of search results, each a RecordsBean with a name, an ID card and an area string;
 * the records list has only a getter, while every field of a record can also be set.
 */
package com.zp.data.bean;

import java.io.Serializable;
import java.util.List;

public class PersoninfoSearchBean implements Serializable {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Static nested, so records can be created and filled without an outer PersoninfoSearchBean.
     */
    public static class RecordsBean implements Serializable {
        private String name;
        private String idCard;
        private String area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }
    }
}
