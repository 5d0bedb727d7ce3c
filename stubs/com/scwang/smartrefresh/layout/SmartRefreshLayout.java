// Stand-in for SmartRefreshLayout 1.x (not served here): a layout holding one content view. Pulling the content
// down at its top refreshes; pulling it up at its end, or scrolling a RecyclerView to its end, loads more.
// Each calls the app's listener; finishRefresh/finishLoadMore put the content back.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final TextView indicator;
    private final int touchSlop;
    private final int triggerDistance;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private boolean refreshing;
    private boolean loading;
    private OnRefreshListener refreshListener;
    private float downY;
    private int dragMode; // 0 none, 1 pulling down (refresh), -1 pulling up (load more)

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
        indicator = new TextView(context);
        indicator.setGravity(Gravity.CENTER);
        indicator.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(indicator, 0, new LayoutParams(LayoutParams.MATCH_PARENT, triggerDistance));
        View content = content();
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        startLoadMore(false);
                    }
                }
            });
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != indicator) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.refreshListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
    }

    public void setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        this.manualLoadMore = true;
        this.enableLoadMore = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragMode = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            detectDrag(ev);
        }
        return dragMode != 0;
    }

    /** Starts a pull when the content is at its top (pulled down) or at its end (pulled up). */
    private void detectDrag(MotionEvent ev) {
        View content = content();
        if (content == null || refreshing || loading) {
            return;
        }
        float dy = ev.getY() - downY;
        if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
            dragMode = 1;
        } else if (dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1)) {
            dragMode = -1;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // No child took the touch: follow it here, it may become a pull.
            downY = ev.getY();
            dragMode = 0;
            return true;
        }
        if (dragMode == 0 && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            detectDrag(ev);
        }
        if (dragMode == 0) {
            return true;
        }
        float offset = (ev.getY() - downY) / 2;
        offset = dragMode > 0 ? Math.max(0, Math.min(offset, 2 * triggerDistance))
                : Math.min(0, Math.max(offset, -2 * triggerDistance));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content().setTranslationY(offset);
                showIndicator(dragMode > 0, Math.abs(offset) >= triggerDistance ? "释放立即刷新" : "下拉可以刷新",
                        Math.abs(offset) >= triggerDistance ? "释放立即加载" : "上拉加载更多");
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean trigger = ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(offset) >= triggerDistance;
                int mode = dragMode;
                dragMode = 0;
                if (trigger && mode > 0) {
                    startRefresh();
                } else if (trigger) {
                    startLoadMore(true);
                } else {
                    reset();
                }
                return true;
            default:
                return true;
        }
    }

    private void showIndicator(boolean top, String refreshText, String loadText) {
        ((LayoutParams) indicator.getLayoutParams()).gravity = top ? Gravity.TOP : Gravity.BOTTOM;
        indicator.setText(top ? refreshText : loadText);
        indicator.setVisibility(VISIBLE);
        indicator.requestLayout();
    }

    private void startRefresh() {
        refreshing = true;
        content().animate().translationY(triggerDistance).setDuration(150).start();
        showIndicator(true, "正在刷新...", null);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore(boolean pulled) {
        if (loading || refreshing || !enableLoadMore || !(refreshListener instanceof OnRefreshLoadMoreListener)) {
            if (pulled) {
                reset();
            }
            return;
        }
        loading = true;
        if (pulled) {
            content().animate().translationY(-triggerDistance).setDuration(150).start();
        }
        showIndicator(false, null, "正在加载...");
        ((OnRefreshLoadMoreListener) refreshListener).onLoadMore(this);
    }

    private void reset() {
        refreshing = false;
        loading = false;
        indicator.setVisibility(GONE);
        View content = content();
        if (content != null) {
            content.animate().translationY(0).setDuration(150).start();
        }
    }

    @Override
    public void finishRefresh(int delayed) {
        // This also clears a load in progress, since reset ends both; the library's finishRefresh
        // ends only the refresh.
        postDelayed(this::reset, delayed);
    }

    @Override
    public void finishRefresh(boolean success) {
        // The success flag is ignored here; the library uses it to show the header's finished or
        // failed text. finishLoadMore does the same for the footer.
        reset();
    }

    @Override
    public void finishLoadMore(int delayed) {
        postDelayed(this::reset, delayed);
    }

    @Override
    public void finishLoadMore(boolean success) {
        reset();
    }

    public void closeHeaderOrFooter() {
        reset();
    }
}
