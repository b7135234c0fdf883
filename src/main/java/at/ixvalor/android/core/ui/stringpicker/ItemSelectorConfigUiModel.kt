/*
 * Holds a selector screen's title, optional item lists and request key, usable both as a
 * Parcelable and through kotlinx serialization.
 */
package at.ixvalor.android.core.ui.stringpicker

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both item lists default to null, so callers may leave them out.
 */
@Serializable
@Parcelize
data class ItemSelectorConfigUiModel(
    val screenTitle: String,
    val items: List<SelectorItemUiModel>? = null,
    val preselectedItems: List<SelectorItemUiModel>? = null,
    val requestKey: String
) : Parcelable
