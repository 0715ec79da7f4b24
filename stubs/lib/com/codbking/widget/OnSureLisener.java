// Stand-in for the codbking date picker (com.codbking.widget): confirmed date (the library's spelling).
package com.codbking.widget;

import java.util.Date;

public interface OnSureLisener {
    void onSure(Date date);
}
