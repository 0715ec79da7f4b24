/*
 * Read-only record of one version-history entry, holding id, version and insDate strings; it has
 * no setters, so only reflection or deserialization can fill it.
 */
package com.zp.data.bean;

import java.io.Serializable;

/** One entry of the app version history. */
public class AboutFunctionIntroductionBean implements Serializable {

    private String id;
    private String version;
    private String insDate;

    public String getId() {
        return id;
    }

    public String getVersion() {
        return version;
    }

    public String getInsDate() {
        return insDate;
    }
}
