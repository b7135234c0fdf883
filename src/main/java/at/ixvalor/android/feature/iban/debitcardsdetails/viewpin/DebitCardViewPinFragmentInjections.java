/*
 * Static setters that write DebitCardViewPinFragment's injected fields directly: the
 * ScaNavigationActions into navCommands, the Alerter into pscAlerter and the CardDetailsTracker
 * into tracker. Each one overwrites the field with whatever it is given, null included.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.viewpin;

import app.text.Alerter;
import at.ixvalor.android.feature.iban.debitcardsdetails.CardDetailsTracker;
import app.sca.ScaNavigationActions;

public final class DebitCardViewPinFragmentInjections {

  public static void injectScaNavigationActions(DebitCardViewPinFragment instance, ScaNavigationActions scaNavigationActions) {
    instance.navCommands = scaNavigationActions;
  }

  public static void injectAlerter(DebitCardViewPinFragment instance, Alerter alerter) {
    instance.pscAlerter = alerter;
  }

  public static void injectTracker(DebitCardViewPinFragment instance, CardDetailsTracker tracker) {
    instance.tracker = tracker;
  }
}
