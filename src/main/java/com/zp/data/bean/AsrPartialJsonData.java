/*
 * Read-only partial recognition result holding result_type and best_result, named with the
 * callback's snake_case keys.
 */
package com.zp.data.bean;

import java.io.Serializable;

/** Baidu speech "partial" callback JSON. */
public class AsrPartialJsonData implements Serializable {

    private String result_type;
    private String best_result;

    public String getResult_type() {
        return result_type;
    }

    public String getBest_result() {
        return best_result;
    }
}
