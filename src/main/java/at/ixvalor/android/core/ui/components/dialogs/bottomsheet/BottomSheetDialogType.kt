package at.ixvalor.android.core.ui.components.dialogs.bottomsheet

/**
 * The type of the bottom sheet dialog.
 */
public enum class BottomSheetDialogType {

    /**
     * The success dialog.
     */
    SUCCESS,

    /**
     * The info dialog.
     */
    INFO,

    /**
     * The error dialog.
     */
    ERROR,
}
