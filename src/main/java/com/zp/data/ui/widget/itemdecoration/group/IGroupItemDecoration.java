/*
 * Contract for decorations that can return the GroupItem at point (x, y) and their Context.
 */
package com.zp.data.ui.widget.itemdecoration.group;

import android.content.Context;

public interface IGroupItemDecoration {
    GroupItem findGroupItemUnder(int x, int y);
    Context getContext();
}
