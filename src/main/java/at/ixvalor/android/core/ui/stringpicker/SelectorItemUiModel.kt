/*
 * A selectable entry, an id paired with display text, that can pass through a Bundle and through
 * JSON.
 */
package at.ixvalor.android.core.ui.stringpicker

import android.os.Parcelable
import at.ixvalor.android.core.common.format.TextResource
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
class SelectorItemUiModel(
    val id: Int,
    val title: TextResource
) : Parcelable {
    companion object {
        val EMPTY = SelectorItemUiModel(0, TextResource.SimpleTextResource(""))
    }
}
