/*
 * Dagger wiring for the push-notification verification polling screen. Fragment arguments,
 * navigation commands and the view model are all derived from the
 * PollPushNotificationVerificationStatusFragment instance in the graph. The SMS fallback and
 * polling API clients are built by wrapping Retrofit services that one RestAdapter creates. The
 * polling client also needs a CustomerNumberExtractor, which the same graph must bind.
 */
package app.authentication.di

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.sca.ScaNavigationActions
import at.ixvalor.android.authentication.getScaNavCommands
import at.ixvalor.android.authentication.shared.CustomerNumberExtractor
import at.ixvalor.android.authentication.strongcustomerauthenticationchallenge.FallbackSmsApi
import at.ixvalor.android.authentication.strongcustomerauthenticationchallenge.FallbackSmsClient
import at.ixvalor.android.authentication.strongcustomerauthenticationchallenge.FallbackSmsRetrofitService
import at.ixvalor.android.authentication.strongcustomerauthenticationchallenge.PollPushNotificationVerificationApiClient
import at.ixvalor.android.authentication.strongcustomerauthenticationchallenge.PollPushNotificationVerificationStatusApi
import at.ixvalor.android.authentication.strongcustomerauthenticationchallenge.PollPushNotificationVerificationStatusFragment
import at.ixvalor.android.authentication.strongcustomerauthenticationchallenge.PollPushNotificationVerificationStatusRetrofitService
import at.ixvalor.android.authentication.strongcustomerauthenticationchallenge.PollPushNotificationVerificationViewModel
import dagger.Module
import dagger.Provides
import retrofit.RestAdapter

@Module
internal interface AuthenticationModule {

    /**
     * Providers sit in the companion object so Dagger can call them without an instance of the
     * interface module.
     */
    @Module
    companion object Providers {

        /**
         * requireArguments throws IllegalStateException when the fragment was created without an
         * arguments bundle, so provisioning a Bundle fails for such a fragment.
         */
        @Provides
        fun provideFragmentArguments(
            fragment: PollPushNotificationVerificationStatusFragment
        ): Bundle = fragment.requireArguments()

        /**
         * FallbackSmsApi consumers get the client wrapper, never the raw Retrofit service.
         */
        @Provides
        fun provideFallbackSmsApi(retrofitService: FallbackSmsRetrofitService): FallbackSmsApi =
            FallbackSmsClient(retrofitService)

        /**
         * RestAdapter.create returns a proxy implementing the service interface, so every call
         * goes through that adapter's endpoint and configuration.
         */
        @Provides
        fun provideFallbackSmsRetrofitService(restAdapter: RestAdapter): FallbackSmsRetrofitService =
            restAdapter.create(FallbackSmsRetrofitService::class.java)

        /**
         * The polling client combines the Retrofit service with the customer number extractor.
         */
        @Provides
        fun providePollPushNotificationVerificationStatusApi(
            retrofitService: PollPushNotificationVerificationStatusRetrofitService,
            customerNumberExtractor: CustomerNumberExtractor
        ): PollPushNotificationVerificationStatusApi =
            PollPushNotificationVerificationApiClient(retrofitService, customerNumberExtractor)

        /**
         * Navigation commands come from the fragment itself, tying them to that fragment's
         * lifecycle.
         */
        @Provides
        fun provideNavigator(
            fragment: PollPushNotificationVerificationStatusFragment
        ): ScaNavigationActions =
            fragment.getScaNavCommands()

        /**
         * Created from the same RestAdapter as the SMS service, so both share its setup.
         */
        @Provides
        fun providePollPushNotificationVerificationStatusRetrofitService(
            restAdapter: RestAdapter
        ): PollPushNotificationVerificationStatusRetrofitService =
            restAdapter.create(PollPushNotificationVerificationStatusRetrofitService::class.java)

        /**
         * ViewModelProvider scoped to the fragment returns the existing instance from its
         * ViewModelStore when one exists; the factory is used only to create the first one.
         */
        @Provides
        fun providePollPushNotificationVerificationStatusViewModel(
            fragment: PollPushNotificationVerificationStatusFragment,
            factory: ViewModelProvider.Factory
        ): PollPushNotificationVerificationViewModel =
            ViewModelProvider(fragment, factory)[PollPushNotificationVerificationViewModel::class.java]
    }
}
