/*
 * Contract for items that expose a display name and a code.
 */
package com.zp.data.bean;

public interface SingleBean {
    public abstract String getSingleName();
    public abstract String getSingleCode();
}
