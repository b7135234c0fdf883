/*
 * Static setters that store injected collaborators in the fragment's package-visible fields.
 */
package at.ixvalor.android.feature.account.accountdetails.personaldetails.verifyphone;

import at.ixvalor.android.core.common.util.ErrorMessageFormatter;
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter;

public final class VerifyPhoneNumberFragmentFieldInjector {
  public static void injectBottomSheetAlerter(VerifyPhoneNumberFragment instance,
      BottomSheetAlerter bottomSheetAlerter) {
    // The parameter is stored in the field named bottomSheetAlerter.
    instance.bottomSheetAlerter = bottomSheetAlerter;
  }

  public static void injectCommonUtils(VerifyPhoneNumberFragment instance,
      ErrorMessageFormatter restApiErrorMessageUtil) {
    // The ErrorMessageFormatter is stored in the field restApiErrorMessageUtil, not one named
    // after the method.
    instance.restApiErrorMessageUtil = restApiErrorMessageUtil;
  }
}
