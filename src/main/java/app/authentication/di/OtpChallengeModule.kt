/*
 * Wires the OTP challenge screen around the fragment's challengeType, which selects both the
 * fallback tag and the OTP service. SMS challenges get the SMS tag and SMS client. Every other
 * challenge type falls through to the email variants. selectOtpRetrofitService returns an
 * OtpAuthenticationService, the type provideAuthenticationWithOtpApi takes along with a Gson
 * converter, a path and a customer number extractor. The view model and navigator come from the
 * same fragment, and the email and SMS Retrofit interfaces come from one RestAdapter.
 */
package app.authentication.di

import androidx.lifecycle.ViewModelProvider
import app.sca.ScaNavigationActions
import at.ixvalor.android.authentication.getScaNavCommands
import at.ixvalor.android.authentication.otpchallenge.AuthenticationWithEmailOtpRetrofitService
import at.ixvalor.android.authentication.otpchallenge.AuthenticationWithOtpApi
import at.ixvalor.android.authentication.otpchallenge.AuthenticationWithOtpRestApi
import at.ixvalor.android.authentication.otpchallenge.AuthenticationWithSmsOtpRetrofitService
import at.ixvalor.android.authentication.otpchallenge.EmailOtpAuthenticationService
import at.ixvalor.android.authentication.otpchallenge.MfaOtpChallengeFragment
import at.ixvalor.android.authentication.otpchallenge.MfaOtpChallengeViewModel
import at.ixvalor.android.authentication.otpchallenge.OtpAuthenticationService
import at.ixvalor.android.authentication.otpchallenge.SmsOtpAuthenticationService
import at.ixvalor.android.authentication.shared.CustomerNumberExtractor
import at.ixvalor.android.core.common.authentication.MfaOtpChallenge
import retrofit.RestAdapter
import retrofit.converter.GsonConverter

public interface OtpChallengeModule {
    public companion object {

        /**
         * For example, challengeType SMS yields "strongCustomerAuthSmsFallback", while any other
         * value yields "loginEmailChallenge".
         */
        public fun getOtpFallbackTag(fragment: MfaOtpChallengeFragment): String {
            return when (fragment.challengeType) {
                MfaOtpChallenge.SMS -> "strongCustomerAuthSmsFallback"
                else -> "loginEmailChallenge"
            }
        }

        public fun provideAuthenticationWithOtpApi(
            retrofitService: OtpAuthenticationService,
            gsonConverter: GsonConverter,
            customerNumberExtractor: CustomerNumberExtractor,
            path: String
        ): AuthenticationWithOtpApi {
            // The argument order differs from this function's parameter list: path goes third and
            // the extractor last.
            return AuthenticationWithOtpRestApi(retrofitService, gsonConverter, path, customerNumberExtractor)
        }

        /**
         * The email and SMS Retrofit interfaces are created separately, so each keeps its own
         * endpoint annotations while sharing the adapter's base URL and converter.
         */
        public fun provideEmailOtpService(restAdapter: RestAdapter): AuthenticationWithEmailOtpRetrofitService {
            return restAdapter.create(AuthenticationWithEmailOtpRetrofitService::class.java)
        }

        public fun provideSmsOtpService(restAdapter: RestAdapter): AuthenticationWithSmsOtpRetrofitService {
            return restAdapter.create(AuthenticationWithSmsOtpRetrofitService::class.java)
        }

        /**
         * This mirrors getOtpFallbackTag's branching, so for a given fragment the fallback tag and
         * the chosen client always refer to the same channel.
         */
        public fun selectOtpRetrofitService(
            fragment: MfaOtpChallengeFragment,
            emailOtpRetrofitClient: EmailOtpAuthenticationService,
            smsOtpRetrofitClient: SmsOtpAuthenticationService
        ): OtpAuthenticationService = when (fragment.challengeType) {
            MfaOtpChallenge.SMS -> smsOtpRetrofitClient
            else -> emailOtpRetrofitClient
        }

        public fun provideOtpViewModel(
            fragment: MfaOtpChallengeFragment,
            factory: ViewModelProvider.Factory
        ): MfaOtpChallengeViewModel {
            // The provider is scoped to the fragment's ViewModelStore, so repeated calls return
            // the same view model while that store lives; the factory runs only when no instance
            // exists yet.
            return ViewModelProvider(fragment, factory).get(MfaOtpChallengeViewModel::class.java)
        }

        public fun provideNavigator(fragment: MfaOtpChallengeFragment): ScaNavigationActions {
            return fragment.getScaNavCommands()
        }
    }
}
