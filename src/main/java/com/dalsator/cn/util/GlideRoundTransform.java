/*
 * Glide transformation that center-crops an image to the target size and redraws it with rounded
 * corners, or with only the top corners rounded. The radius is fixed in pixels at construction.
 * equals, hashCode and updateDiskCacheKey all use the same radius and topOnly pair, so Glide
 * caches each variant separately.
 */
package com.dalsator.cn.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 图片变换: 居中裁剪后画成圆角(可只圆上面两个角)
 */
public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Prefix of the cache key, which keeps this transform's keys apart from those of other
     * transforms with similar fields.
     */
    private static final String ID = "com.dalsator.cn.util.GlideRoundTransform";

    private final float radius;
    private final boolean topOnly;

    /**
     * @param dp 圆角半径(dp)
     */
    public GlideRoundTransform(Context context, int dp) {
        this(context, dp, false);
    }

    /**
     * @param topOnly 只圆左上、右上两个角(卡片顶部的图片)
     */
    public GlideRoundTransform(Context context, int dp, boolean topOnly) {
        // Converts dp to pixels once; for example, 8 dp at density 3.0 gives a 24 px radius.
        this.radius = context.getResources().getDisplayMetrics().density * dp;
        this.topOnly = topOnly;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // ARGB_8888 with alpha enabled, so the corners cut away by the rounded rectangle can be
        // transparent.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With CLAMP, the shader paints each source pixel at its own position, so every shape
        // drawn with this paint copies that part of the image.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        // For a 100 px tall image with a 24 px radius, the rectangle below repaints y 24 to 100
        // across the full width, which squares the bottom corners. If the radius exceeds the
        // height, the rectangle starts at the bottom and draws nothing.
        if (topOnly) {
            // 下半部分画成直角
            canvas.drawRect(0f, Math.min(radius, rect.bottom), rect.right, rect.bottom, paint);
        }
        // Detaches the canvas from result before result is handed back to Glide.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Compares the floats exactly, so instances built from the same dp and density are equal.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius
                && ((GlideRoundTransform) o).topOnly == topOnly;
    }

    @Override
    public int hashCode() {
        // For example, a 24 px radius with topOnly true hashes the string ID + "24.0true", the
        // same text that is fed to the disk cache key.
        return (ID + radius + topOnly).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + topOnly).getBytes(Charset.forName("UTF-8")));
    }
}
