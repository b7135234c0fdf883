package at.ixvalor.android;

public final class OrderOptionIds {
    // payment options of the plan questionnaire (ChoosePaymentViewModel); the values are the ids
    // OrderTrackingEventsImpl.trackPaymentOptions knows
    public static int DEBIT_CARD = at.ixvalor.android.feature.iban.IbanIds.optionCardPayment;
    public static int INTERNET_PAYMENT_SERVICE = at.ixvalor.android.feature.iban.IbanIds.optionEWallet;
    public static int CREDIT_DIRECT_DEBIT = at.ixvalor.android.feature.iban.IbanIds.optionBankTransfer;
    public static int STORED_VALUE_PRODUCT = at.ixvalor.android.feature.iban.IbanIds.optionCashPayment;
    public static int ALL_PAYMENT_OPTIONS = at.ixvalor.android.feature.iban.IbanIds.optionOther;
}
