package com.zp.data.bean;

import java.io.Serializable;

/** Who watched a video, when and for how long. */
public class LookRecordBean implements Serializable {

    private String userName;
    private long watchStartTime;
    private String watchElapsedString;

    public String getUserName() {
        return userName;
    }

    public long getWatchStartTime() {
        return watchStartTime;
    }

    public String getWatchElapsedString() {
        return watchElapsedString;
    }
}
