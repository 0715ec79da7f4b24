// Stand-in for XPopup (com.lxj.xpopup): loads viewer images; getImageFile serves the save button.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView);

    /** Called off the main thread; may block. */
    File getImageFile(@NonNull Context context, @NonNull Object uri);
}
