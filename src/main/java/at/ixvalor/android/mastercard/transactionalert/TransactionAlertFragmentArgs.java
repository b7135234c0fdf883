/*
 * Parses a Bundle of string arguments for the transaction alert screen into a fixed set of twelve
 * named values and exposes them through typed getters with value equality. fromBundle is the only
 * way to create an instance, and it checks keys in a fixed order, throwing
 * IllegalArgumentException for the first of the nine required values that is absent or null. The
 * card amount, card currency and FX markup values are optional and stored as null when absent, so
 * every instance holds all twelve keys, and the getters, equals, hashCode and toString all read
 * from that one map.
 */
package at.ixvalor.android.mastercard.transactionalert;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class TransactionAlertFragmentArgs implements NavArgs {

    /**
     * Keys are the argument names and values are Strings or null; after fromBundle all twelve keys
     * are present, which the non-null getters and the presence checks in equals rely on.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private so that every instance passes through the validation in fromBundle.
     */
    private TransactionAlertFragmentArgs() {
    }

    /**
     * Reads each argument with getString, so a key whose value is not a String reads as null and
     * is rejected like an explicit null for required arguments. For example, a bundle with every
     * key except transactionFxMarkup succeeds and stores null for it, while one missing
     * merchantName throws the missing-argument message before merchantCountry or merchantCity are
     * looked at.
     */
    @NonNull
    public static TransactionAlertFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TransactionAlertFragmentArgs __result = new TransactionAlertFragmentArgs();
        // Sets the class loader before the first read, since the bundle may be unparcelled lazily
        // on access and would otherwise use a default loader.
        bundle.setClassLoader(TransactionAlertFragmentArgs.class.getClassLoader());
        // Presence of the key and a non-null value are two separate checks: absence gives the
        // missing-argument message, an explicit null gives the non-null message.
        if (bundle.containsKey("transactionType")) {
            String transactionType;
            transactionType = bundle.getString("transactionType");
            // Checked only after containsKey, so this catches a key that maps to null or to a
            // value that is not a String.
            if (transactionType == null) {
                throw new IllegalArgumentException("Argument \"transactionType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("transactionType", transactionType);
        } else {
            throw new IllegalArgumentException("Required argument \"transactionType\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("transactionCurrency")) {
            String transactionCurrency;
            transactionCurrency = bundle.getString("transactionCurrency");
            if (transactionCurrency == null) {
                throw new IllegalArgumentException("Argument \"transactionCurrency\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("transactionCurrency", transactionCurrency);
        } else {
            throw new IllegalArgumentException("Required argument \"transactionCurrency\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("transactionReference")) {
            String transactionReference;
            transactionReference = bundle.getString("transactionReference");
            if (transactionReference == null) {
                throw new IllegalArgumentException("Argument \"transactionReference\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("transactionReference", transactionReference);
        } else {
            throw new IllegalArgumentException("Required argument \"transactionReference\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("transactionAmount")) {
            String transactionAmount;
            transactionAmount = bundle.getString("transactionAmount");
            if (transactionAmount == null) {
                throw new IllegalArgumentException("Argument \"transactionAmount\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("transactionAmount", transactionAmount);
        } else {
            throw new IllegalArgumentException("Required argument \"transactionAmount\" is missing and does not have an android:defaultValue");
        }
        // Optional argument: a present key is stored as read, so a null value is kept rather than
        // rejected.
        if (bundle.containsKey("transactionCardAmount")) {
            String transactionCardAmount;
            transactionCardAmount = bundle.getString("transactionCardAmount");
            __result.arguments.put("transactionCardAmount", transactionCardAmount);
        } else {
            // An absent optional key is still stored, with null, so containsKey holds for it
            // later.
            __result.arguments.put("transactionCardAmount", null);
        }
        // Same optional rule as the card amount: null is accepted whether the key is absent or
        // explicitly null.
        if (bundle.containsKey("transactionCardCurrency")) {
            String transactionCardCurrency;
            transactionCardCurrency = bundle.getString("transactionCardCurrency");
            __result.arguments.put("transactionCardCurrency", transactionCardCurrency);
        } else {
            __result.arguments.put("transactionCardCurrency", null);
        }
        if (bundle.containsKey("transactionResult")) {
            String transactionResult;
            transactionResult = bundle.getString("transactionResult");
            if (transactionResult == null) {
                throw new IllegalArgumentException("Argument \"transactionResult\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("transactionResult", transactionResult);
        } else {
            throw new IllegalArgumentException("Required argument \"transactionResult\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("transactionTimestamp")) {
            String transactionTimestamp;
            transactionTimestamp = bundle.getString("transactionTimestamp");
            if (transactionTimestamp == null) {
                throw new IllegalArgumentException("Argument \"transactionTimestamp\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("transactionTimestamp", transactionTimestamp);
        } else {
            throw new IllegalArgumentException("Required argument \"transactionTimestamp\" is missing and does not have an android:defaultValue");
        }
        // Third and last optional argument; every argument after it is required again.
        if (bundle.containsKey("transactionFxMarkup")) {
            String transactionFxMarkup;
            transactionFxMarkup = bundle.getString("transactionFxMarkup");
            __result.arguments.put("transactionFxMarkup", transactionFxMarkup);
        } else {
            __result.arguments.put("transactionFxMarkup", null);
        }
        // Merchant name, country and city are required and checked in that order, so the first one
        // missing decides the exception message.
        if (bundle.containsKey("merchantName")) {
            String merchantName;
            merchantName = bundle.getString("merchantName");
            if (merchantName == null) {
                throw new IllegalArgumentException("Argument \"merchantName\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("merchantName", merchantName);
        } else {
            throw new IllegalArgumentException("Required argument \"merchantName\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("merchantCountry")) {
            String merchantCountry;
            merchantCountry = bundle.getString("merchantCountry");
            if (merchantCountry == null) {
                throw new IllegalArgumentException("Argument \"merchantCountry\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("merchantCountry", merchantCountry);
        } else {
            throw new IllegalArgumentException("Required argument \"merchantCountry\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("merchantCity")) {
            String merchantCity;
            merchantCity = bundle.getString("merchantCity");
            if (merchantCity == null) {
                throw new IllegalArgumentException("Argument \"merchantCity\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("merchantCity", merchantCity);
        } else {
            throw new IllegalArgumentException("Required argument \"merchantCity\" is missing and does not have an android:defaultValue");
        }
        // All twelve keys are set here, each to a validated String or, for the three optional
        // ones, possibly null.
        return __result;
    }

    /**
     * Non-null because fromBundle rejects a missing or null merchantCity; the cast is unchecked
     * since the map is raw.
     */
    @NonNull
    public String getMerchantCity() {
        return (String) arguments.get("merchantCity");
    }

    @NonNull
    public String getMerchantCountry() {
        return (String) arguments.get("merchantCountry");
    }

    @NonNull
    public String getMerchantName() {
        return (String) arguments.get("merchantName");
    }

    /**
     * The amount is kept as the raw string from the bundle; no number parsing or format check
     * happens here.
     */
    @NonNull
    public String getTransactionAmount() {
        return (String) arguments.get("transactionAmount");
    }

    /**
     * Nullable because fromBundle stores null when the card amount is absent or null.
     */
    @Nullable
    public String getTransactionCardAmount() {
        return (String) arguments.get("transactionCardAmount");
    }

    /**
     * Two instances are equal when, for each of the twelve arguments in a fixed order, both have
     * or both lack the key and the values are equal or both null. Because fromBundle sets every
     * key, the presence checks never differ for instances built there, so equality reduces to
     * comparing values; it returns false at the first difference.
     */
    @SuppressWarnings({"RedundantIfStatement", "SimplifiableIfStatement"})
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // An exact class match is required, not instanceof.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        TransactionAlertFragmentArgs that = (TransactionAlertFragmentArgs) object;

        // Presence is compared before value because a key absent on one side and mapped to null on
        // the other would otherwise compare equal.
        if (arguments.containsKey("transactionType") != that.arguments.containsKey("transactionType")) {
            return false;
        }
        // Null-safe comparison: null equals only null, otherwise String.equals decides.
        if (getTransactionType() != null ? !getTransactionType().equals(that.getTransactionType()) : that.getTransactionType() != null) {
            return false;
        }
        if (arguments.containsKey("transactionCurrency") != that.arguments.containsKey("transactionCurrency")) {
            return false;
        }
        if (getTransactionCurrency() != null ? !getTransactionCurrency().equals(that.getTransactionCurrency()) : that.getTransactionCurrency() != null) {
            return false;
        }
        if (arguments.containsKey("transactionReference") != that.arguments.containsKey("transactionReference")) {
            return false;
        }
        if (getTransactionReference() != null ? !getTransactionReference().equals(that.getTransactionReference()) : that.getTransactionReference() != null) {
            return false;
        }
        if (arguments.containsKey("transactionAmount") != that.arguments.containsKey("transactionAmount")) {
            return false;
        }
        if (getTransactionAmount() != null ? !getTransactionAmount().equals(that.getTransactionAmount()) : that.getTransactionAmount() != null) {
            return false;
        }
        if (arguments.containsKey("transactionCardAmount") != that.arguments.containsKey("transactionCardAmount")) {
            return false;
        }
        if (getTransactionCardAmount() != null ? !getTransactionCardAmount().equals(that.getTransactionCardAmount()) : that.getTransactionCardAmount() != null) {
            return false;
        }
        if (arguments.containsKey("transactionCardCurrency") != that.arguments.containsKey("transactionCardCurrency")) {
            return false;
        }
        if (getTransactionCardCurrency() != null ? !getTransactionCardCurrency().equals(that.getTransactionCardCurrency()) : that.getTransactionCardCurrency() != null) {
            return false;
        }
        if (arguments.containsKey("transactionResult") != that.arguments.containsKey("transactionResult")) {
            return false;
        }
        if (getTransactionResult() != null ? !getTransactionResult().equals(that.getTransactionResult()) : that.getTransactionResult() != null) {
            return false;
        }
        if (arguments.containsKey("transactionTimestamp") != that.arguments.containsKey("transactionTimestamp")) {
            return false;
        }
        if (getTransactionTimestamp() != null ? !getTransactionTimestamp().equals(that.getTransactionTimestamp()) : that.getTransactionTimestamp() != null) {
            return false;
        }
        if (arguments.containsKey("transactionFxMarkup") != that.arguments.containsKey("transactionFxMarkup")) {
            return false;
        }
        if (getTransactionFxMarkup() != null ? !getTransactionFxMarkup().equals(that.getTransactionFxMarkup()) : that.getTransactionFxMarkup() != null) {
            return false;
        }
        if (arguments.containsKey("merchantName") != that.arguments.containsKey("merchantName")) {
            return false;
        }
        if (getMerchantName() != null ? !getMerchantName().equals(that.getMerchantName()) : that.getMerchantName() != null) {
            return false;
        }
        if (arguments.containsKey("merchantCountry") != that.arguments.containsKey("merchantCountry")) {
            return false;
        }
        if (getMerchantCountry() != null ? !getMerchantCountry().equals(that.getMerchantCountry()) : that.getMerchantCountry() != null) {
            return false;
        }
        if (arguments.containsKey("merchantCity") != that.arguments.containsKey("merchantCity")) {
            return false;
        }
        if (getMerchantCity() != null ? !getMerchantCity().equals(that.getMerchantCity()) : that.getMerchantCity() != null) {
            return false;
        }

        // Reached only when all twelve arguments matched.
        return true;
    }

    /**
     * Nullable like the card amount, for the same reason.
     */
    @Nullable
    public String getTransactionCardCurrency() {
        return (String) arguments.get("transactionCardCurrency");
    }

    /**
     * Non-null by the required check in fromBundle.
     */
    @NonNull
    public String getTransactionCurrency() {
        return (String) arguments.get("transactionCurrency");
    }

    /**
     * Null when the FX markup was absent or explicitly null in the bundle.
     */
    @Nullable
    public String getTransactionFxMarkup() {
        return (String) arguments.get("transactionFxMarkup");
    }

    /**
     * Combines the twelve values in the same order as equals with the multiply-by-31 scheme,
     * counting null as 0, so equal instances get equal hashes. The first step gives 31 * 1 plus
     * the hash of transactionType; each later step multiplies the running total by 31 and adds the
     * next hash, with int overflow simply wrapping.
     */
    @Override
    public int hashCode() {
        int _result = 1;
        _result = 31 * _result + (getTransactionType() != null ? getTransactionType().hashCode() : 0);
        _result = 31 * _result + (getTransactionCurrency() != null ? getTransactionCurrency().hashCode() : 0);
        _result = 31 * _result + (getTransactionReference() != null ? getTransactionReference().hashCode() : 0);
        _result = 31 * _result + (getTransactionAmount() != null ? getTransactionAmount().hashCode() : 0);
        _result = 31 * _result + (getTransactionCardAmount() != null ? getTransactionCardAmount().hashCode() : 0);
        _result = 31 * _result + (getTransactionCardCurrency() != null ? getTransactionCardCurrency().hashCode() : 0);
        _result = 31 * _result + (getTransactionResult() != null ? getTransactionResult().hashCode() : 0);
        _result = 31 * _result + (getTransactionTimestamp() != null ? getTransactionTimestamp().hashCode() : 0);
        _result = 31 * _result + (getTransactionFxMarkup() != null ? getTransactionFxMarkup().hashCode() : 0);
        _result = 31 * _result + (getMerchantName() != null ? getMerchantName().hashCode() : 0);
        _result = 31 * _result + (getMerchantCountry() != null ? getMerchantCountry().hashCode() : 0);
        _result = 31 * _result + (getMerchantCity() != null ? getMerchantCity().hashCode() : 0);
        return _result;
    }

    /**
     * Non-null, guaranteed by the required check in fromBundle.
     */
    @NonNull
    public String getTransactionReference() {
        return (String) arguments.get("transactionReference");
    }

    @NonNull
    public String getTransactionResult() {
        return (String) arguments.get("transactionResult");
    }

    @NonNull
    public String getTransactionTimestamp() {
        return (String) arguments.get("transactionTimestamp");
    }

    /**
     * Non-null; the first argument that fromBundle validates.
     */
    @NonNull
    public String getTransactionType() {
        return (String) arguments.get("transactionType");
    }

    /**
     * Lists all twelve arguments in declaration order; optional ones that are null print as null.
     */
    @Override
    public String toString() {
        return "TransactionAlertFragmentArgs{"
                + "transactionType=" + getTransactionType()
                + ", transactionCurrency=" + getTransactionCurrency()
                + ", transactionReference=" + getTransactionReference()
                + ", transactionAmount=" + getTransactionAmount()
                + ", transactionCardAmount=" + getTransactionCardAmount()
                + ", transactionCardCurrency=" + getTransactionCardCurrency()
                + ", transactionResult=" + getTransactionResult()
                + ", transactionTimestamp=" + getTransactionTimestamp()
                + ", transactionFxMarkup=" + getTransactionFxMarkup()
                + ", merchantName=" + getMerchantName()
                + ", merchantCountry=" + getMerchantCountry()
                + ", merchantCity=" + getMerchantCity()
                + "}";
    }

}
