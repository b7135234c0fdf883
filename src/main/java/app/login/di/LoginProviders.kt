/*
 * Companion providers that create a CustomerInfoRetrofitService from the RestAdapter and obtain
 * the LoginViewModel through a ViewModelProvider scoped to the given fragment and using the given
 * factory.
 */
package app.login.di

import androidx.lifecycle.ViewModelProvider
import at.ixvalor.android.login.CustomerInfoRetrofitService
import at.ixvalor.android.login.LoginAuthenticationCallbackFragment
import at.ixvalor.android.login.LoginViewModel
import retrofit.RestAdapter

internal interface LoginProviders {

    companion object providers {

        fun createCustomerInfoService(restAdapter: RestAdapter): CustomerInfoRetrofitService =
            restAdapter.create(CustomerInfoRetrofitService::class.java)

        fun createLoginViewModel(fragment: LoginAuthenticationCallbackFragment, factory: ViewModelProvider.Factory): LoginViewModel = ViewModelProvider(
            fragment,
            factory,
        )[LoginViewModel::class.java]

    }

}
