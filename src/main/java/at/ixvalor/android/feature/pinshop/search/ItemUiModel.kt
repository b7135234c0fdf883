/*
 * Immutable search-result item model that can be serialized with kotlinx.serialization and passed
 * through Android Parcels.
 */
package at.ixvalor.android.feature.pinshop.search

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Keep
@Serializable
@Parcelize
public data class ItemUiModel(
    val id: String,
    val name: String,
    @DrawableRes val icon: Int? = null,
    val isSelected: Boolean = false
) : Parcelable
