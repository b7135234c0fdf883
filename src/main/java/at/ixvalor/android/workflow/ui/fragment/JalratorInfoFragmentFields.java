/*
 * Static setters that each assign one dependency directly into a JalratorInfoFragment field. The
 * fragment's fields must therefore be visible within this package. No setter checks its argument,
 * so passing null leaves that field null.
 */
package at.ixvalor.android.workflow.ui.fragment;

import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter;
import app.jalrator.JalratorInfoText;
import registration.presenter.JalratorPresenter;
import v4.IxrerexFlow;

public final class JalratorInfoFragmentFields {
  /**
   * Setter names differ from the fields they fill. setJalratorNavigator sets ixrerexFlow,
   * setJalratorInfoHelper sets the presenter, and setPreferenceStore sets jalratorInfoTextUtil.
   */
  public static void setJalratorNavigator(JalratorInfoFragment instance,
      IxrerexFlow ixrerexFlow) {
    instance.ixrerexFlow = ixrerexFlow;
  }

  public static void setJalratorInfoHelper(JalratorInfoFragment instance,
      JalratorPresenter jalratorInfoPresenter) {
    instance.jalratorInfoPresenter = jalratorInfoPresenter;
  }

  public static void setPreferenceStore(JalratorInfoFragment instance,
      JalratorInfoText jalratorInfoTextUtil) {
    instance.jalratorInfoTextUtil = jalratorInfoTextUtil;
  }

  /**
   * The only setter whose name matches the type it receives; it stores the alerter in pscAlerter.
   */
  public static void setBottomSheetAlerter(JalratorInfoFragment instance,
      BottomSheetAlerter pscAlerter) {
    instance.pscAlerter = pscAlerter;
  }
}
