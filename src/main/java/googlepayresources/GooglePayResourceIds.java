package googlepayresources;

import at.ixvalor.android.R;

/**
 * Google Pay resources named as the code reads them. Static, non-final fields like the other holders.
 */
public final class GooglePayResourceIds {
  // token verification screen (InAppVerificationFragment, binding app.binding.ForceUpdateBinding)
  public static int fragmentTokenVerification = R.layout.fragment_token_verification;
}
