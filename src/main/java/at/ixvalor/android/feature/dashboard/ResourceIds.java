/*
 * Holds int id constants as public, non-final static fields, so any code can read them and any
 * code can reassign them. The first block uses literal values fixed at compile time. The later
 * blocks copy R.id entries, so only those follow resource changes on a rebuild. R here is this
 * package's own R class, because the file has no imports. The class has no methods; callers simply
 * read the fields.
 */
package at.ixvalor.android.feature.dashboard;

/**
 * Every field is static and none is final, so a write to any of them is seen by every later reader
 * in the process. They are also not compile-time constants, so they can't serve as switch case
 * labels.
 */
public final class ResourceIds {

    /**
     * The literal fields form six series: resId plus a letter, resIdUpper plus a letter, and each
     * of these again with suffix 0 and suffix 1. They are listed by letter, but their values rise
     * series after series, and within a series they rise with the letter. resIdA to resIdZ run
     * from 2131427419 to 2131427617, resIdUpperA starts above them at 2131427620, and resIdUpperZ,
     * at 2131428008, sits one below resIdA0 at 2131428009.
     */
    public static int resIdA = 2131427419;

    /**
     * resIdA0 opens the lower-case suffix-0 series, which ends with resIdZ0 at 2131428270; the
     * upper-case suffix-0 series then starts higher, at 2131428472.
     */
    public static int resIdA0 = 2131428009;

    /**
     * The lower-case suffix-1 series starts here at 2131428821, one above resIdUpperZ0, and ends
     * with resIdZ1 at 2131429119.
     */
    public static int resIdA1 = 2131428821;

    public static int resIdUpperA = 2131427620;

    public static int resIdUpperA0 = 2131428472;

    /**
     * resIdUpperA1, at 2131429121, begins the last series, which has fields only for the letters A
     * through I.
     */
    public static int resIdUpperA1 = 2131429121;

    public static int resIdB = 2131427420;

    public static int resIdB0 = 2131428022;

    public static int resIdB1 = 2131428829;

    public static int resIdUpperB = 2131427644;

    public static int resIdUpperB0 = 2131428478;

    public static int resIdUpperB1 = 2131429122;

    public static int resIdC = 2131427430;

    public static int resIdC0 = 2131428044;

    public static int resIdC1 = 2131428830;

    public static int resIdUpperC = 2131427654;

    public static int resIdUpperC0 = 2131428568;

    public static int resIdUpperC1 = 2131429127;

    public static int resIdD = 2131427434;

    public static int resIdD0 = 2131428052;

    public static int resIdD1 = 2131428839;

    public static int resIdUpperD = 2131427655;

    public static int resIdUpperD0 = 2131428569;

    public static int resIdUpperD1 = 2131429131;

    public static int resIdE = 2131427484;

    public static int resIdE0 = 2131428053;

    public static int resIdE1 = 2131428841;

    public static int resIdUpperE = 2131427699;

    public static int resIdUpperE0 = 2131428586;

    public static int resIdUpperE1 = 2131429138;

    public static int resIdF = 2131427485;

    public static int resIdF0 = 2131428055;

    public static int resIdF1 = 2131428874;

    public static int resIdUpperF = 2131427706;

    public static int resIdUpperF0 = 2131428653;

    public static int resIdUpperF1 = 2131429142;

    public static int resIdG = 2131427486;

    public static int resIdG0 = 2131428056;

    public static int resIdG1 = 2131428879;

    public static int resIdUpperG = 2131427761;

    public static int resIdUpperG0 = 2131428655;

    public static int resIdUpperG1 = 2131429143;

    public static int resIdH = 2131427488;

    public static int resIdH0 = 2131428057;

    public static int resIdH1 = 2131428885;

    public static int resIdUpperH = 2131427763;

    public static int resIdUpperH0 = 2131428683;

    public static int resIdUpperH1 = 2131429145;

    public static int resIdI = 2131427489;

    public static int resIdI0 = 2131428076;

    public static int resIdI1 = 2131428904;

    public static int resIdUpperI = 2131427776;

    public static int resIdUpperI0 = 2131428706;

