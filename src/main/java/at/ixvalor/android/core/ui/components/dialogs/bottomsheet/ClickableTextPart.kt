package at.ixvalor.android.core.ui.components.dialogs.bottomsheet

import at.ixvalor.android.core.common.format.TextResource

/**
 * Represents a clickable segment of text within a bottom sheet dialog.
 *
 * Each instance defines a [TextResource] and a click listener that
 * executes when the text is tapped.
 *
 * @property text The [TextResource] to display as clickable text.
 * @property listener The callback invoked when the text is clicked.
 */
data class ClickableTextPart(
    val text: TextResource,
    val listener: () -> Unit
)
