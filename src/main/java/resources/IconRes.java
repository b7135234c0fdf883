package resources;

/**
 * Icon drawables by name, read at use because the fields are non-final.
 */
public final class IconRes {
    // disclaimer card (core.ui.components.PscDisclaimerView.DisclaimerType)
    public static int warning = R.drawable.ic_warning;
    public static int information = R.drawable.ic_information;
    public static int error = R.drawable.ic_error;
    public static int success = R.drawable.ic_success;
    // detail cards (core.ui.components.detailCards.DetailCardsView)
    public static int cardDivider = R.drawable.card_divider;
}