    /**
     * This is the highest literal value in the class, at 2131429149. From J on, each letter has
     * five literal fields rather than six, because no upper-case suffix-1 field follows.
     */
    public static int resIdUpperI1 = 2131429149;

    public static int resIdJ = 2131427491;

    public static int resIdJ0 = 2131428096;

    public static int resIdJ1 = 2131428920;

    public static int resIdUpperJ = 2131427791;

    public static int resIdUpperJ0 = 2131428723;

    public static int resIdK = 2131427522;

    public static int resIdK0 = 2131428130;

    public static int resIdK1 = 2131428934;

    public static int resIdUpperK = 2131427800;

    public static int resIdUpperK0 = 2131428763;

    public static int resIdL = 2131427523;

    public static int resIdL0 = 2131428131;

    public static int resIdL1 = 2131428949;

    public static int resIdUpperL = 2131427801;

    public static int resIdUpperL0 = 2131428803;

    public static int resIdM = 2131427529;

    public static int resIdM0 = 2131428132;

    public static int resIdM1 = 2131428989;

    public static int resIdUpperM = 2131427802;

    public static int resIdUpperM0 = 2131428804;

    public static int resIdN = 2131427562;

    public static int resIdN0 = 2131428133;

    public static int resIdN1 = 2131429013;

    public static int resIdUpperN = 2131427803;

    public static int resIdUpperN0 = 2131428805;

    public static int resIdO = 2131427565;

    public static int resIdO0 = 2131428171;

    public static int resIdO1 = 2131429014;

    public static int resIdUpperO = 2131427824;

    public static int resIdUpperO0 = 2131428806;

    public static int resIdP = 2131427578;

    public static int resIdP0 = 2131428177;

    public static int resIdP1 = 2131429034;

    public static int resIdUpperP = 2131427825;

    public static int resIdUpperP0 = 2131428808;

    public static int resIdQ = 2131427585;

    public static int resIdQ0 = 2131428181;

    public static int resIdQ1 = 2131429043;

    public static int resIdUpperQ = 2131427826;

    public static int resIdUpperQ0 = 2131428809;

    public static int resIdR = 2131427589;

    public static int resIdR0 = 2131428197;

    public static int resIdR1 = 2131429052;

    public static int resIdUpperR = 2131427827;

    public static int resIdUpperR0 = 2131428810;

    public static int resIdS = 2131427590;

    public static int resIdS0 = 2131428202;

    public static int resIdS1 = 2131429065;

    public static int resIdUpperS = 2131427833;

    public static int resIdUpperS0 = 2131428811;

    public static int resIdT = 2131427595;

    public static int resIdT0 = 2131428207;

    public static int resIdT1 = 2131429066;

    public static int resIdUpperT = 2131427846;

    public static int resIdUpperT0 = 2131428812;

    public static int resIdU = 2131427598;

    public static int resIdU0 = 2131428215;

    public static int resIdU1 = 2131429094;

    public static int resIdUpperU = 2131427847;

    public static int resIdUpperU0 = 2131428813;

    public static int resIdV = 2131427601;

    public static int resIdV0 = 2131428216;

    public static int resIdV1 = 2131429095;

    public static int resIdUpperV = 2131427854;

    public static int resIdUpperV0 = 2131428814;

    public static int resIdW = 2131427605;

    public static int resIdW0 = 2131428217;

    public static int resIdW1 = 2131429112;

    public static int resIdUpperW = 2131427855;

    public static int resIdUpperW0 = 2131428816;

    public static int resIdX = 2131427606;

    public static int resIdX0 = 2131428255;

    public static int resIdX1 = 2131429113;

    public static int resIdUpperX = 2131427862;

    public static int resIdUpperX0 = 2131428817;

    public static int resIdY = 2131427608;

    public static int resIdY0 = 2131428256;

    public static int resIdY1 = 2131429114;

    public static int resIdUpperY = 2131427943;

    public static int resIdUpperY0 = 2131428819;

    public static int resIdZ = 2131427617;

    public static int resIdZ0 = 2131428270;

    /**
     * resIdZ1 closes the lower-case suffix-1 series; resIdUpperA1 starts two above it.
     */
    public static int resIdZ1 = 2131429119;

