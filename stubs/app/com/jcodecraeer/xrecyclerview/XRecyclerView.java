// Stand-in for XRecyclerView (com.jcodecraeer:xrecyclerview), not served by a registry here: a
// RecyclerView that asks its LoadingListener to refresh when pulled down at the top, and to load
// more when scrolled to the end, until the caller reports completion.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class XRecyclerView extends RecyclerView {
    private LoadingListener loadingListener;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        this.loadingMoreEnabled = enabled;
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Seen here rather than in onTouchEvent, because a row takes the down event of a pull.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downY = canScrollVertically(-1) ? -1 : e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_UP) {
            // A pull of a fifth of the list's height, started at the top, asks for a refresh.
            if (downY >= 0 && e.getY() - downY > getHeight() / 5f && !refreshing && loadingListener != null) {
                refreshing = true;
                loadingListener.onRefresh();
            }
            downY = -1;
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && loadingMoreEnabled && !loadingMore && !refreshing && loadingListener != null
                && getAdapter() != null && getAdapter().getItemCount() > 0 && !canScrollVertically(1)) {
            loadingMore = true;
            loadingListener.onLoadMore();
        }
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
