/*
 * Static setters that assign injected collaborators to fields of the debit cards details fragment,
 * one field per method.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.cards;

import app.text.Alerter;
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter;
import at.ixvalor.android.feature.iban.debitcardsdetails.CardDetailsEvents;
import app.sca.ScaNavigationActions;

public final class DebitCardsFragmentBinder {

  public static void injectNavigationHelper(DebitCardsDetailsFragment fragment,
      final Alerter bannerAlerter) {
    // The Alerter lands in bannerAlerter.
    fragment.bannerAlerter = bannerAlerter;
  }

  public static void injectBottomSheetAlerter(DebitCardsDetailsFragment fragment,
      final BottomSheetAlerter bottomSheetAlerter) {
    // BottomSheetAlerter goes to bottomSheetAlerter, separate from bannerAlerter.
    fragment.bottomSheetAlerter = bottomSheetAlerter;
  }

  public static void injectDialogHelper(DebitCardsDetailsFragment fragment,
      final ScaNavigationActions bottomSheetDialogHelper) {
    // ScaNavigationActions is stored in navCommands.
    fragment.navCommands = bottomSheetDialogHelper;
  }

  public static void injectDetailsViewModel(DebitCardsDetailsFragment fragment,
      final CardDetailsEvents detailsViewModel) {
    // A CardDetailsEvents instance is stored in the tracker field.
    fragment.tracker = detailsViewModel;
  }
}
