// Stand-in for the codbking date picker (com.codbking.widget): which fields the dialog offers.
package com.codbking.widget.bean;

public enum DateType {
    /** Year, month, day, hour, minute. */
    TYPE_YMDHM
}
