/*
 * Read-only finish result from the speech engine: error and sub_error codes with a desc text; the
 * field names keep the callback's snake_case keys.
 */
package com.zp.data.bean;

import java.io.Serializable;

/** Baidu speech "finish" callback JSON. */
public class AsrFinishJsonData implements Serializable {

    private String desc;
    private int error;
    private int sub_error;

    public String getDesc() {
        return desc;
    }

    public int getError() {
        return error;
    }

    public int getSub_error() {
        return sub_error;
    }
}
