/*
 * Static setters that write dependencies straight into ScannerFragment fields, one field per
 * method, with no null checks.
 */
package at.ixvalor.android.scan2pay.scanner;

import at.ixvalor.android.core.common.util.ErrorMessageFormatter;

public final class ScannerFragmentMembersInjector {
  public static void injectUtil(ScannerFragment instance, ErrorMessageFormatter util) {
    instance.restApiErrorMessageUtil = util;
  }

  /**
   * Stores the given alerter in the pscAlerter field.
   */
  public static void injectNavigator(ScannerFragment instance, app.text.Alerter alerter) {
    instance.pscAlerter = alerter;
  }
}
