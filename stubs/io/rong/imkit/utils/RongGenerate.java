// Stand-in for Rong Cloud IMKit's RongGenerate (not served here): draws a default avatar (first letter on a colour).
package io.rong.imkit.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class RongGenerate {

    private static final int SIZE = 120;
    private static final int[] COLORS = {0xFFE97FFB, 0xFF00B8D4, 0xFF82B2FF, 0xFFF3DB73, 0xFFF0906D, 0xFF7ED321};

    /** Writes (once) a PNG avatar for the id and name into the cache dir and returns its file uri. */
    public static String generateDefaultAvatar(Context context, String id, String name) {
        String letter = TextUtils.isEmpty(name) ? "" : name.substring(0, 1).toUpperCase();
        String key = String.valueOf(id);
        File file = new File(new File(context.getCacheDir(), "rong_avatar"),
                Integer.toHexString((key + "|" + letter).hashCode()) + ".png");
        if (!file.exists()) {
            Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(COLORS[Math.abs(key.hashCode() % COLORS.length)]);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextSize(SIZE / 2f);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(letter, SIZE / 2f, SIZE / 2f - (paint.descent() + paint.ascent()) / 2, paint);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                return "";
            }
        }
        return Uri.fromFile(file).toString();
    }
}
