/*
 * A mutable key/value string pair. The two-argument constructor sets both fields at once, while
 * the no-argument constructor leaves them null for the setters to fill.
 */
package com.zp.data.bean;

import java.io.Serializable;

/** A label and its value for display. */
public class InfoShowBean implements Serializable {

    private String key;
    private String value;

    public InfoShowBean() {
    }

    public InfoShowBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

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
}
