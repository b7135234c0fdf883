package at.ixvalor.android.modirum.setup

import vi.f_2
import vi.i_2

/**
 * The device public id comes from PushTokenStore; a failed call arrives as a failure Result.
 */
interface ModirumSetupApi {
    @f_2("v1/modirum/registration/code")
    suspend fun fetchRegistrationCode(
        @i_2("devicePublicId") devicePublicId: String
    ): Result<DeviceRegistrationResponse>
}
