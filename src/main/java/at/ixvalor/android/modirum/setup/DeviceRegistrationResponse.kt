package at.ixvalor.android.modirum.setup

import androidx.annotation.Keep
import xe.c_2

/**
 * registrationCode is nullable; the service treats null or blank as failed enrollment.
 */
@Keep
data class DeviceRegistrationResponse(
    @c_2("registration_code") val registrationCode: String?
)
