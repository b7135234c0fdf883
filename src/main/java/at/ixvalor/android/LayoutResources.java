/*
 * Names layout resource ids in two groups. The lettered fields hold literals written into the
 * source. The named fields from fragmentContainer on read R.layout, so they follow whatever ids
 * the resource build assigns. Several named fields read the same layout, while some near-identical
 * names read different ones, so check the right-hand side rather than the name before using or
 * changing a field. Every field is a non-final static int: none is a compile-time constant, so
 * none can be a switch case label, and an assignment anywhere changes what every later reader
 * sees.
 */
package at.ixvalor.android;

/**
 * Generated resource ids.
 */
public final class LayoutResources {
    /**
     * Read alphabetically, the literals jump about. By value they ascend without a repeat in this
     * order: layout_a to layout_z, layout_A to layout_Z, layout_a0 to layout_z0, layout_A0 to
     * layout_Z0, then layout_a1 to layout_c1. At the joins, layout_z is 2131623998 and layout_A is
     * 2131624000; layout_Z is 2131624084 and layout_a0 is 2131624086.
     */
    public static int layout_A = 2131624000;
    public static int layout_A0 = 2131624154;
    /**
     * layout_A to layout_D run one apart, 2131624000 to 2131624003, and layout_E skips to
     * 2131624005.
     */
    public static int layout_B = 2131624001;
    public static int layout_B0 = 2131624158;
    public static int layout_C = 2131624002;
    public static int layout_C0 = 2131624159;
    public static int layout_D = 2131624003;
    public static int layout_D0 = 2131624160;
    public static int layout_E = 2131624005;
    public static int layout_E0 = 2131624161;
    /**
     * The gaps widen from here: layout_E holds 2131624005 but layout_F holds 2131624039, 34
     * higher.
     */
    public static int layout_F = 2131624039;
    public static int layout_F0 = 2131624163;
    public static int layout_G = 2131624045;
    public static int layout_G0 = 2131624170;
    public static int layout_H = 2131624046;
    public static int layout_H0 = 2131624173;
    public static int layout_I = 2131624048;
    public static int layout_I0 = 2131624174;
    public static int layout_J = 2131624053;
    public static int layout_J0 = 2131624175;
    public static int layout_K = 2131624054;
    public static int layout_K0 = 2131624177;
    public static int layout_L = 2131624061;
    public static int layout_L0 = 2131624178;
    public static int layout_M = 2131624062;
    /**
     * layout_M0 at 2131624231 sits 53 above layout_L0 at 2131624178. Among the suffix-0 capitals,
     * only the 95 from layout_P0 (2131624239) to layout_Q0 (2131624334) is a wider step.
     */
    public static int layout_M0 = 2131624231;
    public static int layout_N = 2131624064;
    public static int layout_N0 = 2131624232;
    public static int layout_O = 2131624067;
    public static int layout_O0 = 2131624235;
    public static int layout_P = 2131624068;
    public static int layout_P0 = 2131624239;
    public static int layout_Q = 2131624069;
    public static int layout_Q0 = 2131624334;
    public static int layout_R = 2131624070;
    public static int layout_R0 = 2131624352;
    public static int layout_S = 2131624073;
    public static int layout_S0 = 2131624353;
    public static int layout_T = 2131624074;
    public static int layout_T0 = 2131624363;
    public static int layout_U = 2131624075;
    public static int layout_U0 = 2131624364;
    public static int layout_V = 2131624076;
    public static int layout_V0 = 2131624379;
    public static int layout_W = 2131624077;
    public static int layout_W0 = 2131624382;
    public static int layout_X = 2131624078;
    public static int layout_X0 = 2131624383;
    public static int layout_Y = 2131624079;
    public static int layout_Y0 = 2131624384;
    public static int layout_Z = 2131624084;
    /**
     * layout_Z0 (2131624385) sits directly below layout_a1 (2131624386), so the suffix-0 capitals
     * hand over to the suffix-1 fields with no gap.
     */
    public static int layout_Z0 = 2131624385;
    /**
     * Lowest literal in the class, 2131623964. The highest is layout_c1, 2131624388.
     */
    public static int layout_a = 2131623964;
    public static int layout_a0 = 2131624086;
    /**
     * Only a, b and c take a 1 suffix, and their values run one apart: 2131624386, 2131624387,
     * 2131624388.
     */
    public static int layout_a1 = 2131624386;
    /**
     * layout_b to layout_n run one apart, 2131623966 to 2131623978, while layout_a sits two below
     * at 2131623964.
     */
    public static int layout_b = 2131623966;
    public static int layout_b0 = 2131624089;
    public static int layout_b1 = 2131624387;
    public static int layout_c = 2131623967;
    public static int layout_c0 = 2131624092;
    public static int layout_c1 = 2131624388;
    public static int layout_d = 2131623968;
    public static int layout_d0 = 2131624093;
    public static int layout_e = 2131623969;
    public static int layout_e0 = 2131624094;
    public static int layout_f = 2131623970;
    public static int layout_f0 = 2131624095;
    public static int layout_g = 2131623971;
    public static int layout_g0 = 2131624104;
    public static int layout_h = 2131623972;
    public static int layout_h0 = 2131624105;
    public static int layout_i = 2131623973;
    public static int layout_i0 = 2131624115;
    public static int layout_j = 2131623974;
    public static int layout_j0 = 2131624120;
    public static int layout_k = 2131623975;
    public static int layout_k0 = 2131624121;
    public static int layout_l = 2131623976;
    public static int layout_l0 = 2131624122;
    public static int layout_m = 2131623977;
    public static int layout_m0 = 2131624125;
    public static int layout_n = 2131623978;
    public static int layout_n0 = 2131624126;
    public static int layout_o = 2131623980;
    public static int layout_o0 = 2131624127;
    public static int layout_p = 2131623981;
    public static int layout_p0 = 2131624128;
    public static int layout_q = 2131623983;
    public static int layout_q0 = 2131624133;
    public static int layout_r = 2131623985;
    public static int layout_r0 = 2131624134;
    public static int layout_s = 2131623986;
    public static int layout_s0 = 2131624135;
    public static int layout_t = 2131623988;
    public static int layout_t0 = 2131624136;
    public static int layout_u = 2131623990;
    public static int layout_u0 = 2131624140;
    public static int layout_v = 2131623991;
    public static int layout_v0 = 2131624141;
    public static int layout_w = 2131623995;
    public static int layout_w0 = 2131624142;
    public static int layout_x = 2131623996;
    public static int layout_x0 = 2131624146;
    public static int layout_y = 2131623997;
    public static int layout_y0 = 2131624147;
    public static int layout_z = 2131623998;
    public static int layout_z0 = 2131624150;
    // login (LoginActivity host and login form)
    public static int fragmentContainer = R.layout.fragment_container;
    /**
     * Reads R.layout.activity_login. layout_authentication and masterCardPaymentAuthorization read
     * the same entry, so all three hold one value and any equality test treats them alike.
     */
    public static int activityLogin = R.layout.activity_login;
    // force app update (ScrollLayoutBinding)
    public static int scrollLayout = R.layout.scroll_layout;
    // feedback (FeedbackBottomSheetDialogFragment, HappyFragment)
    public static int threeButton = R.layout.three_button;
    public static int fragment_happy_feedback = R.layout.fragment_happy_feedback;
    // main shell (app.ui.binding.FrameContainerBinding)
    public static int frame_container = R.layout.frame_container;
    // registration (SimpleFrameBinding), information (InformationActivity)
    public static int simple_frame = R.layout.simple_frame;
    public static int activityInformation = R.layout.activity_information;
    // information menu (InfoActivityFragment, app.ui.binding.CardItemBinding)
    public static int fragmentInfo = R.layout.fragment_info;
    public static int card_item = R.layout.card_item;
    // web content (WebContentFragment)
    public static int fragmentWebContent = R.layout.fragment_web_content;
    // Scan2Pay (Scan2PayActivity, ScannerFragment); the authentication form of the payment flow is the login form
    public static int activity_scan2pay = R.layout.activity_scan2pay;
    public static int fragment_scan2_pay_scanner = R.layout.fragment_scan2_pay_scanner;
    // workflow web step (WorkflowWebViewFragment)
    public static int fragment_workflow_web_view = R.layout.fragment_workflow_web_view;
    /**
     * Reads R.layout.fragment_frame. It sits with the workflow web step but is a separate layout
     * from fragment_workflow_web_view above it.
     */
    public static int fragmentFrame = R.layout.fragment_frame;
    /**
     * Reads R.layout.activity_login, the value that activityLogin and
     * masterCardPaymentAuthorization also hold.
     */
    public static int layout_authentication = R.layout.activity_login;
    // store locator (StoreCardContentView, app.ui.binding.StoreCardItemBinding)
    public static int view_store_card_content = R.layout.view_store_card_content;
    /**
     * Reads its own layout, separate from view_store_card_content on the line above, so the two
     * store-card fields differ in value.
     */
    public static int store_card_item = R.layout.store_card_item;
    // registration (RegistrationWebViewFragment)
    public static int fragment_registration_web_view = R.layout.fragment_registration_web_view;
    public static int fragmentRegistrationCompleted = R.layout.fragment_registration_completed;
    // store locator map page (app.ui.binding.MapCardBinding)
    public static int map_card = R.layout.map_card;
    // store locator map info window (app.storelocator.ui.StoreCardAdapter)
    public static int store_info = R.layout.store_info;
    public static int store_info_empty = R.layout.store_info_empty;
    // authentication (d6): SCA restart setup confirmation (RestartSetupConfirmationFragment)
    public static int fragment_strong_customer_authentication_restart_setup_confirmation = R.layout.fragment_strong_customer_authentication_restart_setup_confirmation;
    // store locator list page (app.ui.binding.RefreshListBinding)
    public static int refreshList = R.layout.refresh_list;
    // content (ContentActivity: app.ui.binding.FrameOverlayBinding)
    public static int frameOverlay = R.layout.frame_overlay;
    /**
     * Reads
     * R.layout.fragment_strong_customer_authentication_poll_push_notification_verification_status.
     * The field keeps only the tail of that layout name.
     */
    public static int poll_push_notification_verification_status = R.layout.fragment_strong_customer_authentication_poll_push_notification_verification_status;
    // data consent (DataConsentPreferencesFragment: sticky category header; DataConsentPreferencesActivity: FragmentHostBinding)
    public static int stickyHeader = R.layout.sticky_header;
    /**
     * Holds R.layout.fragment_host. fragment_host further down reads fragment_host_linear instead,
     * so the two fields differ in value despite their names.
     */
    public static int fragmentHost = R.layout.fragment_host;
    // authentication (d6): one-time code forms (MfaOtpChallengeFragment: SMS / e-mail)
    public static int paymentForm = R.layout.payment_form;
    /**
     * form_with_toolbar and fourButtons each read their own layout, separate from paymentForm,
     * although all three sit under the one-time code heading.
     */
    public static int form_with_toolbar = R.layout.form_with_toolbar;
    public static int fourButtons = R.layout.four_buttons;
    // store details (app.ui.binding.ToolbarContainerBinding)
    public static int toolbar_container = R.layout.toolbar_container;
    /**
     * Despite its place under the store-details heading, reads R.layout.fragment_data_consent.
     */
    public static int fragment_data_consent = R.layout.fragment_data_consent;
    // store locator pager (app.ui.binding.TabbedPagerBinding)
    public static int tabbed_pager = R.layout.tabbed_pager;
    // registration (ConfirmEmailFragment v2)
    public static int fragment_confirm_email_v2 = R.layout.fragment_confirm_email_v2;
    // registration (ConfirmEmailV2Activity: app.ui.binding.FrameBinding)
    public static int frame = R.layout.frame;
    // terms of service (TosFragment2, at.ixvalor.android.databinding.FragmentShowTosBinding)
    public static int fragment_show_tos = R.layout.fragment_show_tos;
    /**
     * Reads the biometric setup layout, although it is listed under the terms-of-service heading.
     */
    public static int fragment_setup_biometric_authentication = R.layout.fragment_setup_biometric_authentication;
    // PIN top-up card (mypaysafecard.pintopupnew.PinTopUpCardFragment, d11)
    public static int fragment_pin_top_up_card = R.layout.fragment_pin_top_up_card;
    // Scan2Pay authentication callback (d12)
    public static int fragment_payment_authentication_callback = R.layout.fragment_payment_authentication_callback;
    // add-money hub and welcome top-up (MyIxvalorAddMoneyFragment, WelcomeTopUpFragment, d11)
    public static int fragmentMyIxvalorAddMoney = R.layout.fragment_my_ixvalor_add_money;
    // PIN top-up screen (pintopup.PinTopUpFragment: FragmentHostBinding, d11)
    public static int fragment_pin_top_up = R.layout.fragment_pin_top_up;
    /**
     * fragment_payment_info and card_content below read layouts of their own, though listed under
     * the PIN top-up screen heading.
     */
    public static int fragment_payment_info = R.layout.fragment_payment_info;
    public static int card_content = R.layout.card_content;
    // add-money teaser cards (PinShopTopUpFragment, CalmeFenTopUpFragment: databinding.FragmentDirectloadTopUpBinding, d11)
    public static int fragmentCalmefenTopUp = R.layout.fragment_pin_shop_top_up;
    /**
     * Holds R.layout.fragment_calmefen_top_up. fragmentCalmefenTopUp above reads
     * fragment_pin_shop_top_up instead, so the two near-identical names hold different ids.
     */
    public static int fragment_calmefen_top_up = R.layout.fragment_calmefen_top_up;
    // app/ui (h4): app.ui.binding layouts (FrameContainerTwo, FrameLayout, FrameProgress, IconTextItem, ImageItem, ImageTextPair, LinearRoot, TextPair)
    public static int frameContainerTwo = R.layout.frame_container_two;
    /**
     * frame_layout, frame_progress and frameContainerTwo read three separate layouts, none of them
     * the frame_container layout that frame_container holds.
     */
    public static int frame_layout = R.layout.frame_layout;
    public static int frame_progress = R.layout.frame_progress;
    public static int icon_text_item = R.layout.icon_text_item;
    public static int imageItem = R.layout.image_item;
    public static int image_text_pair = R.layout.image_text_pair;
    public static int linear_root = R.layout.linear_root;
    public static int text_pair = R.layout.text_pair;
    // login (LoginAuthenticationCallbackFragment)
    public static int fragmentLoginAuthenticationCallback = R.layout.fragment_login_authentication_callback;
    // auth: push-notification verification (VerificationFragment, DeclinedFragment)
    public static int fragmentVerification = R.layout.fragment_strong_customer_authentication_pushnotification_verification;
    /**
     * LayoutResources and ViewIds each declare a field with this exact name but different values.
     * Here it holds R.layout.fragment_strong_customer_authentication_verification_declined; in
     * ViewIds it holds R.id.declined_destination. Code that static-imports both classes must
     * qualify the name.
     */
    public static int fragment_strong_customer_authentication_verification_declined = R.layout.fragment_strong_customer_authentication_verification_declined;
    // scan2pay pay screen (PayFragment; s2p)
    public static int fragment_payment = R.layout.fragment_payment;
    // login: change tax id manual entry (ChangeTaxIdManualFragment)
    public static int FRAGMENT_CHANGE_TAX_ID_MANUAL = R.layout.fragment_change_tax_id_manual;
    // cards: Mastercard payment authorization (AuthorizationFragment; the activity's authentication form) and transaction alert
    public static int mastercardPaymentAuthorization = R.layout.fragment_mastercard_payment_authorization;
    /**
     * Differs from mastercardPaymentAuthorization above only in the capital C, yet it reads
     * R.layout.activity_login rather than fragment_mastercard_payment_authorization, so choose
     * between the two by value, not by spelling.
     */
    public static int masterCardPaymentAuthorization = R.layout.activity_login;
    public static int fragmentMastercardTransactionAlert = R.layout.fragment_mastercard_transaction_alert;
    // cards: web shop, PIN top-up legacy screen
    public static int fragment_my_shop = R.layout.fragment_web_content;
    /**
     * Reads the legacy layout, separate from both fragment_pin_top_up and
     * fragment_pin_top_up_card.
     */
    public static int fragment_pin_top_up_legacy = R.layout.fragment_pin_top_up_legacy;
    // scan2pay payment by link (PaymentActivity; s2p)
    public static int activity_payment = R.layout.activity_payment;
    // Modirum payment approval (AuthFragment; s2p)
    public static int fragment_iban_modirum_auth = R.layout.fragment_iban_modirum_auth;
    // welcome: ePIN widget (WelcomeEpinFragment, binding app.ui.binding.CardAmountBinding)
    public static int fragment_welcome_epin = R.layout.fragment_welcome_epin;
    // e-mail confirmation (emailconfirm.ConfirmEmailFragment2)
    public static int fragment_confirm_email = R.layout.fragment_confirm_email;
    // quaranex: account linking in progress (LinkAccountFragment)
    public static int fragmentLinkAccount = R.layout.fragment_link_account;
    // misc: empty login screen host (app.playservices.LoginScreenFragment)
    public static int fragment_login_screen = R.layout.fragment_login_screen;
    // recycler screen (RecyclerScreenBinding: CalmeFen amount selection GenerateCodeFragment; s2p)
    public static int RECYCLER_SCREEN = R.layout.recycler_screen;
    // misc: fragment containers (app.ui.binding.FragmentContainerBinding2, FragmentHostBinding2, FrameContainerBinding3)
    public static int fragment_container = R.layout.fragment_container;
    /**
     * Reads R.layout.fragment_host_linear, not fragment_host. fragmentHost is the field that holds
     * R.layout.fragment_host. fragment_container just above, by contrast, reads the same layout as
     * fragmentContainer.
     */
    public static int fragment_host = R.layout.fragment_host_linear;
    /**
     * Reads R.layout.frame_container_plain, a different layout from the one frame_container holds.
     */
    public static int frameContainer = R.layout.frame_container_plain;
    // calmefen (DisplayCodeFragment: screen, toolbar refresh view, code views for the stub)
    public static int CARD_DETAILS_FRAGMENT = R.layout.fragment_display_code_direct_load;
    /**
     * Reads R.layout.toolbar_refresh_view, separate from the screen layout that
     * CARD_DETAILS_FRAGMENT holds.
     */
    public static int TOOLBAR_REFRESH_VIEW = R.layout.toolbar_refresh_view;
    /**
     * The four code-view fields from here read four separate layouts, so the plain, GS1, QR and
     * top-message variants each resolve to their own id.
     */
    public static int DIRECT_LOAD_CODE_VIEW = R.layout.direct_load_code_view;
    public static int DIRECT_LOAD_GS1_CODE_VIEW = R.layout.direct_load_gs1_code_view;
    public static int DIRECT_LOAD_QR_CODE_VIEW = R.layout.direct_load_qr_code_view;
    public static int DIRECT_LOAD_TOP_MESSAGE_CODE_VIEW = R.layout.direct_load_top_message_code_view;
    // calmefen (DisplayCodeLandscapeActivity: one layout per code format)
    public static int barcode = R.layout.barcode;
    public static int barcodeScreen = R.layout.barcode_screen;
    /**
     * Shares its name with ContentTrilogyAttrs.barcodeView, which is an int[] from R.styleable.
     * This one is a single layout id, so static imports of both classes clash on the name.
     */
    public static int barcodeView = R.layout.barcode_view;
    public static int qrCodeView = R.layout.qr_code_view;
}
