/*
 * Holds one rendering step of the biometric setup screen as an immutable value: a UiState plus the
 * data that state reads. Each companion factory fills only the field its state needs. Every other
 * factory leaves errorMsg and cipher null and errorMsgStringRes at -1. applyTo passes the model to
 * its state's render, which drives SetupBiometricAuthenticationFragment. showBiometricPrompt is
 * the one factory that can fail inside, and it falls back to the noBiometrics model.
 */
package at.ixvalor.android.authentication.biometrics.setup

import androidx.annotation.StringRes
import com.bugsnag.android.Bugsnag
import app.crypto.CipherKeys
import app.crypto.CipherProvider
import javax.crypto.Cipher

/**
 * The constructor is internal, so code outside the module gets instances only through the
 * factories, which keep state and fields consistent.
 */
data class UiModel internal constructor(
    val state: UiState,
    val inProgress: Boolean,
    val errorMsg: String?,
    val cipher: Cipher?,
    @StringRes
    val errorMsgStringRes: Int,
) {

    companion object {

        @JvmStatic
        fun noBiometrics() = UiModel(
            state = UiState.ERROR_NO_BIOMETRICS,
            inProgress = false,
            errorMsg = null,
            cipher = null,
            errorMsgStringRes = -1
        )

        @JvmStatic
        fun inProgress() = UiModel(
            state = UiState.IN_PROGRESS,
            inProgress = true,
            errorMsg = null,
            cipher = null,
            errorMsgStringRes = -1
        )

        /**
         * JvmOverloads lets Java callers omit report, which then defaults to Bugsnag::notify.
         */
        @JvmStatic
        @JvmOverloads
        fun showBiometricPrompt(
            provider: CipherProvider,
            report: (Throwable) -> Unit = Bugsnag::notify,
        ): UiModel =
            kotlin.runCatching {
                // runCatching catches any Throwable from getCipher, reports it and returns
                // noBiometrics instead, so SHOW_BIOMETRIC_PROMPT is only produced with a cipher.
                provider.getCipher(CipherKeys.biometricKey())
            }.fold(
                onSuccess = { cipher ->
                    UiModel(
                        state = UiState.SHOW_BIOMETRIC_PROMPT,
                        inProgress = true,
                        errorMsg = null,
                        cipher = cipher,
                        errorMsgStringRes = -1
                    )
                },
                onFailure = {
                    report(it)
                    noBiometrics()
                }
            )

        @JvmStatic
        fun withErrorMsg(
            msg: String,
        ) = UiModel(
            state = UiState.SHOW_ERROR_MSG,
            inProgress = false,
            errorMsg = msg,
            cipher = null,
            errorMsgStringRes = -1
        )

        @JvmStatic
        fun withErrorRes(
            @StringRes res: Int,
        ) = UiModel(
            state = UiState.SHOW_ERROR_MSG_STRING_RES,
            inProgress = false,
            errorMsg = null,
            cipher = null,
            errorMsgStringRes = res
        )

        @JvmStatic
        fun skipped() = UiModel(
            state = UiState.SKIPPED,
            inProgress = false,
            errorMsg = null,
            cipher = null,
            errorMsgStringRes = -1
        )

        @JvmStatic
        fun activateSuccess() = UiModel(
            state = UiState.ACTIVATE_SUCCESS,
            inProgress = false,
            errorMsg = null,
            cipher = null,
            errorMsgStringRes = -1
        )
    }

    /**
     * Dispatch goes through the enum constant, so each state's own render override decides what
     * the fragment does with this model.
     */
    fun applyTo(fragment: SetupBiometricAuthenticationFragment) {
        state.render(fragment, this)
    }
}
