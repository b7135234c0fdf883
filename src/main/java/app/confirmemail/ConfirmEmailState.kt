package app.confirmemail

import at.ixvalor.android.common.ui.component.erroraction.ErrorUiAction

/**
 * State of the e-mail confirmation (ConfirmEmailPresenter's stream, shown by ConfirmEmailFragment2): the confirmed
 * address, an error to show or to act on, and whether the confirmation is done.
 */
data class ConfirmEmailState(
    val emailAddress: String? = null,
    val errorAction: ErrorUiAction? = null,
    val errorMessage: String? = null,
    val isCompleted: Boolean = false,
    val resendVisible: Boolean = false,
) {
    companion object {
        /** Nothing received yet. */
        @JvmStatic
        fun initial(): ConfirmEmailState = ConfirmEmailState()
    }
}
