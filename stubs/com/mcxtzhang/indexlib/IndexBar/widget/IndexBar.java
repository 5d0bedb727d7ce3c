// Stand-in for indexlib's IndexBar (not served here): a side bar of letters A-Z and #. setmSourceDatas sorts the
// items by pinyin (# last); touching a letter shows it in the hint TextView and scrolls the list to its first item.
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.Collections;
import java.util.List;

public class IndexBar extends View {
    /**
     * The bar always shows all 27 letters; the library can also show only the tags present
     * (setNeedRealIndex).
     */
    private static final String[] INDEX = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    private List<? extends BaseIndexPinyinBean> mSourceDatas;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public IndexBar setmPressedShowTextView(TextView textView) {
        this.mPressedShowTextView = textView;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        return this;
    }

    /** Sorts the items in place by their index tag (# last), then by pinyin. */
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        this.mSourceDatas = datas;
        if (datas != null) {
            Collections.sort(datas, (a, b) -> {
                boolean aOther = "#".equals(a.getBaseIndexTag());
                boolean bOther = "#".equals(b.getBaseIndexTag());
                if (aOther != bOther) {
                    return aOther ? 1 : -1;
                }
                return a.getBaseIndexPinyin().compareTo(b.getBaseIndexPinyin());
            });
        }
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) INDEX.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < INDEX.length; i++) {
            float baseline = getPaddingTop() + cell * i + cell / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(INDEX[i], getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(0x39000000);
                float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) INDEX.length;
                int index = (int) ((event.getY() - getPaddingTop()) / cell);
                onIndexPressed(INDEX[Math.max(0, Math.min(index, INDEX.length - 1))]);
                return true;
            default:
                setBackgroundColor(Color.TRANSPARENT);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(GONE);
                }
                return true;
        }
    }

    private void onIndexPressed(String letter) {
        if (mPressedShowTextView != null) {
            mPressedShowTextView.setVisibility(VISIBLE);
            mPressedShowTextView.setText(letter);
        }
        if (mLayoutManager == null || mSourceDatas == null) {
            return;
        }
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (letter.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                // The library adds the count from setHeaderViewCount to this position; this stub
                // has no such offset, so item i scrolls to position i.
                mLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
