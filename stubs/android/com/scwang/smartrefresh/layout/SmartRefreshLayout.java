/* Stand-in for SmartRefreshLayout 1.x; autoRefresh and autoLoadMore are the pulls. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.*;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean noMoreData;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * Calls the listener at once, where the library first animates the header; the empty finish
     * methods here end nothing.
     */
    public void autoRefresh() {
        refreshListener.onRefresh(this);
    }

    public boolean autoLoadMore() {
        if (!noMoreData) loadMoreListener.onLoadMore(this);
        return !noMoreData;
    }

    public void finishRefresh() {
    }

    public void finishLoadMore() {
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }
}
