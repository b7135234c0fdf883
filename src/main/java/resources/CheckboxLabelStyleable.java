/*
 * Pairs styleable attribute arrays with the index fields used to read values out of a TypedArray.
 * Each index is a position within the array declared just above it, so the TypedArray must come
 * from that same array, for example through obtainStyledAttributes, before the index is used. All
 * fields are static ints or int arrays that are not final, copied from R.styleable when the class
 * initializes.
 */
package resources;

/**
 * Styleable attribute arrays and indexes by name, read at use because the fields are non-final.
 */
public final class CheckboxLabelStyleable {
    // disclaimer card (core.ui.components.PscDisclaimerView)
    public static int[] PscDisclaimerView = R.styleable.PscDisclaimerView;
    /**
     * The type, message and actionText indexes address the same TypedArray obtained with
     * PscDisclaimerView.
     */
    public static int PscDisclaimerView_type = R.styleable.PscDisclaimerView_type;
    public static int PscDisclaimerView_message = R.styleable.PscDisclaimerView_message;
    public static int PscDisclaimerView_actionText = R.styleable.PscDisclaimerView_actionText;
    // paging dots (core.ui.components.DotsPagingProgress)
    public static int[] attributes = R.styleable.DotsPagingProgress;
    /**
     * These six indexes belong to the array in attributes; selectedPageIndex and numOfPagesIndex
     * are positions of attributes, not page values.
     */
    public static int selectedPageIndex = R.styleable.DotsPagingProgress_selectedPage;
    public static int numOfPagesIndex = R.styleable.DotsPagingProgress_numOfPages;
    public static int firstDotIndex = R.styleable.DotsPagingProgress_firstDot;
    public static int activeDotIndex = R.styleable.DotsPagingProgress_activeDot;
    public static int inactiveDotIndex = R.styleable.DotsPagingProgress_inactiveDot;
    public static int dotSpacingIndex = R.styleable.DotsPagingProgress_dotSpacing;
    // dashboard action card (core.ui.components.PscDashboardActionCard)
    public static int[] DashboardActionCard = R.styleable.DashboardActionCard;
    /**
     * Icon, title, description and actionText indexes apply only to the DashboardActionCard array.
     */
    public static int DashboardActionCard_icon = R.styleable.DashboardActionCard_icon;
    public static int DashboardActionCard_title = R.styleable.DashboardActionCard_title;
    public static int DashboardActionCard_description = R.styleable.DashboardActionCard_description;
    public static int DashboardActionCard_actionText = R.styleable.DashboardActionCard_actionText;
    // empty card (core.ui.components.PscEmptyCard)
    public static int[] PscEmptyCard = R.styleable.PscEmptyCard;
    /**
     * html, actionText and icon are read from a TypedArray built with PscEmptyCard.
     */
    public static int PscEmptyCard_html = R.styleable.PscEmptyCard_html;
    public static int PscEmptyCard_actionText = R.styleable.PscEmptyCard_actionText;
    public static int PscEmptyCard_icon = R.styleable.PscEmptyCard_icon;
    // loading view message (core.ui.components.PscLoadingView)
    public static int[] PscLoadingView = R.styleable.PscLoadingView;
    /**
     * The loading view has a single message attribute.
     */
    public static int PscLoadingView_message = R.styleable.PscLoadingView_message;
    // list item (core.ui.components.PscListItemView)
    public static int[] PscListItemView = R.styleable.PscListItemView;
    public static int PscListItemView_title = R.styleable.PscListItemView_title;
    public static int PscListItemView_description = R.styleable.PscListItemView_description;
    public static int PscListItemView_icon = R.styleable.PscListItemView_icon;
    /**
     * titleMaxLines and descriptionMaxLines are attribute indexes; the line counts themselves come
     * from the TypedArray.
     */
    public static int PscListItemView_titleMaxLines = R.styleable.PscListItemView_titleMaxLines;
    public static int PscListItemView_descriptionMaxLines = R.styleable.PscListItemView_descriptionMaxLines;
}
