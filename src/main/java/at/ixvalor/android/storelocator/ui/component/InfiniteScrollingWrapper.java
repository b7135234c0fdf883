package at.ixvalor.android.storelocator.ui.component;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wrapper around a RecyclerView to define the behaviour of infinite scrolling.
 * When reaching the end of the list, a listener will be called to fill the list again, until
 * a maximum of 50 items have already been loaded.
 */

public class InfiniteScrollingWrapper {

    private final RecyclerView recyclerView;
    private boolean loading = false;
    /**
     * Item count at the time of the last request. Another load needs more items than this, unless
     * a retry is pending.
     */
    private int previousTotal = 0;
    /**
     * Page 1 is the initial load, so the first onMoreAsked call receives page 2.
     */
    private int page = 1;
    private boolean shouldReload;
    private OnMoreListener listener;

    public InfiniteScrollingWrapper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Puts the same values in place as the field initialisers.
        reset();
        registerScrollListener();
    }

    /**
     *
     * @param itemCount The number of loaded items.
     * @return {@code true} if the number of loaded items is above the count it was the last time
     * items were loaded.
     */
    private boolean isAbovePreviousTotal(int itemCount) {
        return itemCount > previousTotal;
    }

    /**
     *
     * @param itemCount The number of loaded items.
     * @return {@code true} if the number of loaded items is below the maximum accepted.
     */
    private boolean isWithinPageLimit(int itemCount) {
        // The limit counts loaded items, not pages. With pages of 20, loads fire at 20 and 40
        // items, but not at 60.
        return itemCount < 50;
    }

    /**
     * Register a listener with the RecyclerView to call the method onScrolled().
     * @see #onScrolled(int, int, int)
     */
    private void registerScrollListener() {
        // onScrolled also runs after layout changes without any scrolling. shouldLoadMore keeps
        // those calls from starting extra loads.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // A layout manager must be set before the list scrolls, and it must be a
                // LinearLayoutManager for the cast below.
                final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                final int visibleItemCount = layoutManager.getChildCount();
                final int totalItemCount = layoutManager.getItemCount();
                final int firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();

                InfiniteScrollingWrapper.this.onScrolled(visibleItemCount, totalItemCount, firstVisibleItem);
            }
        });
    }

    /**
     * Determines whether more elements should be loaded.
     *
     * @param visibleItemCount The number of displayed items.
     * @param totalItemCount   The number of loaded items.
     * @param firstItem        The position of the most accessible item.
     * @return {@code true} if all conditions for loading more elements are met:<br>
     * - no loading is going on at the moment.<br>
     * - the end of the list is near.<br>
     * - new elements were loaded since the last request, or a retry is scheduled.<br>
     * - The maximum of elements is not yet reached.
     */
    private boolean shouldLoadMore(final int visibleItemCount, final int totalItemCount, final int firstItem) {
        return !loading
                && isNearEnd(visibleItemCount, totalItemCount, firstItem)
                && (isAbovePreviousTotal(totalItemCount) || shouldReload)
                && isWithinPageLimit(totalItemCount);
    }

    /**
     *
     * @param visibleItemCount The number of displayed items.
     * @param totalItemCount The number of loaded items.
     * @param firstItem The position of the most accessible item.
     * @return {@code true} if the most accessible item is less or equal than 3 elements from the end of the scrolling.
     */
    private boolean isNearEnd(final int visibleItemCount, final int totalItemCount, final int firstItem) {
        // Example: 50 items, 10 visible, first visible at 37 gives 40 <= 40, so loading starts. At
        // 36 it does not.
        return totalItemCount - visibleItemCount <= firstItem + 3;
    }

    /**
     * Method to be called each time the scrolling reaches an item. If this new item should trigger more loading,
     * it will call its listener.
     * @param visibleItemCount The number of displayed items.
     * @param totalItemCount The number of loaded items.
     * @param firstItem The position of the most accessible item.
     * @see #shouldLoadMore(int, int, int)
     */
    public void onScrolled(final int visibleItemCount, final int totalItemCount, final int firstItem) {
        if (shouldLoadMore(visibleItemCount, totalItemCount, firstItem)) {
            // State is updated before the listener runs, so a retryLoad or finishLoading called
            // synchronously from it is not overwritten.
            shouldReload = false;
            loading = true;
            page++;
            previousTotal = totalItemCount;
            // A listener must be set before the first qualifying scroll.
            listener.onMoreAsked(page);
        }
    }

    /**
     * Method to be triggered to schedule the loading of the next page to be executed again.
     */
    public void retryLoad() {
        // Undoes the increment from onScrolled, so the next trigger asks for the same page again.
        // shouldReload lets it fire although the item count has not grown.
        page--;
        shouldReload = true;
        loading = false;
    }

    /**
     * Method to be triggered to notify the loading is finished.
     */
    public void finishLoading() {
        // previousTotal is left alone, so the next load still needs more items than at the last
        // request.
        loading = false;
    }

    /**
     * Method to reset to the initial parameters.
     */
    public void reset() {
        loading = false;
        previousTotal = 0;
        page = 1;
        shouldReload = false;
    }

    /**
     * Defines the listener that will be call when more element should be loaded.
     *
     * @param listener The listener.
     */
    public void setOnMoreListener(OnMoreListener listener) {
        this.listener = listener;
    }

    public interface OnMoreListener {
        void onMoreAsked(int page);
    }

}
