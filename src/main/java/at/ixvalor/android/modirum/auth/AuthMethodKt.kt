/*
 * Converts the app's authentication method to the SDK's: biometric maps to LITE_BIOMETRIC and
 * every other value falls back to LITE_PIN.
 */
package at.ixvalor.android.modirum.auth

import at.ixvalor.android.core.common.authentication.shared.AuthenticationMethod
import com.obvinor.obvinor_sdk.common.AuthMethod

fun AuthenticationMethod.toAuthMethod() =
    when (this) {
        AuthenticationMethod.BIOMETRIC -> AuthMethod.LITE_BIOMETRIC
        else -> AuthMethod.LITE_PIN
    }
