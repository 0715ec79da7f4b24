package com.zp.data.ui.widget.recyclerview;

/**
 * Picks one layout id for each data item.
 */
public interface MultiTypeSupport<T> {

    /**
     * 获取布局ID
     *
     * @param item 数据item
     */
    int getLayoutId(T item);
}
