/*
 * Carries a URL and an int title state as a Serializable value. The state defaults to
 * TITLE_STATE_PARTY unless the two-argument constructor or the setter gives another.
 */
package com.zp.data.bean;

import java.io.Serializable;

public class WebExtraBean implements Serializable {

    public final static int TITLE_STATE_PARTY=0;
    public final static int TITLE_STATE_POOR=1;
    public final static int TITLE_STATE_TONICE=2;

    private String url;
    private int titleState=TITLE_STATE_PARTY;


    public WebExtraBean() {
    }

    public WebExtraBean(String url) {
        this.url = url;
    }

    /**
     * Nothing limits titleState to the three constants, so any int passed here is stored as is.
     */
    public WebExtraBean(String url, int titleState) {
        this.url = url;
        this.titleState = titleState;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getTitleState() {
        return titleState;
    }

    public void setTitleState(int titleState) {
        this.titleState = titleState;
    }
}
