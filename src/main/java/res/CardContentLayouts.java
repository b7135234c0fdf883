package res;

import at.ixvalor.android.R;

/**
 * Layout resources of the shared view bindings (app.binding2), read at each use.
 */
public final class CardContentLayouts {
  public static int progressText = R.layout.progress_text;
  public static int layout = R.layout.bottom_sheet_layout;
    // disclaimer card (app.binding2.ButtonImageTextHtmlBinding, PscDisclaimerView)
    public static int buttonImageTextHtml = R.layout.button_image_text_html;
  public static int fragmentMyIxvalorBaseTopup = R.layout.fragment_my_ixvalor_base_topup;
    // detail cards (app.binding2.CardContainerBinding, ConstraintTextsBinding, LinearTextsBinding)
    public static int cardContainer = R.layout.card_container;
    public static int constraintTexts = R.layout.constraint_texts;
    public static int linearTexts = R.layout.linear_texts;
    // dashboard action cards (app.binding2.ButtonImageLayoutTextsBinding, DashboardActionCardBinding, DashboardActionCardPairBinding)
    public static int buttonImageLayoutTexts = R.layout.button_image_layout_texts;
    public static int dashboardActionCard = R.layout.dashboard_action_card;
    public static int dashboardActionCardPair = R.layout.dashboard_action_card_pair;
    // card content (core.ui.components.PscCardContentView, app.binding2.TwoImagesTextsBinding)
    public static int defaultLayout = R.layout.two_images_texts;
    // empty card (core.ui.components.PscEmptyCard, app.binding2.ButtonImageLayoutHtmlBinding)
    public static int buttonImageLayoutHtml = R.layout.button_image_layout_html;
    // PIN entry field (core.ui.components.pin.EnterPinLayout, app.binding2.TextInputBinding, d11)
    public static int textInput = R.layout.text_input;
    // checkbox with a label (app.binding2.CheckBoxTextBinding, PscCheckboxLabelView)
    public static int checkBoxText = R.layout.check_box_text;
    // PIN keyboard keys, icon+label item, loading label, image+texts, card content (app.binding2)
    public static int activityItem = R.layout.pin_keyboard_keys;
    public static int item = R.layout.item_icon_label;
    public static int progressLabel = R.layout.progress_label;
    public static int imageTexts = R.layout.image_texts;
    public static int cardContent = R.layout.card_content;
}
