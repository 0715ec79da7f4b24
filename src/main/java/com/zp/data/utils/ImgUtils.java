/*
 * Loads images from URL strings into ImageViews or Picasso targets through Picasso, skipping the
 * request when the URL is null or empty. Some overloads first set an error drawable on the view
 * and also pass it to error(). loadCropSquare adds RoundTransform, which redraws each decoded
 * bitmap with rounded corners.
 */
package com.zp.data.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.squareup.picasso.Transformation;

public class ImgUtils {

    public static void load(Context context, ImageView iv, String imgUrl) {
        // A null or empty URL returns without touching the view, so it keeps whatever it showed
        // before.
        if (TextUtils.isEmpty(imgUrl)) return;
        Picasso.with(context).load(getImgUrl(imgUrl)).into(iv);
    }

    public static void load(Context context, ImageView iv, String imgUrl, int errorImg) {
        // Set before the empty check so a missing URL still leaves the error drawable visible;
        // error() covers a failed load.
        iv.setImageResource(errorImg);
        if (TextUtils.isEmpty(imgUrl)) return;
        Picasso.with(context).load(getImgUrl(imgUrl))
                .error(errorImg).into(iv);
    }


    public static void loadCropSquare(Context context, ImageView iv, String imgUrl, int errorImg) {
        iv.setImageResource(errorImg);
        if (TextUtils.isEmpty(imgUrl)) return;
        Picasso.with(context).load(getImgUrl(imgUrl))
                .error(errorImg)
                .transform(new RoundTransform(context))
                .into(iv);
    }

    public static void load(Context context, ImageView iv, String imgUrl, Callback callback) {
        if (TextUtils.isEmpty(imgUrl)) return;
        Picasso.with(context).load(getImgUrl(imgUrl)).into(iv, callback);
    }

    public static void load(Context context, String imgUrl, Target target) {
        if (TextUtils.isEmpty(imgUrl)) return;
        Picasso.with(context).load(getImgUrl(imgUrl)).into(target);
    }

    public static class RoundTransform implements Transformation {
        private Context mContext;

        public RoundTransform(Context context) {
            this.mContext = context;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            // Draws an opaque rounded rectangle (default black paint, 32 px corner radius) on a
            // transparent ARGB_8888 bitmap of the same size, then draws the source with SRC_ATOP
            // so it shows only inside that rectangle and the corners stay transparent.
            int w = source.getWidth();
            int h = source.getHeight();
            Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(output);

            final Paint paint = new Paint();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);

            final RectF rectF = new RectF(new Rect(0, 0, w, h));

            // 绘制黑色圆角矩形为背景
            canvas.drawRoundRect(rectF, 32f, 32f, paint);

            // 画笔取交集形式
            final Paint paint2 = new Paint();
            paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

            // 以Mode.SRC_ATOP模式，取两图交集，显示上层图像
            canvas.drawBitmap(source, 0, 0, paint2);
            // Picasso expects the source to be recycled when a transformation returns a new
            // bitmap.
            source.recycle();

            return output;
        }


        @Override
        public String key() {
            // Picasso uses this key to cache transformed results, and it is the same for every
            // instance.
            return "roundcorner";
        }
    }

    private static String getImgUrl(String imgUrl) {
        return imgUrl;
    }
}
