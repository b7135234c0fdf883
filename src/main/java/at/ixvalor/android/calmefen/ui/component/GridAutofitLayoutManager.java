/*
 * Grid layout manager that chooses its span count from a fixed column width. The constructor
 * starts with one span and converts the width from dp to pixels. The first layout pass that sees a
 * positive width divides the available space by that width. Nothing afterwards sets
 * needsRecalculation back to true, so the span count is then kept.
 */
package at.ixvalor.android.calmefen.ui.component;

import android.content.Context;
import android.util.TypedValue;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridAutofitLayoutManager extends GridLayoutManager {

    private       int     columnWidth;
    private       boolean needsRecalculation = true;

    public GridAutofitLayoutManager(Context context, int columnWidth) {
        super(context, 1);
        this.applyColumnWidth(context, columnWidth);
    }

    private void applyColumnWidth(Context context, int attrs) {
        this.computeColumnWidth(context, attrs);
    }

    private void computeColumnWidth(Context context, int pixelSize) {
        int columnWidth = pixelSize;
        // Zero or negative widths fall back to 48 dp.
        if (pixelSize <= 0) {
            columnWidth = 48;
        }

        // The float result is truncated, e.g. 48 dp at density 2.625 gives 126 px.
        int pixelWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                                         columnWidth,
                                                         context.getResources().getDisplayMetrics());

        if (pixelWidth != this.columnWidth) {
            this.columnWidth       = pixelWidth;
            this.needsRecalculation = true;
        }
    }

    private void updateSpanCount() {
        int spanCount = this.getSpanCount();
        int itemCount = this.getItemCount();

        int feedStackHeight = itemCount % spanCount;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (this.needsRecalculation && this.columnWidth > 0) {
            int totalSpace;
            int padding;
            // Both branches subtract both paddings from the size along the span axis, e.g. width
            // 1080 with zero padding and a 144 px column gives 1080/144 = 7 spans; max keeps one
            // span when the space is narrower than a column.
            if (getOrientation() == GridLayoutManager.VERTICAL) {
                totalSpace = getWidth() - getPaddingRight();
                padding = getPaddingLeft();
            } else {
                totalSpace = getHeight() - getPaddingTop();
                padding = getPaddingBottom();
            }

            this.setSpanCount(Math.max(1, (totalSpace - padding) / columnWidth));
            this.updateSpanCount();
            this.needsRecalculation = false;
        }

        super.onLayoutChildren(recycler, state);
    }

}
