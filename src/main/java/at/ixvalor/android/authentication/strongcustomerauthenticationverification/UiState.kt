package at.ixvalor.android.authentication.strongcustomerauthenticationverification

import androidx.navigation.fragment.NavHostFragment

/**
 * Each state renders itself onto the verification fragment, which keeps per-state UI logic out of
 * the fragment.
 */
internal enum class UiState {

    SHOW_VERIFICATION {
        override fun handle(fragment: VerificationFragment, model: UiModel) {
            // This state requires content to be set. A null content throws here.
            fragment.renderContent(model.content!!)
        }
    },

    /**
     * The verification is done, was accepted, and can now be finished.
     */
    ACCEPTED {
        override fun handle(fragment: VerificationFragment, model: UiModel) {
            // Only finishes the host activity; no success screen is shown from this state.
            fragment.requireActivity().finish()
        }
    },

    /**
     * The verification is done, and was declined.
     */
    DECLINED {
        override fun handle(fragment: VerificationFragment, model: UiModel) {
            NavHostFragment.findNavController(fragment)
                .navigate(VerificationNavGraph.createNavGraph())
        }
    },

    SHOW_ERROR {
        override fun handle(fragment: VerificationFragment, model: UiModel) {
            // This state requires error to be set. A null error throws here.
            fragment.showError(model.error!!)
        }
    },

    /**
     * The verification is in progress.
     */
    IN_PROGRESS {
        override fun handle(fragment: VerificationFragment, model: UiModel) {
            // Nothing is rendered while the verification is in progress.
        }
    },
    ;

    abstract fun handle(fragment: VerificationFragment, model: UiModel)
}
