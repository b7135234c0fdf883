/*
 * Holds the registration code parsed by Gson from the registration endpoint's JSON, null when the
 * field is absent.
 */
package at.ixvalor.android.modirum.setup

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeviceRegistrationResponse(
    @SerializedName("registration_code") val registrationCode: String?
)
