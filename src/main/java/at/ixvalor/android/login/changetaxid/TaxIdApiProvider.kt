/*
 * Builds the Retrofit TaxIdApi implementation from a supplied RestAdapter through a companion
 * factory.
 */
package at.ixvalor.android.login.changetaxid

import retrofit.RestAdapter

internal interface TaxIdApiProvider {

    companion object TaxIdApiFactory {

        fun createTaxIdApi(restAdapter: RestAdapter): TaxIdApi {
            return restAdapter.create(TaxIdApi::class.java)
        }
    }
}
