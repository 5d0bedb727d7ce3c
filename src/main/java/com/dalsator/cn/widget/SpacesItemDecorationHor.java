/*
 * Spaces the items of a RecyclerView side by side, like the plain space decoration. Adjacent items
 * share space split in half, but the first item's left edge and the last item's right edge take
 * the left and right padding given to the constructor.
 */
package com.dalsator.cn.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecorationHor extends RecyclerView.ItemDecoration {
    private int space,left=0,right=0;

    public SpacesItemDecorationHor(int left,int right,int space) {
        this.space = space;
        // A left or right value of zero or below keeps its default of 0, so negative padding never
        // reaches outRect.
        if (left>0) this.left = left;
        if (right>0) this.right = right;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter().getItemCount();
        //设置左右间距
        if(position == 0){
            //第一个item
            outRect.left = left;
            // With left 16, right 16 and space 10, the first item gets 16 and 5, middle items get
            // 5 and 5, and the last gets 5 and 16. A single item takes the first branch.
            outRect.right = space/2;
        }else if(position == (count - 1)){
            //最后一个item
            outRect.left = space / 2;
            outRect.right = right;
        }else{
            //中间
            outRect.left = space / 2;
            outRect.right = space / 2;
        }



    }

    public int dip2px(float dpValue,Context context) {
        // Converts dp to pixels, rounded to the nearest pixel by adding 0.5 before truncation.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
