/*
 * Makes views react to system window insets by adding the inset sizes to the padding or margins
 * the view had when its listener was set up. setInsetsListener takes that snapshot and installs an
 * OnApplyWindowInsetsListener that passes every dispatch to an InsetsApplier. It then asks for
 * insets at once, or once the view attaches. applyMarginInsets and applyPaddingInsets are the
 * ready-made appliers, each choosing sides with four flags. Because values are always rebuilt from
 * the snapshot, repeated dispatches replace earlier offsets instead of adding to them.
 */
package at.ixvalor.android.core.common.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

public class WindowInsetsHelper {

    /**
     * Each dispatch arrives with the padding and margins captured once at setup, so
     * implementations set absolute values rather than increments.
     */
    public interface InsetsApplier {
        void apply(View view, WindowInsets windowInsets,
                   PaddingInsets originalPadding, MarginInsets originalMargins);
    }

    /**
     * Lays content out behind the system bars and keeps that layout stable as they change; views
     * then need insets applied to stay clear of the bars.
     */
    public static void setImmersiveMode(final View mainView) {
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

        mainView.setSystemUiVisibility(option);
    }

    public static void applyMarginInsets(final View view,
                                         final boolean left,
                                         final boolean top,
                                         final boolean right,
                                         final boolean bottom) {
        // Checked here so a view without MarginLayoutParams fails at setup rather than on its
        // first inset dispatch.
        validateMarginLayout(view);
        setInsetsListener(view, (view1, windowInsets, originalPadding, originalMargins) ->
                applyMargins(left, top, right, bottom, view, view1,
                        windowInsets, originalPadding, originalMargins));
    }

    public static void applyPaddingInsets(final View view,
                                          final boolean left,
                                          final boolean top,
                                          final boolean right,
                                          final boolean bottom) {
        // Padding exists on every view, so no layout-params check is needed.
        setInsetsListener(view, (view1, windowInsets, originalPadding, originalMargins) ->
                applyPadding(left, top, right, bottom, view, view1,
                        windowInsets, originalPadding, originalMargins));
    }

    public static void setInsetsListener(final View view, final InsetsApplier applier) {
        // This snapshot is read once; later dispatches add insets to it, never to the current
        // values.
        final PaddingInsets originalPadding = PaddingInsets.readPadding(view);
        // Margins are read only when the view has MarginLayoutParams; otherwise they start at 0.
        final MarginInsets originalMargins = view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                ? MarginInsets.readMargins(view) : new MarginInsets(0, 0, 0, 0);

        // The insets are returned as received, not consumed.
        view.setOnApplyWindowInsetsListener((view1, windowInsets) -> dispatchInsets(applier, originalPadding, originalMargins, view1, windowInsets));

        applyInsetsWhenReady(view);
    }

    private static void applyMargins(final boolean left,
                                     final boolean top,
                                     final boolean right,
                                     final boolean bottom,
                                     final View view, final View view1,
                                     final WindowInsets windowInsets,
                                     final PaddingInsets originalPadding,
                                     final MarginInsets originalMargins) {
        // A side whose flag is false adds 0 and keeps its original margin. With an original top
        // margin of 8, a 24 top inset gives 32; a later dispatch with a 0 top inset restores 8.
        final int insetLeft = left ? windowInsets.getSystemWindowInsetLeft() : 0;
        final int insetTop = top ? windowInsets.getSystemWindowInsetTop() : 0;
        final int insetRight = right ? windowInsets.getSystemWindowInsetRight() : 0;
        final int insetBottom = bottom ? windowInsets.getSystemWindowInsetBottom() : 0;

        // Checked again because the layout params may have been replaced since setup, and the cast
        // below relies on it.
        validateMarginLayout(view);

        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.leftMargin = originalMargins.left + insetLeft;
        params.topMargin = originalMargins.top + insetTop;
        params.rightMargin = originalMargins.right + insetRight;
        params.bottomMargin = originalMargins.bottom + insetBottom;
        // Setting the params again makes the changed margins take effect in a new layout.
        view.setLayoutParams(params);
    }

    private static void applyPadding(final boolean left,
                                     final boolean top,
                                     final boolean right,
                                     final boolean bottom,
                                     final View view, final View view1,
                                     final WindowInsets windowInsets,
                                     final PaddingInsets originalPadding,
                                     final MarginInsets originalMargins) {
        final int insetLeft = left ? windowInsets.getSystemWindowInsetLeft() : 0;
        final int insetTop = top ? windowInsets.getSystemWindowInsetTop() : 0;
        final int insetRight = right ? windowInsets.getSystemWindowInsetRight() : 0;
        final int insetBottom = bottom ? windowInsets.getSystemWindowInsetBottom() : 0;

        // Same arithmetic as for margins, so an original left padding of 16 plus a 48 left inset
        // gives 64.
        view.setPadding(
                originalPadding.left + insetLeft,
                originalPadding.top + insetTop,
                originalPadding.right + insetRight,
                originalPadding.bottom + insetBottom);
    }

    private static WindowInsets dispatchInsets(InsetsApplier applier, PaddingInsets originalPadding, MarginInsets originalMargins, final View view1, final WindowInsets windowInsets) {
        applier.apply(view1, windowInsets, originalPadding, originalMargins);
        return windowInsets;
    }

    private static void applyInsetsWhenReady(final View view) {
        // An unattached view has no window to dispatch insets from, so the request waits until
        // attachment.
        if (view.isAttachedToWindow()) {
            view.requestApplyInsets();
        } else {
            // view needs to be attached before applying insets
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view1) {
                    // Removed first, so the request follows only the first attach.
                    view1.removeOnAttachStateChangeListener(this);
                    view1.requestApplyInsets();
                }

                @Override
                public void onViewDetachedFromWindow(View view1) {
                }
            });
        }
    }

    /**
     * Shared by readMargins and both margin paths; any layout params that are not
     * MarginLayoutParams, including null, throw here.
     */
    private static void validateMarginLayout(final View view) {
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            throw new IllegalArgumentException("Invalid view layout params");
        }
    }

    /**
     * Immutable snapshot of a view's four padding values in pixels.
     */
    public static class PaddingInsets {
        public final int left;
        public final int top;
        public final int right;
        public final int bottom;

        public PaddingInsets(final int left, final int top, final int right, final int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public static PaddingInsets readPadding(final View view) {
            return new PaddingInsets(view.getPaddingLeft(), view.getPaddingTop(),
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /**
     * Immutable snapshot of four margins. readMargins throws on views without MarginLayoutParams,
     * which is why setInsetsListener falls back to zeros for them.
     */
    public static class MarginInsets {
        public final int left;
        public final int top;
        public final int right;
        public final int bottom;

        public MarginInsets(final int left, final int top, final int right, final int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public static MarginInsets readMargins(final View view) {
            validateMarginLayout(view);

            final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

            return new MarginInsets(params.leftMargin, params.topMargin,
                    params.rightMargin, params.bottomMargin);
        }
    }
}
