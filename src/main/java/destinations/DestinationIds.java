package destinations;

import at.ixvalor.android.R;

/**
 * Destination labels by name, read at use because the fields are non-final. Each points at the
 * string of the same name.
 */
public final class DestinationIds {
    // debit cards details screen (IbanDebitCardsDetailsNavigation)
    public static int f_debit_cards_details = R.string.f_debit_cards_details;
}
