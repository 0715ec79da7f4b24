// Stand-in for Baidu Map SDK (com.baidu.mapapi.map): no map renderer or tile service here; the view shows a notice and keeps its BaiduMap state.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();
    private Point zoomControlsPosition;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView notice = new TextView(context);
        notice.setText("地图服务不可用");
        addView(notice, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void setZoomControlsPosition(Point point) {
        zoomControlsPosition = point;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
