/*
 * Draws an inflated header view above the adapter item at position 0. create inflates, measures
 * and lays out the header once. getItemOffsets reserves the header's height above that item.
 * onDraw paints the header just above the item's current position, so it scrolls with it. When
 * item 0 is not attached, nothing is drawn.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Decorator to enable sticky header behaviour for the recycler view
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
	private final View headerView;

	private StickyHeaderDecoration(final View headerView) {
		this.headerView = headerView;
	}

	public static StickyHeaderDecoration create(final Context context, final RecyclerView parent, @LayoutRes final int headerLayout) {
		// Passing the parent with attachToRoot false lets the layout's params be generated without
		// adding the header to the RecyclerView.
		final View headerView = LayoutInflater.from(context).inflate(headerLayout, parent, false);
		// The header is never attached, so no layout pass sizes it; without this its height would
		// stay 0.
		StickyHeaderDecoration.measureAndLayout(headerView, parent);

		return new StickyHeaderDecoration(headerView);
	}

	/**
	 * Scans attached children for the one whose getChildAdapterPosition value is 0; null when none matches, and then
	 * nothing is drawn.
	 */
	private View findFirstChild(final RecyclerView parent) {
		// Only attached children are scanned, so once item 0 is scrolled off and recycled the
		// result is null.
		for (int i = 0; i < parent.getChildCount(); i++) {
			final View potentialChild = parent.getChildAt(i);
			if (parent.getChildAdapterPosition(potentialChild) == 0) {
				return potentialChild;
			}
		}

		return null;
	}

	private static void measureAndLayout(final View headerView, final ViewGroup parent) {
		if (headerView.getLayoutParams() == null) {
			// Falls back to full width and wrapped height when inflation supplied no params.
			final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			headerView.setLayoutParams(params);
		}

		final DisplayMetrics displayMetrics = parent.getContext().getResources().getDisplayMetrics();
		// The screen size, not the RecyclerView's, is the exact parent size. On a 1080 px wide
		// screen with 16 px side padding, MATCH_PARENT yields an exact width of 1080 − 32 = 1048
		// px. WRAP_CONTENT height gets at most the screen height minus vertical padding.
		final int widthSpec = View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.EXACTLY);
		final int heightSpec = View.MeasureSpec.makeMeasureSpec(displayMetrics.heightPixels, View.MeasureSpec.EXACTLY);

		final int childWidthSpec = ViewGroup.getChildMeasureSpec(
			widthSpec,
			parent.getPaddingLeft() + parent.getPaddingRight(),
			headerView.getLayoutParams().width);
		final int childHeightSpec = ViewGroup.getChildMeasureSpec(
			heightSpec,
			parent.getPaddingTop() + parent.getPaddingBottom(),
			headerView.getLayoutParams().height);

		headerView.measure(childWidthSpec, childHeightSpec);

		// Laid out at the origin; its on-screen position comes only from the canvas translation in
		// onDraw.
		headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
	}

	@Override
	public void getItemOffsets(@NonNull final Rect outRect, @NonNull final View view, @NonNull final RecyclerView recyclerView, @NonNull final RecyclerView.State state) {
		if (recyclerView.getChildAdapterPosition(view) == 0) {
			// Only item 0 gets a top inset, equal to the header height, so the header does not
			// cover it.
			outRect.top = this.headerView.getHeight();
		}
	}

	@Override
	public void onDraw(@NonNull final Canvas c, @NonNull final RecyclerView parent, @NonNull final RecyclerView.State state) {
		super.onDraw(c, parent, state);

		final View topChild = findFirstChild(parent);
		if (topChild != null) {
			c.save();
			// Subtracting the header height puts its bottom edge on the item's top: an item at
			// y=200 with a 120 px header draws the header from y=80.
			c.translate(0, topChild.getY() - this.headerView.getHeight());
			this.headerView.draw(c);
			// Restoring undoes the translation so later drawing on the canvas is unaffected.
			c.restore();
		}
	}
}
