/*
 * Names drawable resource ids in two groups. The lettered fields hold literals written into the
 * source, so they keep their values whatever ids the resource build assigns. The fields from icFaq
 * on read R.drawable and follow the build. Every field is a non-final static int: none is a
 * compile-time constant usable as a switch case label, and an assignment anywhere changes what all
 * later readers see.
 */
package at.ixvalor.android;

/**
 * Generated resource ids.
 */
public final class DrawableResources {
    /**
     * By value, the literals ascend without a repeat when read as drawable_a to drawable_z and
     * then drawable_A to drawable_X. drawable_z (2131231134) and drawable_A (2131231135) are
     * direct neighbours.
     */
    public static int drawable_A = 2131231135;
    public static int drawable_B = 2131231136;
    public static int drawable_C = 2131231149;
    public static int drawable_D = 2131231150;
    /**
     * drawable_E to drawable_I run one apart, 2131231154 to 2131231158. Elsewhere neighbours leave
     * gaps, such as 2131231150 to 2131231154 between drawable_D and drawable_E.
     */
    public static int drawable_E = 2131231154;
    public static int drawable_F = 2131231155;
    public static int drawable_G = 2131231156;
    public static int drawable_H = 2131231157;
    public static int drawable_I = 2131231158;
    public static int drawable_J = 2131231163;
    public static int drawable_K = 2131231164;
    public static int drawable_L = 2131231176;
    public static int drawable_M = 2131231178;
    /**
     * The capitals spread out from here: drawable_N jumps to 2131231206 from drawable_M at
     * 2131231178, and drawable_T to 2131231257 from drawable_S at 2131231234.
     */
    public static int drawable_N = 2131231206;
    public static int drawable_O = 2131231213;
    public static int drawable_P = 2131231214;
    public static int drawable_Q = 2131231216;
    public static int drawable_R = 2131231226;
    public static int drawable_S = 2131231234;
    public static int drawable_T = 2131231257;
    public static int drawable_U = 2131231258;
    public static int drawable_V = 2131231262;
    public static int drawable_W = 2131231282;
    public static int drawable_X = 2131231283;
    /**
     * drawable_a holds the lowest literal in the class, 2131231030. drawable_X at 2131231283 holds
     * the highest.
     */
    public static int drawable_a = 2131231030;
    public static int drawable_b = 2131231082;
    public static int drawable_c = 2131231084;
    public static int drawable_d = 2131231095;
    public static int drawable_e = 2131231102;
    /**
     * drawable_f to drawable_z form an unbroken run of 21 values, 2131231114 to 2131231134, each
     * one above the last.
     */
    public static int drawable_f = 2131231114;
    public static int drawable_g = 2131231115;
    public static int drawable_h = 2131231116;
    public static int drawable_i = 2131231117;
    public static int drawable_j = 2131231118;
    public static int drawable_k = 2131231119;
    public static int drawable_l = 2131231120;
    public static int drawable_m = 2131231121;
    public static int drawable_n = 2131231122;
    public static int drawable_o = 2131231123;
    public static int drawable_p = 2131231124;
    public static int drawable_q = 2131231125;
    public static int drawable_r = 2131231126;
    public static int drawable_s = 2131231127;
    public static int drawable_t = 2131231128;
    public static int drawable_u = 2131231129;
    public static int drawable_v = 2131231130;
    public static int drawable_w = 2131231131;
    public static int drawable_x = 2131231132;
    public static int drawable_y = 2131231133;
    public static int drawable_z = 2131231134;
    // information menu (InfoOptionAdapter)
    public static int icFaq = R.drawable.ic_faq;
    /**
     * The six info-menu fields read six different R.drawable entries, so an id compared against
     * them matches at most one.
     */
    public static int icDataProtection = R.drawable.ic_data_protection;
    public static int icImprint = R.drawable.ic_imprint;
    public static int icTermsOfService = R.drawable.ic_terms_of_service;
    public static int icStoreLocator = R.drawable.ic_store_locator;
    public static int icFeedback = R.drawable.ic_feedback;
    // store locator (StoreCardContentView, app.helpers.AddressFormatter map pins)
    public static int ic_store_placeholder = R.drawable.ic_store_placeholder;
    public static int ic_store_error = R.drawable.ic_store_error;
    public static int ic_direct_load = R.drawable.ic_direct_load;
    public static int ic_default = R.drawable.ic_default;
    // store locator map (StoresMapLayout: the searched position)
    public static int ic_location_pin = R.drawable.ic_location_pin;
    // store locator status view (StoreLocatorActivity)
    public static int statusIcon = R.drawable.status_warning;
    /**
     * Reads R.drawable.ic_notification_default, a separate entry from status_warning, which
     * statusIcon holds.
     */
    public static int ic_notification_default = R.drawable.ic_notification_default;
    // cards: Mastercard card designs (payment authorization) and transaction type icons (TransactionMappings)
    public static int cardDesignGaming = R.drawable.card_design_gaming;
    /**
     * cardDesignGaming and cardDesignStandard read two different R.drawable entries, as
     * paymentIcon and atmIcon below do.
     */
    public static int cardDesignStandard = R.drawable.card_design_standard;
    public static int paymentIcon = R.drawable.ic_transaction_payment;
    public static int atmIcon = R.drawable.ic_transaction_atm;
}
