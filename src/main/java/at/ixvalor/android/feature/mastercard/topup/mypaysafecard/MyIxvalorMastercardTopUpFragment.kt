package at.ixvalor.android.feature.mastercard.topup.mypaysafecard

import androidx.fragment.app.viewModels
import androidx.navigation.navOptions
import app.resources2.ResourceIds
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.feature.mastercard.topup.MastercardTopUpNavigation

class MyIxvalorMastercardTopUpFragment : MyIxvalorTopUpBaseFragment() {
    override val viewModel: MastercardTopUpViewModel by viewModels()
    override val titleResource: TextResource
        get() = TextResource.IdTextResource(
            ResourceIds.myIxvalorTopUpTitle,
        )

    /**
     * On success, go to the success screen and pop the stack up to and including the top-up start
     * route, so Back never returns into the finished flow.
     */
    override fun onFinishRequested() {
        navigateToRoute(
            MastercardTopUpNavigation.myIxvalorTopUpSuccessRoute.route(),
            navOptions {
                popUpTo(MastercardTopUpNavigation.startRoute.route()) {
                    inclusive = true
                }
            },
        )
    }
}
