/*
 * Callback that receives the position of a clicked list item.
 */
package com.zp.data.ui.widget.recyclerview;

/**
 * item点击监听器
 */
public interface OnItemClickListener {

    void onItemClick(int position);

}
