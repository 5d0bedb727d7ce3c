// Stand-in for BadgeView's QBadgeView (q.rorbin.badgeview, not served here): draws a red number badge (99+ above
// 99, hidden at 0) over the top-right corner of the view it is bound to, through that view's overlay.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

public class QBadgeView extends View implements Badge {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private View target;
    private int number;

    public QBadgeView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(10 * density);
    }

    public Badge bindTarget(View target) {
        this.target = target;
        Drawable badge = new Drawable() {
            @Override
            public void draw(Canvas canvas) {
                drawBadge(canvas, getBounds());
            }

            @Override
            public void setAlpha(int alpha) {
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
            }

            @Override
            public int getOpacity() {
                return PixelFormat.TRANSLUCENT;
            }
        };
        badge.setBounds(0, 0, target.getWidth(), target.getHeight());
        target.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> badge.setBounds(0, 0, r - l, b - t));
        target.getOverlay().add(badge);
        return this;
    }

    @Override
    public Badge setBadgeNumber(int n) {
        this.number = n;
        if (target != null) {
            target.invalidate();
        }
        return this;
    }

    private void drawBadge(Canvas canvas, Rect bounds) {
        if (number == 0) {
            return;
        }
        // A negative number is drawn as its digits here; the library draws a plain dot for it.
        String text = number > 99 ? "99+" : String.valueOf(number);
        float height = 16 * density;
        float width = Math.max(height, paint.measureText(text) + 8 * density);
        float right = bounds.right - 2 * density;
        float top = bounds.top + 2 * density;
        paint.setColor(Color.parseColor("#FFE84E40"));
        canvas.drawRoundRect(right - width, top, right, top + height, height / 2, height / 2, paint);
        paint.setColor(Color.WHITE);
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(text, right - width / 2, top + height / 2 - (fm.ascent + fm.descent) / 2, paint);
    }
}
