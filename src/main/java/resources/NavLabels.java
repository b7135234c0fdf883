package resources;

/**
 * Navigation labels (destination titles) by name, read at use because the fields are non-final.
 */
public final class NavLabels {
    // card security screen (IbanDebitCardSecurityNavigation)
    public static int debitCardSecurity = R.string.debit_card_security;
}
