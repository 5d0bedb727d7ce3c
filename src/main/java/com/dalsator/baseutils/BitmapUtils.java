/*
 * Produces JPEG bytes for a share thumbnail: it scales the longer side down to WX_THUMB_SIZE, then
 * lowers the quality step by step until the bytes fit WX_THUMB_MAX_BYTES.
 */
package com.dalsator.baseutils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    /** 微信分享缩略图不能超过 32KB */
    private static final int WX_THUMB_MAX_BYTES = 32 * 1024;
    private static final int WX_THUMB_SIZE = 150;

    /**
     * 把图片转成微信分享用的缩略图数据(缩小并压缩到 32KB 以内)
     *
     * @param needRecycle 转换后是否回收原图
     */
    public static byte[] bmpToByteArray_WX(Bitmap bmp, boolean needRecycle) {
        if (bmp == null) {
            return null;
        }
        // For example, 600x300 gives scale 0.25 and a 150x75 thumbnail. An image whose longer side
        // is already 150 or less keeps scale 1.
        float scale = Math.min(1f, (float) WX_THUMB_SIZE / Math.max(bmp.getWidth(), bmp.getHeight()));
        // Math.max(1, ...) stops a side from rounding to 0. For example, 3000x5 scales to
        // 150x0.25, which would round to 0 without it.
        Bitmap thumb = Bitmap.createScaledBitmap(bmp,
                Math.max(1, Math.round(bmp.getWidth() * scale)), Math.max(1, Math.round(bmp.getHeight() * scale)), true);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 100;
        // Quality goes 100, 90 and so on down to 10, and the loop stops after quality 10 whatever
        // the size.
        do {
            output.reset();
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, output);
            quality -= 10;
        } while (output.size() > WX_THUMB_MAX_BYTES && quality > 0);
        // At scale 1, createScaledBitmap can return bmp itself, so only a separate copy is
        // recycled here.
        if (thumb != bmp) {
            thumb.recycle();
        }
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
