/*
 * Mutable home-grid tile holding an id, a name, an int icon and two flags, check and firstApp, all
 * changed through setters; both flags start false and icon starts at 0 until set.
 */
package com.zp.data.bean;

import java.io.Serializable;

/** One app tile on the home grid. */
public class AppBean implements Serializable {

    private String id;
    private String name;
    /**
     * Stored as an int, not as a URL or path; callers decide what the number refers to.
     */
    private int icon;
    private boolean check;
    private boolean firstApp;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isFirstApp() {
        return firstApp;
    }

    public void setFirstApp(boolean firstApp) {
        this.firstApp = firstApp;
    }
}
