package com.zp.data.ui.widget.itemdecoration.group;

import java.util.HashMap;
import java.util.Map;

/**
 * A group header: the adapter position of the group's first row, plus values for drawing it.
 */
public class GroupItem {

    private final int startPosition;
    private final Map<String, Object> data = new HashMap<>();

    public GroupItem(int startPosition) {
        this.startPosition = startPosition;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public void setData(String key, Object value) {
        data.put(key, value);
    }

    public Object getData(String key) {
        return data.get(key);
    }
}
