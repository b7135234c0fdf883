package at.ixvalor.android;

/**
 * Generated resource ids.
 */
public final class StringResources {
  /**
   * 2132083107 = 0x7F1501A3 with type 0x15. The ids jump from string_e at 0x7F1501A8 to string_f
   * at 0x7F15075E.
   */
  public static int string_a = 2132083107;
  public static int string_b = 2132083108;
  public static int string_c = 2132083109;
  public static int string_d = 2132083111;
  public static int string_e = 2132083112;
  public static int string_f = 2132084574;
  public static int string_g = 2132084576;
  public static int string_h = 2132084577;
  public static int string_i = 2132084578;
  public static int string_j = 2132084793;
  // data consent: preference keys of the three consent switches (DataConsentPreferences, DataConsentPreferencesStore;
  // the login consent store checks the same keys)
  public static int styleG = R.string.data_consent_key_analytics;
  public static int styleH = R.string.data_consent_key_performance;
  public static int styleI = R.string.data_consent_key_targeting;
  public static int firstConsentKey = R.string.data_consent_key_analytics;
  public static int secondConsentKey = R.string.data_consent_key_performance;
  public static int thirdConsentKey = R.string.data_consent_key_targeting;
  // authentication (d6): preference keys of the app-lock and biometric-login switches (AuthenticationStorageImpl)
  public static int key_authentication_enabled = R.string.key_authentication_enabled;
  public static int key_biometrics_enabled = R.string.key_biometrics_enabled;
  // deep links (DeepLinkRouter): app host of the pscapp scheme, paths on the account and mobile-app hosts
  public static int styleA = R.string.deep_link_app_host;
  public static int styleB = R.string.deep_link_verify_path;
  public static int styleC = R.string.customer_action_required_deeplink;
  public static int styleD = R.string.deep_link_login_path;
  public static int styleE = R.string.deep_link_customer_number_path;
}
