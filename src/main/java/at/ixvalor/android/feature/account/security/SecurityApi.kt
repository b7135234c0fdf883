/*
 * Declares the Retrofit endpoints for device revocation, the security overview and the gambling
 * block, along with the Gson-mapped types they return. Every endpoint is a suspend function
 * returning Result. A Device's raw class string can be turned into DeviceClass by the nested
 * parser.
 */
package at.ixvalor.android.feature.account.security

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SecurityApi {

    @DELETE("/api/v1/strongCustomerAuthentication/devices/{devicePublicId}")
    suspend fun revokeDevice(@Path("devicePublicId") devicePublicId: String): Result<Unit>

    @Keep
    data class Device(
        val deviceName: String?,
        val deviceClass: String?,
        val lastLogin: Long?
    )

    @Keep
    enum class DeviceClass {
        DESKTOP,
        DESKTOP_LINUX,
        DESKTOP_MACOS,
        DESKTOP_WINDOWS,

        MOBILE,
        MOBILE_ANDROID,
        MOBILE_IOS,

        CONSOLE,
        UNKNOWN_DEVICE;

        companion object DeviceClassParser {
            /**
             * Only an exact lowercase match counts: "mobile-android" gives MOBILE_ANDROID, while
             * null, "Mobile" or any unlisted value gives UNKNOWN_DEVICE.
             */
            fun fromApiValue(id: String?) = when(id) {
                "desktop" -> DESKTOP
                "desktop-linux" -> DESKTOP_LINUX
                "desktop-macos" -> DESKTOP_MACOS
                "desktop-windows" -> DESKTOP_WINDOWS

                "mobile" -> MOBILE
                "mobile-android" -> MOBILE_ANDROID
                "mobile-ios" -> MOBILE_IOS

                "console" -> CONSOLE
                else -> UNKNOWN_DEVICE
            }
        }
    }

    @GET("/api/v1/security/overview")
    suspend fun getSecurityOverview(): Result<SecurityOverviewResponse>

    @Keep
    data class SecurityOverviewResponse(
        @SerializedName("pushDevices")
        val pushDevices: List<Device>?,
        @SerializedName("trustedDevices")
        val trustedDevices: List<Device>?
    )

    @Keep
    data class GamblingBlockStatusResponse(
        val state: String?,
        val blockedForHoursLeft: Int?,
        val blockedHours: Int?
    )

    @GET("/api/v1/gambling-block/status")
    suspend fun getGamblingBlockStatus(): Result<GamblingBlockStatusResponse>

    @POST("/api/v1/gambling-block/activate")
    suspend fun activateGamblingBlock(): Result<Unit>

    /**
     * Unlike activation, deactivation returns the resulting status, which
     * GamblingBlockStatusMapper can map.
     */
    @POST("/api/v1/gambling-block/deactivate")
    suspend fun deactivateGamblingBlock(): Result<GamblingBlockStatusResponse>
}
