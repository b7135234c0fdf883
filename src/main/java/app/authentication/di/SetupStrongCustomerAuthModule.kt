/*
 * Supplies the SCA setup screen's dependencies: a fragment-scoped SetupViewModel, the fragment's
 * argument bundle, its navigation commands, and four Retrofit service interfaces. The first three
 * need the SetupFragment instance, so they can only run once that fragment exists. The service
 * providers depend only on the shared RestAdapter. Because of that, they share its endpoint and
 * converter and differ only in the interface type they create.
 */
package app.authentication.di

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.sca.ScaNavigationActions
import at.ixvalor.android.authentication.getScaNavCommands
import at.ixvalor.android.authentication.strongcustomerauthenticationsetup.CancelSetupStrongCustomerAuthenticationRetrofitService
import at.ixvalor.android.authentication.strongcustomerauthenticationsetup.DeviceRetrofitService
import at.ixvalor.android.authentication.strongcustomerauthenticationsetup.ProceedSetupStrongCustomerAuthenticationRetrofitService
import at.ixvalor.android.authentication.strongcustomerauthenticationsetup.SetupFragment
import at.ixvalor.android.authentication.strongcustomerauthenticationsetup.SetupViewModel
import at.ixvalor.android.authentication.strongcustomerauthenticationverification.PushNotificationVerificationRetrofitService
import retrofit.RestAdapter

public interface SetupStrongCustomerAuthModule {

    public companion object {

        public fun provideSetupViewModel(
            fragment: SetupFragment,
            factory: ViewModelProvider.Factory
        ): SetupViewModel {
            // Returns an existing SetupViewModel from the fragment's store when one was created
            // earlier, otherwise builds one with the factory, so setup state survives
            // configuration changes.
            return ViewModelProvider(fragment, factory).get(SetupViewModel::class.java)
        }

        public fun getSetupArguments(fragment: SetupFragment): Bundle {
            // requireArguments throws IllegalStateException when the fragment has no arguments, so
            // the setup fragment must always be created with a bundle.
            return fragment.requireArguments()
        }

        public fun provideNavigator(fragment: SetupFragment): ScaNavigationActions {
            // Navigation comes from the fragment's getScaNavCommands extension, the same source
            // the other SCA modules use.
            return fragment.getScaNavCommands()
        }

        public fun provideDeviceService(restAdapter: RestAdapter): DeviceRetrofitService {
            return restAdapter.create(DeviceRetrofitService::class.java)
        }

        public fun provideCancelSetupService(restAdapter: RestAdapter): CancelSetupStrongCustomerAuthenticationRetrofitService {
            return restAdapter.create(CancelSetupStrongCustomerAuthenticationRetrofitService::class.java)
        }

        public fun provideProceedSetupService(restAdapter: RestAdapter): ProceedSetupStrongCustomerAuthenticationRetrofitService {
            return restAdapter.create(ProceedSetupStrongCustomerAuthenticationRetrofitService::class.java)
        }

        /**
         * The push notification verification service comes from the same adapter as the setup
         * services, so it targets the same base endpoint.
         */
        public fun providePushNotificationService(restAdapter: RestAdapter): PushNotificationVerificationRetrofitService {
            return restAdapter.create(PushNotificationVerificationRetrofitService::class.java)
        }

    }
}
