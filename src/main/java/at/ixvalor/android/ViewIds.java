/*
 * Names view, navigation and menu-item ids in two groups. The lettered fields hold literals
 * written into the source. The named fields from navHostFragment on read R.id, so they follow
 * whatever ids the resource build assigns. Many named fields are aliases of the same R.id entry;
 * for example, four of them read R.id.login_fragment, so an equality test against one matches the
 * others too. Several names also occur in LayoutResources or ContentTrilogyAttrs with different
 * values. Every field is a non-final static int, so none can be a switch case label, and an
 * assignment anywhere changes what all later readers see.
 */
package at.ixvalor.android;

/**
 * Generated resource ids.
 */
public final class ViewIds {
    /**
     * By value, the literals ascend without a repeat in this order: view_a to view_z, view_A to
     * view_Z, then the same two runs for suffixes 0, 1, 2, 3 and 4, ending at view_W4. The source
     * lists them alphabetically instead, so neighbouring lines are not neighbouring values: view_A
     * is 2131427429, but view_A0 on the next line is 2131427731.
     */
    public static int view_A = 2131427429;
    public static int view_A0 = 2131427731;
    public static int view_A1 = 2131428054;
    public static int view_A2 = 2131428473;
    public static int view_A3 = 2131428841;
    /**
     * The suffix-4 capitals stop at view_W4. view_X, view_Y and view_Z have five fields each,
     * where the other capitals have six, which makes 153 capital and 156 lowercase literals.
     */
    public static int view_A4 = 2131429111;
    public static int view_B = 2131427431;
    public static int view_B0 = 2131427744;
    public static int view_B1 = 2131428082;
    public static int view_B2 = 2131428474;
    public static int view_B3 = 2131428843;
    public static int view_B4 = 2131429116;
    public static int view_C = 2131427432;
    public static int view_C0 = 2131427755;
    public static int view_C1 = 2131428096;
    public static int view_C2 = 2131428475;
    public static int view_C3 = 2131428851;
    public static int view_C4 = 2131429117;
    public static int view_D = 2131427433;
    public static int view_D0 = 2131427758;
    /**
     * view_D1 to view_I1 run one apart, 2131428101 to 2131428106, and view_J1 then jumps to
     * 2131428152.
     */
    public static int view_D1 = 2131428101;
    public static int view_D2 = 2131428476;
    public static int view_D3 = 2131428852;
    public static int view_D4 = 2131429118;
    public static int view_E = 2131427435;
    public static int view_E0 = 2131427759;
    public static int view_E1 = 2131428102;
    /**
     * view_z2 to view_D2 run one apart from 2131428472 to 2131428476, then a gap of 62 leads to
     * view_E2 at 2131428538.
     */
    public static int view_E2 = 2131428538;
    public static int view_E3 = 2131428880;
    public static int view_E4 = 2131429120;
    public static int view_F = 2131427437;
    public static int view_F0 = 2131427768;
    public static int view_F1 = 2131428103;
    public static int view_F2 = 2131428539;
    public static int view_F3 = 2131428881;
    public static int view_F4 = 2131429123;
    public static int view_G = 2131427438;
    public static int view_G0 = 2131427771;
    public static int view_G1 = 2131428104;
    public static int view_G2 = 2131428540;
    public static int view_G3 = 2131428903;
    public static int view_G4 = 2131429124;
    public static int view_H = 2131427439;
    public static int view_H0 = 2131427775;
    public static int view_H1 = 2131428105;
    public static int view_H2 = 2131428541;
    public static int view_H3 = 2131428908;
    public static int view_H4 = 2131429125;
    public static int view_I = 2131427470;
    public static int view_I0 = 2131427778;
    public static int view_I1 = 2131428106;
    public static int view_I2 = 2131428542;
    public static int view_I3 = 2131428910;
    public static int view_I4 = 2131429126;
    public static int view_J = 2131427471;
    public static int view_J0 = 2131427781;
    public static int view_J1 = 2131428152;
    public static int view_J2 = 2131428555;
    public static int view_J3 = 2131428919;
    public static int view_J4 = 2131429128;
    public static int view_K = 2131427476;
    public static int view_K0 = 2131427785;
    public static int view_K1 = 2131428154;
    public static int view_K2 = 2131428561;
    public static int view_K3 = 2131428927;
    public static int view_K4 = 2131429129;
    public static int view_L = 2131427492;
    public static int view_L0 = 2131427786;
    public static int view_L1 = 2131428155;
    public static int view_L2 = 2131428572;
    public static int view_L3 = 2131428928;
    public static int view_L4 = 2131429130;
    public static int view_M = 2131427497;
    public static int view_M0 = 2131427796;
    public static int view_M1 = 2131428159;
    public static int view_M2 = 2131428573;
    public static int view_M3 = 2131428931;
    public static int view_M4 = 2131429132;
    public static int view_N = 2131427514;
    public static int view_N0 = 2131427801;
    public static int view_N1 = 2131428165;
    public static int view_N2 = 2131428575;
    public static int view_N3 = 2131428932;
    public static int view_N4 = 2131429133;
    public static int view_O = 2131427515;
    public static int view_O0 = 2131427802;
    public static int view_O1 = 2131428177;
    public static int view_O2 = 2131428581;
    public static int view_O3 = 2131428933;
    public static int view_O4 = 2131429135;
    public static int view_P = 2131427516;
    public static int view_P0 = 2131427803;
    public static int view_P1 = 2131428178;
    public static int view_P2 = 2131428582;
    public static int view_P3 = 2131428936;
    public static int view_P4 = 2131429140;
    public static int view_Q = 2131427520;
    public static int view_Q0 = 2131427807;
    public static int view_Q1 = 2131428180;
    public static int view_Q2 = 2131428584;
    public static int view_Q3 = 2131428937;
    public static int view_Q4 = 2131429141;
    public static int view_R = 2131427525;
    public static int view_R0 = 2131427812;
    public static int view_R1 = 2131428182;
    public static int view_R2 = 2131428600;
    public static int view_R3 = 2131428940;
    public static int view_R4 = 2131429142;
    public static int view_S = 2131427526;
    public static int view_S0 = 2131427820;
    public static int view_S1 = 2131428183;
    public static int view_S2 = 2131428601;
    public static int view_S3 = 2131428944;
    public static int view_S4 = 2131429148;
    public static int view_T = 2131427527;
    public static int view_T0 = 2131427821;
    public static int view_T1 = 2131428184;
    public static int view_T2 = 2131428637;
    public static int view_T3 = 2131428945;
    public static int view_T4 = 2131429151;
    public static int view_U = 2131427529;
    public static int view_U0 = 2131427822;
    public static int view_U1 = 2131428196;
    public static int view_U2 = 2131428638;
    public static int view_U3 = 2131428946;
    public static int view_U4 = 2131429152;
    public static int view_V = 2131427530;
    public static int view_V0 = 2131427830;
    public static int view_V1 = 2131428197;
    public static int view_V2 = 2131428654;
    public static int view_V3 = 2131428957;
    public static int view_V4 = 2131429158;
    public static int view_W = 2131427531;
    public static int view_W0 = 2131427831;
    public static int view_W1 = 2131428203;
    public static int view_W2 = 2131428669;
    public static int view_W3 = 2131428980;
    public static int view_W4 = 2131429173;
    public static int view_X = 2131427532;
    public static int view_X0 = 2131427833;
    public static int view_X1 = 2131428204;
    public static int view_X2 = 2131428670;
    public static int view_X3 = 2131428981;
    public static int view_Y = 2131427534;
    public static int view_Y0 = 2131427839;
    public static int view_Y1 = 2131428205;
    public static int view_Y2 = 2131428671;
    public static int view_Y3 = 2131428982;
    public static int view_Z = 2131427540;
    public static int view_Z0 = 2131427842;
    public static int view_Z1 = 2131428208;
    public static int view_Z2 = 2131428672;
    public static int view_Z3 = 2131428983;
    /**
     * Lowest literal in the class, 2131427383. view_b and view_c follow one apart at 2131427384
     * and 2131427385.
     */
    public static int view_a = 2131427383;
    public static int view_a0 = 2131427547;
    public static int view_a1 = 2131427845;
    public static int view_a2 = 2131428209;
    public static int view_a3 = 2131428673;
    public static int view_a4 = 2131428988;
    public static int view_b = 2131427384;
    public static int view_b0 = 2131427550;
    public static int view_b1 = 2131427850;
    public static int view_b2 = 2131428212;
    public static int view_b3 = 2131428680;
    public static int view_b4 = 2131428989;
    public static int view_c = 2131427385;
    public static int view_c0 = 2131427551;
    public static int view_c1 = 2131427880;
    public static int view_c2 = 2131428214;
    public static int view_c3 = 2131428684;
    public static int view_c4 = 2131428990;
    public static int view_d = 2131427393;
    public static int view_d0 = 2131427552;
    public static int view_d1 = 2131427889;
    public static int view_d2 = 2131428237;
    public static int view_d3 = 2131428694;
    public static int view_d4 = 2131429021;
    public static int view_e = 2131427394;
    public static int view_e0 = 2131427563;
    public static int view_e1 = 2131427895;
    public static int view_e2 = 2131428255;
    public static int view_e3 = 2131428696;
    public static int view_e4 = 2131429022;
    public static int view_f = 2131427395;
    public static int view_f0 = 2131427566;
    public static int view_f1 = 2131427918;
    public static int view_f2 = 2131428258;
    public static int view_f3 = 2131428701;
    public static int view_f4 = 2131429024;
    public static int view_g = 2131427396;
    public static int view_g0 = 2131427569;
    public static int view_g1 = 2131427919;
    public static int view_g2 = 2131428260;
    public static int view_g3 = 2131428702;
    public static int view_g4 = 2131429026;
    public static int view_h = 2131427397;
    public static int view_h0 = 2131427571;
    public static int view_h1 = 2131427920;
    public static int view_h2 = 2131428261;
    public static int view_h3 = 2131428703;
    public static int view_h4 = 2131429029;
    public static int view_i = 2131427400;
    public static int view_i0 = 2131427573;
    public static int view_i1 = 2131427932;
    public static int view_i2 = 2131428266;
    public static int view_i3 = 2131428705;
    public static int view_i4 = 2131429035;
    public static int view_j = 2131427401;
    public static int view_j0 = 2131427576;
    public static int view_j1 = 2131427938;
    public static int view_j2 = 2131428267;
    public static int view_j3 = 2131428708;
    public static int view_j4 = 2131429036;
    public static int view_k = 2131427403;
    public static int view_k0 = 2131427583;
    public static int view_k1 = 2131427950;
    public static int view_k2 = 2131428268;
    public static int view_k3 = 2131428722;
    public static int view_k4 = 2131429040;
    public static int view_l = 2131427404;
    public static int view_l0 = 2131427586;
    public static int view_l1 = 2131427951;
    public static int view_l2 = 2131428273;
    public static int view_l3 = 2131428723;
    public static int view_l4 = 2131429043;
    public static int view_m = 2131427405;
    public static int view_m0 = 2131427587;
    public static int view_m1 = 2131427961;
    public static int view_m2 = 2131428276;
    public static int view_m3 = 2131428724;
    public static int view_m4 = 2131429047;
    public static int view_n = 2131427408;
    public static int view_n0 = 2131427588;
    public static int view_n1 = 2131427962;
    public static int view_n2 = 2131428317;
    public static int view_n3 = 2131428733;
    public static int view_n4 = 2131429048;
    public static int view_o = 2131427409;
    public static int view_o0 = 2131427604;
    public static int view_o1 = 2131428002;
    public static int view_o2 = 2131428354;
    public static int view_o3 = 2131428745;
    public static int view_o4 = 2131429052;
    public static int view_p = 2131427410;
    public static int view_p0 = 2131427610;
    public static int view_p1 = 2131428003;
    public static int view_p2 = 2131428355;
    public static int view_p3 = 2131428747;
    public static int view_p4 = 2131429053;
    public static int view_q = 2131427411;
    public static int view_q0 = 2131427613;
    public static int view_q1 = 2131428009;
    public static int view_q2 = 2131428358;
    public static int view_q3 = 2131428748;
    public static int view_q4 = 2131429055;
    public static int view_r = 2131427412;
    public static int view_r0 = 2131427616;
    public static int view_r1 = 2131428014;
    public static int view_r2 = 2131428369;
    public static int view_r3 = 2131428753;
    public static int view_r4 = 2131429066;
    public static int view_s = 2131427413;
    public static int view_s0 = 2131427618;
    public static int view_s1 = 2131428015;
    public static int view_s2 = 2131428371;
    public static int view_s3 = 2131428754;
    public static int view_s4 = 2131429071;
    public static int view_t = 2131427421;
    public static int view_t0 = 2131427643;
    public static int view_t1 = 2131428020;
    public static int view_t2 = 2131428378;
    public static int view_t3 = 2131428791;
    public static int view_t4 = 2131429074;
    public static int view_u = 2131427422;
    public static int view_u0 = 2131427645;
    public static int view_u1 = 2131428021;
    public static int view_u2 = 2131428385;
    public static int view_u3 = 2131428829;
    public static int view_u4 = 2131429075;
    public static int view_v = 2131427424;
    public static int view_v0 = 2131427651;
    public static int view_v1 = 2131428034;
    public static int view_v2 = 2131428391;
    public static int view_v3 = 2131428831;
    public static int view_v4 = 2131429084;
    public static int view_w = 2131427425;
    public static int view_w0 = 2131427661;
    public static int view_w1 = 2131428035;
    public static int view_w2 = 2131428454;
    public static int view_w3 = 2131428832;
    public static int view_w4 = 2131429087;
    public static int view_x = 2131427426;
    public static int view_x0 = 2131427685;
    public static int view_x1 = 2131428036;
    public static int view_x2 = 2131428467;
    public static int view_x3 = 2131428833;
    public static int view_x4 = 2131429092;
    public static int view_y = 2131427427;
    public static int view_y0 = 2131427724;
    public static int view_y1 = 2131428045;
    public static int view_y2 = 2131428469;
    public static int view_y3 = 2131428834;
    public static int view_y4 = 2131429108;
    /**
     * view_w to view_z (2131427425 to 2131427428) lead straight into view_A at 2131427429, so the
     * change from lowercase to capitals leaves no gap there.
     */
    public static int view_z = 2131427428;
    public static int view_z0 = 2131427730;
    public static int view_z1 = 2131428046;
    public static int view_z2 = 2131428472;
    public static int view_z3 = 2131428840;
    /**
     * The last lowercase literal by value, 2131429109. view_A4 follows two higher at 2131429111,
     * and view_W4 at 2131429173 is the highest literal in the class.
     */
    public static int view_z4 = 2131429109;
    // login (LoginActivity host and login graph)
    public static int navHostFragment = R.id.nav_host_fragment;
    /**
     * Reads R.id.nav_host_fragment, as navHostFragment above and fragment_container further down
     * do, so all three hold the same value. LayoutResources also declares a fragmentContainer, but
     * it holds a layout id instead.
     */
    public static int fragmentContainer = R.id.nav_host_fragment;
    // force app update (ScrollLayoutBinding)
    public static int scrollButton = R.id.scroll_button;
    /**
     * Holds the same R.id.scroll_view as scroll_view in the bound-view group below, so the two
     * names are interchangeable in comparisons.
     */
    public static int scrollView = R.id.scroll_view;
    // welcome (WelcomeNavigation)
    public static int welcomePrimaryAction = R.id.action_welcome_epin;
    /**
     * Reads R.id.action_welcome_to_topup, while welcomePrimaryAction reads
     * R.id.action_welcome_epin. The primary and secondary wording says nothing about the target,
     * so check the R.id name.
     */
    public static int welcomeSecondaryAction = R.id.action_welcome_to_topup;
    // main shell (MainActivity, app.ui.binding.FrameContainerBinding, StartupManager)
    public static int container = R.id.container;
    /**
     * Reads R.id.main_nav, an id different from both navHostFragment (R.id.nav_host_fragment) and
     * nav_host (R.id.nav_host), despite the similar names.
     */
    public static int navHost = R.id.main_nav;
    // registration (RegistrationActivity)
    public static int registration_nav_host = R.id.registration_nav_host;
    // login graph (res/xml/login_graph.xml): destinations and actions the login and authentication code navigates to
    public static int loginFragment = R.id.login_fragment;
    /**
     * login_fragment, loginFragment above, authenticationRoot below and linkAccountStart further
     * down all read R.id.login_fragment, so each equals the others.
     */
    public static int login_fragment = R.id.login_fragment;
    public static int authenticationRoot = R.id.login_fragment;
    /**
     * This field and the five *Destination fields after it read six distinct R.id entries, one per
     * destination name, so none of them aliases another.
     */
    public static int restartSetupConfirmationDestination = R.id.restart_setup_confirmation_destination;
    public static int statusDestination = R.id.status_destination;
    public static int setupDestination = R.id.setup_destination;
    public static int mfaOtpChallengeDestination = R.id.mfa_otp_challenge_destination;
    public static int pollPushNotificationVerificationStatusDestination = R.id.poll_push_notification_verification_status_destination;
    public static int pushNotificationVerificationDestination = R.id.push_notification_verification_destination;
    /**
     * The action fields from here to changeTaxIdAction each read their own R.id entry, and none
     * repeats a destination id above.
     */
    public static int action_data_consent = R.id.action_data_consent;
    public static int action_setup_biometric_authentication = R.id.action_setup_biometric_authentication;
    public static int action_biometric_setup_next = R.id.action_biometric_setup_next;
    public static int homeActionId = R.id.home_action_id;
    public static int actionAcceptTermsAndConditions = R.id.action_accept_terms_and_conditions;
    public static int actionChangeTaxIdManual = R.id.action_change_tax_id_manual;
    public static int actionChangeTaxIdWeb = R.id.action_change_tax_id_web;
    /**
     * Reads R.id.change_tax_id_action, a third id beside action_change_tax_id_manual and
     * action_change_tax_id_web, so the three fields are not interchangeable.
     */
    public static int changeTaxIdAction = R.id.change_tax_id_action;
    // information menu (InfoActivityFragment, InfoOptionAdapter, app.ui.binding.CardItemBinding, FragmentDirections)
    public static int infoFaq = R.id.info_faq;
    /**
     * The six info* fields read six distinct R.id entries, so an id compared against them matches
     * at most one.
     */
    public static int infoDataProtection = R.id.info_data_protection;
    public static int infoImprint = R.id.info_imprint;
    public static int infoTermsOfService = R.id.info_terms_of_service;
    public static int infoStoreLocator = R.id.info_store_locator;
    public static int infoFeedback = R.id.info_feedback;
    /**
     * The four card_item_* fields read four separate R.id entries: a first and second image, and a
     * first and second text view.
     */
    public static int card_item_first_image = R.id.card_item_first_image;
    public static int card_item_second_image = R.id.card_item_second_image;
    public static int card_item_first_text_view = R.id.card_item_first_text_view;
    public static int card_item_second_text_view = R.id.card_item_second_text_view;
    public static int action_info_to_content = R.id.action_info_to_content;
    public static int action_info_to_tos = R.id.action_info_to_tos;
    public static int action_info_to_store_locator = R.id.action_info_to_store_locator;
    // feedback (FeedbackFragmentDirections: the XML-graph actions to the happy and the unhappy feedback)
    public static int actionToHome = R.id.action_info_to_happy_feedback;
    public static int actionToUnhappyFeedback = R.id.action_info_to_unhappy_feedback;
    // Scan2Pay (Scan2PayActivity, ScannerFragmentDirections)
    public static int payment_nav_host = R.id.payment_nav_host;
    public static int actionScannerToPaymentInfo = R.id.action_scanner_to_payment_info;
    // store card (app.ui.binding.DetailInfoBinding, StoreCardItemBinding)
    public static int barrier = R.id.barrier;
    public static int group = R.id.group;
    public static int firstIcon = R.id.first_icon;
    /**
     * Shares its name with ContentTrilogyAttrs.icon, which holds a styleable position rather than
     * R.id.icon, so static-importing both classes makes the bare name ambiguous.
     */
    public static int icon = R.id.icon;
    public static int thirdIcon = R.id.third_icon;
    public static int detailTitle = R.id.detail_title;
    /**
     * Clashes the same way with ContentTrilogyAttrs.subtitle. The values differ, so qualify the
     * class where both are in scope.
     */
    public static int subtitle = R.id.subtitle;
    public static int store_card = R.id.store_card;
    // registration (RegistrationWebViewFragment: toolbar image hidden; RegistrationWebViewDirections: web view -> completed)
    public static int toolbar_layout = R.id.toolbar_layout;
    public static int toolbar_image = R.id.toolbar_image;
    /**
     * Reads R.id.action_registration_web_view_to_completed. The field name drops the _to_completed
     * part.
     */
    public static int actionRegistrationWebView = R.id.action_registration_web_view_to_completed;
    // registration (RegistrationCompletedFragment: its toolbar and the toolbar's hidden action view)
    public static int toolbar = R.id.toolbar;
    public static int toolbarActionView = R.id.toolbar_action_view;
    // store locator map page (app.ui.binding.MapCardBinding)
    public static int map_empty_card = R.id.map_empty_card;
    public static int mapView = R.id.map_view;
    // store locator map info window (app.storelocator.ui.StoreCardAdapter)
    public static int store_card_content = R.id.store_card_content;
    // store locator list page (app.ui.binding.RefreshListBinding)
    public static int refreshEmptyCard = R.id.refresh_empty_card;
    /**
     * Holds the same R.id.progress_bar as progress_bar in the bound-view group below, whereas
     * secondaryProgressBar reads an id of its own.
     */
    public static int progressBar = R.id.progress_bar;
    public static int secondaryProgressBar = R.id.secondary_progress_bar;
    public static int refreshRecycler = R.id.refresh_recycler;
    public static int swipeRefresh = R.id.swipe_refresh;
    // content (FrameOverlayBinding: the loading view over the container; ToolbarHelper: the toolbar logo)
    public static int loadingView = R.id.loading_view;
    public static int logo = R.id.logo;
    // authentication (d6): login form (AuthenticationFragment, layout activity_login)
    public static int submit = R.id.submit;
    public static int userName = R.id.user_name;
    public static int password = R.id.password;
    public static int userNameLayout = R.id.user_name_layout;
    public static int passwordLayout = R.id.password_layout;
    public static int loading = R.id.loading;
    public static int remember_device = R.id.remember_device;
    // data consent (ConsentOverlayView / DataConsentPreferencesFragment: loading overlay; FragmentHostBinding: the card)
    public static int loadingOverlay = R.id.loading_overlay;
    public static int hostCard = R.id.host_card;
    // authentication (d6): one-time code forms (app.ui.binding.PaymentFormBinding, ToolbarFormBinding)
    public static int confirmButton = R.id.confirm_button;
    public static int input = R.id.input;
    public static int image = R.id.image;
    public static int spacer = R.id.spacer;
    public static int toggle = R.id.toggle;
    /**
     * inputLayout and input_layout further down both read R.id.input_layout. titleText with
     * title_text, and messageText with message_text, pair up the same way: each pair holds one
     * value under two spellings.
     */
    public static int inputLayout = R.id.input_layout;
    public static int titleText = R.id.title_text;
    public static int messageText = R.id.message_text;
    public static int button = R.id.button;
    /**
     * input_edit_text, image_view and space are separate ids from input, image and spacer above,
     * even though the names look like respellings of each other.
     */
    public static int input_edit_text = R.id.input_edit_text;
    public static int image_view = R.id.image_view;
    public static int space = R.id.space;
    public static int input_layout = R.id.input_layout;
    public static int primary_text = R.id.primary_text;
    public static int secondary_text = R.id.secondary_text;
    /**
     * Reads R.id.loading_overlay again, the value loadingOverlay in the data consent group already
     * holds.
     */
    public static int loading_overlay = R.id.loading_overlay;
    public static int fourButtonsFirstButton = R.id.four_buttons_first_button;
    /**
     * actionButton and action_button in the misc group both read R.id.action_button.
     */
    public static int actionButton = R.id.action_button;
    public static int fourButtonsThirdButton = R.id.four_buttons_third_button;
    public static int fourButtonsFourthButton = R.id.four_buttons_fourth_button;
    // store details (app.ui.binding.ToolbarContainerBinding, StoreDetailBinding)
    public static int store_detail = R.id.store_detail;
    /**
     * Holds the same R.id.store_card_content as store_card_content in the map info window group.
     */
    public static int storeCardContent = R.id.store_card_content;
    /**
     * primaryButton and secondaryButton read the same ids as primary_button and secondary_button
     * in the PIN top-up card group.
     */
    public static int primaryButton = R.id.primary_button;
    public static int secondaryButton = R.id.secondary_button;
    public static int storeMap = R.id.store_map;
    // store locator pager (app.ui.binding.TabbedPagerBinding)
    public static int view_pager = R.id.view_pager;
    public static int content_frame = R.id.content_frame;
    public static int left_panel = R.id.left_panel;
    public static int right_panel = R.id.right_panel;
    public static int pager_status = R.id.pager_status;
    public static int tab_layout = R.id.tab_layout;
    public static int pager_toolbar = R.id.pager_toolbar;
    // registration (ConfirmEmailFragmentDirections: confirmed -> registration web page; FragmentConfirmEmailV2Binding views)
    public static int actionEmailConfirmed = R.id.action_email_confirmed;
    // PIN top-up card (app.ui.binding.PinEntryCardBinding, d11)
    public static int primary_button = R.id.primary_button;
    public static int secondary_button = R.id.secondary_button;
    public static int button_flow = R.id.button_flow;
    public static int message_text = R.id.message_text;
    public static int pin_layout = R.id.pin_layout;
    // Scan2Pay payment info destination (d12)
    public static int payment_destination = R.id.payment_destination;
    // Scan2Pay payment info (app.ui.binding.DetailsBinding, d12)
    public static int emptyCard = R.id.empty_card;
    /**
     * firstSection to thirdSection read first_section to third_section, which are separate from
     * the ids that section_one to section_three read further down.
     */
    public static int firstSection = R.id.first_section;
    public static int secondSection = R.id.second_section;
    public static int thirdSection = R.id.third_section;
    public static int detailsCard = R.id.details_card;
    public static int headerText = R.id.header_text;
    public static int bodyText = R.id.body_text;
    public static int amountText = R.id.amount_text;
    public static int statusText = R.id.status_text;
    public static int footerText = R.id.footer_text;
    public static int divider = R.id.divider;
    public static int detailsLoadingView = R.id.details_loading_view;
    public static int errorCard = R.id.error_card;
    public static int listProgress = R.id.list_progress;
    public static int listRecycler = R.id.list_recycler;
    /**
     * Reads R.id.list_title. listTitleText and list_title_view read list_title_text and
     * list_title_view, so the three fields hold three different ids.
     */
    public static int listTitle = R.id.list_title;
    public static int content_view = R.id.content_view;
    public static int actionPaymentInfoToPay = R.id.action_payment_info_to_pay;
    public static int actionPaymentInfoToAuthorization = R.id.action_payment_info_to_authorization;
    /**
     * Reads R.id.action_return_to_previous. actionPayBack further down reads the separate
     * R.id.action_pay_back.
     */
    public static int actionReturnToPrevious = R.id.action_return_to_previous;
    public static int actionPaymentInfoToTermsAndConditions = R.id.action_payment_info_to_terms_and_conditions;
    // app/ui (h4): views bound by app.ui.binding (CardAmount, DialogButtons, FragmentToolbar, FrameProgress, IconTextItem,
    // ImageItem, ImageTextPair, ListScreen, PaymentDetails, ScrollCards, TextPair)
    public static int amount_primary_button = R.id.amount_primary_button;
    /**
     * This field and the other amount_* fields, from amount_primary_button to amount_progress_bar,
     * read 22 distinct R.id entries named after themselves.
     */
    public static int amount_secondary_button = R.id.amount_secondary_button;
    public static int amount_first_card = R.id.amount_first_card;
    public static int amount_first_content_view = R.id.amount_first_content_view;
    public static int amount_second_content_view = R.id.amount_second_content_view;
    public static int amount_third_content_view = R.id.amount_third_content_view;
    public static int amount_first_card_view = R.id.amount_first_card_view;
    public static int amount_second_card_view = R.id.amount_second_card_view;
    public static int amount_title_view = R.id.amount_title_view;
    public static int amount_input = R.id.amount_input;
    public static int amount_group = R.id.amount_group;
    public static int amount_first_image = R.id.amount_first_image;
    public static int amount_second_image = R.id.amount_second_image;
    public static int amount_first_recycler_view = R.id.amount_first_recycler_view;
    public static int amount_second_recycler_view = R.id.amount_second_recycler_view;
    public static int amount_scroll_view = R.id.amount_scroll_view;
    /**
     * A separate id from inputLayout and input_layout; only those two share R.id.input_layout.
     */
    public static int amount_input_layout = R.id.amount_input_layout;
    public static int amount_first_text_view = R.id.amount_first_text_view;
    public static int amount_second_text_view = R.id.amount_second_text_view;
    public static int amount_third_text_view = R.id.amount_third_text_view;
    public static int amount_disclaimer_view = R.id.amount_disclaimer_view;
    /**
     * Distinct from progressBar and progress_bar, which both read R.id.progress_bar.
     */
    public static int amount_progress_bar = R.id.amount_progress_bar;
    public static int dialogSecondButton = R.id.dialog_second_button;
    /**
     * Holds the same R.id.icon_image as icon_image in the misc group below.
     */
    public static int iconImage = R.id.icon_image;
    public static int dialogTitleText = R.id.dialog_title_text;
    public static int dialogMessageText = R.id.dialog_message_text;
    public static int content_fragment = R.id.content_fragment;
    public static int progress_bar = R.id.progress_bar;
    public static int item_icon = R.id.item_icon;
    public static int item_label = R.id.item_label;
    public static int itemImage = R.id.item_image;
    public static int pair_icon = R.id.pair_icon;
    public static int pair_title = R.id.pair_title;
    public static int detail_text = R.id.detail_text;
    public static int empty_card = R.id.empty_card;
    public static int section_one = R.id.section_one;
    public static int section_two = R.id.section_two;
    public static int section_three = R.id.section_three;
    public static int card_view = R.id.card_view;
    public static int scroll_view = R.id.scroll_view;
    /**
     * text_label_1 to text_label_11 read eleven separate R.id entries, one for each number from 1
     * to 11.
     */
    public static int text_label_1 = R.id.text_label_1;
    public static int text_label_2 = R.id.text_label_2;
    public static int text_label_3 = R.id.text_label_3;
    public static int text_label_4 = R.id.text_label_4;
    public static int text_label_5 = R.id.text_label_5;
    public static int text_label_6 = R.id.text_label_6;
    public static int text_label_7 = R.id.text_label_7;
    public static int text_label_8 = R.id.text_label_8;
    public static int text_label_9 = R.id.text_label_9;
    public static int text_label_10 = R.id.text_label_10;
    public static int text_label_11 = R.id.text_label_11;
    public static int row_one = R.id.row_one;
    public static int row_two = R.id.row_two;
    /**
     * divider_top and divider_bottom read the same ids as dividerTop and dividerBottom in the misc
     * group.
     */
    public static int divider_top = R.id.divider_top;
    public static int divider_bottom = R.id.divider_bottom;
    public static int footer = R.id.footer;
    public static int first_button = R.id.first_button;
    public static int second_button = R.id.second_button;
    /**
     * card_one, card_three and card_four are declared here, and card_two and card_five in the misc
     * group; all five read their own R.id entries.
     */
    public static int card_one = R.id.card_one;
    public static int card_three = R.id.card_three;
    public static int card_four = R.id.card_four;
    public static int header = R.id.header;
    public static int icon_start = R.id.icon_start;
    public static int icon_end = R.id.icon_end;
    public static int title_text = R.id.title_text;
    /**
     * subtitle_text and subtitleText in the misc group both read R.id.subtitle_text.
     */
    public static int subtitle_text = R.id.subtitle_text;
    public static int divider_one = R.id.divider_one;
    public static int divider_three = R.id.divider_three;
    public static int scrollPrimaryButton = R.id.scroll_primary_button;
    public static int scrollSecondaryButton = R.id.scroll_secondary_button;
    public static int firstCardContent = R.id.first_card_content;
    public static int secondCardContent = R.id.second_card_content;
    public static int thirdCardContent = R.id.third_card_content;
    public static int scrollFirstGroup = R.id.scroll_first_group;
    public static int scrollSecondGroup = R.id.scroll_second_group;
    public static int imageToolbarInclude = R.id.image_toolbar_include;
    public static int scrollText = R.id.scroll_text;
    public static int firstDivider = R.id.first_divider;
    public static int secondDivider = R.id.second_divider;
    public static int text_pair_first_text_view = R.id.text_pair_first_text_view;
    public static int text_pair_second_text_view = R.id.text_pair_second_text_view;
    // auth: push-notification verification (VerificationActivity, res/xml/verification_graph.xml, VerificationNavGraph)
    public static int nav_host = R.id.nav_host;
    /**
     * The three fields named after verification layouts read destination ids:
     * verification_destination, verification_success_destination and declined_destination.
     */
    public static int fragment_strong_customer_authentication_verification = R.id.verification_destination;
    public static int fragment_strong_customer_authentication_verification_success = R.id.verification_success_destination;
    /**
     * LayoutResources declares a field of this same name that holds
     * R.layout.fragment_strong_customer_authentication_verification_declined. This one holds
     * R.id.declined_destination, so qualify the class where both are imported.
     */
    public static int fragment_strong_customer_authentication_verification_declined = R.id.declined_destination;
    /**
     * Reads R.id.action_verification_to_declined, an action entry, despite the name
     * verificationGraph.
     */
    public static int verificationGraph = R.id.action_verification_to_declined;
    // scan2pay pay screen actions (PayFragmentDirections; s2p)
    public static int actionPayBack = R.id.action_pay_back;
    public static int actionPaymentPayToPaymentInfo = R.id.action_payment_pay_to_payment_info;
    public static int actionPaymentToPinTopUp = R.id.action_payment_to_pin_top_up;
    // cards: Mastercard payment authorization graph and its host (AuthorizationState, MasterCardPaymentAuthorizationActivity)
    public static int authorizationFragment = R.id.authorization_fragment;
    public static int statusFragment = R.id.status_fragment;
    /**
     * masterCardNavHost, appToAppNavHost, quaraNexNavHost, payment_nav_host, registration_nav_host
     * and nav_host each read their own R.id entry, and none equals navHostFragment.
     */
    public static int masterCardNavHost = R.id.master_card_nav_host;
    // cards: Google Pay app-to-app verification (AppToAppVerificationActivity)
    public static int appToAppNavHost = R.id.app_to_app_nav_host;
    /**
     * Reads R.id.app_to_app_nav_graph, the graph entry, not the host id that appToAppNavHost
     * holds.
     */
    public static int appToAppNavGraph = R.id.app_to_app_nav_graph;
    // login/welcome: ePIN widget bank and country pickers (ItemsSearchFragmentDirections)
    public static int action_banks_search = R.id.action_banks_search;
    public static int action_countries_search = R.id.action_countries_search;
    // Modirum payment approval status screens (ModirumFormViewKt; s2p)
    public static int successStatus = R.id.modirum_success_status_destination;
    /**
     * successStatus, errorStatus and messageErrorStatus read three distinct R.id entries named as
     * destinations.
     */
    public static int errorStatus = R.id.modirum_error_status_destination;
    public static int messageErrorStatus = R.id.modirum_message_error_status_destination;
    // cards: PIN top-up: action to the PIN scanner (PinTopUpNavGraphs)
    public static int actionPinTopUp = R.id.action_pin_top_up;
    // quaranex: start of the account-linking graph (LinkAccountFragment.showError)
    public static int linkAccountStart = R.id.login_fragment;
    // quaranex: nav host of the account-linking graph (QuaraNexLinkAccountActivity)
    public static int quaraNexNavHost = R.id.quara_nex_nav_host;
    // recycler screen (app.ui.binding.RecyclerScreenBinding: CalmeFen amount selection; s2p)
    public static int listTitleText = R.id.list_title_text;
    /**
     * Reads R.id.recycler_view. refreshRecycler and listRecycler read other ids.
     */
    public static int recyclerView = R.id.recycler_view;
    // misc: views of the app.ui.binding bindings
    public static int action_button = R.id.action_button;
    /**
     * The misc fields from action_button to webViewButton each read the R.id entry spelled like
     * their own name in snake case. The one exception is fragment_container, which reads
     * R.id.nav_host_fragment.
     */
    public static int appBarImage = R.id.app_bar_image;
    public static int appBarInclude = R.id.app_bar_include;
    public static int appBarProgress = R.id.app_bar_progress;
    public static int app_bar = R.id.app_bar;
    public static int barcode_view = R.id.barcode_view;
    public static int button_card_first_text_view = R.id.button_card_first_text_view;
    public static int button_card_second_text_view = R.id.button_card_second_text_view;
    public static int camera_preview = R.id.camera_preview;
    public static int cardContentFirst = R.id.card_content_first;
    public static int cardContentSecond = R.id.card_content_second;
    public static int cardFirst = R.id.card_first;
    public static int cardSecond = R.id.card_second;
    public static int card_five = R.id.card_five;
    public static int card_two = R.id.card_two;
    public static int cardsFirstButton = R.id.cards_first_button;
    public static int cardsGroup = R.id.cards_group;
    public static int cardsIcon1 = R.id.cards_icon1;
    public static int cardsIcon2 = R.id.cards_icon2;
    public static int cardsIcon4 = R.id.cards_icon4;
    public static int cardsIcon5 = R.id.cards_icon5;
    public static int cardsIcon6 = R.id.cards_icon6;
    public static int cardsIcon7 = R.id.cards_icon7;
    public static int cardsIcon8 = R.id.cards_icon8;
    public static int cardsLabel1 = R.id.cards_label1;
    public static int cardsLabel2 = R.id.cards_label2;
    public static int cardsLabel3 = R.id.cards_label3;
    public static int cardsLabel4 = R.id.cards_label4;
    public static int cardsLabel5 = R.id.cards_label5;
    public static int cardsLabel6 = R.id.cards_label6;
    public static int cardsLabel7 = R.id.cards_label7;
    public static int cardsLabel8 = R.id.cards_label8;
    public static int cardsSecondButton = R.id.cards_second_button;
    /**
     * codeView and CODE_VIEW at the end of the class both read R.id.code_view.
     */
    public static int codeView = R.id.code_view;
    public static int contentButton = R.id.content_button;
    public static int contentFirst = R.id.content_first;
    public static int contentLayout = R.id.content_layout;
    public static int contentSecond = R.id.content_second;
    public static int contentSubtitleText = R.id.content_subtitle_text;
    public static int contentThird = R.id.content_third;
    public static int contentTitleText = R.id.content_title_text;
    public static int contentToggle = R.id.content_toggle;
    public static int detailSecondaryButton = R.id.detail_secondary_button;
    public static int disclaimer_one = R.id.disclaimer_one;
    public static int disclaimer_two = R.id.disclaimer_two;
    public static int dividerBottom = R.id.divider_bottom;
    public static int dividerTop = R.id.divider_top;
    public static int divider_four = R.id.divider_four;
    public static int divider_two = R.id.divider_two;
    public static int firstCard = R.id.first_card;
    public static int first_fragment_container = R.id.first_fragment_container;
    public static int formCard = R.id.form_card;
    public static int formInput = R.id.form_input;
    public static int formInputLayout = R.id.form_input_layout;
    /**
     * Reads R.id.nav_host_fragment. LayoutResources.fragment_container, by contrast, holds
     * R.layout.fragment_container, so the same name carries a different value in each class.
     */
    public static int fragment_container = R.id.nav_host_fragment;
    public static int headerSubtitleText = R.id.header_subtitle_text;
    public static int headerTitleText = R.id.header_title_text;
    public static int headline_text = R.id.headline_text;
    public static int htmlText = R.id.html_text;
    public static int htmlTitleText = R.id.html_title_text;
    public static int icon_image = R.id.icon_image;
    public static int icon_view = R.id.icon_view;
    public static int illustration_image = R.id.illustration_image;
    public static int imageTitleText = R.id.image_title_text;
    public static int includedLayout = R.id.included_layout;
    public static int left_button = R.id.left_button;
    public static int list_title_view = R.id.list_title_view;
    public static int list_view = R.id.list_view;
    public static int logoImage = R.id.logo_image;
    public static int preview_view = R.id.preview_view;
    public static int progressCard = R.id.progress_card;
    public static int progressDetail = R.id.progress_detail;
    public static int progressSubtitle = R.id.progress_subtitle;
    public static int progressSwitch = R.id.progress_switch;
    public static int progressTitle = R.id.progress_title;
    public static int progress_status = R.id.progress_status;
    public static int radioFive = R.id.radio_five;
    public static int radioFormBody = R.id.radio_form_body;
    public static int radioFormCard = R.id.radio_form_card;
    public static int radioFormFooter = R.id.radio_form_footer;
    public static int radioFormPrimaryButton = R.id.radio_form_primary_button;
    public static int radioFormScroll = R.id.radio_form_scroll;
    public static int radioFormSubtitle = R.id.radio_form_subtitle;
    public static int radioFormTitle = R.id.radio_form_title;
    public static int radioFour = R.id.radio_four;
    public static int radioGroup = R.id.radio_group;
    /**
     * radioOne to radioFive read five separate R.id entries, and radioGroup has its own id as
     * well.
     */
    public static int radioOne = R.id.radio_one;
    public static int radioThree = R.id.radio_three;
    public static int radioTwo = R.id.radio_two;
    public static int right_button = R.id.right_button;
    public static int secondCard = R.id.second_card;
    public static int second_fragment_container = R.id.second_fragment_container;
    public static int settingsCard = R.id.settings_card;
    public static int settingsScroll = R.id.settings_scroll;
    public static int settingsSwitch = R.id.settings_switch;
    public static int status_progress_bar = R.id.status_progress_bar;
    public static int status_view = R.id.status_view;
    public static int stub = R.id.stub;
    public static int submitButton = R.id.submit_button;
    public static int subtitleText = R.id.subtitle_text;
    public static int summaryPrimaryButton = R.id.summary_primary_button;
    public static int summarySecondaryButton = R.id.summary_secondary_button;
    public static int surface_view = R.id.surface_view;
    public static int switchCard = R.id.switch_card;
    public static int tertiaryButton = R.id.tertiary_button;
    public static int thirdCard = R.id.third_card;
    public static int third_fragment_container = R.id.third_fragment_container;
    public static int trilogyView = R.id.trilogy_view;
    public static int webView = R.id.web_view;
    public static int webViewButton = R.id.web_view_button;
    // calmefen (DisplayCodeFragment: inflated code stub, copy menu item, top-message code views)
    public static int FORCE_CODE_VIEW = R.id.force_code_view;
    public static int MENU_ITEM_COPY_ID = R.id.menu_item_copy;
    public static int MESSAGE_CODE_VIEW = R.id.message_code_view;
    /**
     * Reads R.id.code_view, the same value as codeView in the misc group. FORCE_CODE_VIEW and
     * MESSAGE_CODE_VIEW read other ids.
     */
    public static int CODE_VIEW = R.id.code_view;
}
