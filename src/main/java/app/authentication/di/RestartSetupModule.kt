/*
 * Provides the restart-setup confirmation screen's dependencies: a fragment-scoped view model, the
 * fragment's SCA navigation commands and a Retrofit service built from a RestAdapter. The view
 * model and navigator both need the RestartSetupConfirmationFragment instance. The service needs
 * only the adapter. The unused suppression silences lint for the interface and its companion
 * members.
 */
package app.authentication.di

import androidx.lifecycle.ViewModelProvider
import app.sca.ScaNavigationActions
import at.ixvalor.android.authentication.getScaNavCommands
import at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup.RestartSetupConfirmationFragment
import at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup.RestartSetupConfirmationViewModel
import at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup.RestartStrongCustomerAuthenticationSetupRetrofitService
import retrofit.RestAdapter

@Suppress("unused")
interface RestartSetupModule {
    public companion object {

        public fun provideRestartSetupViewModel(
            fragment: RestartSetupConfirmationFragment,
            factory: ViewModelProvider.Factory
        ): RestartSetupConfirmationViewModel {
            // Keyed on the fragment's ViewModelStore, so the view model survives configuration
            // changes and repeated calls return one instance; the factory is used only to create
            // it the first time.
            return ViewModelProvider(fragment, factory).get(RestartSetupConfirmationViewModel::class.java)
        }

        public fun provideNavigator(fragment: RestartSetupConfirmationFragment): ScaNavigationActions {
            // Delegates to the fragment's getScaNavCommands extension rather than building
            // navigation here.
            return fragment.getScaNavCommands()
        }

        public fun provideRestartSetupService(restAdapter: RestAdapter): RestartStrongCustomerAuthenticationSetupRetrofitService {
            // Creates a proxy for the restart endpoint interface that uses the adapter's endpoint
            // and converter.
            return restAdapter.create(RestartStrongCustomerAuthenticationSetupRetrofitService::class.java)
        }
    }
}
