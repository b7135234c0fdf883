/*
 * Supplies the shared top-up screen with its view model and title, and when the user finishes it
 * opens the success route in place of the top-up form.
 */
package at.ixvalor.android.feature.iban.topup.mypaysafecard

import androidx.fragment.app.viewModels
import androidx.navigation.navOptions
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.feature.iban.topup.IbanTopUpNavigation
import app.resources2.ResourceIds

class MyIxvalorIbanTopUpFragment : MyIxvalorIbanTopUpHiltBase() {

    private val topUpViewModel: MyIxvalorIbanTopUpViewModel by viewModels()
    override fun getViewModel(): MyIxvalorIbanTopUpViewModel = topUpViewModel

    override fun getTitleResource(): TextResource = TextResource.IdTextResource(ResourceIds.myIxvalorTopUpTitle)

    override fun onFinishRequested() {
        navigateToRoute(
            IbanTopUpNavigation.myIxvalorTopUpSuccessRoute,
            navOptions {
                // Popping inclusively removes the top-up route itself, so pressing back on the
                // success screen does not return to the finished form.
                popUpTo(IbanTopUpNavigation.myIxvalorTopUpRoute.fullRoute) { inclusive = true }
            }
        )
    }
}
