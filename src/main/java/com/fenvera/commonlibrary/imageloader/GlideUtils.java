/*
 * Static helpers that load a URL or resource into an ImageView through Glide, optionally with
 * placeholder and error images, as a GIF, or through one of three bitmap transformations defined
 * here: a circle with an optional border, rounded corners after a centre crop, and a blur made by
 * shrinking and re-enlarging the image. Each transformation returns a key from getId that Glide
 * uses to cache its result, so the key carries every parameter that changes the output. Two more
 * helpers clear Glide's memory and disk caches.
 */
package com.fenvera.commonlibrary.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * The Glide calls behind ImageLoader. Circle, rounded-corner and blur images are drawn by the
 * transformations at the end of this class.
 */
public class GlideUtils {

    public static void loadNormalImg(Context context, String url, ImageView img) {
        Glide.with(context).load(url).into(img);
    }

    public static void loadNormalImgWithPlaceholderOrError(Context context, String url, int plachohlder, int error, ImageView img) {
        Glide.with(context).load(url).placeholder(plachohlder).error(error).into(img);
    }

    public static void loadNormalImgWithError(Context context, String url, int error, ImageView img) {
        Glide.with(context).load(url).error(error).into(img);
    }

    public static void loadCircleTransImg(Context context, String url, ImageView img) {
        // A border width of 0 draws only the cropped circle, with no stroke.
        Glide.with(context).load(url).transform(new GlideCircleTransform(context, 0, 0)).into(img);
    }

    public static void loadCircleTransImg(Context context, String url, int plachohlder, int error, ImageView img) {
        Glide.with(context).load(url).placeholder(plachohlder).error(error)
                .transform(new GlideCircleTransform(context, 0, 0)).into(img);
    }

    /**
     * borderWidth is in dp and is converted to px inside the transformation; borderColor is an
     * ARGB colour int.
     */
    public static void loadCircleTransImgWithBorder(Context context, String url, int borderWidth, int borderColor, ImageView img) {
        Glide.with(context).load(url).transform(new GlideCircleTransform(context, borderWidth, borderColor)).into(img);
    }

    public static void loadCircleTransImgWithBorder(Context context, String url, int resouceId, int borderWidth, int borderColor, ImageView img) {
        Glide.with(context).load(url).error(resouceId)
                .transform(new GlideCircleTransform(context, borderWidth, borderColor)).into(img);
    }

    public static void loadCircleTransImgWithBorder(Context context, int resouceID, int borderWidth, int borderColor, ImageView img) {
        Glide.with(context).load(resouceID).transform(new GlideCircleTransform(context, borderWidth, borderColor)).into(img);
    }

    public static void loadRoundedCornersImg(Context context, String url, ImageView img, int radius) {
        // CenterCrop runs first so the image fills the view's size before its corners are rounded;
        // radius is in px.
        Glide.with(context).load(url)
                .transform(new CenterCrop(context), new GlideRoundTransform(context, radius)).into(img);
    }

    public static void loadRoundeCornersImgWithPlaceholderOrError(Context context, String url, int plachohlder, int error, ImageView img, int radius) {
        Glide.with(context).load(url).placeholder(plachohlder).error(error)
                .transform(new CenterCrop(context), new GlideRoundTransform(context, radius)).into(img);
    }

    public static void loadBlurTransImg(Context context, String url, ImageView img, int radius) {
        // radius is the shrink factor of the blur, not a pixel radius; values below 1 are raised
        // to 1, which leaves the image unblurred.
        Glide.with(context).load(url).transform(new GlideBlurTransform(context, radius)).into(img);
    }

    public static void loadGif(Context context, String url, ImageView img) {
        Glide.with(context).load(url).asGif().into(img);
    }

    /**
     * 清除内存缓存（主线程）
     */
    public static void clearMemory(Context context) {
        Glide.get(context).clearMemory();
    }

    /**
     * 清除磁盘缓存，Glide要求在子线程执行
     */
    public static void clearDiskCache(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }

    /**
     * 圆形图片，可带边框（边框宽度单位dp，0为无边框）
     */
    private static class GlideCircleTransform extends BitmapTransformation {
        private final float borderWidth;
        private final int borderColor;

        GlideCircleTransform(Context context, int borderWidthDp, int borderColor) {
            super(context);
            // Stored in px: 3 dp on a density-2 screen gives 6 px.
            this.borderWidth = borderWidthDp * context.getResources().getDisplayMetrics().density;
            this.borderColor = borderColor;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The largest centred square is cut out: a 200x120 bitmap gives size 120, x 40, y 0.
            // The output is that square, whatever outWidth and outHeight are.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
            // The pool may have no bitmap of this size and return null, in which case a new one is
            // made.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            float r = size / 2f;
            // The image circle shrinks by the full border width and the stroke is centred half a
            // width inside the edge, so the stroke exactly covers the ring between them: size 100
            // with a 6 px border gives an image radius of 44 and a stroke at 47 spanning 44 to 50.
            canvas.drawCircle(r, r, r - borderWidth, paint);
            if (borderWidth > 0) {
                Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                borderPaint.setStyle(Paint.Style.STROKE);
                borderPaint.setColor(borderColor);
                borderPaint.setStrokeWidth(borderWidth);
                canvas.drawCircle(r, r, r - borderWidth / 2, borderPaint);
            }
            return result;
        }

        @Override
        public String getId() {
            // Different borders give different keys, so a circle cached with one border is not
            // reused for another.
            return "GlideCircleTransform" + borderWidth + "_" + borderColor;
        }
    }

    /**
     * 圆角图片（圆角半径单位px）
     */
    private static class GlideRoundTransform extends BitmapTransformation {
        private final float radius;

        GlideRoundTransform(Context context, int radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int w = toTransform.getWidth();
            int h = toTransform.getHeight();
            // Both callers in this class put CenterCrop first, so w and h are already the cropped
            // size.
            Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // The shader paints the source bitmap only inside the rounded rectangle, leaving the
            // corners transparent.
            canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            return "GlideRoundTransform" + radius;
        }
    }

    /**
     * 模糊图片：缩小radius倍再放大，得到平滑的模糊效果
     */
    private static class GlideBlurTransform extends BitmapTransformation {
        private final int radius;

        GlideBlurTransform(Context context, int radius) {
            super(context);
            // Kept at least 1 so the division below never divides by zero.
            this.radius = Math.max(radius, 1);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int w = toTransform.getWidth();
            int h = toTransform.getHeight();
            // Shrinking by radius and scaling back up with filtering smooths out detail: a 400x300
            // image with radius 10 becomes 40x30 and returns to 400x300. Each side stays at least
            // 1 px when radius exceeds it.
            Bitmap small = Bitmap.createScaledBitmap(toTransform, Math.max(w / radius, 1), Math.max(h / radius, 1), true);
            return Bitmap.createScaledBitmap(small, w, h, true);
        }

        @Override
        public String getId() {
            return "GlideBlurTransform" + radius;
        }
    }
}
