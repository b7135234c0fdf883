package at.ixvalor.android.core.ui.components.dialogs.bottomsheet

import at.ixvalor.android.core.common.format.TextResource

/** Data class to hold dialog configuration options. */
data class DialogOptions(
    val dialogType: BottomSheetDialogType,
    val header: TextResource,
    val message: TextResource,
    val primaryButtonTitle: TextResource,
    val primaryButtonOnClickListener: (() -> Unit)?,
    val secondaryButtonTitle: TextResource,
    val secondaryButtonOnClickListener: (() -> Unit)?,
    val messageClickableTextParts: List<ClickableTextPart>?
)
