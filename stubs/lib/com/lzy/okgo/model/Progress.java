// Stand-in for OkGo (com.lzy.okgo): upload/download progress.
package com.lzy.okgo.model;

public class Progress {

    /** Done part, 0..1. */
    public float fraction;

    public Progress(float fraction) {
        this.fraction = fraction;
    }
}
