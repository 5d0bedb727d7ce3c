// Stand-in for SmartRefreshLayout 1.x's OnRefreshLoadMoreListener (not served here): called on pull-to-refresh
// and when the user reaches the end of the content (load more).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener extends OnRefreshListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
