/*
 * Plugs Mastercard-specific tracking into the shared top-up view model. The session and client
 * pass straight to the base class, while an anonymous tracker routes success and error events to
 * MastercardTopUpTracker.
 */
package at.ixvalor.android.feature.mastercard.topup.mypaysafecard

import at.ixvalor.android.core.common.session.CustomerInMemorySession
import at.ixvalor.android.core.network.error.PscError
import at.ixvalor.android.core.ui.components.topup.MyIxvalorBaseTopUpViewModel
import tracking.MastercardTopUpTracker

class MastercardTopUpViewModel(
    session: CustomerInMemorySession,
    client: MyIxvalorMastercardTopUpClient,
    private val tracker: MastercardTopUpTracker,
) : MyIxvalorBaseTopUpViewModel(
    session,
    client,
    object : MyIxvalorBaseTopUpViewModel.TopUpTracker {
        override fun trackTopUpClicked() {
            // Click tracking keeps the interface's default behaviour.
            super.trackTopUpClicked()
        }

        override fun trackTopUpSuccess() {
            tracker.trackSuccess()
        }

        override fun trackTopUpError(t: Throwable) {
            // A PscError is reported with its string form; any other throwable is recorded only as
            // an unknown error.
            if (t is PscError) {
                tracker.trackError(
                    t.toString(),
                )
            } else {
                tracker.trackUnknownError()
            }
        }
    },
)
