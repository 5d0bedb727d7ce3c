/*
 * Draws a name avatar: an image view that, once given a non-empty name, paints a blue filled
 * circle with the name's first character centered on it, over whatever image the base class draws.
 * onSizeChanged records the view size, which onDraw uses for the circle and text placement and
 * setImageResource uses to size Glide loads. The text size is kept in pixels, converted from sp at
 * init and on each setTextSize1 call.
 */
package com.dalsator.cn.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalsator.cn.R;
import com.bumptech.glide.Glide;

public class HeadView extends AppCompatImageView {

    private Paint mPaint;
    private int count;
    private int width;
    private int height;
    private float textSize1 = 20;
    private TextPaint textPaint;
    private float xDelta;
    private float yDelta;
    private String nickName;
    private int textColor;

    public HeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HeadView(Context context) {
        this(context, null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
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
        // Converts the 20 sp default once, so textSize1 always holds pixels and deal1 can pass it
        // straight to the paint.
        textSize1 = sp2Px(textSize1);
    }

    /**
     * A null or empty name is still stored, so the next draw skips the circle and letter, but no
     * redraw is requested for it.
     */
    public void setName(String nickName) {
        this.nickName = nickName;
        if (TextUtils.isEmpty(nickName)) {
            return;
        }
        invalidate();
    }


    @Override
    public void setImageResource(int resId) {
        // width and height are the last values from onSizeChanged and stay 0 until the view is
        // first sized.
        Glide.with(getContext())
                .load(resId)
                .override(width, height)
                .centerCrop()
                .into(this);
    }

    /**
     * 回收bitmap
     *
     * @param bitmap
     */
    private void recycleBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        bitmap.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The base image is drawn first, so the circle and letter cover it.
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
     * Does not invalidate. The new size shows on the next draw, and returning this allows
     * chaining.
     */
    public HeadView setTextSize1(float textSize1) {
        this.textSize1 = sp2Px(textSize1);
        return this;
    }

    private float dp2Px(float dpValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    private float sp2Px(float spValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, getResources().getDisplayMetrics());
    }

    private void deal1(Canvas canvas) {
        if (TextUtils.isEmpty(nickName)) {
            return;
        }
        mPaint.setColor(getResources().getColor(R.color.colorBlue));
        // The radius uses only the width, so the circle fills a square view edge to edge.
        canvas.drawCircle(width / 2f, height / 2f, width / 2f, mPaint);

        textPaint.setTextSize(textSize1);
        String n = this.nickName;
        if (nickName.length() > 1) {
            n = nickName.substring(0, 1);
        }
        // A value of 0 keeps the paint's current color, white from init.
        if (textColor != 0) {
            textPaint.setColor(textColor);
        }
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Centers the glyph box vertically. With height 100, top -30 and bottom 8, y = 50 + 19 - 8
        // = 61, so the box spans 31 to 69 around the middle, 50.
        float y = height / 2f + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        canvas.drawText(n, (width - textPaint.measureText(n)) / 2, y, textPaint);
    }

    private int getBgColor(long id) {
        // The cast runs before %, so id 10 gives index 2, while negative ids give negative indices
        // and fall to black.
        int colorIndex = (int) id % 8;
        switch (colorIndex) {
            case 0:
                return 0xFF419FE2;
            case 1:
                return 0xFF1DADAD;
            case 2:
                return 0xFFD3824A;
            case 3:
                return 0xFF4995C9;
            case 4:
                return 0xFFB36E61;
            case 5:
                return 0xFF49A8B9;
            case 6:
                return 0xFF09A076;
            case 7:
                return 0xFF8179C9;
            default:
                return Color.BLACK;
        }
    }
}
