package at.ixvalor.android.feature.iban.debitcardsdetails.cards;

/**
 * The result of generatedComponent() is cast to this type, so it must accept the debit cards fragment.
 */
public interface DebitCardsDetailsInjector {
  void injectFragment(DebitCardsDetailsFragment fragment);
}
