/*
 * Reads the payment details for the authorization screen from the push bundle an intent carries.
 * It converts the text values into a push type enum, a decimal amount, a long timestamp and a card
 * design that names a drawable. The bundle is the one the notification builder copied from the
 * push payload.
 */
package at.ixvalor.android.mastercard.paymentauthorization;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import at.ixvalor.android.DrawableResources;

import java.util.Objects;

import java.math.BigDecimal;

public final class InitializeEvent {

    final MastercardAuthorizationPushType type;
    /**
     * Null for every push type except FIS_PAYMENT_AUTHORIZATION.
     */
    final BigDecimal amount;
    final String merchantName;
    final String currency;
    final CardDesign cardDesign;
    final String panLast4Digits;
    final long timestamp;

    private InitializeEvent(
            String merchantName,
            BigDecimal amount,
            String currency,
            long timestamp,
            CardDesign cardDesign,
            String panLast4Digits,
            MastercardAuthorizationPushType type) {
        this.merchantName = merchantName;
        this.amount = amount;
        this.currency = currency;
        this.timestamp = timestamp;
        this.cardDesign = cardDesign;
        this.panLast4Digits = panLast4Digits;
        this.type = type;
    }

    /**
     * A null intent throws IllegalArgumentException, and a missing bundle, type or timestamp
     * throws NullPointerException. A type or card design name that is unknown, or text that is not
     * a number, also throws.
     */
    static InitializeEvent fromIntent(@Nullable final Intent intent) {
        if (intent == null) {
            throw new IllegalArgumentException("Cant't create event from null value");
        }
        final Bundle pushBundle =
                intent.getBundleExtra(
                        "at.ixvalor.android.key_extra_push_notification_mastercard_payment_authorization");
        final MastercardAuthorizationPushType type =
                MastercardAuthorizationPushType.valueOf(
                        Objects.requireNonNull(pushBundle).getString("type"));
        final BigDecimal amount;
        // Only this type reads the amount key; for example "12.50" becomes BigDecimal 12.50, and
        // any other type leaves amount null.
        if (type == MastercardAuthorizationPushType.FIS_PAYMENT_AUTHORIZATION) {
            amount = new BigDecimal(pushBundle.getString("amount"));
        } else {
            amount = null;
        }
        return new InitializeEvent(
                pushBundle.getString("merchantName"),
                amount,
                pushBundle.getString("currency"),
                Long.parseLong(Objects.requireNonNull(pushBundle.getString("paymentTimestamp"))),
                InitializeEvent.CardDesign.valueOf(pushBundle.getString("cardDesign")),
                pushBundle.getString("panLast4Digits"),
                type);
    }

    @Keep
    enum CardDesign {
        GAMING(DrawableResources.cardDesignGaming),
        STANDARD(DrawableResources.cardDesignStandard);

        /**
         * Drawable resource id of the card image for this design.
         */
        final int res;

        CardDesign(@DrawableRes int res) {
            this.res = res;
        }
    }
}
