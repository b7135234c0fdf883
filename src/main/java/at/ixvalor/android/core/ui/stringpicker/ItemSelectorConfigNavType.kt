/*
 * Lets navigation carry an ItemSelectorConfigUiModel as a non-null argument: put and get keep it
 * in the Bundle as a Parcelable, while parseValue reads it from a JSON string.
 */
package at.ixvalor.android.core.ui.stringpicker

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.json.Json

class ItemSelectorConfigNavType :
    NavType<ItemSelectorConfigUiModel>(isNullableAllowed = false) {

    override fun get(bundle: Bundle, key: String): ItemSelectorConfigUiModel? =
        if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(key, ItemSelectorConfigUiModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable(key) as? ItemSelectorConfigUiModel
        }

    override fun put(bundle: Bundle, key: String, value: ItemSelectorConfigUiModel) =
        bundle.putParcelable(key, value)

    override fun parseValue(value: String): ItemSelectorConfigUiModel =
        Json.decodeFromString<ItemSelectorConfigUiModel>(value)
}
