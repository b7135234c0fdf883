/*
 * Describes a device by type, telephone number and name, for passing through a Parcel or JSON.
 */
package at.ixvalor.android.feature.googlepay.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only telNo is renamed for Gson, to tel_no; type and name use their own names as keys.
 */
@Keep
@Parcelize
@Serializable
data class DeviceInfo(
    val type: String?,
    @SerializedName("tel_no")
    val telNo: String?,
    val name: String?
) : Parcelable
