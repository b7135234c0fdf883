/*
 * Static setters that store a FeatureDecisions and a PaymentTracker into fields of a given
 * CalmeFenTopUpFragment, replacing any earlier value.
 */
package at.ixvalor.android.mypaysafecard.addmoney.calmefen;

import app.analytics.PaymentTracker;

public final class CalmeFenFragmentInjections {
  public static void setPresenter(CalmeFenTopUpFragment instance, FeatureDecisions presenter) {
    instance.featureDecisions = presenter;
  }

  public static void setNavigator(CalmeFenTopUpFragment instance, PaymentTracker navigator) {
    instance.tracker = navigator;
  }
}
