// Stand-in for EasyGuide (com.yuyh.library): guide lifecycle callbacks (the library's spelling).
package com.yuyh.library.support;

import android.view.View;

public interface OnStateChangedListener {
    void onShow();

    void onHeightlightViewClick(View view);

    void onDismiss();
}
