/*
 * Draws a round avatar: a blue filled circle with the nickname's first character centered in
 * white. onSizeChanged supplies the size, text sizes are stored in pixels, and onDraw does all
 * drawing through deal1 with the two paints from init.
 */
package io.rong.imkit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import io.rong.imkit.R;

public class HeadView extends View {

    private int width;
    private int height;
    private int textColor;
    private float textSize1 = 20;
    private String nickName;
    private Paint mPaint;
    private TextPaint textPaint;
    private int count;
    private float yDelta;
    private float xDelta;

    public HeadView(Context context) {
        this(context, null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setDither(true);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.LEFT);
        // Converts the 20 sp default to pixels; setTextSize1 later overwrites it, also in pixels.
        textSize1 = sp2Px(textSize1);
    }

    /**
     * An empty or null name is stored but requests no redraw, so the previous letter stays until
     * something else invalidates the view.
     */
    public void setName(String name) {
        this.nickName = name;
        if (TextUtils.isEmpty(name)) {
            return;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        deal1(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
    }

    /**
     * Takes sp and stores pixels without invalidating, so the new size shows on the next draw;
     * returns this for chaining.
     */
    public HeadView setTextSize1(float textSize) {
        this.textSize1 = sp2Px(textSize);
        return this;
    }

    private float dp2Px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    private float sp2Px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                sp, getResources().getDisplayMetrics());
    }

    private void deal1(Canvas canvas) {
        mPaint.setColor(getResources().getColor(R.color.colorBlue));
        // The radius is half the width, so in a view wider than it is tall the circle is clipped
        // at the top and bottom.
        canvas.drawCircle(width / 2f, height / 2f, width / 2f, mPaint);

        textPaint.setTextSize(textSize1);

        if (TextUtils.isEmpty(nickName)) {
            return;
        }
        String tempName = this.nickName;
        if (tempName.length() > 1) {
            tempName = tempName.substring(0, 1);
        }

        // A textColor of 0 means unset and keeps the white set in init.
        if (textColor != 0) {
            textPaint.setColor(textColor);
        }

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Shifts the baseline so the glyph box is centered on height/2: top -30 and bottom 8 give
        // 38/2 - 8 = 11, so the baseline sits 11 px below center.
        float offY = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;

        canvas.drawText(tempName, (this.width - textPaint.measureText(tempName)) / 2f, this.height / 2f + offY, textPaint);
    }

    private int getBgColor(long id) {
        int color = 0;
        // The cast applies before % 8, so ids 0 to 7 map to the eight cases, while a negative id
        // such as -3 yields -3 and falls to the default black.
        int count = (int) id % 8;
        switch (count) {
            case 0:
                color = 0xff419fe2;
                break;
            case 1:
                color = 0xff1dadad;
                break;
            case 2:
                color = 0xffd3824a;
                break;
            case 3:
                color = 0xff4995c9;
                break;
            case 4:
                color = 0xffb36e61;
                break;
            case 5:
                color = 0xff49a8b9;
                break;
            case 6:
                color = 0xff09a076;
                break;
            case 7:
                color = 0xff8179c9;
                break;
            default:
                color = 0xff000000;
                break;
        }

        return color;
    }
}
