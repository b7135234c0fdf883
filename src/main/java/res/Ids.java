/*
 * Keeps view ids from the app's R class in public static ints that are not final, so Java does not
 * inline them into callers and each read returns whatever the field holds at that moment. The
 * fields only copy R.id values when the class initializes; nothing here checks that a view with
 * that id exists in the layout being bound. Section comments group the ids by the binding classes
 * that use them.
 */
package res;

import at.ixvalor.android.R;

/**
 * View ids of the shared view bindings (app.binding2), read at each use.
 */
public final class Ids {
  /**
   * progressBar and progressMessage address separate views, so one can be changed without touching
   * the other.
   */
  public static int progressBar = R.id.progress_bar;
  public static int progressMessage = R.id.progress_message;
  public static int primaryButton = R.id.primary_button;
  public static int secondaryButton = R.id.secondary_button;
  public static int layoutIcon = R.id.layout_icon;
  public static int titleText = R.id.title_text;
  public static int subtitleText = R.id.subtitle_text;
  /**
   * A single divider id; layouts that need two separators use firstDivider and secondDivider
   * further down.
   */
  public static int divider = R.id.divider;
    // disclaimer card (app.binding2.ButtonImageTextHtmlBinding, PscDisclaimerView)
    public static int icon = R.id.icon;
    /**
     * headlineText and messageText are two distinct ids, so the disclaimer title and body can be
     * set independently.
     */
    public static int headlineText = R.id.headline_text;
    public static int messageText = R.id.message_text;
  // top-up form (app.binding2.DetailBinding)
  public static int payButton = R.id.pay_button;
  public static int cardView = R.id.card_view;
  public static int firstDivider = R.id.first_divider;
  public static int secondDivider = R.id.second_divider;
  /**
   * amountInput and inputLayout are separate ids, one for the field and one for its layout.
   */
  public static int amountInput = R.id.amount_input;
  public static int flowGroup = R.id.flow_group;
  public static int groupView = R.id.group_view;
  public static int logoImage = R.id.logo_image;
  public static int leftPanel = R.id.left_panel;
  public static int rightPanel = R.id.right_panel;
  public static int toolbar = R.id.toolbar;
  public static int inputLayout = R.id.input_layout;
  public static int detailTitle = R.id.detail_title;
  public static int detailSubtitle = R.id.detail_subtitle;
  /**
   * labelOne to labelEight point, in order, at label_one to label_eight; renaming or swapping a
   * field changes which view a binding reaches.
   */
  public static int labelOne = R.id.label_one;
  public static int labelTwo = R.id.label_two;
  public static int labelThree = R.id.label_three;
  public static int labelFour = R.id.label_four;
  public static int labelFive = R.id.label_five;
  public static int labelSix = R.id.label_six;
  public static int labelSeven = R.id.label_seven;
  public static int labelEight = R.id.label_eight;
  /**
   * statusView is the only status id in this group.
   */
  public static int statusView = R.id.status_view;
    // detail cards (app.binding2.CardContainerBinding, ConstraintTextsBinding, LinearTextsBinding)
    public static int itemContainer = R.id.item_container;
    /**
     * headerText and detailText are shared by the three detail card bindings named above.
     */
    public static int headerText = R.id.header_text;
    public static int detailText = R.id.detail_text;
    // dashboard action card (app.binding2.ButtonImageLayoutTextsBinding)
    public static int contentContainer = R.id.content_container;
    // card content arrow (app.binding2.TwoImagesTextsBinding.firstIcon)
    public static int leadingIcon = R.id.leading_icon;
    // empty card text (app.binding2.ButtonImageLayoutHtmlBinding.htmlBody)
    public static int bodyText = R.id.body_text;
    // PIN entry field (app.binding2.TextInputBinding.editText, d11)
    public static int inputField = R.id.input_field;
    // checkbox of the labelled checkbox (app.binding2.CheckBoxTextBinding.checkBox)
    public static int checkBox = R.id.check_box;
    // loading label, image+texts, card content (app.binding2 ProgressLabel/ImageTexts/CardContent bindings)
    public static int progressLabel = R.id.progress_label;
    /**
     * captionText and cardContentView belong to the loading label, image-and-texts and card
     * content bindings grouped above.
     */
    public static int captionText = R.id.caption_text;
    public static int cardContentView = R.id.card_content_view;
}
