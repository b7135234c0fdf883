package app.res.ids;

import at.ixvalor.android.R;

/**
 * Styleable attribute arrays and indexes by name, read at use because the fields are non-final.
 */
public final class CardContentStyleable {
    // swipe refresh colours (core.ui.components.PscSwipeRefreshLayout)
    public static int[] PscSwipeRefreshLayout = R.styleable.PscSwipeRefreshLayout;
    public static int colorScheme = R.styleable.PscSwipeRefreshLayout_colorScheme;
    public static int progressBackground = R.styleable.PscSwipeRefreshLayout_progressBackground;
    // card content (core.ui.components.PscCardContentView)
    public static int[] attributes = R.styleable.PscCardContentView;
    public static int title = R.styleable.PscCardContentView_title;
    public static int subtitle = R.styleable.PscCardContentView_subtitle;
    public static int icon = R.styleable.PscCardContentView_icon;
    public static int iconSize = R.styleable.PscCardContentView_iconSize;
    public static int iconPosition = R.styleable.PscCardContentView_iconPosition;
    public static int showArrow = R.styleable.PscCardContentView_showArrow;
}
