package coreresources;

import at.ixvalor.android.R;

/**
 * Common resources named as the code reads them. Static, non-final fields like the other holders.
 */
public final class CoreCommonResourceIds {
  // error status screens (InAppVerificationFragment)
  public static int errorTitle = R.string.error_title;
  public static int errorButton = R.string.error_dialog_button_title;
}
