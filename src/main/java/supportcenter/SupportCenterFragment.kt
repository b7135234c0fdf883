/*
 * Support-center screen whose three cards forward taps to the account navigator, with views
 * reached through a binding delegate.
 */
package supportcenter

import android.os.Bundle
import android.view.View
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.feature.account.AccountNavigator
import at.ixvalor.android.feature.account.AccountStringIds
import at.ixvalor.android.feature.account.databinding.FragmentSupportCenterBinding

internal class SupportCenterFragment : BaseBindingFragment(AccountStringIds.accountVersion) {
    /**
     * The binding is read only in onViewCreated, where the fragment view already exists.
     */
    private val binding by FragmentViewBindingDelegate(FragmentSupportCenterBinding::class.java, this)

    /**
     * Must be assigned before any card is tapped, because reading an unset lateinit property
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var navigator: AccountNavigator

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The base setup runs before the card listeners are attached.
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            cvFaq.setDebouncedClickListener {
                navigator.onEditProfile()
            }

            cvFeedback.setDebouncedClickListener {
                navigator.onShowTerms()
            }

            cvImprint.setDebouncedClickListener {
                navigator.onSupport()
            }
        }
    }
}
