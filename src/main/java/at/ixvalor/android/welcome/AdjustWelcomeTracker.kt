/*
 * Wraps a WelcomeActionTracker and forwards every click to it. Login, store locator and register
 * clicks first send a named Adjust event. Check-balance and info clicks are only forwarded.
 */
package at.ixvalor.android.welcome

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

class AdjustWelcomeTracker(
    private val tracker: WelcomeActionTracker,
) : WelcomeActionListener {
    override fun onCheckBalanceClicked() {
        tracker.onCheckBalanceClicked()
    }

    override fun onInfoClicked() {
        tracker.onInfoClicked()
    }

    override fun onLoginClicked() {
        Adjust.trackEvent(AdjustEvent("I already have an Account"))
        tracker.onLoginClicked()
    }

    override fun onStoreLocatorClicked() {
        Adjust.trackEvent(AdjustEvent("Storelocator Card"))
        tracker.onStoreLocatorClicked()
    }

    override fun onRegisterClicked() {
        Adjust.trackEvent(AdjustEvent("Register Now"))
        tracker.onRegisterClicked()
    }
}
