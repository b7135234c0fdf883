/*
 * Retrofit endpoint that exchanges a device public id, sent as a header, for a registration code;
 * the caller receives a Result.
 */
package at.ixvalor.android.modirum.setup

import retrofit2.http.GET
import retrofit2.http.Header

interface ModirumSetupApi {
    @GET("v1/modirum/registration/code")
    suspend fun fetchRegistrationCode(
        @Header("devicePublicId") devicePublicId: String
    ): Result<DeviceRegistrationResponse>
}
