/*
 * Hosts the Mastercard variant of the shared top-up screen. It gives the base fragment its view
 * model and title, and decides where to navigate once the top-up finishes.
 */
package at.ixvalor.android.feature.mastercard.topup.mypaysafecard

import androidx.fragment.app.viewModels
import androidx.navigation.navOptions
import app.resources2.ResourceIds
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.ui.components.topup.MyIxvalorBaseTopUpViewModel
import at.ixvalor.android.feature.mastercard.topup.MastercardTopUpNavigation

class MyIxvalorMastercardTopUpFragment : MyIxvalorTopUpBaseFragment() {
    /**
     * Created lazily on first access and scoped to this fragment.
     */
    private val mastercardViewModel: MastercardTopUpViewModel by viewModels()
    override fun getViewModel(): MyIxvalorBaseTopUpViewModel = mastercardViewModel
    override fun getTitleResource(): TextResource =
        TextResource.IdTextResource(
            ResourceIds.myIxvalorTopUpTitle,
        )

    override fun onFinishRequested() {
        navigateToRoute(
            MastercardTopUpNavigation.myIxvalorTopUpSuccessRoute.fullRoute,
            navOptions {
                // Clearing the back stack down to and including the flow's start route means Back
                // from the success screen does not reopen the top-up flow.
                popUpTo(MastercardTopUpNavigation.startRoute.fullRoute) {
                    inclusive = true
                }
            },
        )
    }
}
