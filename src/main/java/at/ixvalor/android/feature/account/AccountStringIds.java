/*
 * Gathers int fields for the account feature: twenty set from literal numbers, and seven copied
 * from the generated R.layout class when this class is initialised. All are public, static and not
 * final, so none is a compile-time constant: each read goes through the field, and none can be
 * used as a switch case label.
 */
package at.ixvalor.android.feature.account;

public final class AccountStringIds {
  /**
   * Assigning any of these fields at runtime changes the value every reader sees, because each is
   * a single shared static.
   */
  public static int stringA = 2131624040;

  public static int stringB = 2131624041;

  public static int stringC = 2131624042;

  public static int stringD = 2131624043;

  public static int stringE = 2131624052;

  public static int stringF = 2131624060;

  public static int stringG = 2131624096;

  public static int stringH = 2131624103;

  public static int stringI = 2131624123;

  public static int stringJ = 2131624132;

  public static int stringK = 2131624149;

  public static int stringL = 2131624151;

  public static int stringM = 2131624165;

  public static int stringN = 2131624169;

  public static int stringO = 2131624171;

  public static int stringP = 2131624172;

  public static int stringQ = 2131624186;

  public static int stringR = 2131624187;

  public static int stringS = 2131624345;

  /**
   * stringT ends the literal block; the fields after it take their values from R.layout
   * references.
   */
  public static int stringT = 2131624378;

  // marketing preferences screen layout (MarketingPreferencesFragment)
  public static int marketingPreferences = at.ixvalor.android.R.layout.fragment_marketing_preferences;
  // account details screen layout (AccountDetailsFragment)
  public static int accountDetails = at.ixvalor.android.R.layout.fragment_account_details;
  // account deleted status layout (AccountDeletionSuccessFragment)
  public static int fragmentAccountDeletionSuccess = at.ixvalor.android.R.layout.fragment_account_deletion_success;
  // change password layout (ChangePasswordFragment)
  public static int changePasswordLayout = at.ixvalor.android.R.layout.fragment_change_password;
  // trusted devices layout (TrustedDevicesFragment)
  public static int trusted_devices_title = at.ixvalor.android.R.layout.fragment_trusted_devices;
  // compliance details layout (ComplianceDetailsFragment)
  public static int fragmentComplianceDetails = at.ixvalor.android.R.layout.fragment_compliance_details;
  // support center layout (SupportCenterFragment)
  public static int accountVersion = at.ixvalor.android.R.layout.fragment_support_center;
}
