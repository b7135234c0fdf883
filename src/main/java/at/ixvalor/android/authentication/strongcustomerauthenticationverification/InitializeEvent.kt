/*
 * Turns the push verification extras that VerificationActivity.createIntent stores on the intent
 * into one immutable value. fromIntent reads the nested bundle and copies the login fields as
 * plain strings. It also maps the context type through AuthContextType.fromKey and parses the
 * metadata as JSON.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationverification

import android.content.Intent
import android.os.Bundle
import kotlin.jvm.JvmStatic
import org.json.JSONObject

internal data class InitializeEvent(
    val reconstructed: Boolean,
    val deviceName: String?,
    val location: String?,
    val date: String?,
    val metadata: JSONObject?,
    val authContextType: AuthContextType?,
) {

    enum class AuthContextType(val key: String) {
        CARD_ACTIVATION("card_activation"),
        CARD_VIEW_PIN("card_view_pin"),
        CARD_VIEW_PAN("card_view_pan"),
        CARD_CHANGE_PIN("card_change_pin"),
        CARD_UNLOCK_PIN("card_unlock_pin"),
        LOGIN("login"),
        IBAN_ACTIVATION("iban_activation"),
        SEPA_PAYMENT("sepa_payment"),
        CARD_BLOCK("card_block"),
        CARD_UNBLOCK("card_unblock"),
        YEARLY_PLAN_UPGRADE("yearly_plan_upgrade"),
        ;

        companion object {

            /**
             * Matches keys case-insensitively, so "LOGIN" and "login" both give LOGIN; an unknown
             * key gives null instead of throwing.
             */
            fun fromKey(key: String): AuthContextType? {
                return values()
                    .firstOrNull { it.key.compareTo(key, ignoreCase = true) == 0 }
            }

        }
    }

    companion object {
        @JvmStatic
        fun fromIntent(savedInstanceState: Bundle?, intent: Intent?): InitializeEvent {
            // Both the intent and the nested bundle must be present; if either is null, a
            // NullPointerException is thrown here.
            val bundle = intent!!.getBundleExtra("at.ixvalor.android.key_extra_push_notification_verification")!!
            return InitializeEvent(
                reconstructed = savedInstanceState != null,
                deviceName = bundle.getString("loginOrigin"),
                location = bundle.getString("loginLocation"),
                date = bundle.getString("loginTime"),
                authContextType = bundle.getString("authContextType")
                    ?.let { AuthContextType.fromKey(it) },
                metadata = bundle.getString("metadata")
                    ?.let(::JSONObject),
            )
        }
    }
}
