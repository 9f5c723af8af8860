/*
 * Watches RecyclerView scrolling to report changes in the first visible item and to ask for more
 * data when scrolling stops with the last item fully visible. onScrolled reads the first visible
 * and last fully visible positions from a staggered grid, grid or linear layout manager and keeps
 * the last one in a field. onScrollStateChanged compares that stored value with the item count.
 * Subclasses override onPageChanged and onLoadMore to react.
 */
package com.video.cotton.weight;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class RecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Per-span buffer for the staggered grid, created on first use with one slot per span.
     */
    private int[] lastPositions;
    /**
     * Written in onScrolled and read in onScrollStateChanged, so the load check uses the position
     * from the latest scroll.
     */
    private int lastVisible;
    /**
     * Keeps onPageChanged from firing again while the first visible item stays the same.
     */
    private int reportedPosition = RecyclerView.NO_POSITION;

    public void onPageChanged(int position) {
        //position = 当前显示的第一个item
    }

    public void onLoadMore() {
        //LoadMore,在这个方法加载更多数据。
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        int firstVisible;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
            if (lastPositions == null) {
                lastPositions = new int[manager.getSpanCount()];
            }
            // The same buffer is filled twice, so the maximum is taken before the first visible
            // positions overwrite it.
            manager.findLastCompletelyVisibleItemPositions(lastPositions);
            lastVisible = findMax(lastPositions);
            manager.findFirstVisibleItemPositions(lastPositions);
            firstVisible = findMin(lastPositions);
        } else if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) layoutManager;
            firstVisible = manager.findFirstVisibleItemPosition();
            lastVisible = manager.findLastCompletelyVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            firstVisible = manager.findFirstVisibleItemPosition();
            lastVisible = manager.findLastCompletelyVisibleItemPosition();
        } else {
            throw new RuntimeException("Unsupported LayoutManager.");
        }

        // Negative positions such as NO_POSITION from an empty list are never reported.
        if (firstVisible != reportedPosition && firstVisible >= 0) {
            reportedPosition = firstVisible;
            onPageChanged(firstVisible);
        }
    }

    /**
     * Starts from the first slot, so a zero-length array would throw.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    private int findMin(int[] lastPositions) {
        int min = lastPositions[0];
        for (int value : lastPositions) {
            if (value < min) {
                min = value;
            }
        }
        return min;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        assert layoutManager != null;
        int visibleItemCount = layoutManager.getChildCount();

        int totalItemCount = layoutManager.getItemCount();
        // The pre-decrement turns the count into the last index: with 20 items, lastVisible 19
        // triggers onLoadMore. It fires only when scrolling settles, and each settle at the end
        // fires again.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && visibleItemCount > 0 && lastVisible >= --totalItemCount) {
            onLoadMore();
        }
    }
}
