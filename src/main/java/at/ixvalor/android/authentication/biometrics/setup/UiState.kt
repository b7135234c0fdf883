/*
 * Maps each screen state to one action on SetupBiometricAuthenticationFragment through a
 * per-constant render override. UiModel.applyTo calls render, so the state picked by a UiModel
 * factory decides what the fragment does next. Some states read fields of the model that only
 * their matching factory fills.
 */
package at.ixvalor.android.authentication.biometrics.setup

import at.ixvalor.android.core.common.format.TextResource

enum class UiState {
    ACTIVATE_SUCCESS {
        override fun render(fragment: SetupBiometricAuthenticationFragment, model: UiModel) {
            fragment.navigateToNextStep()
        }
    },
    SKIPPED {
        override fun render(fragment: SetupBiometricAuthenticationFragment, model: UiModel) {
            fragment.completeWithResult()
        }
    },
    SHOW_BIOMETRIC_PROMPT {
        override fun render(fragment: SetupBiometricAuthenticationFragment, model: UiModel) {
            // The showBiometricPrompt factory sets this state only with a non-null cipher; a model
            // built otherwise with a null cipher throws here.
            fragment.authenticateWithCipher(model.cipher!!)
        }

    },
    ERROR_NO_BIOMETRICS {
        override fun render(fragment: SetupBiometricAuthenticationFragment, model: UiModel) {
            fragment.renderErrorNoBiometrics()
        }
    },
    SHOW_ERROR_MSG {
        override fun render(fragment: SetupBiometricAuthenticationFragment, model: UiModel) {
            // errorMsg is non-null only when the model comes from withErrorMsg; otherwise this
            // throws.
            fragment.alerter.showError(
                message = TextResource.SimpleTextResource(model.errorMsg!!),
            )
        }
    },
    SHOW_ERROR_MSG_STRING_RES {
        override fun render(fragment: SetupBiometricAuthenticationFragment, model: UiModel) {
            fragment.alerter.showError(
                message = TextResource.IdTextResource(model.errorMsgStringRes),
            )
        }
    },
    /**
     * Rendering in-progress changes nothing, so the fragment keeps its current display while work
     * runs.
     */
    IN_PROGRESS {
        override fun render(fragment: SetupBiometricAuthenticationFragment, model: UiModel) {
            // no-op
        }
    };

    abstract fun render(fragment: SetupBiometricAuthenticationFragment, model: UiModel)
}
