// Stand-in for XPopup (com.lxj.xpopup): builder for a bottom list dialog and a full-screen image viewer.
package com.lxj.xpopup;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.ArrayList;
import java.util.List;

public class XPopup {

    public static class Builder {
        private final Context context;
        private int maxHeight;

        public Builder(Context context) {
            this.context = context;
        }

        /** Caps the height of the popup content, in pixels. */
        public Builder maxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public BottomListPopupView asBottomList(String title, String[] data, OnSelectListener selectListener) {
            return new BottomListPopupView(context, title, data, maxHeight, selectListener);
        }

        /**
         * Both asImageViewer overloads drop srcView, which XPopup uses to animate the viewer
         * opening out of that image and closing back onto it.
         */
        public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, XPopupImageLoader imageLoader) {
            List<Object> urls = new ArrayList<>();
            urls.add(url);
            return new ImageViewerPopupView(context, urls, 0, null, imageLoader);
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, int currentPosition, List<Object> urls,
                                                  OnSrcViewUpdateListener srcViewUpdateListener,
                                                  XPopupImageLoader imageLoader) {
            return new ImageViewerPopupView(context, urls, currentPosition, srcViewUpdateListener, imageLoader);
        }
    }
}
