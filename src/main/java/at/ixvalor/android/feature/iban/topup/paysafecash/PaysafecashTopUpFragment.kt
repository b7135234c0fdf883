/*
 * While the view is at least STARTED, the fragment asks the injected PaysafecashSuspendActions
 * whether the terms were accepted. If they were not, it replaces itself on the back stack with the
 * intro route. If they were, nothing happens and this screen stays shown. Because the check runs
 * inside repeatOnLifecycle, it runs again each time the view returns to STARTED.
 */
package at.ixvalor.android.feature.iban.topup.paysafecash

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navOptions
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.feature.iban.R
import app.iban.binding.IbanEmptyBinding
import at.ixvalor.android.feature.iban.topup.IbanTopUpNavigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PaysafecashTopUpFragment : PaysafecashTopUpFragmentBase(
    R.layout.fragment_paysafecash_topup
) {

    /**
     * Hilt sets this field during attach, so it must not be read before then or the lateinit
     * access throws.
     */
    @Inject
    lateinit var storage: PaysafecashSuspendActions

    private val binding by FragmentViewBindingDelegate(IbanEmptyBinding::class.java, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // The block starts on each move to STARTED and is cancelled when the view drops below
            // it, so the stored flag is re-read after every return to this screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Check if the user has already accepted the terms and conditions
                    if (!storage.termsAndConditionsAccepted()) {
                        // First navigate to the paysafecash intro screen
                        navigateToRoute(
                            IbanTopUpNavigation.paysafecashTopUpIntroRoute.fullRoute,
                            navOptions {
                                // The inclusive pop removes everything up to and including the
                                // cash top-up entry before the intro screen is shown.
                                popUpTo(IbanTopUpNavigation.paysafecashTopupRoute.fullRoute) {
                                    // Because this entry is popped, going back from the intro
                                    // screen does not come back to this fragment, and the check
                                    // cannot fire again from there.
                                    inclusive = true
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
