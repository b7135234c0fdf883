/*
 * Static setters that store injected collaborators in the fragment's package-visible fields.
 */
package at.ixvalor.android.feature.account.accountdetails.personaldetails.vulnerabilities;

import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter;
import at.ixvalor.android.feature.account.AccountNavigator;

public final class VulnerabilitiesFragmentFieldInjector {
  public static void injectBottomSheetAlerter(VulnerabilitiesFragment instance,
      BottomSheetAlerter bottomSheetAlerter) {
    // The BottomSheetAlerter goes into the field named alerter.
    instance.alerter = bottomSheetAlerter;
  }

  public static void injectAccountComponent(VulnerabilitiesFragment instance,
      AccountNavigator navigation) {
    // Despite the method name, this sets the navigator field to the AccountNavigator.
    instance.navigator = navigation;
  }
}
