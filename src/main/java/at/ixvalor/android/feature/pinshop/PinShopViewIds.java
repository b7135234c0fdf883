/*
 * Collects integer view and resource identifiers for the pinshop package in public static,
 * non-final fields. The first two blocks are fixed literal numbers. The last block copies R.id
 * constants, so those follow the layouts whenever resources are rebuilt. Nothing here computes or
 * validates a value; each field simply holds an int assigned when the class initializes.
 */
package at.ixvalor.android.feature.pinshop;

public final class PinShopViewIds {
    /**
     * Sixteen literal ids listed in ascending numeric order; as literals they stay as written,
     * unlike the R.id block below.
     */
    public static int pinShopViewId1 = 2131427483;
    public static int pinShopViewId2 = 2131427545;
    public static int pinShopViewId3 = 2131427616;
    public static int pinShopViewId4 = 2131427676;
    public static int pinShopViewId5 = 2131427677;
    public static int pinShopViewId6 = 2131427692;
    public static int pinShopViewId7 = 2131427809;
    public static int pinShopViewId8 = 2131427830;
    public static int pinShopViewId9 = 2131427831;
    public static int pinShopViewId10 = 2131427889;
    public static int pinShopViewId11 = 2131427938;
    public static int pinShopViewId12 = 2131427959;
    public static int pinShopViewId13 = 2131428036;
    public static int pinShopViewId14 = 2131428124;
    public static int pinShopViewId15 = 2131428162;
    public static int pinShopViewId16 = 2131428169;

    /**
     * Twenty-six more literal ids, also ascending, and every one larger than the last value in the
     * block above.
     */
    public static int pinShopResourceId1 = 2131428177;
    public static int pinShopResourceId2 = 2131428193;
    public static int pinShopResourceId3 = 2131428198;
    public static int pinShopResourceId4 = 2131428472;
    public static int pinShopResourceId5 = 2131428572;
    public static int pinShopResourceId6 = 2131428580;
    public static int pinShopResourceId7 = 2131428582;
    public static int pinShopResourceId8 = 2131428600;
    public static int pinShopResourceId9 = 2131428723;
    public static int pinShopResourceId10 = 2131428745;
    public static int pinShopResourceId11 = 2131428774;
    public static int pinShopResourceId12 = 2131428836;
    public static int pinShopResourceId13 = 2131428842;
    public static int pinShopResourceId14 = 2131428925;
    public static int pinShopResourceId15 = 2131428936;
    public static int pinShopResourceId16 = 2131428937;
    public static int pinShopResourceId17 = 2131428958;
    public static int pinShopResourceId18 = 2131428963;
    public static int pinShopResourceId19 = 2131428964;
    public static int pinShopResourceId20 = 2131428970;
    public static int pinShopResourceId21 = 2131428992;
    public static int pinShopResourceId22 = 2131429000;
    public static int pinShopResourceId23 = 2131429085;
    public static int pinShopResourceId24 = 2131429092;
    public static int pinShopResourceId25 = 2131429140;
    public static int pinShopResourceId26 = 2131429149;

    // named views of the PIN shop bindings (viewbinding.pinshop)
    public static int toolbar = R.id.toolbar;
    /**
     * Each field from here on reads the matching R.id constant; field names and resource names can
     * differ, as in the checkout_ entries below.
     */
    public static int searchInputField = R.id.search_input_field;
    public static int searchInputLayout = R.id.search_input_layout;
    public static int searchResultList = R.id.search_result_list;
    public static int itemText = R.id.item_text;
    public static int itemImageStart = R.id.item_image_start;
    public static int itemImageEnd = R.id.item_image_end;
    public static int cardImageStart = R.id.card_image_start;
    public static int cardImageEnd = R.id.card_image_end;
    public static int cardTextTop = R.id.card_text_top;
    public static int cardTextMiddle = R.id.card_text_middle;
    public static int cardTextBottom = R.id.card_text_bottom;
    /**
     * barrier, checkBox and group drop the checkout_ prefix, so search the layouts for
     * checkout_barrier, checkout_check_box or checkout_group.
     */
    public static int barrier = R.id.checkout_barrier;
    public static int submitButton = R.id.submit_button;
    public static int checkBox = R.id.checkout_check_box;
    /**
     * termsCheckBox reads its own resource, terms_check_box, which is separate from
     * checkout_check_box above.
     */
    public static int termsCheckBox = R.id.terms_check_box;
    public static int cardFirst = R.id.card_first;
    public static int cardSecond = R.id.card_second;
    public static int amountField = R.id.amount_field;
    public static int group = R.id.checkout_group;
    public static int listFirst = R.id.list_first;
    public static int listSecond = R.id.list_second;
    public static int scrollView = R.id.scroll_view;
    public static int checkoutInputLayout = R.id.checkout_input_layout;
    public static int disclaimerFirst = R.id.disclaimer_first;
    public static int textFirst = R.id.text_first;
    public static int textSecond = R.id.text_second;
    public static int disclaimerSecond = R.id.disclaimer_second;
    /**
     * progressBar and resultProgressBar read two distinct entries, progress_bar and
     * result_progress_bar.
     */
    public static int progressBar = R.id.progress_bar;
    public static int statusView = R.id.status_view;
    public static int resultButton = R.id.result_button;
    public static int resultLayout = R.id.result_layout;
    public static int resultCard = R.id.result_card;
    public static int dashLine = R.id.dash_line;
    public static int resultIcon = R.id.result_icon;
    public static int resultProgressBar = R.id.result_progress_bar;
    /**
     * resultTextOne to resultTextSix map one-to-one onto result_text_one to result_text_six.
     */
    public static int resultTextOne = R.id.result_text_one;
    public static int resultTextTwo = R.id.result_text_two;
    public static int resultTextThree = R.id.result_text_three;
    public static int resultTextFour = R.id.result_text_four;
    public static int resultTextFive = R.id.result_text_five;
    public static int resultTextSix = R.id.result_text_six;
}
