// Stand-in for SmartRefreshLayout 1.x's RefreshLayout (not served here): what the refresh and load-more
// callbacks receive to end the refresh or the load.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends the refresh after delayed milliseconds. */
    void finishRefresh(int delayed);

    /** Ends the refresh now. */
    void finishRefresh(boolean success);

    /** Ends the load after delayed milliseconds. */
    void finishLoadMore(int delayed);

    /** Ends the load now. */
    void finishLoadMore(boolean success);
}
