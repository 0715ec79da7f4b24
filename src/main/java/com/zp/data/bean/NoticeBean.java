/*
 * A mutable message record with setters for every field. noticeTime and noticeTimeString are
 * stored separately, and only noticeTimeString has a getter.
 */
package com.zp.data.bean;

import java.io.Serializable;

/** A system message. */
public class NoticeBean implements Serializable {

    private int id;
    private String title;
    private String noticeTime;
    private String noticeTimeString;
    /**
     * ensure is a primitive int that reads 0 until setEnsure is called, so it can be changed in
     * place on an existing instance.
     */
    private int ensure;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
    }

    public String getNoticeTimeString() {
        return noticeTimeString;
    }

    public void setNoticeTimeString(String noticeTimeString) {
        this.noticeTimeString = noticeTimeString;
    }

    public int getEnsure() {
        return ensure;
    }

    public void setEnsure(int ensure) {
        this.ensure = ensure;
    }
}
