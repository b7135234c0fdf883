/*
 * Creates the RefreshDeviceTokenRetrofitRetrofitService client from a supplied RestAdapter, so
 * that adapter's endpoint, converter and other settings apply to every call it makes.
 */
package at.ixvalor.android.common.internal.di.modules

import at.ixvalor.android.common.push.RefreshDeviceTokenRetrofitRetrofitService
import retrofit.RestAdapter

interface RefreshServiceModule {

    companion object RefreshServiceProvider {
        fun createRefreshService(restAdapter: RestAdapter): RefreshDeviceTokenRetrofitRetrofitService =
            restAdapter.create(RefreshDeviceTokenRetrofitRetrofitService::class.java)
    }
}
