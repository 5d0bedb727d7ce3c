// Stand-in for indexlib's SuspensionDecoration (not served here): draws a letter title bar above the first
// item of each index tag in the given list.
package com.mcxtzhang.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * Draws each group title only in onDraw, so no title stays pinned at the top of the list while
 * scrolling. This is unlike indexlib's decoration, which also draws the current group's title over
 * the list in onDrawOver.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private List<? extends BaseIndexPinyinBean> mDatas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int titleHeight;
    private final int paddingLeft;

    public SuspensionDecoration(Context context, List<? extends BaseIndexPinyinBean> datas) {
        this.mDatas = datas;
        titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        paddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
    }

    public SuspensionDecoration setmDatas(List<? extends BaseIndexPinyinBean> datas) {
        this.mDatas = datas;
        return this;
    }

    private boolean startsGroup(int position) {
        if (mDatas == null || position < 0 || position >= mDatas.size()) {
            return false;
        }
        return position == 0 || !mDatas.get(position).getBaseIndexTag().equals(mDatas.get(position - 1).getBaseIndexTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, startsGroup(parent.getChildAdapterPosition(view)) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!startsGroup(position)) {
                continue;
            }
            int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
            paint.setColor(0xFFDFDFDF);
            c.drawRect(parent.getPaddingLeft(), bottom - titleHeight, parent.getWidth() - parent.getPaddingRight(), bottom, paint);
            paint.setColor(Color.parseColor("#999999"));
            Paint.FontMetrics fm = paint.getFontMetrics();
            c.drawText(mDatas.get(position).getBaseIndexTag(), child.getLeft() + paddingLeft,
                    bottom - titleHeight / 2f - (fm.ascent + fm.descent) / 2, paint);
        }
    }
}
