package at.ixvalor.android.feature.iban.activatecard

import android.os.Bundle

/**
 * Whether this [Bundle] reports a successful IBAN card activation.
 *
 * @return the stored flag, false if it's absent.
 */
public val Bundle.isIbanCardActivationSuccessful: Boolean
    get() = getBoolean("key_iban_card_activation_successful", false)
