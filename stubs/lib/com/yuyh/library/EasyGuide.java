// Stand-in for EasyGuide (com.yuyh.library): a dimmed overlay on the activity's decor view with holes over
// the highlighted views and the added views placed on top.
package com.yuyh.library;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.yuyh.library.support.OnStateChangedListener;

import java.util.ArrayList;
import java.util.List;

public class EasyGuide {
    private final Activity activity;
    private final List<View> highlightViews;
    private final List<Integer> highlightShapes;
    private final boolean dismissAnyWhere;
    private final GuideLayout layout;
    private OnStateChangedListener listener;

    private EasyGuide(Builder builder) {
        this.activity = builder.activity;
        this.highlightViews = builder.highlightViews;
        this.highlightShapes = builder.highlightShapes;
        this.dismissAnyWhere = builder.dismissAnyWhere;
        this.layout = new GuideLayout(activity);
        for (int i = 0; i < builder.views.size(); i++) {
            layout.addView(builder.views.get(i), builder.params.get(i));
        }
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    public boolean isShowing() {
        return layout.getParent() != null;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(layout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onShow();
        }
    }

    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        ((ViewGroup) layout.getParent()).removeView(layout);
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /** The overlay: draws the dim with holes, swallows touches, reports taps on highlighted views. */
    private class GuideLayout extends RelativeLayout {
        private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        GuideLayout(Context context) {
            super(context);
            setWillNotDraw(false);
            dimPaint.setColor(0xb2000000);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.setFillType(Path.FillType.INVERSE_WINDING);
            for (int i = 0; i < highlightViews.size(); i++) {
                RectF r = bounds(highlightViews.get(i));
                if (highlightShapes.get(i) == 0) {
                    float radius = (float) Math.hypot(r.width(), r.height()) / 2f;
                    path.addCircle(r.centerX(), r.centerY(), radius, Path.Direction.CW);
                } else {
                    path.addRect(r, Path.Direction.CW);
                }
            }
            canvas.drawPath(path, dimPaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                for (View view : highlightViews) {
                    if (bounds(view).contains(event.getX(), event.getY())) {
                        if (listener != null) {
                            listener.onHeightlightViewClick(view);
                        }
                        return true;
                    }
                }
                if (dismissAnyWhere) {
                    dismiss();
                }
            }
            return true;
        }

        /** The view's rectangle in this overlay's coordinates. */
        private RectF bounds(View view) {
            int[] target = new int[2];
            int[] self = new int[2];
            view.getLocationOnScreen(target);
            getLocationOnScreen(self);
            float left = target[0] - self[0];
            float top = target[1] - self[1];
            return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
        }
    }

    public static class Builder {
        private final Activity activity;
        private final List<View> highlightViews = new ArrayList<>();
        private final List<Integer> highlightShapes = new ArrayList<>();
        private final List<View> views = new ArrayList<>();
        private final List<RelativeLayout.LayoutParams> params = new ArrayList<>();
        private boolean dismissAnyWhere = true;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** Leaves view uncovered: shape 0 as a circle around it, any other value as its rectangle. */
        public Builder addHightArea(View view, int shape) {
            highlightViews.add(view);
            highlightShapes.add(shape);
            return this;
        }

        /** Places view on the overlay with its top-left corner at (x, y). */
        public Builder addView(View view, int x, int y, RelativeLayout.LayoutParams params) {
            params.leftMargin = x;
            params.topMargin = y;
            views.add(view);
            this.params.add(params);
            return this;
        }

        /** Whether a tap outside the highlighted views and added views closes the guide. */
        public Builder dismissAnyWhere(boolean dismissAnyWhere) {
            this.dismissAnyWhere = dismissAnyWhere;
            return this;
        }

        public EasyGuide build() {
            return new EasyGuide(this);
        }
    }
}
