/*
 * Parcelable country entry holding a code, an integer icon and a display name.
 */
package at.ixvalor.android.welcome.countriessearch

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CountryUiModel(
    val code: String,
    val icon: Int,
    val name: String
) : Parcelable
