package at.ixvalor.android.feature.account;

/**
 * Layout ids of the account screens, read at use because the fields are non-final.
 */
public final class AccountLayoutIds {
  // security & privacy screen (SecurityPrivacyFragment)
  public static int FRAGMENT_SECURITY_PRIVACY = at.ixvalor.android.R.layout.fragment_security_privacy;
  // one line of text (account.binding.SingleTextBinding)
  public static int singleTextLayout = at.ixvalor.android.R.layout.single_text;
}
