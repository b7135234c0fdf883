package at.ixvalor.android.feature.iban.topup.mypaysafecard

import androidx.fragment.app.viewModels
import androidx.navigation.navOptions
import at.ixvalor.android.core.common.extensions.navigateTo
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.feature.iban.topup.IbanTopUpNavigation
import app.resources2.ResourceIds

class MyIxvalorIbanTopUpFragment : MyIxvalorIbanTopUpHiltBase() {

    private val viewModel: MyIxvalorIbanTopUpViewModel by viewModels()
    override val viewModelBase: MyIxvalorIbanTopUpViewModel
        get() = viewModel

    override val titleRes: TextResource
        get() = TextResource.IdTextResource(ResourceIds.myIxvalorTopUpTitle)

    override fun onFinishRequested() {
        navigateTo(
            IbanTopUpNavigation.welcome().route,
            navOptions {
                // Removes the input screen and everything above it from the back stack, so Back
                // from welcome cannot reopen the finished top-up flow.
                popUpTo(IbanTopUpNavigation.input().route) { inclusive = true }
            }
        )
    }
}
