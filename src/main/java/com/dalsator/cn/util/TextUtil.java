/*
 * Collapses a TextView to at most minLines lines and appends a colored suffix such as "全部" after
 * the ellipsis. toggleEllipsize always sets the full text first. If the view has not been measured
 * yet, it defers truncation to a one-shot global layout listener. ellipsize then measures the
 * available width and replaces the text with a span only when truncation actually happened.
 */
package com.dalsator.cn.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class TextUtil {

    /**
     * 展开时显示全文; 收起时最多显示 minLines 行, 放不下的部分省略并在末尾接上彩色的 endText(如"全部")
     */
    public void toggleEllipsize(final Context context, final TextView textView, final int minLines,
                                final String originText, final String endText, final int endColorID,
                                final boolean isExpand) {
        textView.setText(originText);
        if (isExpand || TextUtils.isEmpty(originText)) {
            return;
        }
        if (textView.getWidth() > 0) {
            ellipsize(context, textView, minLines, originText, endText, endColorID);
            return;
        }
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so the work runs only once, and the text check
                // skips truncation when another call changed the text before layout.
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (originText.equals(textView.getText().toString())) {
                    ellipsize(context, textView, minLines, originText, endText, endColorID);
                }
            }
        });
    }

    private void ellipsize(Context context, TextView textView, int minLines, String originText,
                           String endText, int endColorID) {
        int lineWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        // The budget is minLines full lines minus room for the suffix with a 1.5x margin; for
        // example, 300 px lines, 2 lines and a 40 px suffix leave 600 - 60 = 540 px.
        float available = lineWidth * minLines - textView.getPaint().measureText(endText) * 1.5f;
        CharSequence shown = TextUtils.ellipsize(originText, textView.getPaint(), available, TextUtils.TruncateAt.END);
        // A result no shorter than the original means the text already fit, so the full text set
        // earlier stays in place.
        if (lineWidth <= 0 || shown.length() >= originText.length()) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(shown).append(endText);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, endColorID)),
                builder.length() - endText.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }
}
