/*
 * Draws 27 index labels, A to Z and then "#", in equal-height rows and tracks which row is
 * touched. Down and move events map the touch y to a row, highlight it and notify the listener,
 * but only when the row changes. Up or cancel clears the highlight.
 */
package com.dalsator.cn.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 竖排字母索引条，按下或滑动到某个字母时回调该字母和它在索引中的位置
 */
public class LetterIndexListView extends View {
    private static final String[] LETTERS = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectedListener listener;
    /**
     * -1 means no row is highlighted.
     */
    private int selected = -1;

    public LetterIndexListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = (float) getHeight() / LETTERS.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selected ? Color.parseColor("#3E62A6") : Color.parseColor("#666666"));
            // Subtracting half of ascent plus descent centers the glyph vertically within row i.
            float baseline = itemHeight * i + itemHeight / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // For example, a 540 px view has 20 px rows, so y = 100 maps to 100 / 540 * 27 =
                // 5, which is "F". A slightly negative y truncates toward zero to row 0, while a y
                // past the bottom gives 27 or more and is ignored.
                int index = (int) (event.getY() / getHeight() * LETTERS.length);
                if (index >= 0 && index < LETTERS.length && index != selected) {
                    selected = index;
                    invalidate();
                    if (listener != null) {
                        listener.onSelected(LETTERS[index], index);
                    }
                }
                // Consuming the down event is what keeps move events arriving at this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnSelectedListener {
        void onSelected(String letter, int position);
    }
}