    /**
     * resIdUpperZ ends the upper-case series with no suffix, directly below resIdA0.
     */
    public static int resIdUpperZ = 2131428008;

    /**
     * resIdUpperZ0 is the last literal field; from here on, every field reads its value from R.id.
     */
    public static int resIdUpperZ0 = 2131428820;
    // dashboard (d1)
    public static int balanceSection = R.id.balance_section;
    /**
     * Unlike the literal block above, these fields take their values from R, so they follow
     * resource changes on the next build.
     */
    public static int noBonusSection = R.id.no_bonus_section;
    public static int restrictedBonusSection = R.id.restricted_bonus_section;
    public static int unrestrictedBonusSection = R.id.unrestricted_bonus_section;
    // dashboard (d1): fragment_my_dashboard (app.dashboard.binding.DashboardPagerBinding)
    public static int includedToolbar = R.id.included_toolbar;
    /**
     * Each name in this group is the camel-case form of its resource name: tab_layout,
     * disclaimer_view and pager.
     */
    public static int tabLayout = R.id.tab_layout;
    public static int disclaimerView = R.id.disclaimer_view;
    public static int pager = R.id.pager;
    // dashboard (d1): pay sheet buttons (app.dashboard.binding.DashboardButtonsBinding)
    public static int firstButton = R.id.first_button;
    /**
     * first_button to third_button are different ids from buttonFirst to buttonThird further down,
     * which read the dashboard_button_ ids.
     */
    public static int secondButton = R.id.second_button;
    public static int thirdButton = R.id.third_button;
    // dashboard (d1): balance details (app.dashboard.binding.DashboardContentBinding)
    public static int dashboardCard = R.id.dashboard_card;
    /**
     * progressBar, listProgressBar and progressOne and progressTwo are four separate ids:
     * progress_bar, list_progress_bar, dashboard_progress_one and dashboard_progress_two.
     */
    public static int progressBar = R.id.progress_bar;
    public static int dashboardList = R.id.dashboard_list;
    /**
     * toolbar reads R.id.toolbar, which is a different id from included_toolbar, the one
     * includedToolbar reads.
     */
    public static int toolbar = R.id.toolbar;
    public static int statusView = R.id.status_view;
    // dashboard (d1): IBAN transaction detail rows (app.transaction.sections)
    public static int descriptionItem = R.id.description_item;
    /**
     * Each detail-row field reads the id formed by camel-casing its name and adding _item, for
     * example originatorItem from originator_item.
     */
    public static int originatorItem = R.id.originator_item;
    public static int ibanItem = R.id.iban_item;
    public static int bicItem = R.id.bic_item;
    public static int beneficiaryItem = R.id.beneficiary_item;
    public static int depositMethodItem = R.id.deposit_method_item;
    public static int merchantItem = R.id.merchant_item;
    public static int transactionTypeItem = R.id.transaction_type_item;
    public static int transactionIdItem = R.id.transaction_id_item;
    public static int subtitleDetailsItem = R.id.subtitle_details_item;
    public static int subtitleItem = R.id.subtitle_item;
    public static int timestampItem = R.id.timestamp_item;
    public static int amountItem = R.id.amount_item;
    // dashboard (d1): IBAN transaction details header row (app.transaction.sections.TransactionHeader)
    public static int transactionHeader = R.id.transaction_header;
    // dashboard (d1): contact-service-team button (app.dashboard.binding.DashboardButtonBinding)
    public static int itemButton = R.id.item_button;
    public static int itemText = R.id.item_text;
    // dashboard (d1): transaction history lists (app.dashboard.binding.DashboardListBinding2)
    public static int cardSecond = R.id.card_second;
    /**
     * cardSecond, just above, reads card_second; it is not secondCard, which further down reads
     * second_card.
     */
    public static int listGroup = R.id.list_group;
    public static int listImage = R.id.list_image;
    public static int listProgressBar = R.id.list_progress_bar;
    public static int recyclerView = R.id.recycler_view;
    public static int listRefreshLayout = R.id.list_refresh_layout;
    /**
     * text_seventh has no dashboard_ prefix, unlike textFirst to textSixth in the hand-written
     * block.
     */
    public static int textSeventh = R.id.text_seventh;
    // dashboard (d1): Mastercard transaction history (app.dashboard.binding.DashboardListBinding)
    public static int secondCard = R.id.second_card;
    /**
     * Here the field name differs from its id: group reads list_error_group. Search by id, not by
     * field name.
     */
    public static int group = R.id.list_error_group;
    /**
     * refreshLayout reads list_swipe_refresh, a different id from list_refresh_layout, which
     * listRefreshLayout reads.
     */
    public static int refreshLayout = R.id.list_swipe_refresh;
    public static int messageView = R.id.message_view;
    // dashboard (d1): IBAN transaction history (app.dashboard.binding.DashboardFragmentBinding)
    public static int actionButton = R.id.action_button;
    /**
     * firstCard reads first_card, while cardFirst reads dashboard_card_first; these are two
     * distinct ids.
     */
    public static int firstCard = R.id.first_card;
    public static int inputField = R.id.input_field;
    public static int imageView = R.id.image_view;
    public static int inputLayout = R.id.input_layout;
    // dashboard (d1): promotion card (app.dashboard.binding.DashboardCardBinding)
    public static int barrier = R.id.promotion_barrier;
    /**
     * barrier, just above, reads promotion_barrier; the hand-written block keeps its own
     * barrierTop, barrierMiddle and barrierBottom.
     */
    public static int closeButton = R.id.close_button;
    public static int iconView = R.id.icon_view;
    public static int titleView = R.id.title_view;
    public static int subtitleView = R.id.subtitle_view;
    // hand-written dashboard bindings (app.dashboard.binding, iban)
    public static int barrierBottom = R.id.dashboard_barrier_bottom;
    /**
     * Every field in this block reads an id with the dashboard_ prefix, and its name is that id
     * without the prefix, in camel case. This includes dashboardButtonFirst to
     * dashboardButtonThird, whose ids repeat the prefix.
     */
    public static int barrierMiddle = R.id.dashboard_barrier_middle;
    public static int barrierTop = R.id.dashboard_barrier_top;
    public static int buttonFifth = R.id.dashboard_button_fifth;
    public static int buttonFirst = R.id.dashboard_button_first;
    public static int buttonFourth = R.id.dashboard_button_fourth;
    public static int buttonSecond = R.id.dashboard_button_second;
    public static int buttonThird = R.id.dashboard_button_third;
    public static int cardFifth = R.id.dashboard_card_fifth;
    /**
     * This block has no cardSecond; the cardSecond field above reads card_second, an id without
     * the dashboard_ prefix.
     */
    public static int cardFirst = R.id.dashboard_card_first;
    public static int cardFourth = R.id.dashboard_card_fourth;
    public static int cardSixth = R.id.dashboard_card_sixth;
    public static int cardThird = R.id.dashboard_card_third;
    /**
     * flow reads dashboard_flow, which is separate from flowOne and flowTwo below.
     */
    public static int flow = R.id.dashboard_flow;
    public static int fragmentContainer = R.id.dashboard_fragment_container;
    public static int groupFirst = R.id.dashboard_group_first;
    public static int groupSecond = R.id.dashboard_group_second;
    public static int imageFirst = R.id.dashboard_image_first;
    public static int imageSecond = R.id.dashboard_image_second;
    public static int imageThird = R.id.dashboard_image_third;
    public static int linearLayout = R.id.dashboard_linear_layout;
    public static int textFifth = R.id.dashboard_text_fifth;
    public static int textFirst = R.id.dashboard_text_first;
    public static int textFourth = R.id.dashboard_text_fourth;
    public static int textSecond = R.id.dashboard_text_second;
    public static int textSixth = R.id.dashboard_text_sixth;
    public static int textThird = R.id.dashboard_text_third;
    public static int viewFirst = R.id.dashboard_view_first;
    public static int viewFourth = R.id.dashboard_view_fourth;
    public static int viewSecond = R.id.dashboard_view_second;
    public static int viewThird = R.id.dashboard_view_third;
    /**
     * Fields from here on use cardinal suffixes such as One and Two, and read ids like
     * dashboard_button_one, which are distinct from the ordinal buttonFirst family. The run from
     * barrierBottom to viewThird is in alphabetical order, but this run is not.
     */
    public static int buttonOne = R.id.dashboard_button_one;
    public static int buttonTwo = R.id.dashboard_button_two;
    public static int buttonThree = R.id.dashboard_button_three;
    public static int buttonFour = R.id.dashboard_button_four;
    public static int buttonFive = R.id.dashboard_button_five;
    public static int buttonSix = R.id.dashboard_button_six;
    public static int buttonSeven = R.id.dashboard_button_seven;
    public static int constraintLayoutOne = R.id.dashboard_constraint_layout_one;
    public static int constraintLayoutTwo = R.id.dashboard_constraint_layout_two;
    /**
     * cardOne to cardFour read dashboard_card_one to dashboard_card_four, which are separate ids
     * from cardFirst to cardSixth.
     */
    public static int cardOne = R.id.dashboard_card_one;
    public static int cardTwo = R.id.dashboard_card_two;
    public static int cardThree = R.id.dashboard_card_three;
    public static int contentOne = R.id.dashboard_content_one;
    public static int contentTwo = R.id.dashboard_content_two;
    public static int contentThree = R.id.dashboard_content_three;
    public static int cardFour = R.id.dashboard_card_four;
    public static int flowOne = R.id.dashboard_flow_one;
    public static int flowTwo = R.id.dashboard_flow_two;
    public static int groupOne = R.id.dashboard_group_one;
    public static int groupTwo = R.id.dashboard_group_two;
    public static int imageOne = R.id.dashboard_image_one;
    public static int imageTwo = R.id.dashboard_image_two;
    public static int layoutOne = R.id.dashboard_layout_one;
    public static int layoutTwo = R.id.dashboard_layout_two;
    public static int layoutThree = R.id.dashboard_layout_three;
    public static int progressOne = R.id.dashboard_progress_one;
    public static int progressTwo = R.id.dashboard_progress_two;
    public static int swipeRefreshLayout = R.id.dashboard_swipe_refresh_layout;
    /**
     * textOne to textSix are distinct from textFirst to textSixth, although both families read
     * dashboard_ ids.
     */
    public static int textOne = R.id.dashboard_text_one;
    public static int textTwo = R.id.dashboard_text_two;
    public static int textThree = R.id.dashboard_text_three;
    public static int textFour = R.id.dashboard_text_four;
    public static int textFive = R.id.dashboard_text_five;
    public static int textSix = R.id.dashboard_text_six;
    public static int actionCard = R.id.dashboard_action_card;
    public static int mastercardCard = R.id.dashboard_mastercard_card;
    public static int frameLayout = R.id.dashboard_frame_layout;
    public static int mastercardGroupOne = R.id.dashboard_mastercard_group_one;
    public static int mastercardGroupTwo = R.id.dashboard_mastercard_group_two;
    public static int mastercardActionCard = R.id.dashboard_mastercard_action_card;
    public static int activateCardLayout = R.id.dashboard_activate_card_layout;
    public static int contactCareLayout = R.id.dashboard_contact_care_layout;
    public static int actionCardTwo = R.id.dashboard_action_card_two;
    public static int actionCardThree = R.id.dashboard_action_card_three;
    /**
     * detailCardFirst, detailCardFourth and detailCardFifth read dashboard_detail_card_ ids, which
     * are separate from cardFirst, cardFourth and cardFifth.
     */
    public static int detailCardFifth = R.id.dashboard_detail_card_fifth;
    public static int detailCardFirst = R.id.dashboard_detail_card_first;
    public static int detailCardFourth = R.id.dashboard_detail_card_fourth;
    public static int detailRefreshLayout = R.id.dashboard_detail_refresh_layout;
    /**
     * These three read dashboard_dashboard_button_first to _third, so they differ from buttonFirst
     * to buttonThird, which read dashboard_button_first to _third.
     */
    public static int dashboardButtonFirst = R.id.dashboard_dashboard_button_first;
    public static int dashboardButtonSecond = R.id.dashboard_dashboard_button_second;
    /**
     * Any field added after this one needs a matching id in R, or the class won't compile.
     */
    public static int dashboardButtonThird = R.id.dashboard_dashboard_button_third;
}
