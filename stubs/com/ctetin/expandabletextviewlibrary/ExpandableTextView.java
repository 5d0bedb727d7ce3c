// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary, not served here): a TextView whose content
// shows folded to a few lines when expanding is on; a tap unfolds it, another folds it again.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ExpandableTextView extends AppCompatTextView {
    private static final int FOLDED_LINES = 4;
    private boolean needExpend;
    private boolean expanded;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(v -> {
            if (needExpend) {
                expanded = !expanded;
                setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
            }
        });
    }

    public void setContent(String content) {
        setText(content);
    }

    public void setNeedExpend(boolean needExpend) {
        this.needExpend = needExpend;
        expanded = false;
        setMaxLines(needExpend ? FOLDED_LINES : Integer.MAX_VALUE);
    }
}
