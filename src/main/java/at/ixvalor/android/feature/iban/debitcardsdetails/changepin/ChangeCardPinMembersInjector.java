/*
 * Two setters that write straight into a ChangeCardPinFragment: the ScaNavigationActions go to
 * navCommands and the CardDetailsEvents go to tracker. Each touches only its own field, so they
 * can run in any order.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.changepin;

import at.ixvalor.android.feature.iban.debitcardsdetails.CardDetailsEvents;

import app.sca.ScaNavigationActions;

public final class ChangeCardPinMembersInjector  {
  public static void injectPinNavigator(ChangeCardPinFragment instance, ScaNavigationActions pinNavigator) {
    instance.navCommands = pinNavigator;
  }

  public static void injectPinListener(ChangeCardPinFragment instance, CardDetailsEvents pinListener) {
    instance.tracker = pinListener;
  }
}
