// Stand-in for the XRecyclerView library (not served on Maven Central): only what this app calls.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A RecyclerView that asks its LoadingListener for more rows when it comes to rest on its last
 * row, and for a refresh when it is pulled down past a threshold while already at the top. Each
 * request holds off the next one until refreshComplete() or loadMoreComplete() is called.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private LoadingListener mLoadingListener;
    private boolean loadingMoreEnabled = true;
    private boolean isLoadingData;
    private boolean isRefreshing;
    private ArrowRefreshHeader mRefreshHeader;
    private LoadingMoreFooter mFootView;
    // Raw y where the current pull at the top began, or -1 when the list is not being pulled.
    private float mPullStartY = -1;
    private final float mRefreshThreshold;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshThreshold = 60 * context.getResources().getDisplayMetrics().density;
        mRefreshHeader = new ArrowRefreshHeader(context);
        mFootView = new LoadingMoreFooter(context);
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void refreshComplete() {
        isRefreshing = false;
    }

    public void loadMoreComplete() {
        isLoadingData = false;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            isLoadingData = false;
        }
    }

    // The header and footer are not shown, so their progress animation styles are not used.
    public void setRefreshProgressStyle(int style) {
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    public ArrowRefreshHeader getDefaultRefreshHeaderView() {
        return mRefreshHeader;
    }

    public LoadingMoreFooter getDefaultFootView() {
        return mFootView;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || !loadingMoreEnabled
                || isLoadingData || isRefreshing) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || layoutManager.getChildCount() == 0) {
            return;
        }
        int lastVisible;
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] last = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            lastVisible = last[0];
            for (int position : last) {
                lastVisible = Math.max(lastVisible, position);
            }
        } else {
            return;
        }
        // Only a list longer than the screen loads more, at its last row.
        int itemCount = layoutManager.getItemCount();
        if (lastVisible >= itemCount - 1 && itemCount > layoutManager.getChildCount()) {
            isLoadingData = true;
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean atTop = !canScrollVertically(-1);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPullStartY = atTop ? ev.getRawY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!atTop) {
                    mPullStartY = -1;
                } else if (mPullStartY < 0) {
                    mPullStartY = ev.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (atTop && mPullStartY >= 0 && ev.getRawY() - mPullStartY > mRefreshThreshold
                        && mLoadingListener != null && !isRefreshing && !isLoadingData) {
                    isRefreshing = true;
                    mLoadingListener.onRefresh();
                }
                mPullStartY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                mPullStartY = -1;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
